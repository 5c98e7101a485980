/*
 * Loads one wedding plan's steps from the server each time the page resumes and shows them in a
 * swipe list with title, planner and personnel buttons. Step actions (delete, pin, mark complete
 * or incomplete) are offered through a swipe menu that is only attached for AccountType 4. Every
 * request sets requestType just before it is sent, and the single parserJson callback uses that
 * value to route the reply to the matching handler. The steps and plotDetail fields are filled
 * only by a successful load reply, so the step actions and button handlers that read them depend
 * on that load having completed first.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.PlotDetailFormModel;
import com.renvovia.formmodel.PlotStepNextWFormModel;
import com.renvovia.formmodel.PlotStepRemoveWFormModel;
import com.renvovia.formmodel.PlotStepTopFormModel;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.viewmodel.PlotDetailViewModel;
import com.renvovia.viewmodel.PlotDetailViewModel.Imagess;
import com.renvovia.viewmodel.PlotDetailViewModel.PlotStepPartModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示统筹的婚礼计划
 */
public class OtherWeddingActivity extends BaseInternetActivity implements
		View.OnClickListener {

	private TextView titleView;

	private ImageButton backButton;
	private LinearLayout contentLayout;
	private ImageButton plannerButton;
	private ImageButton personnelButton;
	private ProgressBar progressBar;

	/**
	 * Kind of the most recently sent request: 0 load, 1 delete, 2 mark complete, 3 mark
	 * incomplete, 4 pin. Only one value is held, so each reply is interpreted as whatever was sent
	 * last.
	 */
	private int requestType = 0;// 请求值

	/**
	 * 显示婚礼流程数据
	 */
	private void showPlotDetail(String result) {
		// A successful parse with a non-empty step list shows the content; a null parse or an
		// empty list only hides the spinner and shows a failure toast, leaving the views that
		// loadPlotDetail made invisible still hidden.
		if (result != null) {
			plotDetail = ParserJsonUtils.parserJson(
					result, PlotDetailViewModel.class, this);

			if (plotDetail == null || plotDetail.Steps == null
					|| plotDetail.Steps.size() <= 0) {
				progressBar.setVisibility(View.GONE);
				RenvoViaApplication.showToast("加载失败");

			} else {
				// 将数据传给Adapter
				titleView.setText(plotDetail.PlotTitle);

				// 显示流程
				steps = plotDetail.Steps;
				// A new adapter is built on every successful load and receives this activity, so
				// the adapter can call back into the step methods below.
				stepAdapter = new PlotStepAdapter(this, steps, this);
				stepListView.setAdapter(stepAdapter);
				contentLayout.setVisibility(View.VISIBLE);
				stepListView.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);

				// 加入侧滑删除编辑等
				int accountType = getIntent().getIntExtra("AccountType", -1);
				// AccountType defaults to -1 when the extra is missing, so the swipe menu is
				// attached only when the caller passed 4 explicitly; the creator and listener are
				// set again on each reload.
				if (accountType == 4) {
					OtherWeddingSwipeMenuCreator creator = new OtherWeddingSwipeMenuCreator(
							this);
					stepListView.setMenuCreator(creator);
					stepListView
							.setOnMenuItemClickListener(new OtherWeddingSwipeMenuListener(
									this));
				}

			}
		}
	}

	private List<PlotStepPartModel> steps;
	private SwipeMenuListView stepListView;

	private PlotStepAdapter stepAdapter;
	PlotDetailViewModel plotDetail;

	/**
	 * 处理 置顶操作的结果
	 * 
	 * @param result
	 */
	private void handleStepTopResult(String result) {
		// On an OK code the whole plan is reloaded so the new order comes from the server;
		// otherwise the server message is shown if the reply parsed, and the raw reply is logged
		// in both failure cases.
		JsonpMsg jm = ParserJsonUtils.parserJson(result);
		if (jm != null && "OK".equalsIgnoreCase(jm.Code)) {
			// 置顶成功 重新加载婚礼流程的信息
			loadPlotDetail();

		} else {
			if (jm != null) {
				RenvoViaApplication.showToast(jm.Message);
			}
			LogUtils.i("===置顶=======" + result);
		}
	}

	/**
	 * 加载婚庆流程
	 */
	public void loadPlotDetail() {
		// Content is hidden and the spinner shown until the reply arrives; showPlotDetail makes
		// the content visible again only on success.
		contentLayout.setVisibility(View.INVISIBLE);
		stepListView.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);

		String plotSN = getIntent().getStringExtra("PlotSN");
		PlotDetailFormModel model = new PlotDetailFormModel();
		model.PlotSN = plotSN;
		model.Stamp = RenvoViaApplication.getStamp();
		model.Token = RenvoViaApplication.getToken();

		String url = JavaBeanToURLUtils.getParamToString(model);
		// Set before sending so parserJson passes the reply to showPlotDetail.
		requestType = 0;
		httpNewGet(model.getKey(), url);
	}

	/**
	 * 具体某个婚礼节点的完成与未完成
	 * 
	 * @param index
	 * @param completetype
	 *            2是完成，其他为未完成
	 */
	public void updateStepStatus(final int index, final int completetype) {
		// Needs a loaded plan, and index must be valid in steps. Both cases build the same form
		// model but call different endpoints: getKey() when completetype is 2, getKey1()
		// otherwise. The local StepStatus is set to 2 or 1 right after sending, before any reply,
		// and the list is redrawn at once; handleNextResult later only shows a toast if the server
		// reports a failure.
		PlotStepNextWFormModel model = new PlotStepNextWFormModel();
		model.Stamp = RenvoViaApplication.getStamp();
		model.Token = RenvoViaApplication.getToken();
		model.PlotSN = plotDetail.PlotSN;
		model.StepSN =
				steps.get(index).StepSN;

		// 设置标志为完成的
		if (completetype == 2) {
			requestType = 2;
			String url = JavaBeanToURLUtils.getParamToString(model);
			httpNewGet(model.getKey(), url);
			steps.get(index).StepStatus = 2;
		} else {
			requestType = 3;
			String url = JavaBeanToURLUtils.getParamToString(model);
			httpNewGet(model.getKey1(), url);
			steps.get(index).StepStatus = 1;
		}

		stepAdapter.notifyDataSetChanged();

	}

	/**
	 * 显示流程中的照片
	 * 
	 * @param images
	 */
	public void showStepImages(LinearLayout imagesLayout,
			List<Imagess> images) {
		// Only one list is created, and every listener gets that same list, so it keeps growing as
		// the loop runs. With 3 images, children 0 to 2 are shown with indices 0, 1 and 2, all
		// sharing the 3 SNs, and child 3 is hidden. The layout must have ImageViews at child
		// positions 0 to 3.
		ArrayList<String> imageSNs = new ArrayList<String>();

		for (int i = 0; i < 4; i++) {
			ImageView imageView = (ImageView) imagesLayout.getChildAt(i);

			if (i < images.size()) {
				imageView.setVisibility(View.VISIBLE);
				IVUtils.setPicture(imageView, images.get(i).ImageUrl);

				imageSNs.add(images.get(i).ImageSN);
				imageView.setOnClickListener(new PlotImageClickListener(this,
						i, imageSNs));

			} else {
				imageView.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * 婚礼流程删除的处理
	 * 
	 * @param result
	 */
	public void handleDeleteResult(String result) {
		// Success shows a toast and reloads the plan; a reply that cannot be parsed gives no
		// feedback.
		LogUtils.i("==================" + result);
		JsonpMsg jm = ParserJsonUtils.parserJson(result);
		if (jm != null && "OK".equalsIgnoreCase(jm.Code)) {// 删除成功
			RenvoViaApplication.showToast("删除成功");

			// 删除成功后调用加载婚礼流程接口
			loadPlotDetail();

		} else if (jm != null) {
			// 显示消息
			RenvoViaApplication.showToast(jm.Message);
		}
	}

	/**
	 * 调用接口置顶 实现流程置顶操作
	 * 
	 * @param index
	 *            条目索引
	 * @param top
	 *            置顶值
	 */
	public void setStepTop(final int index, final int top) {
		// Unlike delete and status changes, which send GET query strings, pinning posts the model
		// as a JSON body.
		PlotStepTopFormModel model = new PlotStepTopFormModel();
		model.Stamp = RenvoViaApplication.getStamp();
		model.Token = RenvoViaApplication.getToken();

		model.StepSN =
				steps.get(index).StepSN;
		model.PlotSN = plotDetail.PlotSN;
		model.StepTop = top;

		String json = JavaBeanToJson.toJson(model);

		requestType = 4;
		httpPost(model.getKey(), json);
	}

	/**
	 * 处理完成未完成的请求结果，失败时显示消息
	 * 
	 * @param result
	 */
	public void handleNextResult(String result) {
		// A successful reply is silent because the status was already applied locally in
		// updateStepStatus.
		JsonpMsg jm = ParserJsonUtils.parserJson(result);
		if (jm != null && !"OK".equalsIgnoreCase(jm.Code)) {
			RenvoViaApplication.showToast(jm.Message);
		}
	}

	/**
	 * 进行删除相应的提交数据
	 * 
	 * @param index
	 *            删除的节点
	 */
	public void delete(int index) {
		// Needs a loaded plan; index is the position of the row chosen from the swipe menu.
		PlotStepRemoveWFormModel model = new PlotStepRemoveWFormModel();
		model.Stamp = RenvoViaApplication.getStamp();
		model.Token = RenvoViaApplication.getToken();
		model.PlotSN = plotDetail.PlotSN;
		model.StepSN =
				steps.get(index).StepSN;

		requestType = 1;
		LogUtils.i("=====删除1=======");
		// 发送请求进行删除
		String url = JavaBeanToURLUtils.getParamToString(model);
		httpNewGet(model.getKey(), url);
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		Intent intent = null;
		switch (viewId) {
		// Each case builds an intent, and a single startActivity after the switch launches it; the
		// "no planner" toast leaves intent null, so nothing is started in that case.
		case R.id.back_button:
			onBackPressed();
			break;
		case R.id.planner_button:
			// Reads plotDetail, which is only set by a load reply. PlannerSN 0 means no planner.
			// AccountType 4 still opens the planner page, with PlannerSN taken from
			// RenvoViaApplication.getAccountSN().
			if (plotDetail.PlannerSN == 0) {
				int accountType = getIntent().getIntExtra("AccountType", -1);
				if (accountType == 4) {
					intent = new Intent(this, PlannerDataActivity.class);
					intent.putExtra("PlannerSN",
							RenvoViaApplication.getAccountSN());
					intent.putExtra("AccountType",
							RenvoViaApplication.getAccountType());
					startActivity(intent);

					return;
				} else {
					RenvoViaApplication.showToast("暂时没有统筹师");
				}
			} else {
				intent = new Intent(this, PlannerDataActivity.class);
				intent.putExtra("PlannerSN", plotDetail.PlannerSN);
				intent.putExtra("AccountType",
						RenvoViaApplication.getAccountType());
			}
			break;
		case R.id.personnel_button:
			intent = new Intent(this, PersonnelManageActivity.class);
			// Passing IsSelf false makes PersonnelManageActivity hide its invite button unless
			// AccountType is 4. This reads plotDetail, which is set only after a load reply.
			intent.putExtra("PlotSN", plotDetail.PlotSN);
			intent.putExtra("IsSelf", false);
			intent.putExtra("AccountType",
					RenvoViaApplication.getAccountType());
			break;
		default:
			break;
		}

		if (intent != null) {
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be called before setContentView, otherwise the window feature request is rejected.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		setContentView(R.layout.pattern_wedding_idea);

		backButton = (ImageButton) findViewById(R.id.back_button);
		titleView = (TextView) findViewById(R.id.title_view);

		stepListView = (SwipeMenuListView) findViewById(R.id.plot_step_listview);
		plannerButton = (ImageButton) findViewById(R.id.planner_button);
		personnelButton = (ImageButton) findViewById(R.id.personnel_button);
		contentLayout = (LinearLayout) findViewById(R.id.layout_content);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		personnelButton.setOnClickListener(this);
		plannerButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
		// Loading in onResume rather than onCreate means the plan is fetched again each time the
		// user returns to this page.
		loadPlotDetail();
	}

	@Override
	public void parserJson(String json) {
		if (json != null) {
			// Routes the reply to the handler for the request type recorded when it was sent.
			switch (requestType) {
			case 0:
				showPlotDetail(json);
				break;
			case 1:
				handleDeleteResult(json);
				break;
			case 4:
				handleStepTopResult(json);
				break;
			case 2:
			case 3:
				handleNextResult(json);
				break;
			default:
				break;
			}

		} else {
			// On a null reply the spinner is hidden, but the content stays invisible from
			// loadPlotDetail.
			progressBar.setVisibility(View.INVISIBLE);
			RenvoViaApplication.showToast("出现异常");
		}
	}

}
