/*
 * Manages the friend list of one wedding plan: it loads page 1 of members for the PlotSN extra,
 * lets members be removed from a swipe menu, and opens the invite page. Each request first sets
 * pendingAction (1006 for loading, 2 for deleting), and parserJson reads that value to decide how
 * to parse the reply. A successful delete triggers a reload. The chat connection listener is
 * registered in onCreate and removed in onDestroy, and onResume logs in to chat if needed.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.sydedex.CallManager;
import com.sydedex.listener.ConnectionListener;
import com.sydedex.utils.ChatHelper;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.PlotAmigoListFormModel;
import com.renvovia.formmodel.PlotAmigoRemoveWFormModel;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.NetUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.PlotAmigoListViewModel;
import com.renvovia.viewmodel.PlotAmigoListViewModel.PlotAmigoPartModel;

import java.util.List;

public class PersonnelManageActivity extends BaseInternetActivity implements
		View.OnClickListener {

	/**
	 * Points to the most recently created instance, assigned in onCreate.
	 */
	public static PersonnelManageActivity instance = null;

	private SwipeMenuListView amigoListView;
	private Button inviteButton;

	/**
	 * Always 1 in this class, so only the first page of members is requested.
	 */
	private int pageNumber = 1;// 页码
	/**
	 * Set by each request before sending: 1006 for a load, deleteActionCode for a removal;
	 * parserJson branches on it.
	 */
	private int pendingAction;
	private String plotSN;

	private int deleteActionCode = 2;
	private int refreshActionCode = 3;

	private ImageButton backButton;

	private TextView titleView;

	public RelativeLayout headerLayout;
	public TextView countText;
	private AmigoListAdapter amigoAdapter;

	List<PlotAmigoPartModel> amigos;

	boolean isSelf;// 当前是否是自己的婚礼，true 是，false不是

	private int[] scratchBuffer = new int[2];

	private ConnectionListener connectionListener;

	/**
	 * position indexes amigos, so a list must already be loaded; the reply is handled as a delete.
	 */
	final void removeAmigo(final int position) {
		pendingAction = deleteActionCode;

		// 异步提交删除
		PlotAmigoRemoveWFormModel model = new PlotAmigoRemoveWFormModel();
		model.AccountSN = amigos.get(position).AccountSN;
		model.PlotSN = plotSN;
		model.Stamp = RenvoViaApplication.getStamp();
		model.Token = RenvoViaApplication.getToken();

		String url = JavaBeanToURLUtils.getParamToString(model);
		sendGetRequest(model.getKey(), url);
	}

	public void loadAmigos() {
		// 1006 is the load code, kept distinct from the delete and refresh codes (2 and 3).
		pendingAction = 1006;// 设置请求动作

		PlotAmigoListFormModel model = new PlotAmigoListFormModel();

		model.Stamp = RenvoViaApplication.getStamp();
		model.Token = RenvoViaApplication.getToken();

		model.Page = pageNumber;
		model.PlotSN = plotSN;

		String url = JavaBeanToURLUtils.getParamToString(model);

		sendGetRequest(model.getKey(), url);
	}

	EMMessage[] messages = null;

	/**
	 * All requests go through this method, which forwards them to the base class's httpNewGet.
	 */
	public void sendGetRequest(String method, String url) {
		httpNewGet(method, url);
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		switch (viewId) {
		case R.id.back_button:
			finish();
			break;
		case R.id.invite_button:// 进入邀请页面
			// The PlotSN is passed on so that invitations are sent for the same plan.
			Intent intent = new Intent(this, InviteActivity.class);
			intent.putExtra("PlotSN", plotSN);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 取消标题样式
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.personnel_manage);
		instance = this;
		// Only a warning is shown; the layout setup and the member load still go ahead.
		if (!NetUtils.isNetworkConnected(this)) {
			RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
		}

		titleView = (TextView) findViewById(R.id.title_view);
		titleView.setText("亲友团");
		backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);

		plotSN = getIntent().getStringExtra("PlotSN");

		amigoListView = (SwipeMenuListView) findViewById(R.id.invited_amigo_list_view);
		headerLayout = (RelativeLayout) findViewById(R.id.layout_title);
		countText = (TextView) headerLayout
				.findViewById(R.id.popup_wedding_personnel);

		inviteButton = (Button) findViewById(R.id.invite_button);
		inviteButton.setOnClickListener(this);
		// IsSelf defaults to true when the extra is missing. The invite button is hidden only when
		// IsSelf is false and AccountType is not 4; OtherWeddingActivity passes IsSelf false, so
		// it keeps the button only for AccountType 4.
		isSelf = getIntent().getBooleanExtra("IsSelf", true);
		// 不是自己的婚礼且账号类型不为4时隐藏邀请按钮
		if (!isSelf && getIntent().getIntExtra("AccountType", -1) != 4) {
			inviteButton.setVisibility(View.GONE);
		}

		// 加入侧滑删除编辑等
		PersonnelSwipeMenuCreator creator = new PersonnelSwipeMenuCreator(this);
		amigoListView.setMenuCreator(creator);
		amigoListView.setOnMenuItemClickListener(new PersonnelSwipeMenuListener(
				this));
		// 加入列表项点击事情
		amigoListView.setOnItemClickListener(new PersonnelItemClickListener(
				this));

		// Members are loaded only here in onCreate, so resuming after the invite page does not
		// refresh the list.
		loadAmigos();
		// Added here and removed in onDestroy, so the listener is registered for this activity's
		// lifetime.
		connectionListener = new ConnectionListener(this, "PersonnelManage");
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
		EMChatManager.getInstance().removeConnectionListener(
				connectionListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);

		// 重连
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
		LogUtils.i("=============" + json);
		// 解析json内容
		if (!StringUtils.isEmpty(json)) {

			// A load reply replaces amigos and builds a new adapter; if parsing fails the previous
			// list stays on screen.
			if (pendingAction == 1006) {// 针对加载亲友处理
				PlotAmigoListViewModel model =
						ParserJsonUtils.parserJson(
								json, PlotAmigoListViewModel.class, this);
				if (model != null) {
					amigos = model.Amigos;
					amigoAdapter = new AmigoListAdapter(this, amigos, this);
					amigoListView.setAdapter(amigoAdapter);
				}
			}

			if ((pendingAction == deleteActionCode)
					|| (pendingAction == refreshActionCode)) {
				JsonpMsg jsci = ParserJsonUtils.parserJson(json);
				if (jsci != null) {
					// An OK reply to a delete shows a toast and reloads, and the reload sets
					// pendingAction to 1006 so the next reply is parsed as the member list. ERROR
					// shows the server message; any other code is ignored.
					if (jsci.Code.equalsIgnoreCase("OK")) {
						if (pendingAction == deleteActionCode) {
							RenvoViaApplication.showToast("删除成功");

							// 删除后刷新亲友团人员
							loadAmigos();
						}

					} else if (jsci.Code.equalsIgnoreCase("ERROR")) {

						RenvoViaApplication.showToast(jsci.Message);
					}
				}
			}

		}
	}

}
