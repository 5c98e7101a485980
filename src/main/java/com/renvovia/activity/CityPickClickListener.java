/*
 * Handles a tap on the fixed city choice. It shows the city on the activity's city button, saves
 * it under the preference key cityName, and sets the application's city number from entry 2 of
 * cityIds. It then closes the dialog and reloads the pager that is currently shown.
 */
package com.renvovia.activity;

import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.SharedPreferencesUtil;

import java.io.Serializable;

class CityPickClickListener implements View.OnClickListener {
    
    final BaseActivity baseActivity;

        CityPickClickListener(BaseActivity baseactivity) {
            baseActivity = baseactivity;
        }

        @Override
		public void onClick(View view) {
            // store Guangzhou as the picked city
            baseActivity.cityButton.setText("广州");
            baseActivity.cityButton.setVisibility(View.VISIBLE);
            SharedPreferencesUtil.saveString(baseActivity, "cityName", "广州");
            int cityID = baseActivity.cityIds.get(2);// 广州
            RenvoViaApplication.setCitySN(cityID);
            // The same cityIds entry is also put into the activity's own intent as the city extra,
            // so later reads of getIntent() carry the pick.
            baseActivity.getIntent().putExtra("city", (Serializable) baseActivity.cityIds.get(2));// 设置城市
            baseActivity.dialog.dismiss();
            // Runs after the city number and extra are stored, so the reload happens with the new
            // values already in place.
            baseActivity.pagers.get(baseActivity.currentPosition).initData();
        }
    }
