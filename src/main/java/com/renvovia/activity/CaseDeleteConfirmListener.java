/*
 * Handles the delete dialog's confirm button. It sends a remove-case form with the case serial
 * number, stamp and token, as a URL parameter string under request type 1001. It then drops the
 * row locally, refreshes the adapter and closes the dialog, without waiting for a reply.
 */
package com.renvovia.activity;

import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.formmodel.CaseRemoveWFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;

class CaseDeleteConfirmListener implements View.OnClickListener {
    final CaseDeleteClickListener deleteListener;
    private final int position;

    CaseDeleteConfirmListener(final CaseDeleteClickListener dcl, final int pos) {
        deleteListener = dcl;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        CaseRemoveWFormModel caseTopWFormModel = new CaseRemoveWFormModel();
        int caseSN = deleteListener.adapter.activity.cases.get(position).getCaseSN();
        String stamp = RenvoViaApplication.getStamp();
        String token = RenvoViaApplication.getToken();
        caseTopWFormModel.setStamp(stamp);
        caseTopWFormModel.setToken(token);
        caseTopWFormModel.setCaseSN(caseSN);
        String formatParams = JavaBeanToURLUtils
                .getParamToString(caseTopWFormModel);
        // Set before sendRequest; the top listener uses 1000 instead, so the value tells the two
        // actions apart.
        deleteListener.adapter.activity.requestType = 1001;
        deleteListener.adapter.activity.sendRequest(caseTopWFormModel.getKey(), formatParams);
        deleteListener.adapter.activity.cases.remove(position);
        deleteListener.adapter.notifyDataSetChanged();
        deleteListener.adapter.dialog.dismiss();
    }
}
