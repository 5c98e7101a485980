/*
 * Opens PayActivity for the order shown in OrderDetailActivity. It passes the order ID, the
 * activity's productName, the first Solors entry's cost, and an "OrderDetailActivity" marker
 * extra. The result returns with request code 20.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

class PayDetailListener implements View.OnClickListener {
  final OrderDetailActivity activity;


  PayDetailListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity.context, PayActivity.class);
    intent.putExtra("OrderID", activity.orderDetail.OrderID);
    intent.putExtra("product", activity.productName);
    intent.putExtra("cost", activity.orderDetail.Solors.get(0).Cost);
    intent.putExtra("OrderDetailActivity","OrderDetailActivity");
    activity.startActivityForResult(intent, 20);
  }
}
