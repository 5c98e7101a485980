package com.renvovia.activity;

import android.view.View;
import android.widget.AdapterView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.LogUtils;

import java.util.Calendar;

/**
 * Handles a calendar day tap. The tap is refused when the date is booked, earlier than today, or
 * beyond the end of the year ten years from now. Otherwise it becomes the order's ExecDate.
 */
class ReservationCalendarClickListener implements com.daldelor.extendedcalendarview.OnDayClickListener {
    final ReservationActivity reservationActivity;

        ReservationCalendarClickListener(ReservationActivity reservationactivity) {
            reservationActivity = reservationactivity;
        }

        
        @Override
		public void onDayClicked(AdapterView<?> parent, View view, int position, long id, com.daldelor.extendedcalendarview.Day date) {
            boolean result = false;
            for (int i=0; i<reservationActivity.bookedDates.size(); i++) {
                // The key is built as getYear()/(getMonth()+1)/getDay(). bookedDates entries must use exactly this
                // form, without zero padding, or no match is found.
                if (reservationActivity.bookedDates.get(i).equals("" + date.getYear() + "/" + (date.getMonth() + 1) + "/" + date.getDay())) {
                    result = true;
                    break;
                }
            }
            // 如果是繁忙日期不能选取
            if (result) {
                RenvoViaApplication.showToast("繁忙日，不可以选择");
                return;
            }
            // The checks compare getYear(), getMonth() and getDay() with Calendar.YEAR, MONTH and DATE in that
            // order. The current day itself passes.
            Calendar calendar = Calendar.getInstance();
            if (date.getYear() < calendar.get(Calendar.YEAR)) {
                RenvoViaApplication.showToast("请选择在今天之后");
            }else if(date.getYear() == calendar.get(Calendar.YEAR) && date.getMonth() < calendar.get(Calendar.MONTH)){
                RenvoViaApplication.showToast("请选择在今天之后");
            }else if(date.getYear() == calendar.get(Calendar.YEAR) && date.getMonth() == calendar.get(Calendar.MONTH) && date.getDay() < calendar.get(Calendar.DATE)){
                RenvoViaApplication.showToast("请选择在今天之后");
            }else if(date.getYear() > calendar.get(Calendar.YEAR) + 10){//十年之内
                RenvoViaApplication.showToast("请选择" + (calendar.get(Calendar.YEAR) + 10) + "年之前");
            }else{
                LogUtils.i("选取：" + date.getYear() + "/" + (date.getMonth() + 1) + "/" + date.getDay());
                
                // ExecDate uses the same format as the booked-date keys.
                reservationActivity.orderForm.ExecDate = "" + date.getYear() + "/" + (date.getMonth() + 1) + "/" + date.getDay();
                // The adapter is marked first and refreshed last, so the new selection is drawn.
                reservationActivity.calendarView.adapter.setSelected(position,date);
                reservationActivity.calendarView.adapter.setShowSelected(true);
                reservationActivity.calendarView.adapter.notifyDataSetChanged();
            }
        }
    }
