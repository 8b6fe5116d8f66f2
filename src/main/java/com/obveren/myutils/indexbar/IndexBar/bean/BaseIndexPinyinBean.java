/*
 * Adds the pinyin sort key; IndexBar.setmSourceDatas fills key and tag from getTarget when
 * isNeedToPinyin is true, otherwise keeps the preset tag, using "#" if none.
 */
package com.obveren.myutils.indexbar.IndexBar.bean;

/**
 * 由 getTarget() 的文字得出排序用的拼音和索引字母的数据基类（IndexBar 计算并填入）
 */
public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    //排序用的文字
    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /**
     * 是否需要由 getTarget() 计算索引；返回 false 时使用已设置的 baseIndexTag
     */
    public boolean isNeedToPinyin() {
        return true;
    }

    /**
     * 用来排序和取索引字母的文字，例如城市名、用户名
     */
    public abstract String getTarget();
}
