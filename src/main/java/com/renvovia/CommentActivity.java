/*
 * Shows one talk post with its comments and lets the user like it or post a reply. onCreate builds
 * the views, then initData reads talkSN from the intent, sets requestType to 11 and sends a detail
 * GET. The base class passes each GET response to parserJson, which uses requestType to choose how
 * to parse it: a detail fills the header, the @-name line, the image grid and the comment list,
 * while a like result updates the count and reloads the detail. Replies are posted as JSON through
 * BaseRequest, and the response goes to a CommentPostCallback rather than to parserJson.
 */
package com.renvovia;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.WeiboCentWFormModel;
import com.renvovia.formmodel.WeiboNiceWFormModel;
import com.renvovia.formmodel.WeiboTalkDetailFormModel;
import com.renvovia.http.BaseRequest;
import com.renvovia.tool.CreateThreadLoadBitMap;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.WeiboNiceWViewModel;
import com.renvovia.viewmodel.WeiboTalkDetailViewModel;
import com.renvovia.viewmodel.WeiboTalkDetailViewModel.WeiboCentPartModel;
import com.renvovia.viewmodel.WeiboTalkListViewModel;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseInternetActivity implements View.OnClickListener {
	/**
	 * Result of the last like request; only its niceAmt is used, and it is copied into talk.
	 */
	private WeiboNiceWViewModel niceViewModel;

	private WeiboTalkDetailViewModel detailViewModel;

	/**
	 * Shows the number of comments, taken from cents.size() after each detail parse.
	 */
	TextView centCountView;
	private TextView aliasNameView;
	private TextView createTimeView;
	private TextView niceAmtView;
	private TextView textNoteView;
	private TextView atNameView;
	private ImageView niceIcon;
	private ImageView replyButton;
	ListView commentList;

	private ImageView headImage;
	private GridView imageGrid;

	/**
	 * Comma-separated image URLs of the talk, split into the grid adapter's list.
	 */
	private String imageNote;

	private ScrollView scrollView;

	private WeiboTalkDetailFormModel detailFormModel;

	/**
	 * Tells parserJson which request a response belongs to: 11 for talk detail, 22222 for a like.
	 * Both GETs share one parserJson, so this must be set before the matching httpNewGet.
	 */
	private int requestType;

	/**
	 * Starts as an empty list in onCreate and is replaced by the list from each detail response.
	 */
	List<com.renvovia.viewmodel.WeiboTalkDetailViewModel.WeiboCentPartModel> cents;

	/**
	 * Id of the shown talk, from the intent extra "talkSN"; sent with every request.
	 */
	String talkSN;
	private WeiboTalkListViewModel.WeiboTalkDetailPartModel talk;
	/**
	 * Holds 0 (the int default) until a detail response sets it to the talk author's account SN;
	 * submit sends it as At2SN unless it is -1.
	 */
	int atSN;
	CommentListAdapter commentAdapter;
	EditText inputEdit;
	private String inputText;
	private int centCount;
	/**
	 * True means the reply targets the talk itself and uses atSN; this class never sets it to
	 * false, so the else branch in submit takes its values from the at-fields below.
	 */
	boolean isTalkReply = true;

	/**
	 * Target of a reply to a comment, used only when isTalkReply is false; the reply button clears
	 * these and copies atSN into atParentSN.
	 */
	String atCode;
	String atNote;
	int atParentSN;
	String parentSN;

	TextView titleView;
	ImageView iconImage;
	TextView noteView;
	TextView timeView;

	LinearLayout inputBar;
	/**
	 * Dispatches clicks by view id for back, like, reply and submit.
	 */
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.topbar_btnback:
			onBackPressed();
			break;
		// 赞
		case R.id.topbar_nice:
			requestNice(true);
			break;

		// 回复
		case R.id.topbar_btnrt:
			// Opening the reply bar points the reply back at the talk author by clearing the
			// comment-specific target fields.
			inputEdit.setHint("说点什么吧...");
			inputBar.setVisibility(View.VISIBLE);
			atCode = "";
			atParentSN = atSN;
			atNote = "";
			parentSN = "";

			break;

		case R.id.weibo_comment_submit:
			inputText = inputEdit.getText().toString();
			// Empty input shows a toast and stops, so no request is sent.
			if (StringUtils.isEmpty(inputText)) {
				RenvoViaApplication.showToast("内容不能为空");
				break;
			}

			WeiboCentWFormModel request = new WeiboCentWFormModel();
			// For a talk reply, At2SN gets the author's SN and the other at-fields get empty
			// strings, but if atSN is -1 those four fields are left unset on the form. For a
			// comment reply, all four come from the stored target.
			if (isTalkReply) {
				if (atSN != -1) {
					request.setAt2SN(atSN);
					request.setAtCode("");
					request.setAtNote("");
					request.setParentSN("");
				}
			} else {
				request.setAt2SN(atParentSN);
				request.setAtCode(atCode);
				request.setAtNote(atNote);
				request.setParentSN(parentSN);
			}
			request.setTalkSN(talkSN);
			request.setTextNote(inputText);
			request.setStamp(RenvoViaApplication.getStamp());
			request.setToken(RenvoViaApplication.getToken());
			// The whole form is serialized as the JSON body and posted to the key the form
			// supplies.
			final String paramsString = JavaBeanToJson.toJson(request);
			BaseRequest.httpPost(request.getKey(), paramsString, new CommentPostCallback(this));
			// The input is cleared as soon as the post is sent, without waiting for its response.
			inputEdit.setText("");

			hideKeyboard();

			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to run before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_weibo_comment);
		// Gives cents a non-null value before any response arrives.
		cents = new ArrayList<WeiboCentPartModel>();
		hideKeyboard();
		initViews();
		initData();
	}

	@Override
	protected void onPause() {
		super.onPause();

		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// 列表不获取焦点，由ScrollView获取焦点并滚动到顶部
		commentList.setFocusable(false);
		scrollView.setFocusableInTouchMode(true);
		scrollView.requestFocus();
		scrollView.smoothScrollTo(0, 0);

		StatService.onResume(this);
	}

	/**
	 * Hides the cart and buy items of the shared top bar, sets the title from the "title" intent
	 * extra, binds the views and registers this activity as their click listener.
	 */
	private void initViews() {
		((ImageView) findViewById(R.id.topbar_cart)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.topbar_lblcartitems)).setVisibility(View.GONE);
		((Button) findViewById(R.id.topbar_btnbuy)).setVisibility(View.GONE);
		((TextView) findViewById(R.id.topbar_lbltitle)).setText(getIntent().getStringExtra("title"));

		((ImageView) findViewById(R.id.topbar_btnback)).setOnClickListener(this);
		scrollView = (ScrollView) findViewById(R.id.comment_scollview);
		// Touching the scroll area runs HideKeyboardTouchListener, which holds this activity.
		scrollView.setOnTouchListener(new HideKeyboardTouchListener(this));

		imageGrid = (GridView) findViewById(R.id.comment_image_grid);

		headImage = (ImageView) findViewById(R.id.comment_other_head_image);
		headImage.setOnClickListener(this);
		aliasNameView = (TextView) findViewById(R.id.comment_other_aliasname);
		createTimeView = (TextView) findViewById(R.id.comment_other_create_time);
		createTimeView.setTextSize(10f);
		textNoteView = (TextView) findViewById(R.id.comment_other_talk_content);
		atNameView = (TextView) findViewById(R.id.comment_other_to_aliasname);

		centCountView = (TextView) findViewById(R.id.comment_list_count);
		niceAmtView = (TextView) findViewById(R.id.topbar_nice_amt);
		niceIcon = (ImageView) findViewById(R.id.topbar_nice);
		niceIcon.setOnClickListener(this);
		replyButton = (ImageView) findViewById(R.id.topbar_btnrt);
		replyButton.setOnClickListener(this);
		commentList = (ListView) findViewById(R.id.comment_listview);
		((ImageView) findViewById(R.id.weibo_comment_submit)).setOnClickListener(this);
		inputEdit = (EditText) findViewById(R.id.input_edit);
		inputBar = (LinearLayout) findViewById(R.id.bottom_input_bar);
	}

	/**
	 * Ignores empty JSON. For a detail response, a null model, null cents or null talk returns
	 * without changing the screen. Otherwise a new adapter is set each time, so the reload after a
	 * like rebuilds the whole list.
	 */
	@Override
	public void parserJson(String json) {
		if (StringUtils.isEmpty(json))
			return;
		if (requestType == 11) {
			detailViewModel = ParserJsonUtils.parserJson(json, WeiboTalkDetailViewModel.class, this);

			if (detailViewModel == null)
				return;
			if (detailViewModel.getCents() == null)
				return;
			if (detailViewModel.getTalk() == null)
				return;

			cents = detailViewModel.getCents();

			talk = detailViewModel.getTalk();

			// For example, three comments in the response show "3".
			centCount = cents.size();
			centCountView.setText(centCount + "");

			commentAdapter = new CommentListAdapter(this, cents, this);
			commentList.setAdapter(commentAdapter);

			if (!StringUtils.isEmpty(talk.getImageUrl())) {
				CreateThreadLoadBitMap.setPicture(headImage, talk.getImageUrl());
			}

			// Storing the author's SN here makes the talk author the default reply target.
			atSN = talk.getAccountSN();
			aliasNameView.setText(talk.getAliasName());
			createTimeView.setText(talk.getCreateTime());
			niceAmtView.setText(talk.getNiceAmt() + "");
			if (!StringUtils.isEmpty(talk.getTextNote())) {
				textNoteView.setText(talk.getTextNote());
			}

			showAtNames(talk.getAtCode(), talk.getAtNote());

			imageNote = talk.getImageNote();

			if (!StringUtils.isEmpty(imageNote)) {
				imageGrid.setVisibility(View.VISIBLE);
				// For example, "a.jpg,b.jpg" gives a grid of two images. The grid is only made
				// visible here; an empty imageNote leaves its visibility unchanged.
				String[] urls = imageNote.split(",");
				List<String> imageUrls = new ArrayList<String>();
				for (int i = 0; i < urls.length; i++) {
					imageUrls.add(urls[i]);
				}
				imageGrid.setOnItemClickListener(new CommentImageClickListener(this));
				imageGrid.setAdapter(new CommentImageGridAdapter(this, imageUrls, this, imageUrls));
			}
		} else if (requestType == 22222) {
			// This updates talk from an earlier detail response, if any. After updating the like count
			// it calls initData, which sets requestType back to 11 and reloads the full detail.
			niceViewModel = ParserJsonUtils.parserJson(json, WeiboNiceWViewModel.class, this);
			if (niceViewModel != null) {
				if (talk != null)
					talk.setNiceAmt(niceViewModel.getNiceAmt());
				initData();
			}
		}
	}

	private void showAtNames(String atcodes, String atNames) {
		final List<String> names = new ArrayList<String>();
		final List<String> aliasNames = new ArrayList<String>();

		if (StringUtils.isEmpty(atcodes) || StringUtils.isEmpty(atNames)) {
			return;
		}

		StringBuffer sb = new StringBuffer();

		atNameView.setVisibility(View.VISIBLE);

		String[] atCodes = atcodes.split(",");
		for (int i = 0; i < atCodes.length; i++) {
			names.add(atCodes[i]);
		}
		String[] atNotes = atNames.split("\\$");
		for (int i = 0; i < atNotes.length; i++) {
			aliasNames.add(atNotes[i]);
			sb.append(atNotes[i] + " ");
		}
		final SpannableString ssb = new SpannableString(sb.toString());

		int index = 0;
		for (int i = 0; i < aliasNames.size(); i++) {
			ssb.setSpan(new ForegroundColorSpan(Color.GREEN), index, index + aliasNames.get(i).toString().length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			ssb.setSpan(new AtNameClickSpan(this, names, i), index, index + aliasNames.get(i).toString().length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			int nameLenght = aliasNames.get(i).toString().length();
			// 跳过名字后面的空格
			index += nameLenght + 1;
		}

		atNameView.setText(ssb);
		// 让ClickableSpan能响应点击
		atNameView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * Acts only when nice is true. It sends stamp, token and talkSN as URL parameters and marks
	 * requestType as 22222 before sending.
	 */
	private void requestNice(boolean nice) {
		if (nice) {
			WeiboNiceWFormModel request = new WeiboNiceWFormModel();
			request.setStamp(RenvoViaApplication.getStamp());
			request.setTalkSN(talkSN);
			request.setToken(RenvoViaApplication.getToken());
			String params = JavaBeanToURLUtils.getParamToString(request);
			requestType = 22222;
			httpNewGet(request.getKey(), params);
		}
	}

	/**
	 * Re-reads talkSN from the intent on each call, including the reload after a like.
	 */
	private void initData() {
		talkSN = getIntent().getStringExtra("talkSN");
		requestType = 11;
		requestDetail();
	}

	/**
	 * Sends the detail request for talkSN as a GET with URL parameters; its response reaches
	 * parserJson under requestType 11.
	 */
	private void requestDetail() {
		detailFormModel = new WeiboTalkDetailFormModel(this);
		detailFormModel.setTalkSN(talkSN);

		String params = JavaBeanToURLUtils.getParamToString(detailFormModel);
		httpNewGet(detailFormModel.getKey(), params);
	}

	// 切换软键盘的显示状态
	private void hideKeyboard() {
		// Gets the input method service through the application context; isActive() gates the
		// toggle, so nothing happens when the input method is not active.
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// 得到InputMethodManager的实例
		if (imm.isActive()) {
			// 如果开启
			imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
			// 这个方法是切换开启与关闭状态的
		}
	}

}
