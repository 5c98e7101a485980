/*
 * Lets the user pick a topic. onCreate reads a stored "topic1" string before the views exist.
 * renderTags shows the part after the colon as a clickable "#…#" tag, then always requests the
 * first page of the topic list. parserJson caches the response and binds the topics to the list
 * through TopicListAdapter, passing this activity.
 */
package com.renvovia;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.mobstat.StatService;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.WeiboTopicListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.WeiboTopicListViewModel;

import java.util.List;

/**
 * 话题选择页面
 * */
public class TopicSelectActivity extends BaseInternetActivity implements 
		OnClickListener {

	private ListView topicList;

	/**
	 * Replaced by each parsed response that carries topics.
	 */
	List<WeiboTopicListViewModel.WeiboTopicPartModel> topics;
	
	private LinearLayout tagLayout;

	/**
	 * A colon-separated value whose second part is shown as the tag; an empty value means no tag
	 * is drawn.
	 */
	private String savedTopic;
	

	private void initViews() {
		tagLayout = (LinearLayout) findViewById(R.id.ll_topic);
		
		topicList = (ListView) findViewById(R.id.lv_topics);
		
		ImageButton backButton = (ImageButton) findViewById(R.id.ib_brand_left);
		backButton.setOnClickListener(this);
	}
 

	/**
	 * Always requests page 1; no later page is requested here.
	 */
	private void requestTopics() {
		WeiboTopicListFormModel formModel = new WeiboTopicListFormModel();
		formModel.setPage(1);
		String param = JavaBeanToURLUtils.getParamToString(formModel);
		requestData(formModel.getKey(), param);
	}

	// 渲染Tag标签
	public void renderTags(){
		
		if(!StringUtils.isEmpty(savedTopic)){
			// Needs at least one colon. For example, "12:travel" splits into ["12", "travel"] and
			// shows "#travel#", and the whole array goes to the tag's click listener.
			final String[] topicArrays = savedTopic.split(":");
			TextView textView = new TextView(this);
			tagLayout.addView(textView);
			tagLayout.setPadding(10, 3, 0, 3);
			
			textView.setText("#" + topicArrays[1] + "#");
			
			textView.setOnClickListener(new TopicTagClickListener(this, topicArrays));
		}
		
		
		// The topic list is requested whether or not a tag was drawn.
		requestTopics();
	}
	
	public void requestData(String actionKey, String actionParam) {
		httpNewGet(actionKey, actionParam);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_brand_left: // 返回上个页面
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
		
		setContentView(R.layout.activity_topic_select);
		// Must be read before renderTags runs. The "" default makes renderTags skip the tag.
		savedTopic = SharedPreferencesUtil.getString(this, "topic1",
				"");
		
		initViews();
		renderTags();
	}
 

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 停止分享
		ShareSDK.stopSDK(this);
	}

	@Override
	protected void onPause() { // 百度统计分析backgroundTime 参数
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() { // 百度统计分析backgroundTime 参数
		super.onResume();
		StatService.onResume(this);
	}

	

	@Override
	public void parserJson(String actionJson) {
		if (!StringUtils.isEmpty(actionJson)) {
			// 保存json数据
			SharedPreferencesUtil.saveString(this, "WeiboTopicListViewModel", actionJson);
			WeiboTopicListViewModel weiboTopicListViewModel = ParserJsonUtils.parserJson(actionJson,
					WeiboTopicListViewModel.class, this);
			if (weiboTopicListViewModel != null) {
				// A response without topics leaves the current list and adapter unchanged.
				if (weiboTopicListViewModel.getTopics() != null) {
					topics = weiboTopicListViewModel.getTopics();
					topicList.setAdapter(new TopicListAdapter(this, topics, this));
				}
			}
		}
	}
}
