/*
 * Composes a reply to a comment and posts it. initData reads the target comment's fields from the
 * launching Intent, sets a 140-character limit with a live counter, and picks the profile path for
 * the mentioned account from its type. submitReply packs the text, those fields and the app's
 * stamp and token into a WeiboCentWFormModel. It serializes the model to JSON and posts it through
 * BaseRequest.httpPost, with a ReplyPostListener for the response.
 */
package com.renvovia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.formmodel.WeiboCentWFormModel;
import com.renvovia.http.BaseRequest;
import com.renvovia.tool.JavaBeanToJson;

public class MyReplyActivity extends Activity implements OnClickListener{

	private String talkSN,talkAliasName;
	private int at2SN;
	private String parentSN,atNote;
	private int accountType;
	private String atCode;
	private ImageView backButton;
	private TextView titleView;
	TextView counterView;
	EditText contentEdit;
	int maxLength;
	private Button submitButton;
	private String content;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE); 		
		setContentView(R.layout.myneila);
		
		initViews();
		initData();
	}
	private void initViews() {
		backButton=(ImageView) findViewById(R.id.buttonBack);
		titleView=(TextView) findViewById(R.id.viewTitle);
		contentEdit=(EditText) findViewById(R.id.editContent);
		counterView=(TextView) findViewById(R.id.textCount);
		submitButton=(Button) findViewById(R.id.buttonSubmit);
	}
	/**
     * 添加输入长度限制
     */
	private void addTextLimit(int maxLen) {
    	// Stored in a field so the watcher, which is created once here, compares against it on
    	// every edit.
    	maxLength = maxLen;
    	contentEdit.addTextChangedListener(new TextWatcher() {  
              
            public void onTextChanged(CharSequence s, int start, int before,  
                    int count) {  
            }  
                
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {  
            }  
              
            public void afterTextChanged(Editable s) {  
            	// The counter shows the raw length even when it is over the limit, such as
            	// "150/140". The setText below triggers this method again with the cut text, which
            	// rewrites the counter to "140/140".
            	counterView.setText(s.length()+"/"+maxLength);
                if(s.length() > maxLength){                                        
                    Editable editable = contentEdit.getText();  
                    int selEndIndex = Selection.getSelectionEnd(editable);  
                    String str = editable.toString();  
                    // Keeps the first maxLength UTF-16 units, and the cursor is then clamped to
                    // the new end: a cursor at 150 moves to 140, while one at 20 stays.
                    String newStr = str.substring(0,maxLength);  
                    contentEdit.setText(newStr);  
                    editable = contentEdit.getText();  
                    if(selEndIndex > editable.length())   
                        selEndIndex = editable.length();     
                    Selection.setSelection(editable, selEndIndex);                      
                }  
            }  
        });
    }
	
	private void initData() {
		Intent intent=getIntent();
		talkSN=intent.getStringExtra("TalkSN");
		talkAliasName=intent.getStringExtra("TalkAliasName");
		at2SN=intent.getIntExtra("At2SN", -1);
		// String concatenation turns a missing AtNote extra into "@null"; the result is both the
		// input hint and the AtNote sent with the reply.
		atNote="@"+intent.getStringExtra("AtNote");
		accountType=intent.getIntExtra("AccountType", -1);
		parentSN=intent.getStringExtra("ParentSN");
        addTextLimit(140);  
		titleView.setText("回复评论");
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		contentEdit.setHint(atNote);
		// Types 1, 2 and 3 pick the person, solor and seller detail paths for At2SN, so type 3
		// with At2SN 7 gives "/seller/detail/?accountSN=7". Any other value, including the -1
		// default, leaves atCode null.
		switch (accountType) {
		case 1:
			atCode="/person/detail/?accountSN="+at2SN;
			break;
		case 2:
			atCode="/solor/detail/?accountSN="+at2SN;
			break;
		case 3:
			atCode="/seller/detail/?accountSN="+at2SN;
			break;
		}
	}
	
	private void submitReply() {
		content=contentEdit.getText().toString();
		// Only an empty string is refused; text made only of spaces passes the check.
		if(TextUtils.isEmpty(content)){
			RenvoViaApplication.showToast("内容不能为空");
		}else{
			WeiboCentWFormModel centWFormModel=new WeiboCentWFormModel();
			centWFormModel.setAt2SN(at2SN);
			centWFormModel.setAtCode(atCode);
			centWFormModel.setAtNote(atNote);
			centWFormModel.setParentSN(parentSN);
			centWFormModel.setTalkSN(talkSN);
			centWFormModel.setTextNote(content);
			centWFormModel.setStamp(RenvoViaApplication.getStamp());
			centWFormModel.setToken(RenvoViaApplication.getToken());
			String jsonStr=JavaBeanToJson.toJson(centWFormModel);
			BaseRequest.httpPost(centWFormModel.getKey(), jsonStr, new ReplyPostListener(this));
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.buttonBack:
			onBackPressed();
			contentEdit.setText("");
			break;
		case R.id.buttonSubmit:
			submitReply();
			// Cleared as soon as submitReply returns, without waiting for ReplyPostListener, and
			// also after the empty-content toast.
			contentEdit.setText("");
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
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
