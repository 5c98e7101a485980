/*
 * Moves a clicked case to the top of the list and reports this to the server. Row 0, or a case
 * whose IsToped is already 2, only gets an already-topped toast. Otherwise the move is made
 * locally and the adapter refreshed. A top form with the serial number, stamp, token and IsToped 2
 * is then sent under request type 1000.
 */
package com.renvovia.activity;

import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.formmodel.CaseTopWFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;

class CaseTopClickListener implements View.OnClickListener {
    final CaseManagerListAdapter adapter;
    private final int position;

    CaseTopClickListener(final CaseManagerListAdapter ca, final int pos) {
        adapter = ca;
        position = pos;
    }

    @Override
    public void onClick(View v) {
        if (position == 0
                || adapter.activity.cases.get(position).IsToped == 2) {
            RenvoViaApplication.showToast("已经置顶");
        } else {
            // 先将此数据从缓存的集合中删除，添加到第一条数据
            adapter.activity.cachedCases.clear();
            // cachedCases holds only the moved case. Its serial number is read from there below,
            // because after the move the original position holds another case.
            adapter.activity.cachedCases.add(adapter.activity.cases.get(position));
            // For example, position 2 in [A, B, C] gives [C, A, B].
            adapter.activity.cases.remove(position);
            adapter.activity.cases.add(0,
                    adapter.activity.cachedCases.get(0));
            adapter.notifyDataSetChanged();// 刷新
            CaseTopWFormModel caseTopWFormModel = new CaseTopWFormModel();
            int caseSN = adapter.activity.cachedCases.get(0).getCaseSN();
            String stamp = RenvoViaApplication.getStamp();
            String token = RenvoViaApplication.getToken();
            caseTopWFormModel.setStamp(stamp);
            caseTopWFormModel.setToken(token);
            caseTopWFormModel.setCaseSN(caseSN);
            caseTopWFormModel.setIsToped(2);
            String formatParams = JavaBeanToURLUtils
                    .getParamToString(caseTopWFormModel);
            adapter.activity.requestType = 1000;
            adapter.activity.sendRequest(caseTopWFormModel.getKey(), formatParams);
        }
    }
}
