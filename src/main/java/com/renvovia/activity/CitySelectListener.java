/*
 * Applies a city choice when clicked. It always takes the first entry of BaseActivity's cityIds,
 * shows a fixed city label on the city button, and saves that label under "cityName". It sets the
 * application's city, puts the id into the activity's intent as "city", closes the dialog and
 * reloads the pager at currentPosition.
 */
package com.renvovia.activity;

import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.SharedPreferencesUtil;

import java.io.Serializable;

class CitySelectListener implements View.OnClickListener {
  final BaseActivity activity;


  CitySelectListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.cityButton.setText("北京");
    activity.cityButton.setVisibility(View.VISIBLE);
    SharedPreferencesUtil.saveString(activity, "cityName", "北京");
    RenvoViaApplication.setCitySN(activity.cityIds.get(0));
    LogUtils.i("=========city=========" + activity.cityIds.get(0));
    // The cast picks the putExtra overload that takes a Serializable.
    activity.getIntent().putExtra("city", (Serializable) activity.cityIds.get(0));
    activity.dialog.dismiss();
    LogUtils.i("=========city=========" + activity.currentPosition);
    activity.pagers.get(activity.currentPosition).initData();
  }
}
