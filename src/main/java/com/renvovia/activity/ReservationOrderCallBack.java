/*
 * Handles the reply to the order submission request, and both outcomes first dismiss the loading
 * dialog. On failure it logs the message, toasts it, and re-enables the submit button with its
 * label restored. On success it parses the reply into an order detail. If parsing yields an
 * object, it adds the order ID, a product label and the cost to the intent given at construction,
 * starts that screen and finishes the reservation activity. The submit button is re-enabled in
 * both branches.
 */
package com.renvovia.activity;

import android.content.Intent;

import com.renvovia.RenvoViaApplication;
import com.renvovia.http.BaseRequest;
import com.renvovia.tool.CommonUtil;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.viewmodel.OrderListViewModel;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class ReservationOrderCallBack implements BaseRequest.MyBaseCallBack {
    
    final ReservationActivity reservationActivity;
    /**
     * Intent built by the caller for the next screen; only its extras are added here, and its
     * target comes from the caller.
     */
    private final android.content.Intent intent;

        ReservationOrderCallBack(ReservationActivity reservationactivity, Intent intent) {
            reservationActivity = reservationactivity;
            this.intent = intent;
        }

        public void onFailure(HttpException exception, String message)
        {
            CommonUtil.dismissLoadDialog(reservationActivity.pd);
            LogUtils.i("预订请求失败:" + message);
            RenvoViaApplication.showToast("访问异常" + message);
            // The button is made clickable again so the user can resubmit after an error.
            reservationActivity.submitButton.setClickable(true);
            reservationActivity.submitButton.setText("提交订单");
        }

        public void onSuccess(ResponseInfo<String> info)
        {
            CommonUtil.dismissLoadDialog(reservationActivity.pd);
            // 订单编号
            reservationActivity.orderDetail = ParserJsonUtils.parserJson(info.result, OrderListViewModel.OrderDetailViewModel.class, reservationActivity.context);
            LogUtils.i("预订成功:" + info.result);
            if(reservationActivity.orderDetail!=null){
                intent.putExtra("OrderID", reservationActivity.orderDetail.OrderID);// 订单ID
                // The product label joins the first Solors entry's TrueName and CateXName with a
                // dash, so TrueName A and CateXName B give A-B. Solors must hold at least one
                // entry, because get(0) is read here.
                intent.putExtra("product", reservationActivity.orderDetail.Solors.get(0).TrueName+"-"+reservationActivity.orderDetail.Solors.get(0).CateXName);// 产品
                // The cost extra comes from the activity's score view model, not from the order
                // reply.
                intent.putExtra("cost", reservationActivity.scoreViewModel.Cost);
                intent.putExtra("ReservationActivity", "ReservationActivity");
                LogUtils.i("=======OrderID======"+ reservationActivity.orderDetail.OrderID);
                LogUtils.i("=======product======"+ reservationActivity.orderDetail.Solors.get(0).TrueName+"-"+reservationActivity.orderDetail.Solors.get(0).CateXName);
                LogUtils.i("=======Cost======"+ reservationActivity.orderDetail.Solors.get(0).Cost);
                LogUtils.i("=======Cost======"+ reservationActivity.scoreViewModel.Cost);
                reservationActivity.context.startActivity(intent);
                reservationActivity.finish();
                reservationActivity.submitButton.setClickable(true);
                reservationActivity.submitButton.setText("提交订单");
            }else{
                reservationActivity.submitButton.setClickable(true);
                reservationActivity.submitButton.setText("提交订单");
            }
             
        }
    }
