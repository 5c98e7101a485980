/*
 * Lets the user create a vote for a plot step: a title, two or more text options, single or
 * multiple choice, and photos. onCreate empties the static Bimp.tempSelectBitmap list, registers
 * the activity in PublicWay.activityList and builds the views. The add button inflates more option
 * rows, and the camera flow adds photos to that list, which VoteGridAdapter renders and onResume
 * refreshes. submitVote gathers the options through collectOptions, validates them, builds a
 * PlotVoteCreateWFormModel and uploads it with the photo paths through UpLoadUtils; the result
 * goes to VoteUploadResultCallback.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.PlotVoteCreateWFormModel;
import com.renvovia.tool.JavaBeanToMap;
import com.renvovia.tool.StringUtils;
import com.renvovia.tool.UpLoadUtils;
import com.king.photo.util.Bimp;
import com.king.photo.util.FileUtils;
import com.king.photo.util.ImageItem;
import com.king.photo.util.PublicWay;
import com.king.photo.util.Res;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VoteActivity extends BaseInternetActivity implements
		OnClickListener {

	private ImageButton backButton;
	private Button submitButton;
	private Button addOptionButton;
	private TextView titleView;
	View rootView;
	LinearLayout popupLayout;
	private LinearLayout optionsLayout;
	private RadioButton singleChoiceButton;
	private RadioButton multiChoiceButton;
	GridView photoGrid;
	private Map<String, String> formParams;
	private EditText voteTitleInput;
	private ScrollView scrollView;
	VoteGridAdapter photoAdapter;
	/**
	 * true selects VoteType 1 in submitVote, false selects VoteType 2; it starts true to match the
	 * single-choice button checked in bindViews.
	 */
	boolean singleSelect = true;

	PopupWindow pickPopup = null;

	// 循环遍历所有的选项,如果不为空就加在一起
	StringBuffer optionsText = new StringBuffer();

	/**
	 * Walks the option rows depth first. Nested ViewGroups are searched recursively, and each
	 * EditText with non-empty trimmed text is appended to optionsText followed by '|'. Rows "A",
	 * "" and " B " give "A|B|". The buffer is not reset here; submitVote clears it first.
	 */
	private void collectOptions(ViewGroup optionsLayout) {
		for (int i = 0; i < optionsLayout.getChildCount(); i++) {
			if (optionsLayout.getChildAt(i) instanceof ViewGroup) {
				collectOptions((ViewGroup) optionsLayout.getChildAt(i));
			} else {
				if (optionsLayout.getChildAt(i) instanceof EditText) {
					String opiton = ((EditText) optionsLayout.getChildAt(i))
							.getText().toString().trim();
					if (!StringUtils.isEmpty(opiton)) {
						optionsText.append(opiton + "|");
					}
				}
			}
		}
	}

	private void bindViews() {
		scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);
		photoGrid = (GridView) rootView.findViewById(R.id.voteGridView);
		titleView = (TextView) rootView.findViewById(R.id.titleTextView);
		backButton = (ImageButton) rootView.findViewById(R.id.backButton);
		submitButton = (Button) rootView.findViewById(R.id.voteSubmitButton);
		addOptionButton = (Button) rootView.findViewById(R.id.addOptionButton);
		optionsLayout = (LinearLayout) rootView
				.findViewById(R.id.optionsLayout);
		singleChoiceButton = (RadioButton) rootView
				.findViewById(R.id.singleChoiceButton);
		multiChoiceButton = (RadioButton) rootView
				.findViewById(R.id.multiChoiceButton);
		// Single choice is pre-checked, matching singleSelect's initial value of true.
		singleChoiceButton.setChecked(true);
		voteTitleInput = (EditText) rootView.findViewById(R.id.voteTitleInput);
		titleView.setText("投票");
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		addOptionButton.setOnClickListener(this);

		// Only the multi-choice button's changes are observed, through a listener holding this
		// activity.
		multiChoiceButton
				.setOnCheckedChangeListener(new VoteSwitchChangeListener(this));

		// The photo-source popup is built once and kept in pickPopup. Its background drawable plus
		// outside-touchable lets an outside tap dismiss it.
		pickPopup = new PopupWindow(this);
		View view = getLayoutInflater().inflate(R.layout.pick_photp_bottom,
				null);
		popupLayout = (LinearLayout) view.findViewById(R.id.lin);

		pickPopup.setWidth(LayoutParams.MATCH_PARENT);
		pickPopup.setHeight(LayoutParams.WRAP_CONTENT);
		pickPopup.setBackgroundDrawable(new BitmapDrawable());
		pickPopup.setFocusable(true);
		pickPopup.setOutsideTouchable(true);
		pickPopup.setContentView(view);

		RelativeLayout parent = (RelativeLayout) view
				.findViewById(R.id.parent);
		Button bt1 = (Button) view.findViewById(R.id.item_bt1);
		Button bt3 = (Button) view.findViewById(R.id.item_bt3);
		Button bt2 = (Button) view.findViewById(R.id.item_bt2);
		parent.setOnClickListener(new VoteDismissClickListener(this));
		bt1.setOnClickListener(new VoteSubmitClickListener(this));
		bt3.setOnClickListener(new VoteAlbumClickListener(this));
		bt2.setOnClickListener(new VoteCancelClickListener(this));

		// The transparent selector hides the default highlight on tapped grid cells.
		photoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		photoAdapter = new VoteGridAdapter(this, this);
		photoAdapter.update();
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new VoteItemClickListener(this));
	}

	// 提交投票
	private void submitVote() {
		// Both serial numbers come from the launching intent as strings and are passed on
		// unchecked; a missing extra yields null.
		String stepSN = getIntent().getStringExtra("stepSN");
		String plotSN = getIntent().getStringExtra("plotSN");
		// optionsText is a field reused across submits, so it is emptied before collecting again.
		optionsText.setLength(0);
		collectOptions(optionsLayout);
		// Checks run in order: title, any option, at least two options, a choice type. The first
		// failure shows a toast and sends nothing.
		if (StringUtils.isEmpty(voteTitleInput.getText().toString().trim())) {
			RenvoViaApplication.showToast("投票标题不能为空.");
		} else {
			if (StringUtils.isEmpty(optionsText.toString())) {
				RenvoViaApplication.showToast("选项不能为空");
			} else {
				// 判断选项是否有两个以上
				String[] split = optionsText.toString().trim()
						.substring(0, optionsText.length() - 1).split("\\|");
				if (split.length < 2) {
					RenvoViaApplication.showToast("至少填写两个选项");
				} else {
					if (singleChoiceButton.isChecked()
							|| multiChoiceButton.isChecked()) {
						PlotVoteCreateWFormModel plotVoteCreateWFormModel = new PlotVoteCreateWFormModel();
						// 拼接好各个选项
						plotVoteCreateWFormModel.ItemTitles = optionsText
								.toString().substring(0,
										optionsText.length() - 1);
						plotVoteCreateWFormModel.PlotSN = plotSN;
						plotVoteCreateWFormModel.setStamp(RenvoViaApplication
								.getStamp());
						plotVoteCreateWFormModel.setToken(RenvoViaApplication
								.getToken());
						plotVoteCreateWFormModel.StepSN = stepSN;
						plotVoteCreateWFormModel.VoteTitle = voteTitleInput
								.getText().toString().trim();
						if (singleSelect) {
							plotVoteCreateWFormModel.VoteType = 1;
						} else {
							plotVoteCreateWFormModel.VoteType = 2;
						}
						// One ImageUrl entry is added per selected photo, numbered from 1. Two
						// photos give ImageUrl1 and ImageUrl2, pointing at votepic1.jpg and
						// votepic2.jpg in the cache directory.
						for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
							formParams.put("ImageUrl" + (i + 1),
									getCacheDir().getAbsolutePath()
											+ "/votepic" + (i + 1) + ".jpg");
						}
						// The form model's fields become the text parameters, while formParams
						// carries the file paths as a separate map.
						Map<String, String> map = JavaBeanToMap
								.paramToMap(plotVoteCreateWFormModel);
						// The label shows that submission is in progress; the upload result is
						// delivered to VoteUploadResultCallback.
						submitButton.setText("正在提交...");
						try {
							UpLoadUtils.upload(plotVoteCreateWFormModel.getKey(), map,
									formParams, new VoteUploadResultCallback(this));
						} catch (Exception e) {
							// An exception raised while starting the upload is reported only by
							// this toast.
							RenvoViaApplication.showToast("图片上传失败，请重新上传");
						}
					} else {
						RenvoViaApplication.showToast("请选择单选或者多选.");
					}
				}
			}
		}

	}

	// 打开照相机进行照相
	public void openCamera() {
		// Capture is offered only when external storage is mounted, since the camera writes its
		// output there.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			try {
				File fileDir = new File(Environment
						.getExternalStorageDirectory() + "/votephoto");
				if (!fileDir.exists()) {
					fileDir.mkdirs();
				}

				Intent cameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// Each capture writes to the same fixed file, which onActivityResult reads back
				// and copies under a time-based name.
				Uri uri = Uri.fromFile(new File(fileDir, "votephoto.jpg"));
				cameraIntent.putExtra("orientation", 0);
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				startActivityForResult(cameraIntent, 1017);
			} catch (Exception e) {
				Toast.makeText(this, "没有找到储存目录", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, "没有储存卡", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1017:
			// At most 8 photos are kept: a successful capture is added only while fewer than 8 are
			// selected, and a cancelled one adds nothing.
			if (Bimp.tempSelectBitmap.size() < 8 && resultCode == RESULT_OK) {
				try {
					String fileName = String.valueOf(System.currentTimeMillis());
					Bitmap bm = Bimp.revitionImageSize(Environment
							.getExternalStorageDirectory()
							+ "/votephoto/votephoto.jpg");
					FileUtils.saveBitmap(bm, fileName);
					ImageItem takePhoto = new ImageItem();
					takePhoto.setBitmap(bm);
					Bimp.tempSelectBitmap.add(takePhoto);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backButton:
			// Leaving by the back button empties the static photo list before the activity closes.
			Bimp.tempSelectBitmap.clear();
			onBackPressed();
			break;
		case R.id.voteSubmitButton: // 提交
			submitVote();
			break;
		case R.id.addOptionButton: // 添加可选选项
			LinearLayout inflate = (LinearLayout) View.inflate(VoteActivity.this,
					R.layout.vote_option_item, null);
			// New option rows are added only while the options layout holds fewer than 8 children.
			// Each added row scrolls the page to the bottom so the new field is visible.
			if (optionsLayout.getChildCount() < 8) {
				optionsLayout.addView(inflate);
				scrollView.fullScroll(ScrollView.FOCUS_DOWN);
			} else {
				RenvoViaApplication.showToast("最多只能增加4条选项.");
			}
			break;

		default:
			break;
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Res.init(this);
		PublicWay.activityList.add(this);
		formParams = new HashMap<String, String>();
		rootView = View.inflate(this, R.layout.vote_item_layout, null);
		// Clearing before the grid is bound makes each new vote start with no photos, even if
		// another screen left some in the static list.
		Bimp.tempSelectBitmap.clear();
		setContentView(rootView);
		bindViews();
	}

	@Override
	protected void onDestroy() {
		Bimp.tempSelectBitmap.clear();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		// Runs on every return to the foreground, and onActivityResult runs just before onResume,
		// so the grid also shows a photo just taken.
		photoAdapter.update();
		super.onResume();
	}

	/**
	 * No reply is parsed here; the vote's upload result is handled by VoteUploadResultCallback.
	 */
	@Override
	public void parserJson(String json) {
	}
}
