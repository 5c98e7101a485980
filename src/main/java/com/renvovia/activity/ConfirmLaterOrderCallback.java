/*
 * Handles the reply to ConfirmLaterOrderListener's post. On success it marks the order at
 * MyOrderActivity.selectedIndex as status 5 and notifies the adapter to redraw. On failure it only
 * logs.
 */
package com.renvovia.activity;

import com.renvovia.http.BaseRequest.MyBaseCallBack;
import com.renvovia.tool.LogUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class ConfirmLaterOrderCallback implements MyBaseCallBack {
  final ConfirmLaterOrderListener owner;


  ConfirmLaterOrderCallback(ConfirmLaterOrderListener owner) {
    this.owner = owner;
  }

  @Override
  public void onFailure(HttpException error, String msg) {
    LogUtils.i("失败");
  }

  @Override
  public void onSuccess(ResponseInfo<String> result) {
    // OrderList is the list OrderListCallback built the adapter from, so this index matches the
    // adapter's rows.
    owner.owner.activity.orderListModel.OrderList.get(
        owner.owner.activity.selectedIndex).status = 5;
    owner.owner.activity.orderAdapter.notifyDataSetChanged();
  }
}
