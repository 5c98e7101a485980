/*
 * Lets the user pick contacts from a friend list and returns them to the calling screen as mention
 * data. init first shows any list cached in SharedPreferences by passing it through parserJson,
 * then requests page 1 from the server, whose reply also goes through parserJson; each non-empty
 * reply is cached, copied into filteredAmigos and shown through a new adapter. filter narrows
 * filteredAmigos by alias as the search text changes. On confirm, collectSelected gathers the
 * adapter's checked contacts into three parallel lists, which onClick joins into strings placed in
 * the result Intent.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.WeiboAmigoListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.citylistview.ClearEditText;
import com.renvovia.viewmodel.WeiboAmigoListViewModel;

import java.util.ArrayList;
import java.util.List;

public class ContactSelectActivity extends BaseInternetActivity implements
		OnClickListener {

	private ListView listView;
	private ClearEditText searchEdit;
	List<WeiboAmigoListViewModel.WeiboAmigoDetailPartModel> amigos;
	private List<WeiboAmigoListViewModel.WeiboAmigoDetailPartModel> filteredAmigos;
	private ContactListAdapter adapter;
	private ImageView backButton;
	private Button confirmButton;
	/**
	 * Package-visible and only read here: confirm is refused with a toast while it is zero or
	 * less.
	 */
	int selectedCount;
	/**
	 * aliasNames, accountSNs and accountTypes are parallel lists: index i of each describes the
	 * same selected contact.
	 */
	private List<String> aliasNames;
	private List<Integer> accountSNs;
	private List<Integer> accountTypes;

	final void filter(String filterStr) {
		// filteredAmigos is the list object the adapter was given, so it is cleared and refilled
		// in place rather than replaced.
		filteredAmigos.clear();
		if (StringUtils.isEmpty(filterStr)) {
			for (int i = 0; i < amigos.size(); i++) {
				filteredAmigos.add(amigos.get(i));
			}
		} else {
			filteredAmigos.removeAll(amigos);
			for (WeiboAmigoListViewModel.WeiboAmigoDetailPartModel amigo : amigos) {
				// Matching is a plain substring test on the alias, so 'an' matches any alias
				// containing 'an' at any position.
				if (amigo.AliasName.indexOf(filterStr) != -1) {
					filteredAmigos.add(amigo);
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.contact_select_list);
		backButton = (ImageView) findViewById(R.id.header_back);
		backButton.setOnClickListener(this);
		confirmButton = (Button) findViewById(R.id.header_submit);
		confirmButton.setVisibility(View.VISIBLE);
		confirmButton.setOnClickListener(this);
	}

	private void init() {
		aliasNames = new ArrayList<String>();
		accountSNs = new ArrayList<Integer>();
		accountTypes = new ArrayList<Integer>();
		String json = SharedPreferencesUtil.getString(this,
				"WeiboAmigoListFormModel", "");
		// Showing the cached list first fills the screen at once; the request that follows
		// replaces it when its reply arrives.
		if (!StringUtils.isEmpty(json)) {
			parserJson(json);
		}
		requestAmigos();
	}

	private void requestAmigos() {
		WeiboAmigoListFormModel formModel = new WeiboAmigoListFormModel();
		formModel.setStamp(RenvoViaApplication.getStamp());
		formModel.setToken(RenvoViaApplication.getToken());
		formModel.setPage(1);
		String params = JavaBeanToURLUtils.getParamToString(formModel);
		sendRequest(formModel.getKey2(), params);
	}

	/**
	 * 集合选中的联系人
	 */
	public void collectSelected() {
		// Reads each contact's state from the adapter, so rows scrolled off screen or hidden by a
		// search count too.
		int count = amigos.size();
		for (int i = 0; i < count; i++) {
			// Contacts are visited in amigos order, so the result strings follow list order rather
			// than the order in which they were checked.
			boolean isChecked = adapter.checkedItems.contains(amigos.get(i));
			if (isChecked) {
				String aliasName = amigos.get(i).getAliasName();
				int accountSN = amigos.get(i).getAccountSN();
				int accountType = amigos.get(i).getAccountType();
				accountSNs.add(accountSN);
				aliasNames.add(aliasName);
				accountTypes.add(accountType);
			}
		}
	}

	public void sendRequest(String url, String params) {
		httpNewGet(url, params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back:
			this.onBackPressed();
			break;
		case R.id.header_submit:
			if (selectedCount <= 0) {
				RenvoViaApplication.showToast("请选择联系人");
			} else {
				collectSelected();
				StringBuffer atNotes = new StringBuffer();
				StringBuffer atSNs = new StringBuffer();
				StringBuffer atCodes = new StringBuffer();
				for (int i = 0; i < accountSNs.size(); i++) {
					// The account type picks the detail path: 1 person, 2 solor, 3 seller; any
					// other type adds no code entry but still adds a note and an SN.
					switch (accountTypes.get(i)) {
					case 1:
						atCodes.append("/person/detail/?accountSN="
								+ String.valueOf(accountSNs.get(i)) + ",");
						break;
					case 2:
						atCodes.append("/solor/detail/?accountSN="
								+ String.valueOf(accountSNs.get(i)) + ",");
						break;
					case 3:
						atCodes.append("/seller/detail/?accountSN="
								+ String.valueOf(accountSNs.get(i)) + ",");
						break;
					default:
						break;
					}

					// For two picks with aliases A and B, SNs 5 and 9 and type 1, this yields
					// atNote '@A$@B$', atSNs '5,9' and atCode
					// '/person/detail/?accountSN=5,/person/detail/?accountSN=9,'; the SN list has
					// no trailing comma, the code list does.
					atNotes.append("@" + aliasNames.get(i) + "$");
					atSNs.append(accountSNs.get(i));
					if (i != accountTypes.size() - 1) {
						atSNs.append(",");
					}
				}
				String atNote = atNotes.toString();
				String atSN = atSNs.toString();
				String atCode = atCodes.toString();
				Intent intent = new Intent();
				intent.putExtra("atNote", atNote);
				intent.putExtra("atSNs", atSN);
				intent.putExtra("atCode", atCode);
				// The caller receives the strings under the keys atNote, atSNs and atCode with
				// result code 100101.
				setResult(100101, intent);
				finish();
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.contact_select_list);
		initViews();
		init();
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

	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			// The raw reply is cached before parsing, so this key holds whatever non-empty text
			// arrived, even if it does not parse.
			SharedPreferencesUtil.saveString(this, "WeiboAmigoListFormModel",
					json);
			WeiboAmigoListViewModel amigoModel = ParserJsonUtils.parserJson(
					json, WeiboAmigoListViewModel.class, this);
			if (amigoModel != null && amigoModel.getAmigos() != null) {
				amigos = amigoModel.getAmigos();
				filteredAmigos = new ArrayList<WeiboAmigoListViewModel.WeiboAmigoDetailPartModel>();
				for (int i = 0; i < amigos.size(); i++) {
					filteredAmigos.add(amigos.get(i));
				}
				adapter = new ContactListAdapter(this, filteredAmigos, this);
				listView.setAdapter(adapter);

				// The search field gets its watcher only here, after the adapter exists, because
				// filter notifies that adapter.
				searchEdit = (ClearEditText) findViewById(R.id.filter_edit);
				searchEdit.addTextChangedListener(new ContactSearchWatcher(this));
			}

		}
	}
}
