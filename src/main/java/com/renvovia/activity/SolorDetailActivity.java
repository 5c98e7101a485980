/*
 * Profile page for the account whose number arrives in the "accountSN" intent extra. onCreate runs
 * initViews and loadFromIntent, and requestDetail sends the profile request tagged requestType
 * 1033. parserJson uses requestType to tell replies apart: 1033 fills the shared detail model,
 * binds both header layouts and lists up to three cases; 1023 is the reply to a follow toggle. The
 * chat, call, reserve and follow actions all read detail, so they depend on the 1033 reply having
 * been bound. onResume logs in to chat if needed and registers a connection listener, which
 * onPause removes.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.sydedex.CallManager;
import com.sydedex.activity.ChatActivity;
import com.sydedex.listener.ConnectionListener;
import com.sydedex.listener.ContactListener;
import com.sydedex.utils.ChatHelper;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.AmigoAmigoWFormModel;
import com.renvovia.formmodel.SolorDetailFormModel;
import com.renvovia.tool.DensityUtils;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.PullToZoomListView;
import com.renvovia.viewmodel.AmigoAmigoWViewModel;
import com.renvovia.viewmodel.CaseInforPartModel;
import com.renvovia.viewmodel.SolorDetailScoreViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 婚礼人主页
 */
public class SolorDetailActivity extends BaseInternetActivity implements
		OnClickListener {

	// 标题栏组件
	private ImageButton backButton;
	private TextView titleView;

	private ProgressBar progressBar;

	PullToZoomListView listView;

	private View headerView;

	// 底部组件
	private Button chatButton;
	private Button callButton;
	private Button reserveButton;
	private LinearLayout bottomBar;

	ImageView avatarHeaderView;
	private TextView aliasView;
	private TextView sexView;
	private TextView areaView;
	private TextView costView;
	private TextView serviceView;
	private TextView cityView;
	private TextView professionScoreView;
	private TextView communicationScoreView;
	private TextView onTimeScoreView;
	private TextView totalScoreView;
	private TextView reviewCountView;
	TextView followView;
	ImageView followIcon;

	// 粉丝组件
	private ImageButton amigoButton;
	private TextView amigoCountView;
	private TextView fansCountView;
	TextView categoryView;
	TextView scoreView;
	private LinearLayout amigoLayout;
	private LinearLayout fansLayout;
	private RelativeLayout serviceLayout;
	private LinearLayout profileLayout;

	private TextView profileView;
	private TextView categoryTextView;

	// 头像组件
	private ImageView avatarView;
	private ImageView vipIcon;

	private View headerDetailView;

	/**
	 * Created when the activity is constructed, so it is bound to that thread's looper. Its
	 * messages are handled by SolorDetailHeaderHandler, which holds this activity.
	 */
	Handler messageHandler = new Handler(new SolorDetailHeaderHandler(this));

	/**
	 * Holds the code of the most recent request sent (1033 profile, 1023 follow). Each send
	 * overwrites it, and parserJson interprets the next reply according to its current value.
	 */
	private int requestType;

	private ConnectionListener connectionListener;

	private void initViews() {
		listView = (PullToZoomListView) findViewById(R.id.listview);
		titleView = (TextView) findViewById(R.id.titleTextView);
		titleView.setText("婚礼人主页");
		backButton = (ImageButton) findViewById(R.id.backButton);
		bottomBar = (LinearLayout) findViewById(R.id.bottomLinearLayout);
		chatButton = (Button) findViewById(R.id.chatButton);
		callButton = (Button) findViewById(R.id.callButton);
		reserveButton = (Button) findViewById(R.id.reserveButton);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		chatButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
		reserveButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		headerView = getLayoutInflater().inflate(R.layout.header_solordetail,
				null);
	}

	/**
	 * Reads the detail field, not a parameter. IsAmigoed 1 shows "关注" in red with the icon
	 * visible. IsAmigoed 2 hides the icon and shows white text: "已关注" when IsCrossed is 1, "相互关注"
	 * when it is 2. Any other value leaves the views unchanged.
	 */
	private void updateFollowState(ImageView followIcon, TextView followView) {
		switch (detail.IsAmigoed) {
		case 1:
			followView.setText("关注");
			followIcon.setVisibility(View.VISIBLE);
			followView.setTextColor(Color.parseColor("#FF594A"));
			break;
		case 2:
			if (detail.IsCrossed == 1) {
				followView.setText("已关注");
				followView.setTextColor(Color.WHITE);
			} else if (detail.IsCrossed == 2) {
				followView.setText("相互关注");
				followView.setTextColor(Color.WHITE);
			}

			followIcon.setVisibility(View.INVISIBLE);
			break;
		}
	}

	private SolorDetailScoreViewModel detail;
	private List<CaseInforPartModel> cases;

	/**
	 * Fills two header layouts. headerView goes into the zoom list's header container, and
	 * headerDetailView is added as an ordinary list header. It is written so that a repeated call
	 * reuses both views instead of stacking new copies.
	 */
	private void bindDetail(SolorDetailScoreViewModel detail) {
		if (!StringUtils.isEmpty(detail.NaturUrl)) {
			// The placeholder is set in both branches. Only when NaturUrl is non-empty is a
			// background thread started to load the real header image.
			listView.getHeaderView().setImageResource(R.drawable.living_room);
			listView.getHeaderView().setScaleType(ScaleType.CENTER_CROP);
			Thread headerLoader = new Thread(new SolorDetailHeaderLoader(this,
					detail));
			headerLoader.start();
		} else {
			listView.getHeaderView().setImageResource(R.drawable.living_room);
			listView.getHeaderView().setScaleType(ScaleType.CENTER_CROP);
		}

		// Header height is 135 dp converted to pixels for the current screen density.
		listView.setmHeaderHeight(DensityUtils.dip2px(SolorDetailActivity.this,
				135));

		// Removing first keeps a single copy of headerView, because adding a view that already has
		// a parent throws IllegalStateException.
		listView.getHeaderContainer().removeView(headerView);
		listView.getHeaderContainer().addView(headerView);
		if (listView.getHeaderViewsCount() < 1) {
			listView.setHeaderView();
		}

		followView = (TextView) headerView.findViewById(R.id.rTotalScore);

		followIcon = (ImageView) headerView.findViewById(R.id.followImageView);
		fansCountView = (TextView) headerView.findViewById(R.id.fansAmtTextView);
		amigoCountView = (TextView) headerView.findViewById(R.id.amigoAmtTextView);
		amigoLayout = (LinearLayout) headerView.findViewById(R.id.amigo_layout);
		fansLayout = (LinearLayout) headerView.findViewById(R.id.fans_layout);

		amigoCountView.setText(detail.AmigoAmt + "");
		fansCountView.setText(detail.FansAmt + "");

		amigoButton = (ImageButton) headerView.findViewById(R.id.amigoButton);
		// On one's own page, the follow text and icon are hidden and the bottom bar is not made
		// visible. For other accounts, the bar is shown and the follow click listener is
		// installed.
		if (accountSN == RenvoViaApplication.getAccountSN()) {
			followView.setVisibility(View.INVISIBLE);
			followIcon.setVisibility(View.INVISIBLE);

		} else {
			bottomBar.setVisibility(View.VISIBLE);

			RenvoViaApplication.getAccountType();
			updateFollowState(followIcon, followView);

			followView
					.setOnClickListener(new SolorDetailFollowClickListener(
							this));

		}

		aliasView = (TextView) headerView.findViewById(R.id.aliasNameTextView);
		aliasView.setText(detail.AliasName);

		categoryTextView = (TextView) headerView
				.findViewById(R.id.categoryTextView);
		if (!StringUtils.isEmpty(detail.CateXName)) {
			categoryTextView
					.setText("【" + detail.CateXName + "】");
		} else {
			categoryTextView.setText("");
		}

		avatarView = (ImageView) headerView
				.findViewById(R.id.detailAvatarImageView);

		IVUtils.setBitMap(avatarView, detail.ImageUrl, this);

		vipIcon = (ImageView) headerView.findViewById(R.id.bottomRightIconView);
		// VIP takes precedence over recommended; if neither flag is 2, no badge background is set.
		if (detail.isVIP == 2)// 是否是Vip:是为2
		{
			vipIcon.setBackgroundResource(R.drawable.commend_vip);
		} else if (detail.isStart == 2)// 是否推荐:是为2
		{
			vipIcon.setBackgroundResource(R.drawable.commend);
		}

		// Inflated only once; later binds reuse the same view and re-find its children.
		if (headerDetailView == null)
			headerDetailView = View.inflate(this, R.layout.header_solordetail2,
					null);

		sexView = (TextView) headerDetailView.findViewById(R.id.sexView);
		profileView = (TextView) headerDetailView.findViewById(R.id.profileView);
		serviceLayout = (RelativeLayout) headerDetailView
				.findViewById(R.id.servicelingoutLayout);
		profileLayout = (LinearLayout) headerDetailView
				.findViewById(R.id.profileLayout);

		reviewCountView = (TextView) headerDetailView
				.findViewById(R.id.reviewCountTextView);
		costView = (TextView) headerDetailView.findViewById(R.id.costTextView);

		serviceView = (TextView) headerDetailView
				.findViewById(R.id.serviceView);

		cityView = (TextView) headerDetailView.findViewById(R.id.cityTextView);

		totalScoreView = (TextView) headerDetailView
				.findViewById(R.id.totalScoreView);
		professionScoreView = (TextView) headerDetailView
				.findViewById(R.id.professionScoreView);
		communicationScoreView = (TextView) headerDetailView
				.findViewById(R.id.communicationScoreView);
		onTimeScoreView = (TextView) headerDetailView
				.findViewById(R.id.onTimeScoreView);

		// For example, ReviewCount 12 gives "（12）" and Cost 300 gives "300元".
		reviewCountView.setText("（" + detail.ReviewCount + "）");
		costView.setText(detail.Cost + "元");

		StringUtils.filterNull(this.serviceView,
				detail.ServiceDescription == null ? null
						: detail.ServiceDescription.toString().trim());
		StringUtils.filterNull(this.cityView,
				detail.ServiceCity == null ? null : detail.ServiceCity
						.toString().trim());

		// A total score of exactly "0" after trimming is shown as 5.0 in all four score labels.
		// Null or any other value is passed through as received.
		if (detail.TotalScore != null && "0".equals(detail.TotalScore.trim())) {
			StringUtils.filterNull(this.totalScoreView, "5.0");
			StringUtils
					.addStrFilterNull(this.professionScoreView, "专业：", "5.0");
			StringUtils.addStrFilterNull(this.communicationScoreView, "沟通：",
					"5.0");
			StringUtils.addStrFilterNull(this.onTimeScoreView, "守时：", "5.0");
		} else {
			StringUtils.filterNull(this.totalScoreView, detail.TotalScore);
			StringUtils.addStrFilterNull(this.professionScoreView, "专业：",
					detail.ProfessionScore);
			StringUtils.addStrFilterNull(this.communicationScoreView, "沟通：",
					detail.CommunicationScore);
			StringUtils.addStrFilterNull(this.onTimeScoreView, "守时：",
					detail.OnTimeScore);
		}

		// 2 means male and 3 female; 1 and every other value show "保密".
		switch (detail.SexyType) {
		case 1:
			sexView.setText("保密");
			break;
		case 2:
			sexView.setText("男士");
			break;
		case 3:
			sexView.setText("女士");
			break;
		default:
			sexView.setText("保密");
			break;
		}

		if (!StringUtils.isEmpty(detail.Profile)) {
			profileView.setText(detail.Profile.toString().trim());
		} else {
			profileView.setText("");
		}

		// Joins the three area names with spaces, skipping empty ones. For example, A1 "X", an
		// empty A2 and A3 "Z" give "X Z"; an empty A3 leaves a trailing space.
		String proviceName = "";
		if (!StringUtils.isEmpty(detail.A1Name)) {
			proviceName += detail.A1Name + " ";
		}
		if (!StringUtils.isEmpty(detail.A2Name)) {
			proviceName += detail.A2Name + " ";
		}
		if (!StringUtils.isEmpty(detail.A3Name)) {
			proviceName += detail.A3Name;
		}

		areaView = (TextView) headerDetailView.findViewById(R.id.areaTextView);
		areaView.setText(proviceName);

		serviceLayout
				.setOnClickListener(new ServiceClickListener(this));

		profileLayout.setOnClickListener(new ProfileClickListener(this));
		// With the zoom header already counted, headerDetailView is added only while fewer than
		// two headers exist, so a rebind does not add it again.
		if (listView.getHeaderViewsCount() < 2) {
			listView.addHeaderView(headerDetailView);
		}
		// Only on one's own page are the follow-count and fan-count layouts clickable. For others,
		// clicks are disabled and the background is set to color 0, which is fully transparent.
		if (accountSN != RenvoViaApplication.getAccountSN()) {
			amigoLayout.setClickable(false);
			fansLayout.setClickable(false);
			amigoLayout.setBackgroundColor(0);
			fansLayout.setBackgroundColor(0);
		} else {
			amigoLayout.setOnClickListener(new OpenMyAttentionClickListener(
					this));
			fansLayout.setOnClickListener(new FansClickListener(this));
		}
	}

	int accountSN;

	private Intent intent;

	private void loadFromIntent() {
		intent = getIntent();
		// A missing extra yields -1, for which requestDetail sends nothing. The progress bar then
		// stays visible, since only parserJson hides it.
		accountSN = intent.getIntExtra("accountSN", -1);
		requestDetail();
	}

	/**
	 * 单击关注事件
	 */
	final void onFollowClick(ImageView followIcon, TextView followView) {
		// Flips the follow state and adjusts FansAmt by one locally before the server answers.
		// Unfollowing also resets IsCrossed to 1; the 1023 reply then overwrites both flags with
		// the server's values.
		switch (detail.IsAmigoed) {
		case 1:
			detail.setIsAmigoed(2);
			fansCountView.setText(detail.FansAmt++ + "");
			break;
		case 2:
			fansCountView.setText(detail.FansAmt-- + "");
			detail.setIsAmigoed(1);
			detail.setIsCrossed(1);
			break;
		}

		AmigoAmigoWFormModel amigoAmigoWFormModel = new AmigoAmigoWFormModel();
		amigoAmigoWFormModel.setStamp(RenvoViaApplication.getStamp());
		amigoAmigoWFormModel.setToken(RenvoViaApplication.getToken());
		amigoAmigoWFormModel.setAccountSN(accountSN);
		String params = JavaBeanToURLUtils
				.getParamToString(amigoAmigoWFormModel);
		// Set just before sending so parserJson treats the coming reply as a follow result.
		requestType = 1023; // 请求关注接口
		httpNewGet(amigoAmigoWFormModel.getKey(), params);
	}

	private void requestDetail() {
		// This local detail is the request form and shadows the detail field. Nothing is sent when
		// accountSN is -1.
		SolorDetailFormModel detail = new SolorDetailFormModel();
		if (accountSN != -1) {
			detail.setAccountSN(accountSN);
			detail.setStamp(RenvoViaApplication.getStamp());
			detail.setToken(RenvoViaApplication.getToken());
			String params = JavaBeanToURLUtils.getParamToString(detail);
			requestType = 1033; // 请求婚礼人主页接口
			httpNewGet(detail.getKey(), params);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			onBackPressed();
			break;
		case R.id.chatButton:
			Intent intent2 = new Intent(this, ChatActivity.class);
			// Chat receives accountSN as a String, while reservation receives it as an int, so
			// each target reads it with a different extra type.
			intent2.putExtra("accountSN", accountSN + "");
			intent2.putExtra("aliasName", detail.AliasName);
			intent2.putExtra("ImageUrl", detail.ImageUrl);
			startActivity(intent2);
			break;
		case R.id.callButton:
			// Without a mobile number, a toast is shown and the dialer is not opened. ACTION_DIAL
			// only opens the dialer with the number filled in; it does not place the call.
			if (StringUtils.isEmpty(detail.Mobile)) {
				RenvoViaApplication.showToast("很抱歉,暂时没有电话号码.");
				return;
			}

			Intent intent = new Intent();

			intent.setAction("android.intent.action.DIAL");

			intent.setData(Uri.parse("tel:" + detail.Mobile));

			startActivity(intent);

			break;

		case R.id.reserveButton:
			Intent prefilledOrder = new Intent(this, ReservationActivity.class);

			// Passes the whole bound profile model so the reservation screen can prefill from it.
			prefilledOrder.putExtra("SolorDetailScoreViewModel", detail);
			prefilledOrder.putExtra("accountSN", accountSN);

			startActivity(prefilledOrder);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_solor_detail);

		initViews();
		loadFromIntent();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this); // 日志统计,用于打开activity统计打开时长
		// Removing and nulling here means each onResume registers exactly one fresh listener
		// instead of piling up duplicates.
		if (connectionListener != null) {
			EMChatManager.getInstance().removeConnectionListener(
					connectionListener);
			connectionListener = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 日志统计,用于打开activity统计打开时长
		StatService.onResume(this);
		// 环信未登录时重新登录
		if (!CallManager.getInstance().isLoggedIn()) {
			LogUtils.i("环信登陆中，请稍后...");
			ChatHelper.loginToChat(this);
		} else {
			LogUtils.i("环信已登陆");
		}

		// The contact listener is replaced on every resume rather than added, so only the latest
		// one stays set.
		EMContactManager.getInstance().setContactListener(
				new ContactListener(this, "SolorDetail"));

		connectionListener = new ConnectionListener(this, "SolorDetail");
		EMChatManager.getInstance().addConnectionListener(connectionListener);

		// Marks chat as initialised only after the contact and connection listeners are in place.
		EMChat.getInstance().setAppInited();

	}

	@Override
	public void parserJson(String dataSource) {
		// Hidden for every reply, including empty ones, so the spinner never outlives a response.
		progressBar.setVisibility(View.GONE);
		LogUtils.i("===婚礼人主页===========" + dataSource);
		if (!StringUtils.isEmpty(dataSource)) {

			if (requestType == 1033) {
				// 婚礼人主页接口
				detail = ParserJsonUtils.parserJson(dataSource,
						SolorDetailScoreViewModel.class, this);
				if (detail != null) {
					bindDetail(detail);

					cases = detail.getCases();

					List<CaseInforPartModel> casecase = new ArrayList<CaseInforPartModel>();
					if (cases != null && cases.size() > 0) {
						// 最多显示前三个案例
						for (int i = 0; i < cases.size(); i++) {
							// Only indices 0 to 2 are kept; for example, five cases show the first
							// three.
							if (i < 3) {
								casecase.add(cases.get(i));
							}
						}

						listView.setAdapter(new CaseListAdapter(this, casecase,
								this));
					} else {
						// An empty adapter lets the list render its headers with no case rows.
						String[] lists = {};
						ArrayAdapter<String> adapter = new ArrayAdapter<String>(
								this, android.R.layout.simple_list_item_1, lists);
						listView.setAdapter(adapter);
					}

				}
			}

			if (requestType == 1023) {
				// 关注接口
				AmigoAmigoWViewModel data = ParserJsonUtils.parserJson(
						dataSource, AmigoAmigoWViewModel.class, this);
				if (data != null) {
					// The server's flags replace the values set locally in onFollowClick, and the
					// follow label and fan count are redrawn from them.
					detail.setIsAmigoed(data.getIsAmigoed());
					detail.setIsCrossed(data.getIsCrossed());

					updateFollowState(followIcon, followView);
					fansCountView.setText(detail.FansAmt + "");
				}

			}
		}
	}

}
