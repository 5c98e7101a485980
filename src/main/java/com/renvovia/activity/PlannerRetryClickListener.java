/*
 * On a click it checks connectivity through the application context. When offline it shows a toast
 * asking the user to check the network; otherwise it passes the activity's avatar view and follow
 * button to onFollowClicked.
 */
package com.renvovia.activity;

import android.view.View;

import com.renvovia.RenvoViaApplication;
import com.renvovia.tool.NetUtils;

class PlannerRetryClickListener implements View.OnClickListener {
    final PlannerDataActivity plannerDataActivity;

        PlannerRetryClickListener(PlannerDataActivity plannerdataactivity) {
            plannerDataActivity = plannerdataactivity;
        }

        @Override
		public void onClick(View view) {
            // 判断网络连接
            boolean isNetConnected = NetUtils.isNetworkConnected(RenvoViaApplication.getAppContext());
            // The check runs on every click, so a click made while offline never reaches
            // onFollowClicked.
            if(!isNetConnected){
                RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
            }else{
                plannerDataActivity.onFollowClicked(plannerDataActivity.avatarView,
                        plannerDataActivity.followButton);
            }
            
        }
    }
