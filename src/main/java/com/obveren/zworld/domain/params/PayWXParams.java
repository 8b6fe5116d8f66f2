/*
 * Holds five strings (pay, price, money, _t and type), each with one getter and setter and no
 * checks. Its fields match PayZFBParams one for one, so the two types differ only by class.
 */
package com.obveren.zworld.domain.params;

public class PayWXParams {
    private String pay;
    private String price;
    private String money;
    private String _t;
    private String type;

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String get_t() {
        return _t;
    }

    public void set_t(String _t) {
        this._t = _t;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
