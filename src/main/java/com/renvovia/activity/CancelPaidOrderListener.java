/*
 * Cancel button for paid (status 3) rows in OrderListAdapter. It does the same as
 * CancelOrderListener: it starts CancleOrderActivity with the row's order, stores the row in
 * selectedIndex and uses request code 10.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

class CancelPaidOrderListener implements View.OnClickListener {
  final OrderListAdapter owner;
  private final int position;


  CancelPaidOrderListener(OrderListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(owner.context, CancleOrderActivity.class);
    intent.putExtra("OrderDetailViewModel", owner.list.get(position));
    owner.activity.selectedIndex = position;
    owner.activity.startActivityForResult(intent, 10);

  }
}
