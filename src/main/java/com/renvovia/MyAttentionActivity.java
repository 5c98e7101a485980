/*
 * Shows the accounts the user follows. loadAmigos asks for page 1 with the session stamp and
 * token, and parserJson handles the reply according to requestType. STATE_LOAD caches and parses
 * the list and installs a new adapter. STATE_OK checks a status reply and redraws the existing
 * adapter. After any non-empty reply requestType goes back to STATE_LOAD, so it has to be set to
 * STATE_OK again before each status request.
 */
package com.renvovia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.WeiboAmigoListFormModel;
import com.renvovia.reflection.JsonpMsg;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.WeiboAmigoListViewModel;
import com.renvovia.viewmodel.WeiboAmigoListViewModel.WeiboAmigoDetailPartModel;

import java.util.List;

public class MyAttentionActivity extends BaseInternetActivity implements
		OnClickListener {
	private ImageView backButton;
	private TextView titleText;
	private ListView listView;
	AttentionAdapter adapter;
	List<WeiboAmigoListViewModel.WeiboAmigoDetailPartModel> amigos;

	Intent intent;
	private WeiboAmigoListViewModel model;

	/**
	 * Reply modes for requestType, which starts in the load mode.
	 */
	private static int STATE_LOAD = 0;
	static int STATE_OK = 1;
	int requestType = 0;

	private void bindViews() {
		listView = (ListView) findViewById(R.id.attention_list);
		backButton = (ImageView) findViewById(R.id.header_back_image);
		titleText = (TextView) findViewById(R.id.header_title_text);
	}

	private void initViews() {
		titleText.setText("我关注的");
		backButton.setOnClickListener(this);
		loadAmigos();
	}

	private void loadAmigos() {
		WeiboAmigoListFormModel model = new WeiboAmigoListFormModel();
		String stamp = RenvoViaApplication.getStamp();
		String token = RenvoViaApplication.getToken();
		model.setStamp(stamp);
		model.setToken(token);
		model.setPage(1);

		String params = JavaBeanToURLUtils.getParamToString(model);
		// Called from onCreate while requestType is still STATE_LOAD, so the reply fills the list.
		request(model.getKey2(), params);
	}

	public void request(String uri, String params) {
		httpNewGet(uri, params);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back_image:
			// The back image finishes the activity directly.
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_attention);
		bindViews();
		initViews();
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
	public void parserJson(String result) {

		if (!StringUtils.isEmpty(result)) {
			if (requestType == STATE_LOAD) {
				// The raw list JSON is cached under "WeiboAmigoListViewModel" before it is parsed,
				// so it is stored even if parsing fails.
				SharedPreferencesUtil.saveString(
						MyAttentionActivity.this,
						"WeiboAmigoListViewModel", result);
				model = ParserJsonUtils.parserJson(result,
						WeiboAmigoListViewModel.class,
						MyAttentionActivity.this);
				if (model != null && model.getAmigos() != null) {
					amigos = model.getAmigos();
					adapter = new AttentionAdapter(MyAttentionActivity.this,
							amigos, MyAttentionActivity.this);
					listView.setAdapter(adapter);
				}
			}
			if (requestType == STATE_OK) {
				// A status reply counts as success only when its Code equals "OK", ignoring case.
				// This branch only redraws, so any change to amigos must already have been made.
				JsonpMsg msg = ParserJsonUtils.parserJson(result);
				if (msg != null && "OK".equalsIgnoreCase(msg.Code)) {
					adapter.notifyDataSetChanged();
				}
			}
			// The reset happens only for non-empty replies; an empty reply leaves requestType as
			// it was.
			requestType = STATE_LOAD;
		}
	}
}
