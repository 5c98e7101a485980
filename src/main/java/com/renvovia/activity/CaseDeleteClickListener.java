/*
 * Shows a confirmation dialog for deleting one case row, but only while the activity's case list
 * is non-empty. Both dialog buttons get listeners that reach back through this object to the
 * adapter. The built dialog is stored in the adapter's dialog field so that those listeners can
 * dismiss it.
 */
package com.renvovia.activity;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.tool.DensityUtils;

class CaseDeleteClickListener implements View.OnClickListener {
    final CaseManagerListAdapter adapter;
    /**
     * Row index fixed when the listener is made, and handed unchanged to the confirm listener.
     */
    private final int position;

    CaseDeleteClickListener(final CaseManagerListAdapter ca, final int pos) {
        adapter = ca;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.cases.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            View inflate = View.inflate(adapter.context,
                    R.layout.layout_dialog_login, null);
            TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
            tvTitle.setText("确定删除？");
            Button btnConfim = (Button) inflate.findViewById(R.id.btnConfim);
            Button btnCancel = (Button) inflate.findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener(new CaseDialogCancelListener(this));
            btnConfim.setOnClickListener(new CaseDeleteConfirmListener(this, position));
            adapter.dialog = builder.create();
            // The inflated layout is placed with zero spacing on every side.
            adapter.dialog.setView(inflate, 0, 0, 0, 0);
            adapter.dialog.show();

            WindowManager.LayoutParams attributes = adapter.dialog.getWindow()
                    .getAttributes();
            // 280 dp is converted to pixels for this device's density, and the window is centered.
            attributes.width = DensityUtils.dip2px(adapter.context, 280);
            attributes.gravity = Gravity.CENTER;

            adapter.dialog.getWindow().setAttributes(attributes);
        }
    }
}
