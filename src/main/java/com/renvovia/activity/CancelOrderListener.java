/*
 * Cancel button for unpaid (status 1) rows in OrderListAdapter: it opens CancleOrderActivity with
 * the row's order and request code 10, which is returned to MyOrderActivity.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

class CancelOrderListener implements View.OnClickListener {
  final OrderListAdapter owner;
  private final int position;


  CancelOrderListener(OrderListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(owner.context, CancleOrderActivity.class);
    intent.putExtra("OrderDetailViewModel", owner.list.get(position));
    // The request carries only the order, so the row position is kept in the activity's shared
    // selectedIndex before launching.
    owner.activity.selectedIndex = position;
    owner.activity.startActivityForResult(intent, 10);
  }
}
