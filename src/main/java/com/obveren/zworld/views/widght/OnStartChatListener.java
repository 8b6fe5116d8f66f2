package com.obveren.zworld.views.widght;

/**
 * 点击事件
 */
public interface OnStartChatListener {
    /**
     * 点击回调返回参数
     */
    void startChat(String agent_id, String agent_name, String portraitUri);
}
