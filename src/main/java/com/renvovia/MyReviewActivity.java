/*
 * Shows the comments made on the user's posts in a pull-to-refresh list. initData sets the title
 * and back button, then loadReplies sends a page-1 comment list request with the app's stamp and
 * token through httpNewGet. parserJson binds a WeiboCentAdapter to the parsed comments. A result
 * code of -101 in onActivityResult loads the list again.
 */
package com.renvovia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.WeiboCentListFormModel;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.RefreshListView;
import com.renvovia.viewmodel.WeiboCentListViewModel;

import java.util.List;

/**
 * 评论我的 Activity
 *
 */
public class MyReviewActivity extends BaseInternetActivity implements OnClickListener{

	private RefreshListView refreshList;
	List<WeiboCentListViewModel.WeiboCentUntPartModel> replyList;
	/**
	 * requestType starts at 0 and nothing in this class changes it, so it always equals
	 * REQUEST_LIST and every non-empty result is parsed as a comment list.
	 */
	private static int REQUEST_LIST=0;
	private int requestType=0;
	Intent nextIntent;
	private TextView titleView;
	private WeiboCentListViewModel replyModel;
	private ImageView backButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.refreshlistview2);
		
		initViews();
		initData();
		
	}
	 private void initViews() {
		 refreshList=(RefreshListView) findViewById(R.id.btn_voice_call); 
		 backButton=(ImageView)findViewById(R.id.buttonBack);
		 titleView=(TextView)findViewById(R.id.viewTitle);
	 }
	 
	 private void initData() {
		 titleView.setText("评论我的");
		 backButton.setOnClickListener(this);
		 // Both callbacks only call finish on the list 1000 ms later; neither pulling down nor
		 // loading more sends a new request.
		 refreshList.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
			 
			 public void loadMore() {
				 pullDownRefresh();
			 }

			 public void pullDownRefresh() {
				 new Handler().postDelayed(new Runnable() {
					 
					 @Override
					 public void run() {
						 refreshList.finish();
					 }
				 }, 1000);
			 }
		 });
		 
		 loadReplies();
	 }
	 
	 //=============================加载评论数据开始=======================================
	final void loadReplies() {
		WeiboCentListFormModel replyListFormModel=new WeiboCentListFormModel();
		String stamp=RenvoViaApplication.getStamp();
		String token=RenvoViaApplication.getToken();
		replyListFormModel.setPage(1);
		replyListFormModel.setStamp(stamp);
		replyListFormModel.setToken(token);
		String params = JavaBeanToURLUtils.getParamToString(replyListFormModel);
		sendRequest(replyListFormModel.getKey(), params);
	}
	
	public void sendRequest(String url, String params) {
		LogUtils.i(url+"==========评论我的==========");
		httpNewGet(url, params);
	}

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent data) {
		super.onActivityResult(arg0, arg1, data);
		//结果码为-101时重新加载列表
		if(arg1 == -101){
			loadReplies();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonBack:
			finish();
			break;
		}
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
			if (requestType==REQUEST_LIST) {
				replyModel=ParserJsonUtils.parserJson(result,WeiboCentListViewModel.class, this);
				// A missing model or a null comment list shows a toast, while an empty result
				// string skips even that; in both cases the current list stays as it is.
				if(replyModel!= null && replyModel.getCents()!=null){
					replyList=replyModel.getCents();
					refreshList.setAdapter(new WeiboCentAdapter(this, replyList,this));
				}else{
					Toast.makeText(getApplication(), "无法请求数据...", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	 //=============================加载评论数据结束=======================================
}
