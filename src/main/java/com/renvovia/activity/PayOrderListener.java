/*
 * Pay button for unpaid (status 1) rows. It opens PayActivity with the row's order ID, a
 * "TrueName-CateXName" product label, the cost and a "MyOrderActivity" marker. It uses request
 * code 10 and records the row in selectedIndex.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

class PayOrderListener implements View.OnClickListener {
  final OrderListAdapter owner;
  private final int position;


  PayOrderListener(OrderListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(owner.context, PayActivity.class);
    intent.putExtra("OrderID", owner.list.get(position).OrderID);
    // Same label format as OrderDetailClickListener, built from the first Solors entry.
    intent.putExtra("product",owner.list.get(position).Solors.get(0).TrueName+"-"+owner.list.get(position).Solors.get(0).CateXName);
    intent.putExtra("cost",owner.list.get(position).Solors.get(0).Cost);
    intent.putExtra("MyOrderActivity","MyOrderActivity");
    owner.activity.selectedIndex = position;
    owner.activity.startActivityForResult(intent, 10);
  }
}
