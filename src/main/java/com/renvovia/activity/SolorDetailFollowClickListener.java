/*
 * On a click it checks the network and shows a toast when offline. Otherwise it calls
 * onFollowClick with the follow icon and view, then invites the account as a chat contact through
 * ChatHelper.
 */
package com.renvovia.activity;

import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.NetUtils;
import com.sydedex.utils.ChatHelper;

class SolorDetailFollowClickListener implements View.OnClickListener {
    final SolorDetailActivity solorDetailActivity;

        SolorDetailFollowClickListener(SolorDetailActivity solordetailactivity) {
            solorDetailActivity = solordetailactivity;
        }

        @Override
		public void onClick(View view) {
            LogUtils.i("关注");
             // 判断网络连接
            boolean isNetConnected = NetUtils.isNetworkConnected(RenvoViaApplication.getAppContext());
            if(!isNetConnected){
                RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
            }else{
                solorDetailActivity.onFollowClick(solorDetailActivity.followIcon, solorDetailActivity.followView);
                // Adding an empty string turns accountSN into its text form, for example 42
                // becomes "42". The invite is sent on every online click, after onFollowClick and
                // whatever it did.
                ChatHelper.inviteContact(solorDetailActivity, solorDetailActivity.accountSN + "");
            }
        }
    }
