/*
 * Opens the reservation activity's date picker on a click.
 */
package com.renvovia.activity;

import android.view.View;

class ReservationClickListener implements View.OnClickListener {
    
    final ReservationActivity reservationActivity;

        ReservationClickListener(ReservationActivity reservationactivity) {
            reservationActivity = reservationactivity;
        }

        public void onClick(View view)
        {
            reservationActivity.showDatePicker();
        }
    }
