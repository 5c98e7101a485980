/*
 * Shows a user's profile page and lets the viewer follow, unfollow or chat with that user.
 * onCreate reads accountSN from the launching intent and requests the person's detail, and
 * onResume requests it again. parserJson uses pendingRequest to decide how to read the reply: a
 * detail reply is stored in person and drawn by showPerson, and a follow reply refreshes the
 * follow label. The person field is shared state that is set only by a detail reply, so
 * toggleAmigo and the follow branch of parserJson rely on a detail reply having arrived first.
 * onResume also starts the chat login when needed and registers a connection listener, which
 * onPause removes.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.sydedex.CallManager;
import com.sydedex.listener.ConnectionListener;
import com.sydedex.listener.ContactListener;
import com.sydedex.utils.ChatHelper;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.AmigoAmigoWFormModel;
import com.renvovia.formmodel.PersonDetailFormModel;
import com.renvovia.tool.DensityUtils;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.PullToZoomListView;
import com.renvovia.viewmodel.AmigoAmigoWViewModel;
import com.renvovia.viewmodel.PersonDetailViewModel;

/**
 * 个人主页
 * 
 */
public class MyDataActivity extends BaseInternetActivity {

	PullToZoomListView listView;
	private View headerView;
	private View headerInfoView;
	private ImageView avatarView;
	private TextView titleView;
	private ImageButton backButton;
	private ImageButton editButton;
	private ImageButton chatButton;
	private TextView amigoCountView;
	private TextView fansCountView;
	TextView amigoTextView;
	ImageView amigoIcon;
	private LinearLayout fansLayout;
	private LinearLayout amigoLayout;
	/**
	 * Holds 1033 while a detail request is pending and 1023 after a follow toggle. parserJson
	 * reads the next reply by this value, so only the most recently sent request type is expected.
	 */
	private int pendingRequest;
	/**
	 * An empty item array, so the list shows only its header views.
	 */
	private String[] emptyItems;
	private TextView aliasView;
	private ArrayAdapter<String> adapter;
	private PersonDetailFormModel formModel;
	private PersonDetailViewModel personViewModel;
	private PersonDetailViewModel.PersonDetailPartModel person;
	/**
	 * This is -1 when the intent carries no "accountSN" extra, and in that case
	 * requestPersonDetail sends nothing.
	 */
	int accountSN;
	Intent intent;
	Handler handler = new Handler(new DataMessageHandler(this));
	/**
	 * Created in every onResume and removed and cleared in onPause, so only one instance is
	 * registered at a time.
	 */
	private ConnectionListener connectionListener;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.top_title);
		titleView.setText("个人主页");
		backButton = (ImageButton) findViewById(R.id.top_back_btn);
		// Inflated only once, here. Every later showPerson call fills this same view again instead
		// of building a new one.
		headerView = getLayoutInflater().inflate(R.layout.view_person_header, null);
	}

	/**
	 * 更新关注状态 IsAmigoed 对象被我、我们双方的关注状态 ,状态（1 关注、2 已关注）
	 * 
	 * IsCrossed 我与对方是否被对方关注，相互关注状态（1 已关注、2 相互关注）
	 */
	private void updateFollowButton(ImageView amigoIcon, TextView amigoTextView) {
		// A value of 1 means not followed, which shows the follow text with the icon. A value of 2
		// means followed, and the label then depends on IsCrossed. Any other value leaves the
		// views as they are. If IsCrossed is neither 1 nor 2, the old text stays but the icon is
		// still hidden.
		switch (person.IsAmigoed) {
		case 1:
			amigoTextView.setText("关注");
			amigoIcon.setVisibility(View.VISIBLE);
			amigoTextView.setTextColor(Color.parseColor("#FF594A"));
			break;
		case 2:
			if (person.IsCrossed == 1) {
				amigoTextView.setText("已关注");
				amigoTextView.setTextColor(Color.WHITE);
			} else if (person.IsCrossed == 2) {
				amigoTextView.setText("相互关注");
				amigoTextView.setTextColor(Color.WHITE);
			}
			amigoIcon.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * Draws the whole profile from one detail reply and may run many times, because onResume asks
	 * for the detail again. Views that are inflated once are detached or guarded before being
	 * re-attached, so headers are not stacked.
	 */
	private void showPerson(PersonDetailViewModel.PersonDetailPartModel person) {
		this.listView = (PullToZoomListView) findViewById(R.id.pinglun_list);
		emptyItems = new String[0];
		adapter = new ArrayAdapter<String>(this, android.R.layout.test_list_item, emptyItems);

		// 背景图像;
		if (!StringUtils.isEmpty(person.NaturUrl)) {
			// Both branches set the same placeholder image. Only a non-empty NaturUrl also starts
			// an AvatarLoadTask on a background thread with this person.
			listView.getHeaderView().setImageResource(R.drawable.sun);
			listView.getHeaderView().setScaleType(ScaleType.CENTER_CROP);
			new Thread(new AvatarLoadTask(this, person)).start();
		} else {
			listView.getHeaderView().setImageResource(R.drawable.sun);
			listView.getHeaderView().setScaleType(ScaleType.CENTER_CROP);
		}
		// end背景图像

		// 中间部分
		listView.setmHeaderHeight(DensityUtils.dip2px(this, 135));

		// 外部头像和姓名;
		listView.getHeaderContainer().removeView(headerView);
		listView.getHeaderContainer().addView(headerView);
		// The header count guards here and below keep each header attached once. The zoom header
		// is set only when no header exists, and headerInfoView is added only while fewer than two
		// headers exist.
		if (listView.getHeaderViewsCount() < 1) {
			listView.setHeaderView();
		}
		listView.setAdapter(adapter);

		aliasView = (TextView) headerView.findViewById(R.id.textview_user_name);
		aliasView.setText(person.AliasName);
		avatarView = (ImageView) headerView.findViewById(R.id.iv_coupon_list_logo);
		IVUtils.setBitMap(avatarView, person.ImageUrl, this);
		// end 外部头像和姓名;

		amigoTextView = (TextView) headerView.findViewById(R.id.amigo_user);
		amigoIcon = (ImageView) headerView.findViewById(R.id.amigo_icon_img);
		fansCountView = (TextView) headerView.findViewById(R.id.fans_amt);
		amigoCountView = (TextView) headerView.findViewById(R.id.amigo_amt);
		amigoLayout = (LinearLayout) headerView.findViewById(R.id.amigo_linear);
		fansLayout = (LinearLayout) headerView.findViewById(R.id.fans_linear);
		// Appending "" turns the int into text. Passing a bare int to setText would be read as a
		// string resource id.
		amigoCountView.setText(person.AmigoAmt + "");
		fansCountView.setText(person.FansAmt + "");
		chatButton = (ImageButton) headerView.findViewById(R.id.amigo_chat_img);
		editButton = (ImageButton) headerView.findViewById(R.id.amigo_icon);
		// When the profile is the logged-in account, only the edit button is shown. For anyone
		// else, chat is offered unless the viewer's account type is 3, and the follow label is
		// filled in and made clickable.
		if (accountSN == RenvoViaApplication.getAccountSN()) {
			editButton.setVisibility(View.VISIBLE);
			amigoTextView.setVisibility(View.INVISIBLE);
			amigoIcon.setVisibility(View.INVISIBLE);
		} else {
			if (RenvoViaApplication.getAccountType() != 3) {
				chatButton.setVisibility(View.VISIBLE);
				// 发起聊天
				chatButton.setOnClickListener(new DataChatClickListener(this, person));
			}
			// 关注/已关注
			updateFollowButton(amigoIcon, amigoTextView);
			amigoTextView.setOnClickListener(new DataFollowClickListener(this));
		}

		// Inflated lazily on the first call and then reused on later calls.
		if (headerInfoView == null)
			headerInfoView = View.inflate(this, R.layout.view_person_headerinfo, null);

		TextView addressView = (TextView) headerInfoView.findViewById(R.id.aria_text);
		TextView sexView = (TextView) headerInfoView.findViewById(R.id.sex_text);
		TextView signView = (TextView) headerInfoView.findViewById(R.id.gexing_text);
		// Only 2 and 3 have their own labels. The value 1 and any unknown value show the same
		// text.
		switch (person.SexyType) {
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
		if (!StringUtils.isEmpty(person.SignNote)) {
			signView.setText(person.SignNote.toString().trim());
		} else {
			signView.setText("");
		}

		// Joins the non-empty A1, A2 and A3 names with spaces. For example, with "X", an empty A2
		// and "Z", the result is "X Z". If all three are empty, the text is empty.
		String name = "";
		if (!StringUtils.isEmpty(person.A1Name))
			name += person.A1Name + " ";
		if (!StringUtils.isEmpty(person.A2Name))
			name += person.A2Name + " ";
		if (!StringUtils.isEmpty(person.A3Name))
			name += person.A3Name;
		addressView.setText(name);
		if (listView.getHeaderViewsCount() < 2) {
			listView.addHeaderView(headerInfoView);
		}// end 中间部分

		// 底部
		if (accountSN != RenvoViaApplication.getAccountSN()) {
			amigoLayout.setClickable(false);
			fansLayout.setClickable(false);
			amigoLayout.setBackgroundColor(Color.TRANSPARENT);
			fansLayout.setBackgroundColor(Color.TRANSPARENT);
		} else {
			amigoLayout.setOnClickListener(new DataAttentionClickListener(this));
			fansLayout.setOnClickListener(new DataFansClickListener(this));

			// 编辑事件
			editButton.setOnClickListener(new DataEditClickListener(this));
		}// end 底部
	}

	/**
	 * 初始化监听
	 */
	private void initListeners() {

		backButton.setOnClickListener(new DataBackClickListener(this));

		intent = getIntent();
		accountSN = intent.getIntExtra("accountSN", -1);
		// Runs after accountSN has been read, because the request needs it.
		this.requestPersonDetail();
	}

	/**
	 * 添加关注/取消关注
	 */
	final void toggleAmigo(ImageView amigoIcon, TextView amigoTextView) {
		// Updates the local state and count at once, before the server replies. For example, with
		// IsAmigoed 1 and FansAmt 10, the state becomes 2 and 11 is shown, and a chat contact
		// invite is sent. Unfollowing subtracts one, sets both flags back to 1 and deletes the
		// chat friend. For any other state, nothing changes locally, but the request below is
		// still sent.
		switch (person.IsAmigoed) {
		case 1:
			person.setIsAmigoed(2);
			fansCountView.setText((++person.FansAmt) + "");
			ChatHelper.inviteContact(this, accountSN + "");
			break;
		case 2:
			fansCountView.setText((--person.FansAmt) + "");
			person.setIsAmigoed(1);
			person.setIsCrossed(1);
			ChatHelper.deleteFriend(this, accountSN + "");
			break;
		default:
			break;
		}

		AmigoAmigoWFormModel fm = new AmigoAmigoWFormModel();
		fm.setStamp(RenvoViaApplication.getStamp());
		fm.setToken(RenvoViaApplication.getToken());
		fm.setAccountSN(accountSN);
		String params = JavaBeanToURLUtils.getParamToString(fm);
		// Set before sending, so that parserJson reads the reply as an AmigoAmigoWViewModel.
		pendingRequest = 1023;
		super.httpNewGet(fm.getKey(), params);
	}

	/**
	 * 请求对象详情
	 */
	private void requestPersonDetail() {
		// A new form is built on every call. When accountSN is -1, no request is sent and
		// pendingRequest keeps its old value.
		formModel = new PersonDetailFormModel();
		if (accountSN != -1) {
			formModel.setAccountSN(accountSN);
			formModel.setStamp(RenvoViaApplication.getStamp());
			formModel.setToken(RenvoViaApplication.getToken());
			String params = JavaBeanToURLUtils.getParamToString(formModel);
			pendingRequest = 1033;
			super.httpNewGet(formModel.getKey(), params);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 取消标题栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_data);
		this.initViews();
		// Runs after initViews, because it attaches a listener to backButton and then sends the
		// first request.
		this.initListeners();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// 统计百度开发页面(结束)
		StatService.onPause(this);
		if (connectionListener != null) {
			EMChatManager.getInstance().removeConnectionListener(connectionListener);
			connectionListener = null;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		requestPersonDetail();
		//百度统计
		StatService.onResume(this);
		// 判断环信登陆是否成功
		if (!CallManager.getInstance().isLoggedIn()) {
			LogUtils.i("环信登陆中，请稍后...");
			// The chat login is started only when CallManager reports that no session exists.
			ChatHelper.loginToChat(this);
		} else {
			LogUtils.i("环信已登陆");
		}
		// 配置监听
		connectionListener = new ConnectionListener(this, "MyData");
		EMChatManager.getInstance().addConnectionListener(connectionListener);
		EMContactManager.getInstance().setContactListener(new ContactListener(this, "MyData"));
		EMChat.getInstance().setAppInited();
	}

	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			// These two checks are separate ifs, but pendingRequest holds a single value, so at
			// most one branch runs.
			if (this.pendingRequest == 1033) {
				// 解析
				personViewModel = ParserJsonUtils.parserJson(json, PersonDetailViewModel.class, this);
				if (personViewModel != null) {
					// 处理
					person = personViewModel.getPerson();
					showPerson(person);
				}
			}
			if (this.pendingRequest == 1023) {
				AmigoAmigoWViewModel awvm = ParserJsonUtils.parserJson(json, AmigoAmigoWViewModel.class, this);
				if (awvm != null) {
					// The server's flags replace the ones set in toggleAmigo. The fan count shown
					// is still the locally adjusted FansAmt, because this reply does not supply a
					// count.
					person.setIsAmigoed(awvm.getIsAmigoed());
					person.setIsCrossed(awvm.getIsCrossed());
					updateFollowButton(amigoIcon, amigoTextView);
					fansCountView.setText(person.FansAmt + "");
				}
			}
		}
	}
}
