/*
 * Lets the user search their followed users by alias. onCreate binds an adapter to filteredAmigos
 * and requests the first page of the friend list with the stored stamp and token. The reply
 * arrives in parserJson, which replaces amigos and filters it against whatever is already typed.
 * filterFriends rebuilds filteredAmigos in place and refreshes the list, so it can be run again
 * for every new search text.
 */
package com.renvovia.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

import com.renvovia.R;
import com.renvovia.RenvoViaApplication;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.AmigoAmigoListFormModel;
import com.renvovia.titlebar.TitleBar;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.viewmodel.AmigoAmigoListViewModel;
import com.renvovia.viewmodel.AmigoAmigoListViewModel.AmigoAmigoDetailPartModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索好友: the followed users whose alias contains the typed text; a row opens the chat.
 */
public class FriendSearchActivity extends BaseInternetActivity {
	EditText searchEditText;
	/**
	 * The full unfiltered result. It starts empty, so filtering before the reply arrives shows no
	 * rows, and parserJson replaces it wholesale.
	 */
	private List<AmigoAmigoDetailPartModel> amigos = new ArrayList<AmigoAmigoDetailPartModel>();
	/**
	 * Final because the adapter holds this very list instance; filtering must clear and refill it,
	 * never reassign it, or the adapter would keep showing the old list.
	 */
	private final List<AmigoAmigoDetailPartModel> filteredAmigos = new ArrayList<AmigoAmigoDetailPartModel>();
	private FriendSearchAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_friendsearch);
		searchEditText = (EditText) findViewById(R.id.edit_search);
		adapter = new FriendSearchAdapter(this, filteredAmigos, this);
		((ListView) findViewById(R.id.friend_search_list)).setAdapter(adapter);

		AmigoAmigoListFormModel model = new AmigoAmigoListFormModel();
		model.setStamp(RenvoViaApplication.getStamp());
		model.setToken(RenvoViaApplication.getToken());
		model.setPage(1);
		httpNewGet(model.getKey2(), JavaBeanToURLUtils.getParamToString(model));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// TitleBar is a shared instance from getInstance, so title, action text and callback are
		// set again on every resume in case another screen changed them.
		TitleBar.getInstance().configure("搜索好友", 20, this);
		TitleBar.getInstance().setActionText("搜索");
		TitleBar.getInstance().setCallback(new SearchConfirmCallback(this));
	}

	@Override
	public void parserJson(String json) {
		AmigoAmigoListViewModel model = ParserJsonUtils.parserJson(json, AmigoAmigoListViewModel.class, this);
		// A failed parse or a reply without Amigos leaves the previous list and rows as they were.
		if (model != null && model.Amigos != null) {
			amigos = model.Amigos;
			// Re-applies the text already in the box, so rows that arrive late still match it.
			filterFriends(searchEditText.getText().toString());
		}
	}

	void filterFriends(String key) {
		filteredAmigos.clear();
		for (AmigoAmigoDetailPartModel amigo : amigos) {
			// The match is case-sensitive and a plain substring test; an empty key matches every
			// alias, and entries with a null AliasName are never shown.
			if (amigo.AliasName != null && amigo.AliasName.contains(key)) {
				filteredAmigos.add(amigo);
			}
		}
		// Needed because the list was changed in place; without it the ListView keeps the stale
		// rows.
		adapter.notifyDataSetChanged();
	}
}
