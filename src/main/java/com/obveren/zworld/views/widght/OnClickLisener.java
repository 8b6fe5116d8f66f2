package com.obveren.zworld.views.widght;

/**
 * 点击事件
 */
public interface OnClickLisener {
    /**
     * 点击回调返回参数
     */
    void onClick(int position);
}
