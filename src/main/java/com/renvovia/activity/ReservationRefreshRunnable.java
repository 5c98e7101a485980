/*
 * Refreshes the reservation calendar. If a day was just picked, it checks the selected year, month
 * and day against bookedDates and shows a toast when that day is busy. dayPicked is cleared before
 * the check, so each pick is checked only once.
 */
package com.renvovia.activity;

import com.renvovia.RenvoViaApplication;

class ReservationRefreshRunnable implements Runnable {
    final ReservationActivity reservationActivity;

        ReservationRefreshRunnable(ReservationActivity reservationactivity) {
            reservationActivity = reservationactivity;
        }

        @Override
		public void run() {
            reservationActivity.calendarView.adapter.notifyDataSetChanged();
            if (reservationActivity.dayPicked) {
                reservationActivity.dayPicked = false;
                boolean result = false;
                for (int i=0; i<reservationActivity.bookedDates.size(); i++) {
                    // Keys take the form year/(month+1)/day with no zero padding; for example,
                    // selectedMonth 0 and selectedDay 5 end in /1/5, and bookedDates must use the
                    // same form to match.
                    if (reservationActivity.bookedDates.get(i).equals("" + reservationActivity.selectedYear + "/" + (reservationActivity.selectedMonth + 1) + "/"
                            + reservationActivity.selectedDay)) {
                        result = true;
                        break;
                    }
                }
                // 如果是繁忙日期不能选取
                if (result) {
                    RenvoViaApplication.showToast("繁忙日，不可以选择");
                    // This return only ends run; the busy selection itself is not cleared here.
                    return;
                }
            }
        }
    }
