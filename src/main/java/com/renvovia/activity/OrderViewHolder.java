/*
 * Holds the child views of one order row so OrderListAdapter looks them up once per inflated view.
 * Layout A holds two action buttons and layout B holds two more.
 */
package com.renvovia.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class OrderViewHolder {

  final MyOrderActivity activity;

  TextView orderIdText;

  TextView createTimeText;

  ImageView productImage;

  ImageView vipBadge;

  TextView productName;

  TextView cateName;

  TextView costText;

  TextView dateText;

  TextView statusText;

  ImageView actionImage1;

  ImageView actionImage2;

  ImageView actionImage3;

  ImageView actionImage4;

  RelativeLayout layoutA;

  RelativeLayout layoutB;

  /**
   * The activity reference is stored but not read by the shown code.
   */
  OrderViewHolder(MyOrderActivity myOrderActivity) {
    this.activity = myOrderActivity;
  }
}
