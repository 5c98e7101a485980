/*
 * Shows a form for creating a case, with a title, a note, a category text, two linked spinners and
 * a photo grid. onCreate builds the widgets and then requests "/api/case/create/". parserJson
 * binds the two returned category lists to the spinners. Photos come from the camera through a
 * popup, and each shot is resized, saved and appended to the static list Bimp.tempSelectBitmap.
 * That list is shared with the photo code and is cleared when the back button leaves the screen.
 */
package com.renvovia;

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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.renvovia.base.BaseInternetActivity;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.TwoLinkage;
import com.renvovia.viewmodel.CaseCreateViewModel;
import com.king.photo.util.Bimp;
import com.king.photo.util.FileUtils;
import com.king.photo.util.ImageItem;
import com.king.photo.util.PublicWay;
import com.king.photo.util.Res;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity上传案例相关信息
 */
public class UpLoadCaseActivity extends BaseInternetActivity implements OnClickListener{

	private GridView photoGrid;
	private ImageButton backButton;  // 后退键
    TextView cateText;             // 显示案例类型，点击选择案例类型
    
    EditText titleEdit,            // 案例标题
             noteEdit;             // 案例简述
	CasePhotoAdapter photoAdapter;
	
	/**
	 * Stays null until a response parses into a non-null CaseCreateViewModel.
	 */
	TwoLinkage linkage;
	
    /**
     * Built once in initWidgets with the select_photo layout as its content; it is not shown
     * there.
     */
    PopupWindow popupWindow=null;   // 上传案例图片方式弹出框
    LinearLayout popupLayout;    // 上传案例图片方式弹出框示布局 
	
    private Spinner firstSpinner,  // 选择套系
            secondSpinner; 
  
	Map<String, String> params;
    View rootView;
	
	/**
	 * Sends a GET with no parameters; the answer arrives later through parserJson, so the spinners
	 * are empty until then.
	 */
	private void loadCreateCase() {
		httpNewGet("/api/case/create/", null);
	}
    // 初始化控件及设置事件监听
	
	private void initWidgets() {
		photoGrid = (GridView) findViewById(R.id.photoGrid);
        backButton = (ImageButton) findViewById(R.id.public_back);
        cateText = (TextView) findViewById(R.id.upload_case_cate);
        titleEdit = (EditText) findViewById(R.id.upload_case_title);
        noteEdit = (EditText) findViewById(R.id.upload_case_note);
        firstSpinner = (Spinner) findViewById(R.id.spinner_big);         // 套系类型Spinner控件
        secondSpinner = (Spinner) findViewById(R.id.spinner_little);     // 不同套系类型中对应的礼服Spinner控件
        
		backButton.setOnClickListener(this);
		
		// Width fills the screen and height wraps the layout's buttons.
		popupWindow = new PopupWindow(this);				// 创建一个弹出窗口
		View rootView = this.getLayoutInflater().inflate(R.layout.select_photo, null); // 导入布局
        popupLayout=(LinearLayout)rootView.findViewById(R.id.select_photo_parent);   // 弹出布局
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		// The background drawable is set alongside focusable and outside-touchable so that touches
		// outside the popup can close it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable()); 
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(rootView);

		RelativeLayout parent = (RelativeLayout) rootView.findViewById(R.id.activity_layout);
		Button cameraButton = (Button) rootView.findViewById(R.id.item_popupwindows_camera);   // 直接使用相机拍照
		Button albumButton = (Button) rootView.findViewById(R.id.item_popupwindows_Photo);     // 从相册中选择图片
		Button cancel = (Button) rootView.findViewById(R.id.item_popupwindows_cancel);
		
		// Taps on the dimmed background and on the cancel button get separate listeners.
		parent.setOnClickListener(new PopupBackgroundListener(this));    // 设置按钮监听
		cameraButton.setOnClickListener(new CameraClickListener(this));
		albumButton.setOnClickListener(new AlbumClickListener(this));
		cancel.setOnClickListener(new CancelPopupListener2(this));
		
		
		// This looks up the same grid view as the lookup at the top of the method.
		photoGrid = (GridView) findViewById(R.id.photoGrid);
		photoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		photoAdapter = new CasePhotoAdapter(this, this);
		// The data is loaded before setAdapter, so the first layout already has its items;
		// onRestart calls loadData again.
		photoAdapter.loadData();  // 加载数据源
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new PhotoItemClickListener2(this));  // 设置图片点击事件监听
		
		cateText.setOnClickListener(new CategoryClickListener(this));
	}

	/**
	 * 调起相机拍照
	 */
	public void openCamera() {
		// 如果存储卡可用，则调出相机
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// Any exception thrown while making the folder or starting the camera intent ends in
			// the toast below, for example when no app handles the capture action.
			try {
				
				// 新建目录，用来保存拍摄的照片
				File vFile = new File(Environment.getExternalStorageDirectory()
						+ "/casephoto");
				// mkdirs also creates any missing parent folders; an existing folder is reused.
				if (!vFile.exists()) {
					// mkdir()只能创建一级目录
					// mkdirs()能创建多级目录
					vFile.mkdirs();
				}
				
				// 新建Intent对象，调起相机拍照获取一张照片
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				
				// The file name is fixed, so each shot overwrites the previous one;
				// onActivityResult reads this same path, and the two must stay in step.
				Uri imageUri = Uri.fromFile(new File(vFile, "casephoto.jpg"));
				intent.putExtra("orientation", 0);
				// 指定照片存放路径
				intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri); // 直接存储到imageUri中，不写会放在data中
				
				// 在onActivityResult函数中处理拍照后得到的照片
				startActivityForResult(intent, 1);

			} catch (Exception e) {
				Toast.makeText(this, "没有找到储存目录", Toast.LENGTH_SHORT).show();
			}

		} else {
			Toast.makeText(this, "没有储存卡", Toast.LENGTH_SHORT).show();
		}
	}
	
	// 在onActivityResult中处理相机拍照后得到的照片

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1, from openCamera, is handled; all other results are ignored.
		switch (requestCode) {
		// 如果是以startActivityForResult(intent,1)方式调起，则在此处处理
		case 1:
			// -1 is Activity.RESULT_OK, so a cancelled capture adds nothing. The size check caps
			// the list: with 7 photos held a shot becomes the 8th, and with 8 held it is dropped.
			if (Bimp.tempSelectBitmap.size() < 8 && resultCode == -1) {

				try {
					// 对bitmap进行处理，然后保存至本地
					Bitmap bitmap = Bimp.revitionImageSize(Environment.getExternalStorageDirectory() + "/casephoto/casephoto.jpg");
					// A copy is saved under the current time in milliseconds, so captures in
					// different milliseconds never share a name.
					FileUtils.saveBitmap(bitmap,String.valueOf(System.currentTimeMillis()));
					ImageItem takePhoto = new ImageItem();
					takePhoto.setBitmap(bitmap);
					// The grid shows the new photo after onRestart reloads the adapter.
					Bimp.tempSelectBitmap.add(takePhoto);
				} catch (Exception e) {
					// On failure the stack trace is only printed and no photo is added.
					e.printStackTrace();
				}
			}
			break;
		}
		
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.public_back: // 退出
			// The shared selection is emptied before leaving, so the next visit starts with no
			// photos.
			Bimp.tempSelectBitmap.clear();
			onBackPressed();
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
		// This must run before setContentView, which is why it comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		params = new HashMap<String, String>();
		Res.init(this);
		
		PublicWay.activityList.add(this);
		rootView = getLayoutInflater().inflate(R.layout.activity_upload_case,null);
		this.setContentView(rootView);
		// Widgets are created before the request is sent, so firstSpinner and secondSpinner exist
		// when parserJson uses them.
		initWidgets();
		loadCreateCase();
	}
	
	@Override
	protected void onRestart() {
		// The grid's data is refreshed before super.onRestart, to pick up photos added while
		// another screen was in front.
		photoAdapter.loadData();
		super.onRestart();
	}
    /*
     * 解析数据
     * 异步请求完毕后，调用该函数
     */
	@Override
	public void parserJson(String json) {
        // A null body or a failed parse leaves linkage null and the spinners empty.
        if(json != null){
        	CaseCreateViewModel viewModel = ParserJsonUtils.parserJson(json, CaseCreateViewModel.class, this);
        	if(viewModel!= null){
        		// Links the first spinner's choice to the list shown in the second spinner.
        		linkage = new TwoLinkage(this, viewModel.getCateX1(), viewModel.getCateX2(), firstSpinner, secondSpinner);
        		linkage.LinKage();
        	}
        }
	}

}
