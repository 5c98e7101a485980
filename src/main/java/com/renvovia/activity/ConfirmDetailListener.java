/*
 * Sets the order shown in OrderDetailActivity to status 5, the same value the list confirm
 * listeners send. The form carries the application's stamp and token. It is turned into JSON and
 * posted to the key the form supplies, and OrderStatusCallback receives the reply.
 */
package com.renvovia.activity;

import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.formmodel.OrderStatusFormModel;
import com.renvovia.http.BaseRequest;
import com.renvovia.tool.JavaBeanToJson;

class ConfirmDetailListener implements View.OnClickListener {


  final OrderDetailActivity activity;


  ConfirmDetailListener(OrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    OrderStatusFormModel model = new OrderStatusFormModel();
    model.Stamp = RenvoViaApplication.getStamp();
    model.Token = RenvoViaApplication.getToken();
    model.OrderID = activity.orderDetail.OrderID;
    model.Status = 5;
    String json = JavaBeanToJson.toJson(model);
    BaseRequest.httpPost(model.getKey(), json, new OrderStatusCallback(this));
  }
}
