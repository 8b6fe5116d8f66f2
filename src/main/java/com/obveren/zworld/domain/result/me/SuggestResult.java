/*
 * Holds an int flag and a message string, set and read through plain accessors with no checks.
 */
package com.obveren.zworld.domain.result.me;

public class SuggestResult {

    private int flag;
    private String mesaage;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getMesaage() {
        return mesaage;
    }

    public void setMesaage(String mesaage) {
        this.mesaage = mesaage;
    }
}
