/*
 * Opens MyFansActivity from the server detail screen on a click, using a plain intent that carries
 * no extras.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

//我的粉丝
class ServerDetailOpenFansListener implements View.OnClickListener {
    
    /**
     * Activity used both as the intent's context and to launch the new screen.
     */
    final ServerDetailActivity serverDetailActivity;

        ServerDetailOpenFansListener(ServerDetailActivity serverdetailactivity) {
            serverDetailActivity = serverdetailactivity;
        }

        @Override
		public void onClick(View view) {
            Intent intent = new Intent(serverDetailActivity, MyFansActivity.class);
            serverDetailActivity.startActivity(intent);
        }
    }
