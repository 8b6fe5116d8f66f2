package com.obveren.myutils.indexbar.suspension;

/**
 * 可被 SuspensionDecoration 分组显示悬停标题的数据
 */
public interface ISuspensionInterface {
    //是否需要显示悬停标题
    boolean isShowSuspension();

    //悬停标题的文字（同一组的数据返回相同的文字）
    String getSuspensionTag();
}
