/*
 * Handles the like button on a case detail screen: the first click raises the model's like count,
 * shows it in likeView and sends a like request for the model's CaseSN, and after that enabled
 * stays false so later clicks do nothing.
 */
package com.renvovia.activity;

import android.view.View;

import com.renvovia.formmodel.CaseLikeWFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.viewmodel.CaseDetailViewModel;

class CaseLikeClickListener implements View.OnClickListener {
	CaseLikeClickListener(CaseDetailActivity activity, CaseDetailViewModel model) {
		this.activity = activity;
		this.model = model;
		enabled = true;
	}

	@Override
	public void onClick(View v) {
		if (enabled) {
			model.LikeAmt += 1;
			activity.likeView.setText(model.LikeAmt++ + "");

			CaseLikeWFormModel caseLikeWFormModel = new CaseLikeWFormModel();
			caseLikeWFormModel.setCaseSN(model.getCaseSN());
			// The form model is flattened into a URL parameter string and sent with its own key
			// through the activity's httpNewGet.
			String param = JavaBeanToURLUtils
					.getParamToString(caseLikeWFormModel);
			activity.httpNewGet(caseLikeWFormModel.getKey(), param);

		}
		enabled = false;
	}

boolean enabled;
final CaseDetailActivity activity;
private final CaseDetailViewModel model;
}
