package com.obveren.myutils.tool.choosebirthday;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obveren.myutils.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择性别的弹窗（滚轮：男 / 女）
 */
public class MyPopUpWindowSex extends PopupWindow {
	private View mView;
	private TextView finish;
	private LoopView chooseSex;
	private List<String> sexData;

	public MyPopUpWindowSex(Activity context, View.OnClickListener onClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.choose_sex_dialog, null);
		finish = (TextView) mView.findViewById(R.id.user_info_select_finish);
		chooseSex = (LoopView) mView.findViewById(R.id.user_info_choose_sex);
		sexData = new ArrayList<>();
		sexData.add("男");
		sexData.add("女");
		chooseSex.setItems(sexData);
		chooseSex.setInitPosition(0);
		chooseSex.setTextSize(25);
		finish.setOnClickListener(onClick);
		this.setContentView(mView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setBackgroundDrawable(new ColorDrawable(0xEEF6F6F6));
	}

	/**
	 * 选中的性别："男" 或 "女"
	 */
	public String getChooseSex() {
		return sexData.get(chooseSex.getSelectedItem());
	}
}
