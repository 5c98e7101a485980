/*
 * Shows one line of text per string in MyWalletActivity's list. Each row is a wallet_item layout
 * whose text view gets the string at that position.
 */
package com.renvovia.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.adapter.BaseListAdapter;

import java.util.List;

public class WalletListAdapter extends BaseListAdapter<String> {

  private List<String> items;

  final MyWalletActivity activity;


  public WalletListAdapter(MyWalletActivity activity, List items, Context context) {
    super(items, context);
    this.activity = activity;
    this.items = items;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    // A new view is inflated on every call, so convertView is never reused; this costs one
    // inflation per row shown.
    convertView = View.inflate(context, R.layout.wallet_item, null);

    TextView infoText = (TextView) convertView.findViewById(R.id.wallet_info_text);

    // Text comes from the adapter's own items field, which holds the list given to the
    // constructor.
    infoText.setText(items.get(position));

    return convertView;
  }

}
