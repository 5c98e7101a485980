/*
 * Opens CaseDetailActivity for one case row, passing the case's CaseSN as caseSN and the
 * activity's accountSN as accountSN.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

//案例Item的点击事件
class ServerCaseItemClickListener implements View.OnClickListener {
   final ServerCaseAdapter adapter;
    /**
     * Row index fixed when the row was bound; the case is looked up in caseInforList at click
     * time, so the list must still hold that index.
     */
    private final int position;

        ServerCaseItemClickListener(ServerCaseAdapter serverCaseAdapter, int position) {
            adapter = serverCaseAdapter;
            this.position = position;
        }

        @Override
		public void onClick(View v) {
            Intent intent = new Intent(adapter.serverDetailActivity, CaseDetailActivity.class);
            intent.putExtra("caseSN", adapter.serverDetailActivity.caseInforList.get(position).CaseSN);// 案例SN
            intent.putExtra("accountSN", adapter.serverDetailActivity.accountSN);//用户账号
            adapter.serverDetailActivity.startActivity(intent);
        }
    }
