/*
 * Screen of popular search tags with a keyword box. onCreate fetches the tag list at once, and
 * parserJson stores the raw response, parses it and shows the tags through a TagsAdapter. The
 * search button opens SearchAllActivity with the trimmed keyword and closes this screen.
 */
package com.renvovia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.mobstat.StatService;
import com.renvovia.activity.SearchAllActivity;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.AssemTagsListViewModel;
import com.renvovia.viewmodel.AssemTagsListViewModel.AssemTagsPartModel;

import java.util.List;

/**
 * 热门标签
 * 
 */
public class SearchActivity extends BaseInternetActivity implements OnClickListener {

	private ListView tagsListView;
	private ImageButton backButton;
	EditText keywordEdit;
	private ImageView searchButton;
	List<AssemTagsPartModel> tagsList;

	private Intent intent;

	private void initViews() {
		tagsListView = (ListView) findViewById(R.id.activity_search_tags_listview);
		keywordEdit = (EditText) findViewById(R.id.activity_search_tags_keyword_edittext);
		backButton = (ImageButton) findViewById(R.id.widget_head_back);
		searchButton = (ImageView) findViewById(R.id.activity_search_tags_search_button);
		backButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);

	}

	private void loadTags() {
		// A fixed key with an empty parameter string; no form model is used here.
		requestData("/api/assem/tagslist/", "");
	}

	public void requestData(String key, String params) {
		httpNewGet(key, params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_search_tags_search_button:
			// The text is trimmed first, so input made only of spaces counts as empty and shows
			// the toast instead.
			if (StringUtils.isEmpty(keywordEdit.getText().toString().trim())) {
				RenvoViaApplication.showToast("请输入关键词，或选择热门搜索词");
				break;
			}
			intent = new Intent(this, SearchAllActivity.class);
			intent.putExtra("keyword", keywordEdit.getText().toString().trim());
			startActivity(intent);
			// Finishing means Back from the results screen does not return here.
			finish();
			break;
		case R.id.widget_head_back:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search);
		initViews();
		loadTags();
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
			// The response is saved before it is checked, so even one that fails to parse replaces
			// the stored copy.
			SharedPreferencesUtil.saveString(this, "AssemTagsListViewModel", json);
			AssemTagsListViewModel model = ParserJsonUtils.parserJson(json, AssemTagsListViewModel.class, this);
			if (model == null || model.getTagses() == null) {
				return;
			}
			tagsList = model.getTagses();
			// A new adapter is created for each response, replacing the previous one.
			tagsListView.setAdapter(new TagsAdapter(this, tagsList, this));
		}
	}

}
