/*
 * Shows MyOrderActivity's orders as list rows. Each row shows the order ID, creation time and the
 * first Solors entry's image, name, category and cost. It also shows a status label and
 * status-specific action buttons. Each button gets a listener holding this adapter and the row
 * position. The listeners read the row's order from list and write the row into the activity's
 * shared selectedIndex. Status 4 rows pick among four confirm listeners, or a grayed button, by
 * comparing the exec date with the activity's calendar.
 */
package com.renvovia.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.viewmodel.OrderListViewModel;

import java.util.Calendar;
import java.util.List;

public class OrderListAdapter extends BaseListAdapter<OrderListViewModel.OrderDetailViewModel> {

  final MyOrderActivity activity;


  /**
   * orderArray is the list the rows are drawn from; OrderListCallback passes the parsed OrderList
   * here.
   */
  public OrderListAdapter(MyOrderActivity activity, List orderArray,
      Context context) {
    super(orderArray, context);
    this.activity = activity;
  }

  /**
   * Recycles row views through OrderViewHolder. It first hides all optional controls, then turns
   * on only the controls the row's status needs and rebinds their listeners.
   */
  @Override
  public View getView(final int position, View v, ViewGroup parent) {
    OrderViewHolder holder = null;
    // A new view is inflated only when none is recycled. Its child views are looked up once and
    // kept in the holder set as the view's tag.
    if (v == null) {
      v = View.inflate(context, R.layout.order_item, null);
      holder = new OrderViewHolder(activity);
      holder.orderIdText = (TextView) v.findViewById(R.id.order_id_text);
      holder.createTimeText = (TextView) v.findViewById(R.id.create_time_text);
      holder.productImage = (ImageView) v.findViewById(R.id.product_image);
      holder.vipBadge = (ImageView) v.findViewById(R.id.vip_badge);
      holder.productName = (TextView) v.findViewById(R.id.product_name_text);
      holder.cateName = (TextView) v.findViewById(R.id.product_cate_text);
      holder.costText = (TextView) v.findViewById(R.id.cost_text);
      holder.dateText = (TextView) v.findViewById(R.id.exec_date);
      holder.statusText = (TextView) v.findViewById(R.id.status_text);
      holder.actionImage1 = (ImageView) v.findViewById(R.id.action_btn_1);
      holder.actionImage2 = (ImageView) v.findViewById(R.id.action_btn_2);
      holder.actionImage3 = (ImageView) v.findViewById(R.id.action_btn_3);
      holder.layoutA = (RelativeLayout) v.findViewById(R.id.order_list_bottom_layout_A);
      holder.layoutB = (RelativeLayout) v.findViewById(R.id.order_list_bottom_layout_B);
      holder.actionImage4 = (ImageView) v.findViewById(R.id.action_btn_4);
      v.setTag(holder);
    } else {
      holder = (OrderViewHolder) v.getTag();
    }

    holder.orderIdText.setText(list.get(position).OrderID);
    holder.createTimeText.setText(list.get(position).CreateTime);
    IVUtils.setBitMap(holder.productImage, list.get(position).Solors.get(0).ImageUrl, context);
    holder.productName.setText(list.get(position).Solors.get(0).TrueName);
    holder.cateName.setText(list.get(position).Solors.get(0).CateXName);
    holder.costText.setText(list.get(position).Solors.get(0).Cost + "元");
    // Keeps only the text before the first space of ExecDate, so "Y/M/D h:m" becomes "Y/M/D". The
    // status 4 checks below split this text on "/".
    holder.dateText.setText(list.get(position).ExecDate.split(" ")[0]);
    // A recycled view keeps the visibility of the row it showed before, so every optional layout
    // and button is hidden here before the switch shows the ones this status needs.
    holder.layoutA.setVisibility(View.GONE);
    holder.layoutB.setVisibility(View.GONE);
    holder.actionImage1.setVisibility(View.GONE);
    holder.actionImage2.setVisibility(View.GONE);
    holder.actionImage3.setVisibility(View.GONE);
    holder.actionImage4.setVisibility(View.GONE);
    // isVIP equal to 2 wins over isStar. If neither is 2, the badge is cleared so a recycled view
    // does not show an old one.
    if (list.get(position).Solors.get(0).isVIP == 2) {
      holder.vipBadge.setImageResource(R.drawable.ic_verify_v);
    } else if (list.get(position).Solors.get(0).isStar == 2) {
      holder.vipBadge.setImageResource(R.drawable.ic_verify_star);
    } else {
      holder.vipBadge.setImageDrawable(null);
    }

    // Values without a case leave the status text as it was and show no action buttons.
    switch (list.get(position).status) {
      case 0:
        holder.statusText.setText("未创建");
        break;
      // Status 1 shows layout A with a cancel button (image 2) and a pay button (image 3).
      case 1:
        holder.statusText.setText("待支付");
        holder.layoutA.setVisibility(View.VISIBLE);
        holder.actionImage2.setVisibility(View.VISIBLE);
        holder.actionImage3.setVisibility(View.VISIBLE);
        holder.actionImage2.setImageResource(R.drawable.order_cancle_btn);
        holder.actionImage3.setImageResource(R.drawable.order_paid_btn);
        holder.actionImage3.setOnClickListener(new PayOrderListener(this, position));
        holder.actionImage2.setOnClickListener( new CancelOrderListener(this, position));
        break;
      case 2:
        holder.statusText.setText("已付订金");
        break;
      // Status 3 shows only a cancel button in layout B, handled by CancelPaidOrderListener.
      case 3:
        holder.statusText.setText("已支付");
        holder.layoutB.setVisibility(View.VISIBLE);
        holder.actionImage4.setVisibility(View.VISIBLE);
        holder.actionImage4.setImageResource(R.drawable.order_cancle_btn);
        holder.actionImage4.setOnClickListener( new CancelPaidOrderListener(this, position));
        break;
      case 4:
        holder.statusText.setText("正在进行");
        // The exec date text is first compared with today's date written without zero padding;
        // Calendar.MONTH counts from 0, hence the +1. A match gets ConfirmOrderListener.
        if (holder.dateText.getText().equals(
            activity.calendar.get(Calendar.YEAR) + "/" + (activity.calendar.get(Calendar.MONTH) + 1)
                + "/" + activity.calendar.get(Calendar.DAY_OF_MONTH))) {
          LogUtils.i(holder.dateText.getText() + "::::::" + activity.calendar.get(Calendar.YEAR)
              + "/" + (activity.calendar.get(Calendar.MONTH) + 1) + "/"
              + activity.calendar.get(Calendar.DAY_OF_MONTH));
          holder.layoutB.setVisibility(View.VISIBLE);
          holder.actionImage1.setVisibility(View.VISIBLE);
          holder.actionImage1.setImageResource(R.drawable.order_confirm_btn);
          holder.actionImage1.setOnClickListener(new ConfirmOrderListener(this, position));
        } else if (activity.calendar.get(Calendar.YEAR) > Integer.parseInt(holder.dateText.getText()
            .toString().split("/")[0])) {
          holder.layoutB.setVisibility(View.VISIBLE);
          holder.actionImage1.setVisibility(View.VISIBLE);
          holder.actionImage1.setImageResource(R.drawable.order_confirm_btn);
          holder.actionImage1.setOnClickListener(new ConfirmLaterOrderListener(this,
              position));

        } else if (activity.calendar.get(Calendar.YEAR) == Integer.parseInt(holder.dateText
            .getText().toString().split("/")[0])
            && activity.calendar.get(Calendar.MONTH) + 1 > Integer.parseInt(holder.dateText
            .getText().toString().split("/")[1])) {
          holder.layoutB.setVisibility(View.VISIBLE);
          holder.actionImage1.setVisibility(View.VISIBLE);
          holder.actionImage1.setImageResource(R.drawable.order_confirm_btn);
          holder.actionImage1.setOnClickListener(new ConfirmDueOrderListener(this, position));

        } else if (activity.calendar.get(Calendar.YEAR) == Integer.parseInt(holder.dateText
            .getText().toString().split("/")[0])
            && activity.calendar.get(Calendar.MONTH) + 1 == Integer.parseInt(holder.dateText
            .getText().toString().split("/")[1]) ) {
            if(activity.calendar.get(Calendar.DAY_OF_MONTH)>Integer.parseInt(holder.dateText
              .getText().toString().split("/")[2])){
            holder.layoutB.setVisibility(View.VISIBLE);
            holder.actionImage1.setVisibility(View.VISIBLE);
            holder.actionImage1.setImageResource(R.drawable.order_confirm_btn);
            holder.actionImage1.setOnClickListener(new ConfirmOverdueOrderListener(this,position));
          }else {
              holder.layoutB.setVisibility(View.VISIBLE);
              holder.actionImage1.setVisibility(View.VISIBLE);
              holder.actionImage1.setImageResource(R.drawable.order_confirm_gray);
              holder.actionImage1.setOnClickListener(null);
            }
        } else {
          holder.layoutB.setVisibility(View.VISIBLE);
          holder.actionImage1.setVisibility(View.VISIBLE);
          holder.actionImage1.setImageResource(R.drawable.order_confirm_gray);
          holder.actionImage1.setOnClickListener(null);
        }
        break;
      // Status 5 shows the evaluate button handled by EvaluateSolorListener; the confirm callbacks
      // set this status locally.
      case 5:
        holder.statusText.setText("已完成");
        holder.layoutB.setVisibility(View.VISIBLE);
        holder.actionImage1.setVisibility(View.VISIBLE);
        holder.actionImage1.setImageResource(R.drawable.order_evaluate_btn);
        holder.actionImage1.setOnClickListener(new EvaluateSolorListener(this, position));
        break;
      case 6:
        holder.statusText.setText("已取消");
        break;
      case 7:
        holder.statusText.setText("待取消");
        break;
      case 20:
        holder.statusText.setText("已关闭");
        break;
    }

    // Every row, whatever its status, opens the order detail screen when the row itself is
    // clicked.
    v.setOnClickListener(new OrderDetailClickListener(this, position));
    return v;
  }



}
