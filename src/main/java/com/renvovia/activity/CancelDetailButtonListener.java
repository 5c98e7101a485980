/*
 * Opens CancleOrderActivity for the order shown in OrderDetailActivity, passing that order under
 * "OrderDetailViewModel" and request code 20, the same code PayDetailListener uses.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

class CancelDetailButtonListener implements View.OnClickListener {
  final OrderDetailActivity activity;


  CancelDetailButtonListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity.context, CancleOrderActivity.class);
    intent.putExtra("OrderDetailViewModel", activity.orderDetail);
    // The result returns to OrderDetailActivity under request code 20.
    activity.startActivityForResult(intent, 20);
  }
}
