/*
 * Shows the recommended solors, sellers and news for one plan step in three separate lists. The
 * owner must call setStepAndPlotSN before initData runs. initData copies both serials into a
 * PlotPushListFormModel, adds the app's stamp and token, and calls httpGet with the model's key
 * and its fields as URL parameters. The reply arrives in parserJson, which parses it into a
 * PlotPushListViewModel and gives each non-null group its own adapter.
 */
package com.renvovia.fragment;

import android.view.View;
import android.widget.ListView;

import com.renvovia.R;
import com.renvovia.RenvoViaApplication;
import com.renvovia.activity.EditWeddingPlanActivity;
import com.renvovia.base.BaseFragment;
import com.renvovia.formmodel.PlotPushListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.viewmodel.PlotPushListViewModel;

/**
 * 计划步骤推荐：婚礼人、商家和资讯
 */
public class PlanFragment02 extends BaseFragment {

	/**
	 * Both stay null until setStepAndPlotSN is called, and initData sends whatever they hold at
	 * that moment.
	 */
	private String stepSN, plotSN;
	private ListView solorList, sellerList, newsList;

	public void setStepAndPlotSN(String stepSN, String plotSN) {
		this.stepSN = stepSN;
		this.plotSN = plotSN;
	}

	@Override
	public View initView() {
		((EditWeddingPlanActivity) getActivity()).hideConfirm();
		View view = View.inflate(getActivity(), R.layout.frag_recommend_plan, null);
		solorList = (ListView) view.findViewById(R.id.solor_listview);
		sellerList = (ListView) view.findViewById(R.id.seller_listview);
		newsList = (ListView) view.findViewById(R.id.faxian_listview);
		view.findViewById(R.id.tv_more_solor).setOnClickListener(new OpenRenDescListener(this));
		view.findViewById(R.id.tv_more_seller).setOnClickListener(new OpenServerListListener(this));
		view.findViewById(R.id.tv_more_faxian).setOnClickListener(new NoOpClickListener(this));
		return view;
	}

	@Override
	public void initData() {
		PlotPushListFormModel formModel = new PlotPushListFormModel();
		formModel.PlotSN = plotSN;
		formModel.StepSN = stepSN;
		formModel.Stamp = RenvoViaApplication.getStamp();
		formModel.Token = RenvoViaApplication.getToken();
		httpGet(formModel.getKey(), JavaBeanToURLUtils.getParamToString(formModel));
	}

	@Override
	public void parserJson(String json) {
		PlotPushListViewModel model = ParserJsonUtils.parserJson(json, PlotPushListViewModel.class,
				getActivity());
		// When parsing yields null, the method returns early and every list keeps its previous
		// adapter.
		if (model == null) {
			return;
		}
		// Each group is checked on its own, so a missing group leaves only its own list unchanged.
		if (model.Solors != null) {
			solorList.setAdapter(new PlanSolorAdapter(this, model.Solors, getActivity()));
		}
		if (model.Sellers != null) {
			sellerList.setAdapter(new PlanSellerAdapter(this, model.Sellers, getActivity()));
		}
		if (model.Newses != null) {
			newsList.setAdapter(new PlotPushNewsAdapter(this, model.Newses, getActivity()));
		}
	}
}
