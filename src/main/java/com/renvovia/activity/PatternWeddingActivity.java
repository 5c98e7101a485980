/*
 * Shows a wedding template's steps as a read-only list. onCreate reads PatternSN from the intent,
 * onResume posts a JSON request for it, and parserJson fills the title and list from the reply.
 * Only the back button does anything when clicked; the planner and personnel buttons are
 * registered but fall through to the default branch.
 */
package com.renvovia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.PatternDetailFormModel;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.viewmodel.PatternDetailViewModel;

/**
 * 显示婚礼模板的流程列表
 */
public class PatternWeddingActivity extends BaseInternetActivity implements
		View.OnClickListener {

	private TextView titleView;
	private ImageButton backButton;
	private LinearLayout contentLayout;
	private ImageButton plannerButton;
	private ImageButton personnelButton;
	private ProgressBar progressBar;

	/**
	 * This is 0 when the intent has no PatternSN extra, and that value is sent to the server
	 * unchanged.
	 */
	private int patternSN;

	private PatternDetailViewModel patternDetail;
	private ListView listView;

	/**
	 * 加载婚礼模板
	 */
	public void loadPatternDetail() {
		// contentLayout is hidden here and set to GONE again on success, so on this page only the
		// list is ever shown.
		contentLayout.setVisibility(View.GONE);
		listView.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);

		PatternDetailFormModel model = new PatternDetailFormModel();
		model.PatternSN = patternSN;
		model.Stamp = RenvoViaApplication.getStamp();
		model.Token = RenvoViaApplication.getToken();

		// The request goes out as a POST with a JSON body, not as a query string.
		String json = JavaBeanToJson.toJson(model);
		LogUtils.i("========json========" + json);

		httpPost(model.getKey(), json);
	}

	/**
	 * 显示封面照片
	 * 
	 * @param imageURL
	 */
	public void showCoverImage(LinearLayout imagesLayout, String imageURL) {

		// Only child 0 shows the cover image and children 1 to 3 are hidden, so the layout must
		// hold at least four ImageViews.
		for (int i = 0; i < 4; i++) {
			ImageView imageView = (ImageView) imagesLayout.getChildAt(i);
			if (i == 0) {
				imageView.setVisibility(View.VISIBLE);
				IVUtils.setPicture(imageView, imageURL);

			} else {
				imageView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();

		// The back button is the only click that is handled.
		switch (viewId) {
		case R.id.back_button:
			onBackPressed();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		setContentView(R.layout.pattern_wedding_idea);

		backButton = (ImageButton) findViewById(R.id.back_button);
		titleView = (TextView) findViewById(R.id.title_view);

		listView = (ListView) findViewById(R.id.plot_step_listview);
		plannerButton = (ImageButton) findViewById(R.id.planner_button);
		personnelButton = (ImageButton) findViewById(R.id.personnel_button);
		contentLayout = (LinearLayout) findViewById(R.id.layout_content);
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		personnelButton.setOnClickListener(this);
		plannerButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

		patternSN = getIntent().getIntExtra("PatternSN", 0);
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
		loadPatternDetail();
	}

	@Override
	public void parserJson(String json) {
		LogUtils.i("========婚礼计划模板========="+json);
		if (json != null) {
			patternDetail = ParserJsonUtils
					.parserJson(json, PatternDetailViewModel.class, this);
			// A reply whose step list is missing or empty is treated the same as a parse failure.
			if (patternDetail != null && patternDetail.Steps != null
					&& patternDetail.Steps.size() > 0) {
				titleView.setText(patternDetail.PatternTitle);
				PatternStepAdapter adapter =
						new PatternStepAdapter(this, patternDetail.Steps, this);
				listView.setAdapter(adapter);
				contentLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);

			} else {
				progressBar.setVisibility(View.GONE);
				RenvoViaApplication.showToast("加载失败");
			}
		} else {
			// A null reply only hides the spinner, without the failure toast shown above.
			progressBar.setVisibility(View.GONE);
		}

	}

}
