/*
 * Shows a planner's profile: a pull-to-zoom header with background, avatar, name, follow and fan
 * counts and a follow button, a single list row with the planner's note, and a chat button.
 * onCreate reads the "PlannerSN" and "AccountType" extras, builds the views and requests the
 * detail, and onResume requests it again, so the detail is loaded on every return to the screen.
 * The detail request and the follow toggle share one parserJson callback. pendingRequest (1033 for
 * detail, 1023 for follow) decides how a reply is decoded, so only the type of the most recently
 * sent request is used. A chat connection listener is added in onCreate and removed in onDestroy.
 */
package com.renvovia.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.sydedex.activity.ChatActivity;
import com.sydedex.CallManager;
import com.sydedex.listener.ConnectionListener;
import com.sydedex.utils.ChatHelper;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.AmigoAmigoWFormModel;
import com.renvovia.formmodel.PlannerDetailFormModel;
import com.renvovia.tool.DensityUtils;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.PullToZoomListView;
import com.renvovia.viewmodel.AmigoAmigoWViewModel;
import com.renvovia.viewmodel.PersonDetailViewModel.PersonDetailPartModel;
import com.renvovia.viewmodel.PlannerDetailViewModel;
import com.renvovia.viewmodel.PlannerDetailViewModel.PlannerDetailPartModel;

public class PlannerDataActivity extends BaseInternetActivity implements
		View.OnClickListener {
	/** 返回按钮 */
	private ImageButton backButton;
	/** 标题栏标题 */
	private TextView titleView;
	/** 统筹师头像 */
	private ImageView headerImageView;
	/** 统筹师昵称 */
	private TextView aliasNameView;
	PullToZoomListView listView;
    private LinearLayout amigoLayout;
    private LinearLayout fansLayout;
    TextView followButton;
    ImageView avatarView;
    private View headerView;
	private String[] notes;
	private ArrayAdapter<String> adapter;
	/** 点击的统筹师ID */
	private int plannerSn;
	/** 详情实体 */
	private PersonDetailPartModel person;
	private PlannerDetailPartModel planner;
	private String imageUrl;
	/** 聊天按钮 */
	private Button chatButton;
	private int accountType;
	/** 关注数 */
	private TextView amigoCountView;
	/** 粉丝数 */
	private TextView fansCountView;
	/** 当前请求标识 */
	private int pendingRequest;
	/**
	 * Built while the activity is constructed on the main thread, so messages it receives from the
	 * header-loading thread are handled on the UI thread.
	 */
	Handler handler = new Handler(new PlannerDataHeaderHandler(this));
	/** 当前注册的连接监听 */
	private ConnectionListener connectionListener;

	/**
	 * 初始化控件
	 */
	@SuppressLint("InflateParams")
	private void initViews() {
		titleView = (TextView) findViewById(R.id.plotDetailTitle);
		titleView.setText("统筹师");
		backButton = (ImageButton) findViewById(R.id.plotDetailBackBtn);
		chatButton = (Button) findViewById(R.id.goChat);
		chatButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		// Inflated once here and reused by every bindData call, including the repeat loads
		// triggered by onResume.
		headerView = getLayoutInflater().inflate(
				R.layout.header_plannerdata_view, null);
		
		// This works only because onCreate reads plannerSn and accountType before calling
		// initViews.
		if (plannerSn == RenvoViaApplication.getAccountSN() || accountType == 3) {
			// 游客和本人不能跟本人聊天
			chatButton.setVisibility(View.GONE);
		}
		
	}

	/**
	 * Needs person to be set. IsAmigoed 1 shows a red "关注" with the avatar icon visible. IsAmigoed
	 * 2 picks its text from IsCrossed (1 gives "已关注", 2 gives "相互关注") and hides the icon. Any
	 * other value leaves both views unchanged.
	 */
	private void updateFollowState(ImageView headerAvatarView,TextView headerFollowButton){
		switch (person.IsAmigoed) {
		case 1:
			// 未关注
			headerFollowButton.setText("关注");
			headerAvatarView.setVisibility(View.VISIBLE);
			headerFollowButton.setTextColor(Color.parseColor("#FF594A"));
			break;

		case 2:
			if (person.IsCrossed == 1) {
				// 已关注
				headerFollowButton.setText("已关注");
				headerFollowButton.setTextColor(Color.WHITE);
			} else if (person.IsCrossed == 2) {
				headerFollowButton.setText("相互关注");
				headerFollowButton.setTextColor(Color.WHITE);
			}
			headerAvatarView.setVisibility(View.INVISIBLE);
			break;
		}
	}
	
	/**
	 * 绑定统筹师资料到UI
	 * 
	 * @param plannerPartModel
	 * @param personPart
	 */
	private void bindData(PlannerDetailPartModel plannerPartModel,PersonDetailPartModel personPart) {
		listView = (PullToZoomListView) findViewById(R.id.pushToZoomListView);
		// A one-element array gives the list exactly one row, and a missing note becomes an empty
		// row instead of null.
		notes = new String[1];
		if (!StringUtils.isEmpty(plannerPartModel.Note)) {
			notes[0] = plannerPartModel.Note;
		} else {
			notes[0] = "";
		}
		adapter = new ArrayAdapter<String>(this,R.layout.schedule_lv_item_text, notes);
		if (!StringUtils.isEmpty(personPart.NaturUrl)) {
			// The background image is fetched on a worker thread; without a URL, the default
			// background is cropped to fill the header.
			new Thread(new PlannerHeaderLoader(this, personPart)).start();
		} else {
			listView.getHeaderView().setImageResource(R.drawable.defaultbackground);
			listView.getHeaderView().setScaleType(ImageView.ScaleType.CENTER_CROP);
		}

		listView.setmHeaderHeight(DensityUtils.dip2px(this, 135.0F));
		// Removing the view before adding it lets repeated bindData calls work, since adding a
		// view that already has a parent throws an exception.
		listView.getHeaderContainer().removeView(headerView);
		listView.getHeaderContainer().addView(headerView);
		// Installs the list header only once, however many times the detail is rebound.
		if (listView.getHeaderViewsCount() < 1) {
			listView.setHeaderView();
		}

		listView.setAdapter(adapter);

		aliasNameView = (TextView) headerView.findViewById(R.id.plannerAlisName);
		aliasNameView.setText(personPart.AliasName);
		headerImageView = (ImageView) headerView.findViewById(R.id.plannerHeaderImage);
		IVUtils.setBitMap(headerImageView,personPart.ImageUrl, this);
		

        imageUrl=personPart.ImageUrl;
//=========================绑定  关注状态==========================================
        // 获取关注按钮
         followButton = (TextView) headerView.findViewById(R.id.headerFollowAmigo);
		 avatarView = (ImageView) headerView.findViewById(R.id.headerAmigoAvatar);
		// 获取关注数和粉丝数
		fansCountView = (TextView) headerView.findViewById(R.id.headerFansCount);
		amigoCountView = (TextView) headerView.findViewById(R.id.headerAmigoCount);
		// 关注列表
		amigoLayout = (LinearLayout) headerView.findViewById(R.id.headerFollow);
		// 加粉列表
		fansLayout = (LinearLayout) headerView.findViewById(R.id.headerFans);
		// 设置关注数
		amigoCountView.setText(personPart.AmigoAmt+"");
		// 设置粉丝数
		fansCountView.setText(personPart.FansAmt+"");
		
		// On the planner's own profile the follow controls are hidden and no follow listener is
		// attached.
		if (plannerSn == RenvoViaApplication.getAccountSN()) {
			// 本人
			followButton.setVisibility(View.INVISIBLE);
			avatarView.setVisibility(View.INVISIBLE);
		} else {
			// 设置关注状态
			updateFollowState(avatarView, followButton);
			followButton.setOnClickListener(new PlannerRetryClickListener(this));
		}
		
		// The follow and fan lists can be opened only from the user's own profile; elsewhere they
		// lose their click state and background.
		if (plannerSn != RenvoViaApplication.getAccountSN()) {
			// 不是本人，关注列表/加粉列表不能点击
			amigoLayout.setClickable(false);
			fansLayout.setClickable(false);
			amigoLayout.setBackgroundColor(Color.TRANSPARENT);
			fansLayout.setBackgroundColor(Color.TRANSPARENT);
		} else {
			// 是本人，关注列表/加粉列表可以点击
			amigoLayout.setOnClickListener(new PlannerOpenAttentionListener(this));
			fansLayout.setOnClickListener(new PlannerOpenFansListener(this));
		}

	}

	/**
	 * 请求统筹师资料
	 */
	private void requestPlannerDetail() {
		PlannerDetailFormModel formModel = new PlannerDetailFormModel();
		// -1 is the default when the caller gave no "PlannerSN", so no request is sent.
		if (plannerSn != -1) {
			formModel.setAccountSN(plannerSn);
			formModel.setStamp(RenvoViaApplication.getStamp());
			formModel.setToken(RenvoViaApplication.getToken());
			String url = JavaBeanToURLUtils.getParamToString(formModel);
			// Set before sending so parserJson decodes the reply as planner detail.
			this.pendingRequest = 1033;
			httpNewGet(formModel.getKey(), url);
		}
	}

	/**
	 * 点击关注按钮方法
	 */
	final void onFollowClicked(ImageView headerAvatarView,TextView headerFollowButton) {
		// 如果未关注就改成关注，有关注就改成未关注
		switch (person.IsAmigoed) {
		// Updates the fan count before the server replies. For example, 10 fans becomes 11 on
		// follow, and 11 goes back to 10 on unfollow. The button text changes only when parserJson
		// handles the reply.
		case 1:
			//自己选择未关注，则会执行关注操作
			person.setIsAmigoed(2);
			fansCountView.setText( (++person.FansAmt) + "");
			break;
		case 2:
			//自己选择有关注，不但要取消关注而且粉丝数要减一
			fansCountView.setText((--person.FansAmt) + "");
			person.setIsAmigoed(1);
			person.setIsCrossed(1);
			break;
		}

		// The request carries only the planner's serial plus session stamp and token, not the new
		// follow state.
		AmigoAmigoWFormModel formModel = new AmigoAmigoWFormModel();
		formModel.setStamp(RenvoViaApplication.getStamp());
		formModel.setToken(RenvoViaApplication.getToken());
		formModel.setAccountSN(plannerSn);
		String url = JavaBeanToURLUtils.getParamToString(formModel);
		// If a detail request is sent before this reply arrives, pendingRequest is overwritten and
		// the follow reply is decoded as detail.
		this.pendingRequest = 1023;
		this.httpNewGet(formModel.getKey(), url);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.plotDetailBackBtn:
			finish();
			break;
		case R.id.goChat:
			Intent intent = new Intent(this, ChatActivity.class);
			// The chat screen receives the serial as a string and a fixed "统筹师" label instead of
			// the planner's alias.
			intent.putExtra("accountSN", plannerSn + "");
			intent.putExtra("ImageUrl", imageUrl);
			intent.putExtra("aliasName", "统筹师");
			startActivity(intent);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_planner_data_layout);
		// Read before initViews, which compares these values against the logged-in account.
		this.plannerSn = getIntent().getIntExtra("PlannerSN", -1);
		this.accountType = getIntent().getIntExtra("AccountType", -1);
		initViews();
		requestPlannerDetail();
		connectionListener = new ConnectionListener(this, "PlannerData");
		// The listener stays registered for the activity's lifetime and is removed in onDestroy.
		EMChatManager.getInstance().addConnectionListener(connectionListener);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EMChatManager.getInstance().removeConnectionListener(connectionListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the profile each time the screen returns, for example after the user visits
		// the follow or fan lists.
		requestPlannerDetail();
		StatService.onResume(this);
		// Logs in to chat on each resume if not already connected, then marks the chat app as
		// initialised.
		if (!CallManager.getInstance().isLoggedIn()) {
			LogUtils.i("环信登陆中，请稍后...");
			ChatHelper.loginToChat(this);
		} else {
			LogUtils.i("环信已登陆");
		}
		EMChat.getInstance().setAppInited();
	}

	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			if (this.pendingRequest == 1033) {
				PlannerDetailViewModel viewModel = ParserJsonUtils.parserJson(json, PlannerDetailViewModel.class,this);
				if (viewModel != null) {
					person = viewModel.Person;
					planner = viewModel.Planner;
					bindData(planner,person);
				}
			}
			// Uses the server's follow and cross state but keeps the locally adjusted FansAmt,
			// because the reply is not used to change the count.
			if (this.pendingRequest == 1023) {
				AmigoAmigoWViewModel amigoAmigoWViewModel = ParserJsonUtils.parserJson(json, AmigoAmigoWViewModel.class,this);
				if (amigoAmigoWViewModel != null) {
					person.setIsAmigoed(amigoAmigoWViewModel.getIsAmigoed());
					person.setIsCrossed(amigoAmigoWViewModel.getIsCrossed());
					updateFollowState(avatarView, followButton);
					fansCountView.setText(person.FansAmt+"");
				}
			}
		}
	}
}
