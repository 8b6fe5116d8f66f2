/*
 * String helpers for formatting amounts. Three of them round to two decimals with a "#.00"
 * DecimalFormat and return the whole result, its integer part or its fraction. One turns a ratio
 * into a percentage, and one shortens a fraction by string slicing without rounding.
 */
package com.obveren.myutils.tool.money;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MoneyUtils {
		/**
		 * 返回保留两位小数的金额字符串，例如返回："100.00"
		 * @param moneyString 原金额字符串（带.00）
		 * @return 返回保留两位小数的值，整数部分为空时用"0"
		 */
		public static String getDoubleMoney(String moneyString)
		{
			String tempInt="";
			String tempDouble="";
			double all = Double.parseDouble(moneyString);
			// Locale.ROOT keeps '.' as the separator whatever the device locale, and the split on
			// "\\." relies on it. "#" allows an empty integer part, so 0.5 formats as ".50", hence
			// the "0" fallback.
			DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
			String temp = df.format(all);
			if(temp.contains(".")){
				String[] split = temp.split("\\.");
				if (split[0].equals("")||split[0]==null) {
					tempInt="0";
				}else{
					tempInt=split[0];
				}
				tempDouble = split[1];			
			}
			return tempInt+"."+tempDouble;
		}
		
		/**
		 * 返回Int类型的字符串值（去掉小数点后面的数字）例如返回："100"
		 * @param moneyString 原金额字符串（带.00）
		 * @return 返回小数点之前的值，如果为零，则返回"0"
		 */
		public static String getDoubleMoneyInt(String moneyString)
		{
			String tempInt="";
			double all = Double.parseDouble(moneyString);
			DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
			// Rounding happens before the split, so "12.999" formats as "13.00" and this returns
			// "13".
			String temp = df.format(all);
			if(temp.contains(".")){
				String[] split = temp.split("\\.");
				if (split[0].equals("")||split[0]==null) {
					tempInt="0";
				}else{
					tempInt=split[0];
				}
			}
			return tempInt;
		}

	/**
	 * 返回小数点后面的两位数字加"%"，例如返回："00%"
	 * @param moneyString 原金额字符串（带.00）
	 * @return 返回小数点之后的两位数字加"%"
	 */
	public static String getDoubleMoneyDouble(String moneyString)
	{
		String tempDouble="";
		double all = Double.parseDouble(moneyString);
		DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
		// For example, "3.456" formats as "3.46" and yields "46%".
		String temp = df.format(all);
		if(temp.contains(".")){
			String[] split = temp.split("\\.");
			if (split[0].equals("")||split[0]==null) {
			}
			tempDouble=split[1];
		}
		return tempDouble+"%";
	}

	/**
	 * 小数转换成百分比
	 * @param rate
	 * @return 如果没有小数部分，返回整数+“%”  ，否则返回实际百分比
	 */
	public static String getMoneyRate(double rate)
	{
		String tempInt="";
		String tempDouble="";
		// BigDecimal keeps the ×100 exact, so 0.125 gives "12.5" and 0.12 gives "12.0". The lone
		// zero fraction of "12.0" is dropped below, which returns "12%".
		String temp=BigDecimal.valueOf(rate).multiply(BigDecimal.valueOf(100)).doubleValue()+"";
		if(temp.contains(".")){
			String[] split = temp.split("\\.");
			if (split[1].equals("0")||split[1].equals("00")) {
				tempDouble="";
			}else{
				tempDouble=split[1];
			}
			tempInt=split[0];
		}
		if (!tempDouble.equals("")&& tempDouble!=null){
			return tempInt+"."+tempDouble+"%";
		}else {
			return tempInt + "%";
		}
	}

	/**
	 * 返回Int类型的字符串值或者是Double 如果小数位大于2位，只保留1位，例如返回："12.3"
	 * @param moneyString 原字符串
	 * @return 没有小数点时原样返回，整数部分为空时用"0"
	 */
	public static String getMoneyIntOrDouble(String moneyString){
		String tempDouble="";
		String tempInt="";
		if(moneyString.contains(".")){
			String[] split = moneyString.split("\\.");
			if (split[0].equals("")||split[0]==null) {
				tempInt="0";
			}else{
				tempInt=split[0];
			}
			tempDouble = split[1];
			String tempDoubleString;
			// Plain string slicing with no rounding: "12.345" has three fraction digits and
			// becomes "12.3". "12.34" keeps its digits, and ".5" becomes "0.5".
			if(tempDouble.length()>2){
				tempDoubleString=tempDouble.substring(0,1);
			}else{
				tempDoubleString=tempDouble;
			}
			moneyString= tempInt+"."+tempDoubleString;

		}
		return moneyString;
	}
}
