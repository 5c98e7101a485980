/*
 * Loads the user's friend list, lets the user narrow it by alias and pick friends, then posts an
 * invitation for the plan whose SN came in the "PlotSN" intent extra. Both the list load and the
 * invite post go through the base class's HTTP helpers, and each reply returns to parserJson,
 * which routes it by requestType: 0 for the list, 1 for the invite. allAmigos holds the full list
 * and filteredAmigos is the copy the adapter shows. Sending reads the selection from checkedStates
 * by position in allAmigos, passes the chosen SNs to ChatHelper, then posts them to the server.
 */
package com.renvovia.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.sydedex.utils.ChatHelper;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.AmigoAmigoListFormModel;
import com.renvovia.formmodel.PlanAmigoInviteWFormModel;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.citylistview.ClearEditText;
import com.renvovia.viewmodel.AmigoAmigoListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起人邀请伴侣页
 */
public class InviteActivity extends BaseInternetActivity implements
		OnClickListener {

	private ListView listView;
	private ImageView backView;
	private TextView titleView;
	private Button sendButton;
	private ClearEditText searchEdit;
	// 总好友列表
	List<AmigoAmigoListViewModel.AmigoAmigoDetailPartModel> allAmigos;
	// 过滤的好友列表
	private List<AmigoAmigoListViewModel.AmigoAmigoDetailPartModel> filteredAmigos;
	// 定义选择的帐户SN列表
	private List<Integer> selectedAccountSNs;
	// 列表适配器
	private InviteAdapter amigoAdapter;
	// 标识是否被选择
	boolean[] checkedStates;
	// 选择数量
	int selectedCount = 0;
	private int pageNo = 0;
	private String planSN;
	/**
	 * Set just before each request so parserJson knows which reply it is handling: 0 means the
	 * friend list, 1 means the invite result.
	 */
	private int requestType = 0;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageview_title_back:
			this.onBackPressed();
			break;
		case R.id.btn_send_title_common:
			sendInvite();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(getWindow().FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_invite);
		selectedAccountSNs = new ArrayList<Integer>();
		// The value is passed on unchanged as PlanSN in the invite request, so it is null there if
		// the caller sent no "PlotSN" extra.
		planSN = getIntent().getStringExtra("PlotSN");

		initViews();
		// Runs after initViews because the reply handler uses listView to attach the adapter.
		loadAmigoList();

	}

	// 初始化控件
	private void initViews() {
		listView = (ListView) this.findViewById(R.id.list_amigo_list_a);
		backView = (ImageView) this.findViewById(R.id.imageview_title_back);
		backView.setOnClickListener(this);
		titleView = (TextView) this.findViewById(R.id.tv_text_title_common);
		titleView.setText("邀请好友");

		sendButton = (Button) this.findViewById(R.id.btn_send_title_common);
		sendButton.setVisibility(View.VISIBLE);
		sendButton.setText("发送邀请");
		sendButton.setOnClickListener(this);

	}

	/**
	 * Rebuilds filteredAmigos in place, which is the same list object the adapter holds, so
	 * notifyDataSetChanged alone refreshes the view. An empty key restores every friend. Otherwise
	 * only friends whose AliasName contains the key, case-sensitively, are kept: "li" matches
	 * "Alice" but not "ALICE". It is only reached through the search box listener, which is
	 * attached after all three fields are created.
	 */
	final void filterAmigos(String key) {
		filteredAmigos.clear();
		if (StringUtils.isEmpty(key)) {
			for (int i = 0; i < allAmigos.size(); i++) {
				filteredAmigos.add(allAmigos.get(i));
			}
		} else {
			filteredAmigos.removeAll(allAmigos);
			for (AmigoAmigoListViewModel.AmigoAmigoDetailPartModel amigo : allAmigos) {
				if (amigo.AliasName.indexOf(key) != -1) {
					filteredAmigos.add(amigo);
				}
			}
		}
		amigoAdapter.notifyDataSetChanged();
	}

	// 请求加载好友列表
	private void loadAmigoList() {
		AmigoAmigoListFormModel model = new AmigoAmigoListFormModel();
		model.setStamp(RenvoViaApplication.getStamp());
		model.setToken(RenvoViaApplication.getToken());
		// Only the first page is requested, so the list holds whatever the server returns for page
		// 1.
		model.setPage(1);
		String content = JavaBeanToURLUtils.getParamToString(model);
		requestType = 0;
		this.httpNewGet(model.getKey2(), content);
	}

	// 发送网络请求前收集好友标识信息
	public void sendInvite() {
		// selectedCount holds the number of selected friends. At zero nothing is sent and the user is
		// asked to pick a contact.
		if (selectedCount > 0) {
			collectSelectedAccounts();
			// 发送信息给环信
			ChatHelper.inviteContacts(InviteActivity.this,
					selectedAccountSNs);

			// Joins the SNs with commas and no trailing separator, e.g. [12, 34, 56] becomes
			// "12,34,56".
			String FansSnList = "";
			for (int i = 0; i < selectedAccountSNs.size(); i++) {
				if (i != 0) {
					FansSnList += ",";
				}
				FansSnList += selectedAccountSNs.get(i);
			}
			PlanAmigoInviteWFormModel model = new PlanAmigoInviteWFormModel();
			model.FansSN = FansSnList;
			model.PlanSN = planSN;
			model.Stamp = RenvoViaApplication.getStamp();
			model.Token = RenvoViaApplication.getToken();
			String json = JavaBeanToJson.toJson(model);
			// Set before the post so the reply goes to onInviteResult rather than being parsed as
			// a friend list.
			requestType = 1;
			LogUtils.i("========请选择联系人json===========" + model.FansSN);
			httpPost(model.getKey(), json);
		} else {
			RenvoViaApplication.showToast("请选择联系人");
		}

	}

	/**
	 * 发送请求到服务器的结果
	 * 
	 * @param s
	 */
	public void onInviteResult(String s) {
		LogUtils.i("=====发送请求=========="+s);
		JsonpMsg jsonpMsg = ParserJsonUtils.parserJson(s);
		// Code is compared case-insensitively, so "ok" also counts as success. On any other code,
		// or an unparsable reply, the page stays open so the user can send again.
		if (jsonpMsg != null && "OK".equalsIgnoreCase(jsonpMsg.Code)) {
			LogUtils.i("====邀请成功=========");
			RenvoViaApplication.showToast("已发送邀请");
			this.finish();

		} else {
			LogUtils.i("====出现异常=========");
			RenvoViaApplication.showToast("出现异常");
		}
	}

	// 收集选择好友信息
	public void collectSelectedAccounts() {
		// Cleared first so pressing send again does not add duplicate SNs. Each index in checkedStates is
		// a position in allAmigos, so friends hidden by a search stay invited.
		selectedAccountSNs.clear();
		for (int i = 0; i < checkedStates.length; i++) {
			if (checkedStates[i]) {
				int amigoSn = allAmigos.get(i).getAccountSN();
				selectedAccountSNs.add(amigoSn);
			}
		}
	}

	// 获取好友json后的接着操作
	public void onAmigoListLoaded(String s) {
		AmigoAmigoListViewModel vm = ParserJsonUtils.parserJson(s,
				AmigoAmigoListViewModel.class, this);
		// On a bad reply it returns before anything is set up, which leaves the list without an
		// adapter and the search box without a listener.
		if (vm == null || vm.getAmigos() == null) {
			return;
		}
		allAmigos = vm.getAmigos();
		// A separate list, so filtering removes entries only from what is shown and never from
		// allAmigos.
		filteredAmigos = new ArrayList<AmigoAmigoListViewModel.AmigoAmigoDetailPartModel>();
		for (int i = 0; i < allAmigos.size(); i++) {
			filteredAmigos.add(allAmigos.get(i));
		}
		amigoAdapter = new InviteAdapter(this, filteredAmigos,
				this);
		listView.setAdapter(amigoAdapter);
		// The watcher is attached only here, after the lists and adapter exist, so filterAmigos
		// never runs against null fields.
		searchEdit = (ClearEditText) findViewById(R.id.edt_key_search_caimi);
		searchEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
				filterAmigos(searchEdit.getText().toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
	/**
	 * 页面信息
	 */
	@Override
	public void parserJson(String s) {
		// An empty reply is dropped for both request types, and the screen stays as it was.
		if (StringUtils.isEmpty(s)) {
			return;
		}
		if (requestType == 0) {
			// 加载好友
			this.onAmigoListLoaded(s);
		} else if (requestType == 1) {
			// 发送邀请
			this.onInviteResult(s);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);;
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);;
	}
}
