/*
 * Confirm button for in-progress rows in the current year and month whose exec day has already
 * passed. It posts a status 5 form with the stamp, token and the row's order ID.
 * ConfirmOverdueOrderCallback then sets the row at selectedIndex to status 5 after a successful
 * reply.
 */
package com.renvovia.activity;

import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.formmodel.OrderStatusFormModel;
import com.renvovia.http.BaseRequest;
import com.renvovia.tool.JavaBeanToJson;

class ConfirmOverdueOrderListener implements View.OnClickListener {
  final OrderListAdapter owner;
  private final int position;


  ConfirmOverdueOrderListener(OrderListAdapter owner, int position) {
    this.owner = owner;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    OrderStatusFormModel model = new OrderStatusFormModel();
    model.Stamp = RenvoViaApplication.getStamp();
    model.Token = RenvoViaApplication.getToken();
    model.OrderID = owner.list.get(position).OrderID;
    model.Status = 5;
    // the callback marks the order at selectedIndex as completed
    owner.activity.selectedIndex = position;
    // The form is sent as JSON to the target returned by getKey().
    String json = JavaBeanToJson.toJson(model);
    BaseRequest.httpPost(model.getKey(),
        json, new ConfirmOverdueOrderCallback(this));
  }
}
