/*
 * Closes the delete confirmation dialog and changes nothing else, reaching the dialog through the
 * adapter where CaseDeleteClickListener stored it.
 */
package com.renvovia.activity;

import android.view.View;

class CaseDialogCancelListener implements View.OnClickListener {
    final CaseDeleteClickListener deleteListener;

    CaseDialogCancelListener(final CaseDeleteClickListener dcl) {
        deleteListener = dcl;
    }

    @Override
    public void onClick(View v) {
        deleteListener.adapter.dialog.dismiss();
    }
}
