/*
 * Shows a popup of scrolling wheels for picking a birth date and returns the pick as a yyyy-MM-dd
 * string. The constructor turns the birth timestamp into zero-based wheel positions in setData,
 * fills the year, month and day wheels, and then calls show. show redraws the wheels and rebuilds
 * the day list for the current month and year. The wheel listeners update the position fields that
 * daysUpdate reads, so a month or year change rebuilds the day list. getchooseTime maps each
 * wheel's selected index back through the parallel number lists.
 */
package com.obveren.myutils.tool.choosebirthday;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obveren.myutils.R;
import com.obveren.myutils.tool.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyPopUpWindowChooseDate extends PopupWindow {
	private View mView;
	private TextView finish;
	private LoopView chooseSex,lpYear,lpMonth,lpDays;
	private List<String> sexData;
	private int currentYear;
	/**
	 * These are static, so the values last written here are shared by every instance of the popup.
	 */
	public static String chooseTime,year,month,day,sex;
	ArrayList<String> years;
	/**
	 * These run parallel to the label lists given to the wheels, so one wheel index picks both the
	 * shown label and its number.
	 */
	private List<Integer> yearNumber,monthNumber,daysNumber;
	private Context context;
	private long birthLong;
	/**
	 * One list object is kept for the day wheel, and daysUpdate clears and refills it in place
	 * instead of replacing it.
	 */
	ArrayList<String> days=new ArrayList<>();
	private int positionDay,positionMonth,positionYear;
	public MyPopUpWindowChooseDate(Activity context, View.OnClickListener onClick,long birth) {
		super(context);
		this.context = context;
		birthLong = birth;
		LayoutInflater inflater = (LayoutInflater) context
		.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.choose_birth_diaolog, null);
		finish = (TextView) mView.findViewById(R.id.user_info_select_finish);
		chooseSex = (LoopView) mView.findViewById(R.id.user_info_choose_sex);
		lpYear = (LoopView) mView.findViewById(R.id.year);
		lpDays = (LoopView) mView.findViewById(R.id.days);
		lpMonth = (LoopView) mView.findViewById(R.id.month);
		yearNumber = new ArrayList<>();
		monthNumber = new ArrayList<>();
		daysNumber = new ArrayList<>();
		initLoopView();
		// The caller supplies the click handler, so reading the choice through getchooseTime is
		// left to it.
		finish.setOnClickListener(onClick);
		this.setContentView(mView);
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(context.getResources().getDimensionPixelOffset(R.dimen.user_info_dialog_height));
		this.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0xEEF6F6F6);
		this.setBackgroundDrawable(dw);
		this.setAnimationStyle(R.style.livePopStyle);
		// currentYear must be set before showYears, whose loop runs up to it. setData must run
		// before the show methods so that the initial positions come from the birth time.
		Calendar c = Calendar.getInstance();
		currentYear = c.get(Calendar.YEAR);
		setData();
		showYears();
		showMonths();
		showDays();
		show();
	}

	private void initLoopView(){
		lpYear.setListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				year = yearNumber.get(index)+"";
			}
		});
		lpMonth.setListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				month =monthNumber.get(index)+     "";
			}
		});
		lpDays.setListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				day = daysNumber.get(index)+"";
			}
		});
	}

	private void showYears() {
		years = new ArrayList<String>();
		// Covers 1900 through the current year inclusive, so index i is year 1900 + i, the offset
		// that setData subtracts.
		for (int i = 1900; i < currentYear+1; i++) {
			years.add(i + "年");
			yearNumber.add(i);
		}
		lpYear.setListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				positionYear = index;
				lpYear.invalidate();
				show();
			}
		});
		lpYear.setItems(years);
		lpYear.setInitPosition(positionYear);
		lpYear.setTextSize(25);
	}

	private void showMonths() {
		ArrayList<String> months = new ArrayList<String>();
		for (int i = 1; i < 13; i++) {
			monthNumber.add(i);
			months.add(i + "月");
		}
		lpMonth.setListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				positionMonth = index;
				show();
			}
		});
		lpMonth.setItems(months);
		lpMonth.setInitPosition(positionMonth);
		lpMonth.setTextSize(25);
	}

	private void showDays() {
		daysUpdate();
		lpDays.setListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				positionDay = index;
				show();
			}
		});
		lpDays.setItems(days);
		lpDays.setInitPosition(positionDay);
		lpDays.setTextSize(25);
	}

	private void show(){
		lpMonth.invalidate();
		lpYear.invalidate();
		lpDays.invalidate();
		daysUpdate();
	}

	private void daysUpdate() {
		days.clear();
		daysNumber.clear();
		// positionYear is an offset from 1900
		int yearValue = positionYear + 1900;
		// Month is positionMonth + 1. February applies the leap rule to 1900 + positionYear: 100
		// gives 2000, divisible by 400, so 29 days, while 0 gives 1900, divisible by 100 but not
		// 400, so 28 days.
		if (1 == positionMonth+1 || 3 == positionMonth+1 || 5 == positionMonth+1 || 7 == positionMonth+1
				|| 8 == positionMonth+1 || 10 == positionMonth+1 || 12 == positionMonth+1) {
			for (int i = 1; i < 32; i++) {
				daysNumber.add(i);
				days.add(i + "日");
			}
		} else if (4 == positionMonth+1 || 6 == positionMonth+1 || 9 == positionMonth+1 || 11 == positionMonth+1) {
			for (int i = 1; i < 31; i++) {
				daysNumber.add(i);
				days.add(i + "日");
			}
		} else {
			// February days are stored zero-based; getchooseTime adds 1 back
			if ((yearValue % 4 == 0 && yearValue % 100 != 0) || yearValue % 400 == 0) {
				for (int i = 1; i < 30; i++) {
					daysNumber.add(i-1);
					days.add(i + "日");
				}
			} else {
				for (int i = 1; i < 29; i++) {
					daysNumber.add(i-1);
					days.add(i + "日");
				}
			}
		}
	}
	private void setData(){
		// Each part is parsed and shifted to a zero-based index, so a birth of 1995-03-07 gives
		// positions 95, 2 and 6. If a parse throws, fields assigned before it keep their new
		// values and the rest stay at zero.
		try {
			positionDay = Integer.parseInt(DateUtil.getDays(birthLong))-1;
			positionMonth = Integer.parseInt(DateUtil.getMonth(birthLong))-1;
			positionYear =Integer.parseInt(DateUtil.getYear(birthLong))-1900;
		}catch (Exception e){
		}
	}
	public String getchooseTime(){
		// Year index 95 gives 1995, then the month is padded to two digits, so 3 becomes "-03".
		chooseTime = yearNumber.get(lpYear.getSelectedItem())+"";
		if(monthNumber.get(lpMonth.getSelectedItem())<10){
			chooseTime = chooseTime+"-0"+monthNumber.get(lpMonth.getSelectedItem());
		}else{
			chooseTime = chooseTime+"-"+monthNumber.get(lpMonth.getSelectedItem());
		}
		if(2==monthNumber.get(lpMonth.getSelectedItem())){
			// February's day numbers are zero-based, so 1 is added back and the padding threshold
			// is 9: stored 8 prints "-09" and stored 9 prints "-10". Other months print the stored
			// value, so 7 gives "-07".
			if(daysNumber.get(lpDays.getSelectedItem())<9){
				chooseTime = chooseTime+"-0"+(daysNumber.get(lpDays.getSelectedItem())+1);
			}else{
				chooseTime = chooseTime+"-"+(daysNumber.get(lpDays.getSelectedItem())+1);
			}
		}else{
			if(daysNumber.get(lpDays.getSelectedItem())<10){
				chooseTime = chooseTime+"-0"+daysNumber.get(lpDays.getSelectedItem());
			}else{
				chooseTime = chooseTime+"-"+daysNumber.get(lpDays.getSelectedItem());
			}
		}
		Intent intent = new Intent();
		intent.putExtra("returnChooseAge",currentYear-yearNumber.get(positionYear)+"岁");
		intent.putExtra("returnChooseBirth",chooseTime);
		return chooseTime;
	}
}
