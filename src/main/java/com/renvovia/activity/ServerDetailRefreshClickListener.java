/*
 * On a click it checks connectivity through the application context. When offline it shows a toast
 * asking the user to check the network; otherwise it calls toggleFollow with the activity's follow
 * icon and follow text.
 */
package com.renvovia.activity;

import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.NetUtils;

class ServerDetailRefreshClickListener implements View.OnClickListener {
    final ServerDetailActivity serverDetailActivity;

        ServerDetailRefreshClickListener(ServerDetailActivity serverdetailactivity) {
            serverDetailActivity = serverdetailactivity;
        }

        @Override
        public void onClick(View view) {
            // 判断网络连接
            boolean isNetConnected = NetUtils.isNetworkConnected(RenvoViaApplication.getAppContext());
            // The check repeats on every click, so toggleFollow is reached only while a network is
            // connected.
            if(!isNetConnected){
                RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
            }else{
                serverDetailActivity.toggleFollow(serverDetailActivity.followIcon, serverDetailActivity.followText);
            }
        }
    }
