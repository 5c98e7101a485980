/*
 * Opens CaseDetailActivity for the tapped case. It passes that row's CaseSN from the adapter's
 * list and the activity's accountSN, and the adapter's activity starts it.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

// 打开案例详情
class CaseOpenDetailListener implements View.OnClickListener {
    final AllCaseListAdapter adapter;
    private final int position;

    CaseOpenDetailListener(final AllCaseListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, CaseDetailActivity.class);
        intent.putExtra("caseSN", adapter.list.get(position).CaseSN);
        intent.putExtra("accountSN", adapter.activity.accountSN);
        adapter.activity.startActivity(intent);
    }
}
