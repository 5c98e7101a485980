/*
 * Runnable posted to the UI thread on connect for the PersonnelManage page; it hides that
 * activity's header and logs the connection.
 */
package com.sydedex.listener;

import android.view.View;

import com.renvovia.activity.PersonnelManageActivity;
import com.renvovia.tool.LogUtils;

class ConnectedUiTask implements Runnable {
	final ConnectionListener listener;

	ConnectedUiTask(ConnectionListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		PersonnelManageActivity.instance.headerLayout.setVisibility(View.GONE);

		LogUtils.i(listener.pageTag	+	"环信已连接");
	}
}
