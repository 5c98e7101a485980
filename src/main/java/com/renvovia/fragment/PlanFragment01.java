/*
 * Edits one step of a wedding plan: title, end date, reminder, note, photos and an attached vote.
 * setPlanInfo must run before the view is built, because initView and showVote read editable and
 * initData sends plotSN and stepSN. initData requests the step, parserJson fills the form, and
 * showVote builds the vote rows. Newly picked photos live in the static Bimp.tempSelectBitmap,
 * which is cleared on create and destroy. Saving has two stages: confirmPlan uploads the step
 * fields, then onEditUploaded uploads the photos or closes the screen.
 */
package com.renvovia.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.king.photo.util.Bimp;
import com.king.photo.util.FileUtils;
import com.king.photo.util.ImageItem;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.renvovia.R;
import com.renvovia.RenvoViaApplication;
import com.renvovia.activity.EditWeddingPlanActivity;
import com.renvovia.activity.VoteActivity;
import com.renvovia.base.BaseFragment;
import com.renvovia.formmodel.PlotImageCreateWFormModel;
import com.renvovia.formmodel.PlotStepEditFormModel;
import com.renvovia.formmodel.PlotStepEditWFormModel;
import com.renvovia.formmodel.PlotVotePollWFormModel;
import com.renvovia.http.BaseRequest;
import com.renvovia.tool.DensityUtils;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.JavaBeanToMap;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.tool.UpLoadUtils;
import com.renvovia.viewmodel.PlotStepCreateViewModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑计划步骤：标题、日期、提醒、描述、图片和投票
 */
public class PlanFragment01 extends BaseFragment implements OnClickListener {

	private String stepSN, plotSN;
	/**
	 * editable comes from setPlanInfo. reloadOnResume is set when VoteActivity is opened and
	 * consumed once in onResume.
	 */
	private boolean editable, reloadOnResume;
	private EditText titleEdit, noteEdit;
	private TextView dateText;
	private Spinner tipsSpinner;
	private LinearLayout imageContainer, voteLayout, voteImages, voteOptions;
	private TextView voteTitle;
	private Button newVoteButton;
	/**
	 * Parallel arrays: label i means tipsDays[i] days. For example, "三天前" at index 2 maps to 3,
	 * and the placeholder at index 0 maps to 0.
	 */
	private String[] tipsOptions = { "请选择", "一天前", "三天前", "一周前", "一月前" };
	private int[] tipsDays = { 0, 1, 3, 7, 30 };

	PopupWindow popupWindow;
	View popupLayout, parentView, inputView, optionLayout;
	/**
	 * True for VoteType 1, where checking one option unchecks the others.
	 */
	boolean checkEnabled;
	/**
	 * Index i matches voteModel.Items index i; submitVote relies on this order to map checked
	 * boxes to ItemSNs.
	 */
	List<CheckBox> checkBoxGroup = new ArrayList<CheckBox>();
	PlotStepCreateViewModel.PlotVoteInforPartModel voteModel;
	/**
	 * The picked date, with the month zero-based as in Calendar.
	 */
	int selectedYear, selectedMonth, selectedDay;
	/**
	 * Sent as TipsType by confirmPlan.
	 */
	int selectedDays;
	PlanPhotoAdapter photoAdapter;

	public PlanFragment01() {
	}

	/**
	 * Must be called before the fragment builds its view and loads its data. Editing is allowed
	 * for the plan's owner or for AccountType 4.
	 */
	public void setPlanInfo(String stepSN, String plotSN, int stepStatus,
			boolean isSelf, int accountType) {
		this.stepSN = stepSN;
		this.plotSN = plotSN;
		// 自己的婚礼或策划师(AccountType 4)才能编辑
		editable = isSelf || accountType == 4;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cleared so photos picked in an earlier edit screen do not carry into this one.
		Bimp.tempSelectBitmap.clear();
	}

	@Override
	public View initView() {
		// Assumes the host is EditWeddingPlanActivity; its confirm action appears only for
		// editors.
		EditWeddingPlanActivity activity = (EditWeddingPlanActivity) getActivity();
		if (editable) {
			activity.showConfirm();
		} else {
			activity.hideConfirm();
		}
		View view = View.inflate(activity, R.layout.frag_edit_plan, null);
		parentView = view;
		titleEdit = (EditText) view.findViewById(R.id.plan_content_edit);
		inputView = titleEdit;
		dateText = (TextView) view.findViewById(R.id.plan_date_start_text);
		tipsSpinner = (Spinner) view.findViewById(R.id.plan_tips_spinner);
		noteEdit = (EditText) view.findViewById(R.id.plan_note_edit);
		imageContainer = (LinearLayout) view.findViewById(R.id.ll_images);
		voteLayout = (LinearLayout) view.findViewById(R.id.ll_vote);
		voteTitle = (TextView) view.findViewById(R.id.tv_vote_title);
		voteImages = (LinearLayout) view.findViewById(R.id.ll_vote_images);
		voteOptions = (LinearLayout) view.findViewById(R.id.ll_vote_option);
		optionLayout = view.findViewById(R.id.btn_vote_ok);
		newVoteButton = (Button) view.findViewById(R.id.btn_vote);
		optionLayout.setOnClickListener(this);
		newVoteButton.setOnClickListener(this);
		dateText.setOnClickListener(this);
		// Defaults to today in the same yyyy/MM/dd form that applySelectedDate writes and that
		// confirmPlan extends with a time.
		dateText.setText(new SimpleDateFormat("yyyy/MM/dd").format(new Date()));

		ArrayAdapter<String> tipsAdapter = new ArrayAdapter<String>(activity,
				android.R.layout.simple_list_item_1, tipsOptions);
		tipsAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		tipsSpinner.setAdapter(tipsAdapter);
		tipsSpinner.setOnItemSelectedListener(new TimeRangeSelectListener(this));

		GridView photoGrid = (GridView) view.findViewById(R.id.noScrollgridview);
		photoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		photoAdapter = new PlanPhotoAdapter(this, activity);
		photoAdapter.refresh();
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new PhotoGridItemClickListener(this));
		// Read-only viewers get no photo picker.
		photoGrid.setVisibility(editable ? View.VISIBLE : View.GONE);

		popupWindow = new PopupWindow(activity);
		View popupView = View.inflate(activity, R.layout.pick_photp_bottom, null);
		popupLayout = popupView.findViewById(R.id.lin);
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		// A background drawable is needed for PopupWindow to close on outside touches.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(popupView);
		popupView.findViewById(R.id.parent).setOnClickListener(new ClosePopupListener(this));
		popupView.findViewById(R.id.item_bt1).setOnClickListener(new ConfirmPopupListener(this));
		popupView.findViewById(R.id.item_bt3).setOnClickListener(new OpenAlbumListener(this));
		popupView.findViewById(R.id.item_bt2).setOnClickListener(new CancelPopupListener(this));
		return view;
	}

	@Override
	public void initData() {
		PlotStepEditFormModel formModel = new PlotStepEditFormModel();
		formModel.PlotSN = plotSN;
		formModel.StepSN = stepSN;
		formModel.Stamp = RenvoViaApplication.getStamp();
		formModel.Token = RenvoViaApplication.getToken();
		// The reply is handled in parserJson; onResume calls this again after a vote is created.
		httpGet(formModel.getKey(), JavaBeanToURLUtils.getParamToString(formModel));
	}

	@Override
	public void parserJson(String json) {
		PlotStepCreateViewModel.PlotStepEditViewModel model = ParserJsonUtils.parserJson(json,
				PlotStepCreateViewModel.PlotStepEditViewModel.class, getActivity());
		// Without a step, the form keeps its defaults.
		if (model == null || model.Step == null) {
			return;
		}
		titleEdit.setText(model.Step.StepTitle);
		noteEdit.setText(model.Step.Note);
		if (!StringUtils.isEmpty(model.Step.EndTime)) {
			// Keeps the part before the first space, dropping the time that confirmPlan appends.
			dateText.setText(model.Step.EndTime.split(" ")[0]);
		}
		// Starts at 1 to skip the placeholder. Example: TipsType 7 selects index 3; 0 or an
		// unlisted value leaves the spinner as it is.
		for (int i = 1; i < tipsDays.length; i++) {
			if (tipsDays[i] == model.Step.TipsType) {
				tipsSpinner.setSelection(i);
			}
		}
		// Cleared first so a reload does not duplicate the thumbnails.
		imageContainer.removeAllViews();
		if (model.Images != null) {
			// All ImageSNs are collected first so every thumbnail's listener gets the full list
			// plus its own index.
			ArrayList<String> imageSNs = new ArrayList<String>();
			for (PlotStepCreateViewModel.PlotImageListPartModel image : model.Images) {
				imageSNs.add(image.ImageSN);
			}
			int size = DensityUtils.dip2px(getActivity(), 66f);
			for (int i = 0; i < model.Images.size(); i++) {
				ImageView iv = new ImageView(context);
				iv.setLayoutParams(new ViewGroup.LayoutParams(size, size));
				IVUtils.setPicture(iv, model.Images.get(i).ImageUrl);
				iv.setOnClickListener(new OpenImageDetailListener(this, i, imageSNs));
				imageContainer.addView(iv);
			}
		}
		// Called even with a null vote, which hides the vote area and may show the new-vote
		// button.
		showVote(model.Vote);
	}

	private void showVote(PlotStepCreateViewModel.PlotVoteInforPartModel vote) {
		voteModel = vote;
		// A vote counts only when it has a non-empty VoteSN.
		boolean hasVote = vote != null && !StringUtils.isEmpty(vote.VoteSN);
		voteLayout.setVisibility(hasVote ? View.VISIBLE : View.GONE);
		// The new-vote button is offered only to editors, and only when no vote exists yet.
		newVoteButton.setVisibility(!hasVote && editable ? View.VISIBLE : View.GONE);
		// The submit button is hidden after every rebuild, including the one after a successful
		// poll.
		optionLayout.setVisibility(View.GONE);
		if (!hasVote) {
			return;
		}
		voteTitle.setText(vote.VoteTitle);
		voteImages.removeAllViews();
		int size = DensityUtils.dip2px(getActivity(), 66f);
		// Up to four images; empty URLs are skipped.
		for (String url : new String[] { vote.Image1, vote.Image2, vote.Image3, vote.Image4 }) {
			if (!StringUtils.isEmpty(url)) {
				ImageView iv = new ImageView(context);
				iv.setLayoutParams(new ViewGroup.LayoutParams(size, size));
				IVUtils.setPicture(iv, url);
				voteImages.addView(iv);
			}
		}
		// 单选投票：选中一项时取消其它项
		checkEnabled = vote.VoteType == 1;
		// Both are cleared so a rebuild after polling does not leave duplicate checkboxes.
		checkBoxGroup.clear();
		voteOptions.removeAllViews();
		for (int i = 0; i < vote.Items.size(); i++) {
			View row = View.inflate(context, R.layout.item_vote_option, null);
			CheckBox checkBox = (CheckBox) row.findViewById(R.id.cb_option);
			TextView barText = (TextView) row.findViewById(R.id.pb_view);
			TextView countText = (TextView) row.findViewById(R.id.pb_num);
			((TextView) row.findViewById(R.id.tv_cb_title)).setText(vote.Items.get(i).ItemTitle);
			countText.setText(vote.Items.get(i).VoteAmt + "");
			// The bar is 1.75 dp per vote; 20 votes give 35 dp.
			barText.setWidth(DensityUtils.dip2px(getActivity(), (float) (1.75 * vote.Items.get(i).VoteAmt)));
			checkBox.setOnClickListener(new CheckBoxClickListener(this));
			checkBox.setOnCheckedChangeListener(new VoteCheckedChangeListener(this, countText, i, barText));
			checkBoxGroup.add(checkBox);
			voteOptions.addView(row);
		}
	}

	/**
	 * Unchecks every box except checked, which keeps a single-choice vote to one selection.
	 */
	void updateCheckState(List<CheckBox> group, CheckBox checked) {
		for (CheckBox checkBox : group) {
			if (checkBox != checked) {
				checkBox.setChecked(false);
			}
		}
	}

	/**
	 * 检查选择的日期是否在今天之后，符合则显示。
	 */
	void applySelectedDate() {
		Calendar cal = Calendar.getInstance();
		// Compares year, then month, then day against today; today itself is accepted. A day
		// earlier this month is rejected with a toast and the text is left unchanged.
		if (selectedYear < cal.get(Calendar.YEAR)
				|| (selectedYear == cal.get(Calendar.YEAR) && selectedMonth < cal.get(Calendar.MONTH))
				|| (selectedYear == cal.get(Calendar.YEAR) && selectedMonth == cal.get(Calendar.MONTH)
						&& selectedDay < cal.get(Calendar.DAY_OF_MONTH))) {
			RenvoViaApplication.showToast("请选择在今天之后");
		} else {
			// The month is shifted by one from zero-based, and month and day are zero-padded;
			// month 0, day 5 give "/01/05".
			dateText.setText(selectedYear + "/"
					+ ((selectedMonth + 1) < 10 ? "0" + (selectedMonth + 1) : (selectedMonth + 1))
					+ "/" + (selectedDay < 10 ? "0" + selectedDay : selectedDay));
		}
	}

	// 打开照相机进行照相
	void takePhoto() {
		// The photo file needs mounted external storage; otherwise a toast appears and the camera
		// is not opened.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File fileDir = new File(Environment.getExternalStorageDirectory() + "/planphoto");
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera always writes the same file, and onActivityResult reads it back from that
			// fixed path.
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(fileDir, "planphoto.jpg")));
			// 1018 is the request code that onActivityResult checks for.
			startActivityForResult(cameraIntent, 1018);
		} else {
			RenvoViaApplication.showToast("没有储存卡");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful captures are taken, and only while fewer than 8 photos are selected.
		if (requestCode == 1018 && resultCode == Activity.RESULT_OK && Bimp.tempSelectBitmap.size() < 8) {
			try {
				Bitmap bm = Bimp.revitionImageSize(Environment.getExternalStorageDirectory()
						+ "/planphoto/planphoto.jpg");
				// Also saved under the current time in milliseconds; if anything here throws, the
				// photo is dropped after printing the trace.
				FileUtils.saveBitmap(bm, String.valueOf(System.currentTimeMillis()));
				ImageItem takePhoto = new ImageItem();
				takePhoto.setBitmap(bm);
				Bimp.tempSelectBitmap.add(takePhoto);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes so photos added by the camera or album show up on return.
		photoAdapter.refresh();
		// 发起投票返回后重新读取步骤，显示新投票
		if (reloadOnResume) {
			// Reset before reloading, so returning from VoteActivity reloads only once.
			reloadOnResume = false;
			initData();
		}
	}

	@Override
	public void onDestroy() {
		// The list is static and shared, so it is cleared here to stop photos from leaking into
		// the next screen that uses it.
		Bimp.tempSelectBitmap.clear();
		super.onDestroy();
	}

	public void confirmPlan() {
		String title = titleEdit.getText().toString().trim();
		// An empty or blank title stops the save before any request is made.
		if (StringUtils.isEmpty(title)) {
			RenvoViaApplication.showToast("标题不能为空.");
			return;
		}
		PlotStepEditWFormModel formModel = new PlotStepEditWFormModel();
		formModel.PlotSN = plotSN;
		formModel.StepSN = stepSN;
		formModel.StepTitle = title;
		formModel.TipsType = selectedDays;
		// The step ends at the last second of the chosen day.
		formModel.EndTime = dateText.getText().toString().trim() + " 23:59:59";
		formModel.Note = noteEdit.getText().toString().trim();
		formModel.Stamp = RenvoViaApplication.getStamp();
		formModel.Token = RenvoViaApplication.getToken();
		// This first upload carries no files; EditUploadResultListener carries the flow on.
		UpLoadUtils.upload(formModel.getKey(), JavaBeanToMap.paramToMap(formModel),
				new HashMap<String, String>(), new EditUploadResultListener(this));
	}

	// 步骤保存后上传新选的图片，没有图片则直接关闭
	void onEditUploaded() {
		if (Bimp.tempSelectBitmap.isEmpty()) {
			RenvoViaApplication.showToast("保存成功");
			// The fragment may already be detached by the time the upload returns, so the activity
			// is checked for null.
			if (getActivity() != null) {
				getActivity().finish();
			}
			return;
		}
		PlotImageCreateWFormModel formModel = new PlotImageCreateWFormModel();
		formModel.PlotSN = plotSN;
		formModel.StepSN = stepSN;
		formModel.Stamp = RenvoViaApplication.getStamp();
		formModel.Token = RenvoViaApplication.getToken();
		Map<String, String> files = new HashMap<String, String>();
		// Keys and paths are numbered from 1: three photos give ImageUrl1 to ImageUrl3 pointing at
		// planpic1.jpg to planpic3.jpg in the app's cache directory.
		for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
			files.put("ImageUrl" + (i + 1), RenvoViaApplication.getAppContext().getCacheDir().getAbsolutePath()
					+ "/planpic" + (i + 1) + ".jpg");
		}
		UpLoadUtils.upload(formModel.getKey(), JavaBeanToMap.paramToMap(formModel), files,
				new PlanUploadResultListener(this));
	}

	private void submitVote() {
		StringBuilder itemSNs = new StringBuilder();
		// Checked boxes are joined in row order; boxes 0 and 2 give "sn0,sn2" from their Items'
		// ItemSNs.
		for (int i = 0; i < checkBoxGroup.size(); i++) {
			if (checkBoxGroup.get(i).isChecked()) {
				itemSNs.append(itemSNs.length() == 0 ? "" : ",").append(voteModel.Items.get(i).ItemSN);
			}
		}
		// With nothing checked, no request is sent.
		if (itemSNs.length() == 0) {
			RenvoViaApplication.showToast("请选择投票选项.");
			return;
		}
		PlotVotePollWFormModel formModel = new PlotVotePollWFormModel();
		formModel.VoteSN = voteModel.VoteSN;
		formModel.ItemSNs = itemSNs.toString();
		formModel.Stamp = RenvoViaApplication.getStamp();
		formModel.Token = RenvoViaApplication.getToken();
		BaseRequest.httpPost(formModel.getKey(), JavaBeanToJson.toJson(formModel),
				new BaseRequest.MyBaseCallBack() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						PlotStepCreateViewModel.PlotVoteInforPartModel result = ParserJsonUtils.parserJson(
								responseInfo.result, PlotStepCreateViewModel.PlotVoteInforPartModel.class,
								getActivity());
						if (result != null) {
							// Only Items is replaced, so VoteSN, title and type stay; showVote
							// then rebuilds the rows with the new counts and unchecked boxes.
							voteModel.Items = result.Items;
							showVote(voteModel);
							RenvoViaApplication.showToast("投票成功");
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						RenvoViaApplication.showToast("投票失败");
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.plan_date_start_text:
			Calendar c = Calendar.getInstance();
			// The picker opens on today; PlanDateSetListener receives the chosen date.
			new DatePickerDialog(getActivity(), new PlanDateSetListener(this), c.get(Calendar.YEAR),
					c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.btn_vote_ok:
			submitVote();
			break;
		case R.id.btn_vote:
			Intent intent = new Intent(getActivity(), VoteActivity.class);
			intent.putExtra("stepSN", stepSN);
			intent.putExtra("plotSN", plotSN);
			// Set before starting VoteActivity so the next onResume reloads the step and shows the
			// new vote.
			reloadOnResume = true;
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
