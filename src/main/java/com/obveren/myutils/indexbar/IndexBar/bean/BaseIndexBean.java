/*
 * Base for indexed list items: one stored tag serves both as the IndexBar letter and as the group
 * title read by SuspensionDecoration. isShowSuspension is always true, so every item takes part in
 * grouping.
 */
package com.obveren.myutils.indexbar.IndexBar.bean;

import com.obveren.myutils.indexbar.suspension.ISuspensionInterface;

/**
 * 带索引字母（如 "A"、"#"）的数据基类，索引字母也是悬停标题
 */
public abstract class BaseIndexBean implements ISuspensionInterface {
    //所属的索引字母
    private String baseIndexTag;

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public BaseIndexBean setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
        return this;
    }

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }
}
