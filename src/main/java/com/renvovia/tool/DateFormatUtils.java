/*
 * Turns a timestamp string, parsed with the caller's pattern, into a label relative to the current
 * clock: a full date for earlier years, then just now, minutes ago, hours ago, yesterday, the day
 * before, or month and day. A null input or any parse failure gives an empty string.
 */
package com.renvovia.tool;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtils {
	@SuppressLint("SimpleDateFormat")
	public static String formatDisplayTime(String createTime,
			String defaultPattern) {
		String result = "";
		if (createTime != null) {
			try {
				SimpleDateFormat sdf = new SimpleDateFormat(defaultPattern);
				// 得到指定模范的时间
				Date d = sdf.parse(createTime);
				// 要转换的时间格式
				SimpleDateFormat sdfYears = new SimpleDateFormat("yyyy");
				SimpleDateFormat sdfTimes = new SimpleDateFormat("yyyy-MM-dd");
				// One clock reading feeds every boundary below, so the thresholds agree with each
				// other.
				final Date now = new Date();
				// 当前时间
				Date nowDat = new Date(now.getTime());
				// 获取本年开始时间
				Date nowDayTimes = sdfYears.parse(sdfYears.format(nowDat));
				// 获取今天0点时间
				Date today = new Date(sdfTimes.parse(sdfTimes.format(nowDat))
						.getTime());
				// 获取昨天0点时间
				Date yesterdayTimes = new Date(today.getTime() - 24 * 60 * 60 * 1000);
				// 获取前天0点时间
				Date befoYesterdayTimes = new Date(yesterdayTimes.getTime() - 24
						* 60 * 60 * 1000);
				if (d != null) {
					long diff = now.getTime() - d.getTime();
					SimpleDateFormat sdfy = new SimpleDateFormat("yyyy年MM月dd日");
					// Reassigned only after today's midnight was taken from the date pattern; from
					// here on it formats hour and minute.
					sdfTimes = new SimpleDateFormat("HH:mm");
					sdf = new SimpleDateFormat("MM月dd日");
					// Branch order matters: the start-of-year test runs first, so last year's
					// times never reach the relative labels. A future time gives a negative diff
					// and lands on the one-minute branch.
					if (d.before(nowDayTimes)) {
						result = sdfy.format(d);
					} else if (diff < 1 * 60 * 1000) {
						// 一分钟内，显示刚刚
						result = "刚刚";
					} else if (diff < 60 * 60 * 1000) {
						// 一小时内，显示xx分钟前
						int minutes = (int) Math.ceil(diff / (60 * 1000));
						// Integer division truncates before ceil runs, so 150000 ms gives 2.
						result = minutes + "分钟前";
					} else if (diff < 24 * 60 * 60 * 1000 && d.after(today)) {
						// 今天内，显示xx小时前
						int hours = (int) Math.ceil(diff / (60 * 60 * 1000));
						// Only for times after today's midnight; 5400000 ms gives 1.
						result = hours + "小时前";
					} else if (d.after(yesterdayTimes) && d.before(today)) {
						// 昨天
						result = "昨天" + sdfTimes.format(d);
					} else if (d.after(befoYesterdayTimes)
							&& d.before(yesterdayTimes)) {
						// 前天
						result = "前天" + sdfTimes.format(d);
					} else {
						result = sdf.format(d);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
