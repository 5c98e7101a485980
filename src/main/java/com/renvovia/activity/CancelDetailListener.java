/*
 * Starts CancleOrderActivity for OrderDetailActivity's current order, sending it under
 * "OrderDetailViewModel" so the result comes back to that activity with request code 20.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

class CancelDetailListener implements View.OnClickListener {
  final OrderDetailActivity activity;


  CancelDetailListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity.context, CancleOrderActivity.class);
    intent.putExtra("OrderDetailViewModel", activity.orderDetail);
    activity.startActivityForResult(intent, 20);
  }
}
