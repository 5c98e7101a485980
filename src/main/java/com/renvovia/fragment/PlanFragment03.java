/*
 * Shows one plan step's detail: its title, its images and its comments, with an input for adding
 * new comments. setStepAndPlotSN must be called before initData, because initData sends plotSN and
 * stepSN in the GET request whose reply is parsed in parserJson. initView must also run first,
 * since initData wires sendButton and parserJson fills the views that initView looks up.
 * Package-visible fields hold the reply state that CommentSendClickListener reads when posting and
 * that CommentPostCallback updates after a successful post.
 */
package com.renvovia.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.activity.EditWeddingPlanActivity;
import com.renvovia.base.BaseFragment;
import com.renvovia.formmodel.PlotCentListFormModel;
import com.renvovia.tool.DensityUtils;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.PlotCentListViewModel;
import com.renvovia.viewmodel.PlotStepCreateViewModel;

import java.util.List;

/**
 * 类说明：新婚帖子详情
 */
public class PlanFragment03 extends BaseFragment {


	private EditText stepTitle;// 主题
	private List<PlotStepCreateViewModel.PlotImageListPartModel> images;// 图片
	private LinearLayout imageContainer;// 图片容器
	String stepSN;// 项目SN
	String plotSN;// 计划SN
	TextView commentCount;// 评论数量
	ListView commentList;// 评论列表
	EditText commentInput;// 评论输入

	/**
	 * textNote keeps the last submitted text. atCode, atNote, parentSN and replyAt2SN are sent
	 * only when isTopLevel is false.
	 */
	String textNote;
	String atCode;
	String atNote;
	String parentSN;
	int replyAt2SN;
	/**
	 * Holds the account SN, sent as at2SN for top-level comments unless it equals -1.
	 */
	int defaultAt2SN;

	List<PlotCentListViewModel.PlotCentListPartModel> comments;// 评论集合

	PlotCentAdapter commentAdapter;// 评论适配器
	private int imagePadding;
	private int imageSize;
	private ScrollView scrollView;// 滚动view
	ImageView sendButton;// 发送
	/** 判断是否回复的是step项目 */
	boolean isTopLevel = true;// 默认为step项目
	LinearLayout inputLayout;

	//初始化默认值
	private void initDefaults() {
		defaultAt2SN = RenvoViaApplication.getAccountSN();
		// The send listener is attached here rather than in initView, so the button does nothing
		// until initData runs.
		sendButton.setOnClickListener(new CommentSendClickListener(this));
	}

	//设置SN
	public void setStepAndPlotSN(String stepSN, String plotSN) {
		this.stepSN = stepSN;
		this.plotSN = plotSN;
	}

	@Override
	public void initData() {
		initDefaults();
		// Both pixel sizes are computed once for this device's density and then reused for every
		// image view built in parserJson.
		imagePadding = DensityUtils.dip2px(getActivity(), 6f);//计算图片边距
		imageSize = DensityUtils.dip2px(getActivity(), 66f);//计算大小
		PlotCentListFormModel formModel = new PlotCentListFormModel();
		formModel.PlotSN = plotSN;
		formModel.Stamp = RenvoViaApplication.getStamp();
		formModel.StepSN = stepSN;
		formModel.Token = RenvoViaApplication.getToken();
		String url = JavaBeanToURLUtils.getParamToString(formModel);

		httpGet(formModel.getKey(), url);

	}

	@Override
	public View initView() {
		((EditWeddingPlanActivity) getActivity()).hideConfirm();//隐藏保存按钮
		View view = View.inflate(getActivity(), R.layout.fragment_plan3, null);

		stepTitle = (EditText) view.findViewById(R.id.tv_item_title);
		commentInput = (EditText) view.findViewById(R.id.et_input);
		commentCount = (TextView) view.findViewById(R.id.tv_comment_count);
		commentList = (ListView) view.findViewById(R.id.lv_comment);
		sendButton = (ImageView) view.findViewById(R.id.iv_send);
		imageContainer = (LinearLayout) view.findViewById(R.id.ll_images);

		scrollView=(ScrollView) view.findViewById(R.id.sv_comment);
		// Gives focus to the scroll view instead of the input fields and scrolls it back to the
		// top.
		scrollView.setFocusableInTouchMode(true);
		scrollView.requestFocus();
		scrollView.smoothScrollTo(0, 0);
		
		inputLayout = (LinearLayout) view.findViewById(R.id.ll_input);
		scrollView.setOnTouchListener(new CommentTouchListener(this));

		return view;
	}

	//解析json数据
	@Override
	public void parserJson(String result) {
		// An empty response changes nothing on screen.
		if (StringUtils.isEmpty(result)) {
			return;
		}
		PlotCentListViewModel model = ParserJsonUtils.parserJson(result, PlotCentListViewModel.class, context);
		if (model != null) {
			images = model.Images;
			// Each image becomes a fixed square view appended to the container, with padding only
			// on its left and bottom.
			if (images != null && images.size() > 0) {
				for (int i = 0; i < images.size(); i++) {
					ImageView iv = new ImageView(context);
					IVUtils.setPicture(iv, images.get(i).ImageUrl);
					iv.setPadding(imagePadding, 0, 0, imagePadding);
					iv.setLayoutParams(new ViewGroup.LayoutParams(imageSize, imageSize));
					imageContainer.addView(iv);//图片全部添加
				}
			}
			stepTitle.setText(model.Step.StepTitle);
			comments = model.Cents;
			// With no comments, the label and adapter are left untouched and comments may be null,
			// a case CommentPostCallback handles.
			if (comments != null && comments.size() > 0) {
				commentCount.setText("评论  "+comments.size());
				commentAdapter = new PlotCentAdapter(this, comments, getActivity());
				commentList.setAdapter(commentAdapter);
			}
		}
	}

}
