/*
 * Copies the picked date into the pager's year, month and day fields, then has the pager check and
 * show it; month keeps DatePicker's zero-based value.
 */
package com.renvovia.pager;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/*
 * 婚期日期选择监听器
 */
class WeddingDateListener implements DatePickerDialog.OnDateSetListener {
    final WeddingLeadPager pager;

    WeddingDateListener(WeddingLeadPager weddingpager) {
        this.pager = weddingpager;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        this.pager.year = year;
        this.pager.month = month;
        this.pager.day = day;
        this.pager.updateWeddingDate();
    }
}
