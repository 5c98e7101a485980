/*
 * Row click handler that OrderListAdapter attaches to every row. It opens OrderDetailActivity with
 * the row's order and a "product" label joining the first Solors entry's TrueName and CateXName
 * with a dash, so name A and category B give "A-B".
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

import com.renvovia.tool.LogUtils;

class OrderDetailClickListener implements View.OnClickListener {

  final OrderListAdapter owner;
  private final int position;


  OrderDetailClickListener(OrderListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(owner.context, OrderDetailActivity.class);
    LogUtils.i("进入订单详情");
    intent.putExtra("OrderDetailViewModel", owner.list.get(position));
    intent.putExtra("product", owner.list.get(position).Solors.get(0).TrueName + "-" + owner.list.get(position).Solors.get(0).CateXName);
    // The row position is kept in the shared selectedIndex before the detail screen starts.
    owner.activity.selectedIndex = position;
    owner.activity.startActivity(intent);
  }
}
