/*
 * Wraps one type String, and no set of allowed values is enforced here.
 */
package com.obveren.zworld.domain.params.home;

public class LoanRateParams {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
