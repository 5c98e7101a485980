/*
 * Copies the year, month and day chosen in the date picker dialog into the reservation activity's
 * selected fields, then calls selectDate.
 */
package com.renvovia.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ReservationDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ReservationActivity reservationActivity;

        ReservationDateSetListener(ReservationActivity reservationactivity) {
            reservationActivity = reservationactivity;
        }

        @Override
		public void onDateSet(DatePicker picker, int year, int month, int day) {
            reservationActivity.selectedYear = year;
            // month is zero-based as DatePicker reports it, for example 0 for January, and is
            // stored without adjustment.
            reservationActivity.selectedMonth = month;
            reservationActivity.selectedDay = day;
            // Called only after all three fields are set, so selectDate reads a complete date.
            reservationActivity.selectDate();
        }
    }
