/*
 * Evaluate button for completed (status 5) rows in OrderListAdapter. It opens
 * EvalutionSolorActivity with the row's order ID and the account SN, star and VIP flags, image
 * URL, category and alias of the row's first Solors entry.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

class EvaluateSolorListener implements View.OnClickListener {
  final OrderListAdapter owner;
  private final int position;


  EvaluateSolorListener(OrderListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // The row is stored in selectedIndex. However, the launch uses the context's startActivity
    // with no request code, so no result arrives for it.
    owner.activity.selectedIndex = position;
    Intent intent = new Intent(owner.context, EvalutionSolorActivity.class);
    intent.putExtra("accountSN", owner.list.get(position).Solors.get(0).AccountSN);
    intent.putExtra("OrderID", owner.list.get(position).OrderID);
    intent.putExtra("isStar", owner.list.get(position).Solors.get(0).isStar);
    intent.putExtra("isVIP", owner.list.get(position).Solors.get(0).isVIP);
    intent.putExtra("ImageUrl", owner.list.get(position).Solors.get(0).ImageUrl);
    intent.putExtra("CateXName", owner.list.get(position).Solors.get(0).CateXName);
    intent.putExtra("AliasName", owner.list.get(position).Solors.get(0).AliasName);
    owner.context.startActivity(intent);
  }
}
