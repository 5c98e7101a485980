/*
 * Shows a detail page for one carousel image built only from the intent extras "imgUrl", "title"
 * and "note". It sends no network request, so parserJson does nothing. onCreate must run initViews
 * before loadFigureDetail, which writes into the views it finds.
 */
package com.renvovia.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.StringUtils;

public class ShufflingFigureActivity extends BaseInternetActivity implements
		OnClickListener {

	private TextView titleView;
	private ImageView backButton;

	private ImageView pictureView;
	private TextView titleTextView;
	private TextView noteView;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.backButton);
		// titleView is bound to R.id.titleTextView (the bar title), while titleTextView below is
		// bound to R.id.titleView (the figure's own title).
		titleView = (TextView) findViewById(R.id.titleTextView);
		pictureView = (ImageView) findViewById(R.id.pictureImageView);
		noteView = (TextView) findViewById(R.id.noteTextView);
		titleTextView = (TextView) findViewById(R.id.titleView);
		titleView.setText("轮播图详情");
		backButton.setOnClickListener(this);
	}

	public void loadFigureDetail() {
		String imgurl = getIntent().getStringExtra("imgUrl");
		String note = getIntent().getStringExtra("note");
		String title = getIntent().getStringExtra("title");
		LogUtils.i("=====轮播图详情=imgUrl=========" + imgurl);
		LogUtils.i("=====轮播图详情=note=========" + note);
		IVUtils.setPicture(pictureView, imgurl);
		// A missing or empty title or note clears the label instead of showing leftover or null
		// text.
		if (!StringUtils.isEmpty(title)) {
			titleTextView.setText(title + "");
		} else {
			titleTextView.setText("");
		}
		if (!StringUtils.isEmpty(note)) {
			noteView.setText(note + "");
		} else {
			noteView.setText("");
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			onBackPressed();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_shufflingfigure_detail);
		initViews();
		loadFigureDetail();
	}

	/**
	 * Left empty because this screen issues no requests whose replies would need parsing.
	 */
	@Override
	public void parserJson(String dataSource) {
	}

}
