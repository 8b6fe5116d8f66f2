package com.obveren.myutils.tool.choosebirthday;

import android.widget.PopupWindow;

/**
 * 选择性别的弹窗（性别现由 ChooseAgentTypeActivity 的列表选择，AgentAuthenticationActivity 只声明了这个类型）
 */
public class MyPopUpWindowSex extends PopupWindow {
}
