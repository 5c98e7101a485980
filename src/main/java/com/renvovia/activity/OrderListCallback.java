/*
 * Handles the response to MyOrderActivity's order list request. Both outcomes first dismiss the
 * loading dialog. A failure logs and shows a toast. A success parses the body into
 * OrderListViewModel, builds a new OrderListAdapter over its OrderList and sets it on the list
 * view.
 */
package com.renvovia.activity;

import com.renvovia.RenvoViaApplication;
import com.renvovia.http.BaseRequest.MyBaseCallBack;
import com.renvovia.tool.CommonUtil;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.viewmodel.OrderListViewModel;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class OrderListCallback implements MyBaseCallBack {
  final MyOrderActivity activity;


  OrderListCallback(MyOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(HttpException error, String msg) {
    CommonUtil.dismissLoadDialog(activity.pd);
    LogUtils.i("我的订单请求失败");
    RenvoViaApplication.showToast("访问异常");
  }

  @Override
  public void onSuccess(ResponseInfo<String> result) {
    CommonUtil.dismissLoadDialog(activity.pd);
    LogUtils.i("我的订单:" + result.result);
    // orderListModel is replaced whole, so the confirm callbacks later index the same OrderList
    // the new adapter draws.
    activity.orderListModel = ParserJsonUtils.parserJson(result.result,
        OrderListViewModel.class, activity.context);
    // A fresh adapter is built on each success rather than reusing the old one.
    activity.orderAdapter = new OrderListAdapter(activity, activity.orderListModel.OrderList,
        activity.context);
    activity.listView.setAdapter(activity.orderAdapter);
  }
}
