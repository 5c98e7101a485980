/*
 * Screen for writing a post of at most 140 characters with attached photos, mentioned contacts and
 * a topic. Photos are chosen through a popup that offers the camera or an album. Each choice goes
 * into the static list Bimp.tempSelectBitmap, which the grid adapter reads. The contact and topic
 * pickers are child activities, and their results come back through onActivityResult into atNote,
 * atSNs, atCode and topicSN. onResume refreshes the grid after any of these returns, and the
 * shared list is cleared when the back button is pressed or the screen is destroyed.
 */
package com.renvovia;

import android.app.Activity;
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.king.photo.util.Bimp;
import com.king.photo.util.FileUtils;
import com.king.photo.util.ImageItem;
import com.king.photo.util.PublicWay;
import com.king.photo.util.Res;
import com.renvovia.activity.ContactSelectActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 发布动态
 * 
 */
public class PublishDynamicActivity extends Activity implements OnClickListener {
	public static final int TAKE_PICTURE = 0x000001;
	private ImageButton backButton;
	private Intent intent;

	private GridView photoGrid;
	private LinearLayout popupLayout;
	private ImageView pickPhotoView;
	private ImageView atFriendView;
	private ImageView topicSelectView;
	PhotoGridAdapter photoAdapter;
	PopupWindow photoPopup = null;

	/** 圈圈话题SN **/
	int topicSN;
	Button sendButton;
	CheckBox syncCheckBox;
	EditText contentEdit;
	TextView countText;
	int textLimit;

	/**
	 * These stay null until ContactSelectActivity returns with the matching result code.
	 */
	String atNote;
	String atSNs;
	String atCode;

	Map<String, String> params;
	View rootView;// 视图根目录

	/**
	 * Each call adds another watcher, so calling it twice would apply two limits to the same
	 * field.
	 */
	private void limitTextLength(int size) {
		contentEdit.addTextChangedListener(new LimitTextWatcher(this, size));
	}

	public void initViews() {
		contentEdit = (EditText) findViewById(R.id.activity_publish_topic_content);
		countText = (TextView) findViewById(R.id.activity_publish_topic_text_count);

		// 140 characters is the limit given to the watcher; countText is found first so it exists
		// before the watcher is created.
		limitTextLength(140);
		sendButton = (Button) findViewById(R.id.widget_head_refresh_button);
		// The PublishClickListener set at the end of initViews replaces this listener, so taps on
		// send never reach onClick.
		sendButton.setOnClickListener(this);
		syncCheckBox = (CheckBox) findViewById(R.id.activity_publish_topic_sync_checkbox);

		pickPhotoView = (ImageView) findViewById(R.id.activity_publish_topic_photo_view);//上传照片
		atFriendView = (ImageView) findViewById(R.id.activity_publish_topic_atfriend_view);//at功能
		atFriendView.setOnClickListener(this);
		topicSelectView = (ImageView) findViewById(R.id.activity_publish_topic_select_view);//选择话题
		topicSelectView.setOnClickListener(this);

		backButton = (ImageButton) findViewById(R.id.widget_head_back);
		backButton.setOnClickListener(this);
		/**
		 * 图片选择弹出框
		 */
		photoPopup = new PopupWindow(this);
		View photoPopupView = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
		popupLayout = (LinearLayout) photoPopupView.findViewById(R.id.avoid_layout);

		photoPopup.setWidth(LayoutParams.FILL_PARENT);
		photoPopup.setHeight(LayoutParams.WRAP_CONTENT);
		// PopupWindow needs a non-null background for taps outside it and the back key to dismiss
		// it, together with the focusable and outside-touchable flags set below.
		photoPopup.setBackgroundDrawable(new BitmapDrawable());
		photoPopup.setFocusable(true);
		photoPopup.setOutsideTouchable(true);
		photoPopup.setContentView(photoPopupView);

		RelativeLayout parent = (RelativeLayout) photoPopupView.findViewById(R.id.parent);
		Button takePhotoButton = (Button) photoPopupView.findViewById(R.id.item_popupwindows_camera);
		Button pickPhotoButton = (Button) photoPopupView.findViewById(R.id.item_popupwindows_Photo);
		Button cancelButton = (Button) photoPopupView.findViewById(R.id.item_popupwindows_cancel);

		// Each popup control gets its own listener object that holds this activity.
		parent.setOnClickListener(new DismissPopupListener(this));
		takePhotoButton.setOnClickListener(new PickCameraListener(this));
		pickPhotoButton.setOnClickListener(new PickAlbumListener(this));
		cancelButton.setOnClickListener(new CancelPopupListener(this));
		/**
		 * 显示弹出框
		 */
		pickPhotoView.setOnClickListener(new ShowPopupListener(this));

		photoGrid = (GridView) findViewById(R.id.activity_publish_topic_gridview);
		photoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		photoAdapter = new PhotoGridAdapter(this, this);
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new PhotoGridItemClickListener(this));
		sendButton.setOnClickListener(new PublishClickListener(this));
	}

	// 拍照
	public void takePhoto() {
		// The camera app is told through EXTRA_OUTPUT to write to the fixed file
		// publishphoto/publishphoto.jpg, so each shot overwrites the last one. onActivityResult
		// reads that same path. Any exception while starting the camera, such as no app handling
		// the capture intent, shows the storage toast.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				File folder = new File(Environment.getExternalStorageDirectory() + "/publishphoto");
				if (!folder.exists()) {
					folder.mkdirs();
				}
				Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
				File file = new File(folder, "publishphoto.jpg");
				Uri uri = Uri.fromFile(file);
				intent.putExtra("orientation", 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				startActivityForResult(intent, TAKE_PICTURE);
			} catch (Exception e) {
				Toast.makeText(this, "没有找到储存目录", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, "没有储存卡", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case TAKE_PICTURE:
			// A shot is added only when fewer than 8 images are already selected and the camera
			// reported RESULT_OK; with 8 already chosen, the new photo is ignored.
			if (Bimp.tempSelectBitmap.size() < 8 && resultCode == RESULT_OK) {
				try {
					Bitmap bitmap = Bimp.revitionImageSize((Environment.getExternalStorageDirectory() + "/publishphoto/publishphoto.jpg"));
					// The copy is saved under the current time in milliseconds, so successive
					// saves get distinct names.
					FileUtils.saveBitmap(bitmap, "" + System.currentTimeMillis());
					ImageItem item = new ImageItem();
					item.setBitmap(bitmap);
					Bimp.tempSelectBitmap.add(item);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		// Matches the request code that onClick uses for ContactSelectActivity; the extras are
		// read only when that screen returns result code 100101.
		case 1048833:
			if (resultCode == 100101) {
				Bundle bundle = data.getExtras();
				atNote = bundle.getString("atNote");//联系人名字字符串
				atSNs = bundle.getString("atSNs");
				atCode = bundle.getString("atCode");

			}
			break;
		// Matches the request code used for TopicSelectActivity; topicSN stays 0, the int default,
		// until a result with code 100100 arrives.
		case 1118481:
			if (resultCode == 100100) {
				Bundle bundle = data.getExtras();
				topicSN = bundle.getInt("topicSN");
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_publish_topic_atfriend_view://at功能
			intent = new Intent(this, ContactSelectActivity.class);
			startActivityForResult(intent, 1048833);
			break;
		case R.id.activity_publish_topic_select_view://选择话题
			intent = new Intent(this, TopicSelectActivity.class);
			startActivityForResult(intent, 1118481);
			break;
		case R.id.widget_head_back:
			// The selection list is static and shared, so it is cleared here and in onDestroy so
			// that the next open of this screen starts empty.
			Bimp.tempSelectBitmap.clear();
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		params = new HashMap<String, String>();
		Res.init(this);
		// Adds this screen to the static list PublicWay.activityList; nothing here removes it.
		PublicWay.activityList.add(this);
		// The layout is inflated by hand so the root view can be kept in rootView before it
		// becomes the content view.
		rootView = getLayoutInflater().inflate(R.layout.activity_publish_topic, null);
		setContentView(rootView);
		initViews();
	}

	@Override
	protected void onDestroy() {
		Bimp.tempSelectBitmap.clear();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		// onActivityResult runs before onResume, so refreshing here makes the grid show a photo
		// that was just added.
		photoAdapter.refresh();
		super.onResume();
		StatService.onResume(this);
	}
}
