/*
 * Called by LoopView with the index the wheel has settled on.
 */
package com.obveren.myutils.tool.choosebirthday;

/**
 * LoopView 选中项改变的回调
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
