/*
 * Lets the user pick friends and invite them to the plan whose SN arrives in the "PlanSN" extra.
 * onCreate wires the views and then initData shows any cached friend list before requesting page 1
 * with httpNewGet. parserJson, overriding the base class hook, caches each non-empty reply, fills
 * allAmigos and the displayed copy, and attaches the adapter and search watcher. Confirm reads the
 * ticked rows, joins their account SNs, posts an invite and closes the screen.
 */
package com.renvovia;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.PlanAmigoInviteFormModel;
import com.renvovia.formmodel.PlanAmigoInviteWFormModel;
import com.renvovia.reflection.BaseRequest;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.citylistview.ClearEditText;
import com.renvovia.viewmodel.PlanAmigoInviteViewModel;
import com.renvovia.viewmodel.PlanAmigoListViewModel;

import java.util.ArrayList;
import java.util.List;

public class InviteActivity extends BaseInternetActivity implements
		View.OnClickListener {
	private ListView listView;
	private TextView confirmButton;
	/**
	 * Only read in this class. Confirm is refused with a toast while it is 0 or less.
	 */
	int selectedCount = 0;
	/**
	 * allAmigos keeps the full parsed list. displayedAmigos is the separate list the adapter
	 * shows, so filtering changes only it.
	 */
	List<PlanAmigoListViewModel.PlanAmigoPartModel> allAmigos, displayedAmigos;
	private AmigoAdapter amigoAdapter;
	private ImageView backButton;
	private ClearEditText searchEdit;
	/** 计划SN */
	private String planSn;
	/**
	 * Filled by collectSelectedAccounts at confirm and joined into FansSN.
	 */
	private List<Integer> selectedAccountSns;

	/**
	 * Rebuilds displayedAmigos in place. An empty query restores every amigo. Otherwise an amigo
	 * stays when its AliasName contains str as a case-sensitive substring, e.g. "Li" keeps "Lily"
	 * but not "lily".
	 */
	final void filterAmigos(String str) {
		displayedAmigos.clear();
		if (StringUtils.isEmpty(str)) {
			for (int i = 0; i < allAmigos.size(); i++) {
				displayedAmigos.add(allAmigos.get(i));
			}
		} else {
			displayedAmigos.removeAll(allAmigos);
			for (PlanAmigoListViewModel.PlanAmigoPartModel amigo : allAmigos) {
				if (amigo.AliasName.indexOf(str) != -1) {
					displayedAmigos.add(amigo);
				}
			}
		}
		// The adapter holds this same list object, so notifying it is enough to redraw.
		amigoAdapter.notifyDataSetChanged();

	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.invite_listview);
		backButton = (ImageView) findViewById(R.id.acTitle_buttonBack);
		backButton.setOnClickListener(this);
		confirmButton = (TextView) findViewById(R.id.invite_confirmButton);
		confirmButton.setOnClickListener(this);
	}

	private void initData() {
		// The cached reply is parsed first so the list appears before the network answer replaces
		// it.
		String inviteJson = SharedPreferencesUtil.getString(this,
				"PlanAmigoInviteViewModel", "");
		if (!StringUtils.isEmpty(inviteJson)) {
			parserJson(inviteJson);
		}
		loadAmigos();
	}

	private void loadAmigos() {
		PlanAmigoInviteFormModel formModel = new PlanAmigoInviteFormModel();
		formModel.setStamp(RenvoViaApplication.getStamp());
		formModel.setToken(RenvoViaApplication.getToken());
		// Only the first page is requested, so friends beyond page 1 never reach the list.
		formModel.setPage(1);
		String paramsStr = JavaBeanToURLUtils.getParamToString(formModel);
		sendGet(formModel.getKey(), paramsStr);
	}

	/**
	 * Assumes each list child is a LinearLayout whose first child is the CheckBox, and that child
	 * i matches displayedAmigos index getFirstVisiblePosition() + i. Results are appended, never cleared; the confirm path
	 * calls this once and then finishes.
	 */
	public void collectSelectedAccounts() {
		// 判断这些checkbox 是否被选中
		// 所有checkbox
		int count = listView.getChildCount();// 组数 几个俩俩
		for (int i = 0; i < count; i++) {// 遍历每个俩俩
			// 取出俩俩的wrapperLayout
			LinearLayout ll = (LinearLayout) listView.getChildAt(i);
			// 从wrapperLayout中取出checkBox
			CheckBox cb = (CheckBox) ll.getChildAt(0);

			if (cb.isChecked()) {// 判断是否已选中
				// 记录选中返 获取TA
				int accountSN = displayedAmigos.get(
						listView.getFirstVisiblePosition() + i).getAccountSN();
				selectedAccountSns.add(accountSN);

			}
		}

	}

	public void sendGet(String key, String paramsStr) {
		httpNewGet(key, paramsStr);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.acTitle_buttonBack:
			onBackPressed();
			break;
		case R.id.invite_confirmButton:
			// selectedCount gates the confirm step, but the SNs actually sent come only from the
			// checked boxes found by collectSelectedAccounts.
			if (selectedCount <= 0) {
				RenvoViaApplication.showToast("请选择联系人");
				return;
			}
			this.collectSelectedAccounts(); // 生成名单
			// Commas go only before entries after the first, so SNs 12, 34, 56 become "12,34,56".
			String mem = "";
			for (int i = 0; i < selectedAccountSns.size(); i++) {
				if (i != 0) {
					mem += ",";
				}
				mem += selectedAccountSns.get(i);
			}
			PlanAmigoInviteWFormModel inviteForm = new PlanAmigoInviteWFormModel();
			inviteForm.FansSN = mem; // 要邀请的人
			inviteForm.PlanSN = planSn; // 计划
			inviteForm.Stamp = RenvoViaApplication.getStamp();
			inviteForm.Token = RenvoViaApplication.getToken();
			String json = JavaBeanToJson.toJson(inviteForm);
			// finish() runs right after the post is started, without waiting for InviteCallback's
			// reply.
			BaseRequest.httpPost(inviteForm.getKey(), json, new InviteCallback(this));
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_invite);

		// Must exist before the confirm path appends to it.
		selectedAccountSns = new ArrayList<Integer>();
		// A missing extra leaves planSn null, and that null is what goes into PlanSN.
		planSn = getIntent().getStringExtra("PlanSN");
		initViews();
		initData();
	}

	@Override
	public void parserJson(String result) {
		// Every non-empty reply overwrites the cache, so the latest list is what the next launch
		// shows first.
		if (!StringUtils.isEmpty(result)) {
			SharedPreferencesUtil.saveString(this,
					"PlanAmigoInviteViewModel", result);
			PlanAmigoInviteViewModel viewModel = ParserJsonUtils.parserJson(
					result, PlanAmigoInviteViewModel.class, this);
			if (viewModel != null) {
				if (viewModel.getAmigos() != null) {
					// Each successful parse replaces both lists and the adapter. Any earlier
					// filter result is dropped.
					allAmigos = viewModel.getAmigos();
					displayedAmigos = new ArrayList<PlanAmigoListViewModel.PlanAmigoPartModel>();
					for (int i = 0; i < allAmigos.size(); i++) {
						displayedAmigos.add(allAmigos.get(i));
					}
					amigoAdapter = new AmigoAdapter(this, displayedAmigos, this);
					this.listView.setAdapter(amigoAdapter);
					// The search box is wired only after the lists exist, so filterAmigos is not
					// triggered by typing before data has arrived.
					searchEdit = (ClearEditText) findViewById(R.id.filter_edit);
					searchEdit.addTextChangedListener(new SearchTextWatcher(
							this));
				}
			}

		}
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
	}
}
