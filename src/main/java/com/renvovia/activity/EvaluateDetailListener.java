/*
 * Opens EvalutionSolorActivity for the order shown in OrderDetailActivity. It passes the order ID
 * plus the account SN, star and VIP flags, image URL, category and alias, all taken from the first
 * entry of Solors only.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

class EvaluateDetailListener implements View.OnClickListener {

  final OrderDetailActivity activity;


  EvaluateDetailListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity.context, EvalutionSolorActivity.class);
    intent.putExtra("accountSN", activity.orderDetail.Solors.get(0).AccountSN);
    intent.putExtra("OrderID", activity.orderDetail.OrderID);
    intent.putExtra("isStar", activity.orderDetail.Solors.get(0).isStar);
    intent.putExtra("isVIP", activity.orderDetail.Solors.get(0).isVIP);
    intent.putExtra("ImageUrl", activity.orderDetail.Solors.get(0).ImageUrl);
    intent.putExtra("CateXName", activity.orderDetail.Solors.get(0).CateXName);
    intent.putExtra("AliasName", activity.orderDetail.Solors.get(0).AliasName);
    // The activity is started with startActivity, so no result is routed back to
    // OrderDetailActivity.
    activity.context.startActivity(intent);
  }
}
