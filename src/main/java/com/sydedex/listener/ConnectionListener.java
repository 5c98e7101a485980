/*
 * Listens for chat connection changes for one Context and page tag. Work that touches the UI is
 * posted with runOnUiThread through ConnectedUiTask or DisconnectTask, and both read this
 * listener's context and pageTag. The context must be an Activity, because it is cast before
 * posting.
 */
package com.sydedex.listener;

import android.app.Activity;
import android.content.Context;

import com.easemob.EMConnectionListener;
import com.renvovia.R;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.SharedPreferencesUtil;

public class ConnectionListener implements EMConnectionListener {
	Context  context;
	String  pageTag;
	
	public ConnectionListener(Context context, String pageTag){
		this.context=context;
		this.pageTag=pageTag;
	}

	@Override
	public void onConnected() {
		// Only the PersonnelManage page has UI to change on connect; every other tag is just
		// logged.
		if("PersonnelManage".equals(pageTag)){
			((Activity)context).runOnUiThread(new ConnectedUiTask(this));
		}else{			
			LogUtils.i(pageTag+"	"+"环信已连接");
		}		
		
		LogUtils.i("环信用户名："+SharedPreferencesUtil.getString(context, "AccountSN", null));
	}
	
    @Override
    public void onDisconnected(final int error) {
        final String serverErrorMessage = context.getString(R.string.server_error);
        final String offlineMessage = context.getString(R.string.return_offline);

        ((Activity)context).runOnUiThread(new DisconnectTask(this,error, serverErrorMessage, offlineMessage));
    }

}
