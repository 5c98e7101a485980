/*
 * Lets the user choose contacts to @-mention and returns them to the calling activity. On create
 * it shows any contact list cached in SharedPreferences under "WeiboAmigoListFormModel", then
 * always requests page 1 from the server. Each successful parse re-caches the JSON and rebuilds
 * the adapter over filteredAmigos, a copy of amigos that filterContacts narrows by alias. On
 * confirm, the checked rows are collected and joined into three strings, which are returned with
 * result code 100101.
 */
package com.renvovia;

import android.content.Intent;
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
import com.renvovia.formmodel.WeiboAmigoListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.citylistview.ClearEditText;
import com.renvovia.viewmodel.WeiboAmigoListViewModel;
import com.renvovia.viewmodel.WeiboAmigoListViewModel.WeiboAmigoDetailPartModel;

import java.util.ArrayList;
import java.util.List;

public class ContactSelectActivity extends BaseInternetActivity implements View.OnClickListener {

	private ListView contactList;
	private ClearEditText searchEdit;

	private ImageView backButton;
	private TextView confirmButton;

	/**
	 * Full contact list from the last successful parse; filterContacts reads it without changing
	 * it.
	 */
	List<WeiboAmigoDetailPartModel> amigos;
	/**
	 * Confirm does nothing but show a toast while this is 0 or less. This class never changes it
	 * from its starting value of 0.
	 */
	int selectedCount;

	private ContactListAdapter contactAdapter;

	private List<WeiboAmigoDetailPartModel> filteredAmigos;// 根据输入框中的文字过滤后的list

	/**
	 * Parallel lists filled by collectChecked; index i in each describes the same contact.
	 */
	private List<String> aliasNames;
	private List<Integer> accountSNs;
	private List<Integer> accountTypes;

	/**
	 * Refills filteredAmigos in place, which is the same list object the adapter holds, so
	 * notifyDataSetChanged shows the result. Empty text restores every contact; otherwise a
	 * case-sensitive substring match on AliasName decides, so "ab" keeps "xaby" but drops "AB".
	 * parserJson must have run first, because before that filteredAmigos and contactAdapter are
	 * null.
	 */
	final void filterContacts(String filterText) {
		filteredAmigos.clear();
		if (StringUtils.isEmpty(filterText)) {
			for (int i = 0; i < amigos.size(); i++) {
				filteredAmigos.add(amigos.get(i));
			}
		} else {
			filteredAmigos.removeAll(amigos);
			for (WeiboAmigoListViewModel.WeiboAmigoDetailPartModel amigo : amigos) {
				if (amigo.AliasName.indexOf(filterText) != -1) {
					filteredAmigos.add(amigo);
				}
			}
		}
		contactAdapter.notifyDataSetChanged();
	}

	private void initViews() {
		contactList = (ListView) findViewById(R.id.contact_List);
		backButton = (ImageView) findViewById(R.id.topbar_btnback);
		backButton.setOnClickListener(this);
		confirmButton = (TextView) findViewById(R.id.contacts_select_confirm);
		confirmButton.setOnClickListener(this);
	}

	/**
	 * Shows the cached list at once, if there is one, then refreshes it from the network.
	 */
	private void loadSavedContacts() {
		aliasNames = new ArrayList<String>();
		accountSNs = new ArrayList<Integer>();
		accountTypes = new ArrayList<Integer>();

		String contactJson = SharedPreferencesUtil.getString(this, "WeiboAmigoListFormModel", "");
		if (!StringUtils.isEmpty(contactJson)) {
			parserJson(contactJson);
		}
		requestContactList();
	}

	private void requestContactList() {
		WeiboAmigoListFormModel request = new WeiboAmigoListFormModel();
		request.setStamp(RenvoViaApplication.getStamp());
		request.setToken(RenvoViaApplication.getToken());
		request.setPage(1);
		String params = JavaBeanToURLUtils.getParamToString(request);
		// Uses getKey2, not getKey, as the request path.
		sendGet(request.getKey2(), params);
	}

	/**
	 * Assumes the CheckBox is the first child of each row; child index i matches filteredAmigos
	 * index getFirstVisiblePosition() + i. The lists are not cleared here; it runs once per
	 * confirm, just before finish.
	 */
	public void collectChecked() {
		int count = contactList.getChildCount();
		for (int i = 0; i < count; i++) {
			LinearLayout child = (LinearLayout) contactList.getChildAt(i);
			CheckBox check = (CheckBox) child.getChildAt(0);
			if (check.isChecked()) {
				int index = contactList.getFirstVisiblePosition() + i;
				String aliasName = filteredAmigos.get(index).getAliasName();
				int accountSN = filteredAmigos.get(index).getAccountSN();
				int accountType = filteredAmigos.get(index).getAccountType();
				accountSNs.add(accountSN);
				aliasNames.add(aliasName);
				accountTypes.add(accountType);
			}
		}
	}

	public void sendGet(String action, String params) {
		this.httpNewGet(action, params);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topbar_btnback:
			onBackPressed();
			break;
		case R.id.contacts_select_confirm:
			if (selectedCount <= 0) {
				RenvoViaApplication.showToast("请选择联系人");
				break;
			}
			collectChecked();
			StringBuffer nameBuffer = new StringBuffer();
			StringBuffer snBuffer = new StringBuffer();
			StringBuffer codeBuffer = new StringBuffer();
			// Example: checked contacts a (SN 7, type 1) and b (SN 9, type 3) give atNote
			// "@a$@b$", atSNs "7,9" and atCode
			// "/person/detail/?accountSN=7,/seller/detail/?accountSN=9,". atCode keeps a trailing
			// comma and atSNs does not. A type other than 1, 2 or 3 adds no code but still adds
			// its name and SN.
			for (int i = 0; i < accountSNs.size(); i++) {
				switch (accountTypes.get(i)) {
				case 1:// 个人
					codeBuffer.append("/person/detail/?accountSN=" + String.valueOf(accountSNs.get(i)) + ",");
					break;
				case 2:
					codeBuffer.append("/solor/detail/?accountSN=" + String.valueOf(accountSNs.get(i)) + ",");
					break;
				case 3:// 商户
					codeBuffer.append("/seller/detail/?accountSN=" + String.valueOf(accountSNs.get(i)) + ",");
					break;

				}
				// The "$" separator matches the one CommentActivity's showAtNames splits names on.
				nameBuffer.append("@" + aliasNames.get(i) + "$");
				snBuffer.append(accountSNs.get(i));
				if (i != accountTypes.size() - 1) {
					snBuffer.append(",");
				}
			}
			String atNote = nameBuffer.toString();
			String atSN = snBuffer.toString();
			String atCode = codeBuffer.toString();

			Intent intent = new Intent();
			intent.putExtra("atNote", atNote);
			intent.putExtra("atSNs", atSN);
			intent.putExtra("atCode", atCode);
			// The caller must check for result code 100101 to read these extras.
			this.setResult(100101, intent);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_weibo_contact_select);
		initViews();
		loadSavedContacts();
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

	/**
	 * Runs for the cached JSON and again for the network response. The raw JSON is cached before
	 * parsing, even if parsing then fails, and each successful call creates a new list, a new
	 * adapter and a new search watcher.
	 */
	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			SharedPreferencesUtil.saveString(this, "WeiboAmigoListFormModel", json);
			WeiboAmigoListViewModel model = ParserJsonUtils.parserJson(json, WeiboAmigoListViewModel.class, this);
			if (model != null && model.getAmigos() != null) {
				amigos = model.getAmigos();

				filteredAmigos = new ArrayList<WeiboAmigoDetailPartModel>();
				for (int i = 0; i < amigos.size(); i++) {
					filteredAmigos.add(amigos.get(i));
				}

				contactAdapter = new ContactListAdapter(this, filteredAmigos, this);
				contactList.setAdapter(contactAdapter);

				searchEdit = (ClearEditText) findViewById(R.id.contact_searchEdit);
				searchEdit.addTextChangedListener(new ContactSearchWatcher(this));
			}
		}
	}
}
