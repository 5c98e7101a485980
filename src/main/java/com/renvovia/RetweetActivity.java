/*
 * Shows a preview of a post being forwarded and prepares the text that will be sent. loadShareData
 * reads the name, the image, the image address, talkSN and the content from the intent. It picks
 * one of three layouts depending on whether content and image are present, and builds shareContent
 * as tagged text. RetweetClickListener, attached at the end, handles the send button.
 */
package com.renvovia;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.tool.CreateThreadLoadBitMap;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.StringUtils;

/**
 * 转发页面
 * 
 */
public class RetweetActivity extends Activity implements OnClickListener {

	/** 转发内容 **/
	String shareContent = "";
	/** 动态sn **/
	String talkSN;

	private ImageView imageView;
	private TextView nameText;
	private TextView contentText;

	/**
	 * Package-visible, like contentEdit, so RetweetClickListener can reach them through the
	 * activity.
	 */
	Button sendButton;
	EditText contentEdit;

	private void initViews() {
		sendButton = (Button) findViewById(R.id.widget_head_refresh_button);
		contentEdit = (EditText) findViewById(R.id.activity_publish_topic_content);
		TextView titleText = (TextView) findViewById(R.id.widget_head_title_text);
		titleText.setText("转发动态");
		nameText = (TextView) findViewById(R.id.activity_retweet_done_name_text);
		contentText = (TextView) findViewById(R.id.activity_retweet_done_content_text);
		imageView = (ImageView) findViewById(R.id.activity_retweet_done_imageview);

		ImageButton backButton = (ImageButton) findViewById(R.id.widget_head_back);
		backButton.setOnClickListener(this);
	}

	/**
	 * The branches are checked in order: content with image, content only, then image only. When
	 * content and image are both empty, no branch runs and shareContent stays "". For example,
	 * with name "A", no image, imageUrl "u" and content "hi", the second branch produces
	 * "<ImageUrl>u</ImageUrl><AliasName>A</AliasName><TextNote>hi</TextNote>". When there is no
	 * content, the fixed text "分享的图片" is used for both the display and the TextNote.
	 */
	private void loadShareData() {
		String name = getIntent().getStringExtra("name");
		String image = getIntent().getStringExtra("image");
		String imageUrl = getIntent().getStringExtra("imageUrl");
		talkSN = getIntent().getStringExtra("talkSN");
		String content = getIntent().getStringExtra("content");
		// 为空检查
		if (!StringUtils.isEmpty(content) && !StringUtils.isEmpty(image)) {
			// 内容和图片不为空,加载content和name，图片image
			contentText.setText(content);
			nameText.setText(name + "分享的图片");
			CreateThreadLoadBitMap.setPicture(imageView, image);
			LogUtils.i("--image-----------" + image);
			shareContent = "<ImageUrl>" + image + "</ImageUrl>" + "<AliasName>" + name + "</AliasName>" + "<TextNote>" + content + "</TextNote>";
		} else if (!StringUtils.isEmpty(content) && StringUtils.isEmpty(image)) {
			// 内容不为空、图片为空,加载content和name，图片imageUrl
			nameText.setText(name);
			contentText.setText(content);
			CreateThreadLoadBitMap.setPicture(imageView, imageUrl);
			shareContent = "<ImageUrl>" + imageUrl + "</ImageUrl>" + "<AliasName>" + name + "</AliasName>" + "<TextNote>" + content + "</TextNote>";
		} else if (StringUtils.isEmpty(content) && !StringUtils.isEmpty(image)) {
			// 内容为空、图片不为空,加载name，图片image
			nameText.setText(name);
			contentText.setText("分享的图片");
			CreateThreadLoadBitMap.setPicture(imageView, image);
			shareContent = "<ImageUrl>" + image + "</ImageUrl>" + "<AliasName>" + name + "</AliasName>" + "<TextNote>分享的图片</TextNote>";
		}
		// Attached whatever branch ran, so sending is possible even with an empty shareContent.
		sendButton.setOnClickListener(new RetweetClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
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
		setContentView(R.layout.activity_retweet_done);
		initViews();
		loadShareData();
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
