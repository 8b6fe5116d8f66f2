package com.obveren.zworld.views.widght;

/**
 * 点击事件
 */
public interface OnCallPhoneListener {
    /**
     * 点击回调返回参数
     */
    void callPhone(String agent_company, int position);
}
