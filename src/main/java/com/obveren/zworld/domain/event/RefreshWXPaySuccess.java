package com.obveren.zworld.domain.event;

/**
 * Posted when WeChat Pay answers; code is the answer's errCode (0 paid, -2 cancelled, else failed).
 */
public class RefreshWXPaySuccess {
    private int code;

    public RefreshWXPaySuccess(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
