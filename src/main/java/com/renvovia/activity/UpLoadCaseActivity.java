/*
 * Lets the user compose a case with a title, content, a category and photos. onCreate registers
 * the activity in PublicWay.activityList, builds the views and photo popup, and requests the
 * case-creation form; parserJson stores that reply as caseModel, which the category picker needs.
 * Photos live in the static Bimp.tempSelectBitmap list: openCamera and onActivityResult add to it,
 * UpLoadCaseAdapter renders it, and leaving by the back button or onDestroy empties it. Submitting
 * is handed to UpLoadCaseSubmitListener.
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
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.view.PulbicDialog;
import com.renvovia.viewmodel.CaseCreateViewModel;
import com.king.photo.util.Bimp;
import com.king.photo.util.FileUtils;
import com.king.photo.util.ImageItem;
import com.king.photo.util.PublicWay;
import com.king.photo.util.Res;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpLoadCaseActivity extends BaseInternetActivity implements
		OnClickListener {

	private ImageButton backButton;
	Button submitButton;
	private TextView titleView;
	View rootView;
	LinearLayout popupLayout;
	EditText caseTitleInput;
	EditText contentInput;
	private GridView photoGrid;
	private TextView cateLabel;
	TextView cateValueView;
	private View toolbar;
	UpLoadCaseAdapter photoAdapter;
	Map<String, String> formParams;

	/**
	 * Built on the first category tap and reused afterwards, so its entries come from the
	 * caseModel present at that moment.
	 */
	PulbicDialog cateDialog;

	private void requestCreateForm() {
		// No query parameters are sent; the reply is what parserJson turns into caseModel.
		this.httpNewGet("/api/case/create/", null);
	}

	private CaseCreateViewModel caseModel;

	private void bindViews() {
		toolbar = findViewById(R.id.toolbar);
		photoGrid = (GridView) findViewById(R.id.gridview);
		caseTitleInput = (EditText) findViewById(R.id.caseTitleInput);
		contentInput = (EditText) findViewById(R.id.contentInput);
		submitButton = (Button) findViewById(R.id.submitButton);
		submitButton.setTextSize(13);
		submitButton.setVisibility(View.VISIBLE);
		cateLabel = (TextView) findViewById(R.id.cateLabel);
		cateValueView = (TextView) findViewById(R.id.cateValueView);
		cateLabel.setOnClickListener(this);
		cateValueView.setOnClickListener(this);
		backButton = (ImageButton) findViewById(R.id.backButton);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.titleTextView);
		titleView.setText("上传案例");

		// The photo-source popup is built once here and kept in pickPopup for reuse.
		pickPopup = new PopupWindow(this);
		View view = getLayoutInflater().inflate(R.layout.pick_photp_bottom,
				null);
		popupLayout = (LinearLayout) view.findViewById(R.id.lin);

		pickPopup.setWidth(LayoutParams.MATCH_PARENT);
		pickPopup.setHeight(LayoutParams.WRAP_CONTENT);
		// A background drawable together with outside-touchable lets a tap outside the popup
		// dismiss it, and focusable lets it take key events such as back.
		pickPopup.setBackgroundDrawable(new BitmapDrawable());
		pickPopup.setFocusable(true);
		pickPopup.setOutsideTouchable(true);
		pickPopup.setContentView(view);

		RelativeLayout parent = (RelativeLayout) view
				.findViewById(R.id.parent);
		Button bt1 = (Button) view.findViewById(R.id.item_bt1);
		Button bt3 = (Button) view.findViewById(R.id.item_bt3);
		Button bt2 = (Button) view.findViewById(R.id.item_bt2);
		// The popup's background layout and its three buttons each get their own listener class
		// holding this activity.
		parent.setOnClickListener(new UpLoadCaseDismissListener(this));
		bt1.setOnClickListener(new UpLoadCaseConfirmListener(this));
		bt3.setOnClickListener(new UpLoadCaseAlbumListener(this));
		bt2.setOnClickListener(new UpLoadCaseCancelListener(this));

		photoGrid = (GridView) findViewById(R.id.gridview);
		photoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		photoAdapter = new UpLoadCaseAdapter(this, this);
		// update runs before the adapter is attached; the grid's item clicks and the submit button
		// are then wired to listeners holding this activity.
		photoAdapter.update();
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new UpLoadCaseGridItemClickListener(this));
		submitButton.setOnClickListener(new UpLoadCaseSubmitListener(this));
	}

	PopupWindow pickPopup = null;

	public void openCamera() {
		// The camera writes to external storage, so capture is offered only when it is mounted;
		// otherwise a toast reports that there is no storage card.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			try {
				File fileDir = new File(Environment.getExternalStorageDirectory()
						+ "/casephoto");
				if (!fileDir.exists()) {
					fileDir.mkdirs();
				}

				Intent cameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// Every capture goes to the same fixed file, so a new photo overwrites the last
				// one; onActivityResult reads it back and saves its own copy.
				Uri uri = Uri.fromFile(new File(fileDir, "casephoto.jpg"));
				cameraIntent.putExtra("orientation", 0);
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				// 1017 is the request code onActivityResult matches to recognise this capture.
				startActivityForResult(cameraIntent, 1017);
			} catch (Exception e) {
				Toast.makeText(this, "没有找到储存目录", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, "没有储存卡",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1017:
			// At most 8 photos are kept. With 7 selected, a successful capture becomes the 8th;
			// with 8, any further capture is ignored. A cancelled capture adds nothing.
			if (Bimp.tempSelectBitmap.size() < 8 && resultCode == RESULT_OK) {
				try {
					// The current time in milliseconds names the saved copy, so successive
					// captures get distinct names.
					String fileName = String.valueOf(System.currentTimeMillis());
					Bitmap bm = Bimp.revitionImageSize(Environment
							.getExternalStorageDirectory() + "/casephoto"+"/casephoto.jpg");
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
			// Clears the shared selection before leaving; onDestroy clears it too.
			Bimp.tempSelectBitmap.clear();
			onBackPressed();
			break;
		case R.id.cateLabel:
		case R.id.cateValueView:
			// Until the form reply has been parsed, caseModel is null and tapping the category
			// does nothing.
			if (caseModel!=null) {
				if (cateDialog==null) {
					cateDialog=new  PulbicDialog<>(UpLoadCaseActivity.this,caseModel.getCateX2(),"CnName","CateXSN");
				}
				cateDialog.showEnterDialog(cateValueView);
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
		formParams = new HashMap<String, String>();
		Res.init(this);
		PublicWay.activityList.add(this);
		rootView = getLayoutInflater().inflate(R.layout.upload_case_layout,
				null);
		setContentView(rootView);
		bindViews();
		requestCreateForm();
	}

	@Override
	protected void onDestroy() {
		// Bimp.tempSelectBitmap is static, so it is emptied here to leave no photos behind for the
		// next screen that reads it.
		Bimp.tempSelectBitmap.clear();
		super.onDestroy();
	}

	@Override
	protected void onRestart() {
		// Refreshes the grid from the photo list whenever the activity comes back after being
		// stopped.
		photoAdapter.update();
		super.onRestart();
	}

	@Override
	public void parserJson(String json) {
		// A null reply leaves caseModel as it was, so the category picker stays inactive if
		// nothing has been parsed yet.
		if (json!=null) {
			caseModel = ParserJsonUtils.parserJson(json,
					CaseCreateViewModel.class, this);
		}

	}

}
