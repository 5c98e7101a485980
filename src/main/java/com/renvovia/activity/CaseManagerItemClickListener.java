/*
 * Opens the case detail screen for the case at the stored position, passing its CaseSN and the
 * logged-in account's SN.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

import com.renvovia.RenvoViaApplication;

class CaseManagerItemClickListener implements View.OnClickListener {
    final CaseManagerListAdapter adapter;
    private final int position;

    CaseManagerItemClickListener(final CaseManagerListAdapter ca, final int pos) {
        adapter = ca;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, CaseDetailActivity.class);
        // The case is looked up by index in the activity's cases at click time, so that list must
        // still be in the order it had when the row was bound.
        intent.putExtra("caseSN", adapter.activity.cases.get(position).CaseSN);
        intent.putExtra("accountSN", RenvoViaApplication.getAccountSN());
        adapter.activity.startActivity(intent);
    }
}
