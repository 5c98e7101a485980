/*
 * Opens MyAttentionActivity from the server detail screen on a click, using a plain intent that
 * carries no extras.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

/*
 * 我的关注
 */
class ServerDetailOpenAttentionListener implements View.OnClickListener {
    /**
     * Activity used both as the intent's context and to launch the new screen.
     */
    final ServerDetailActivity serverDetailActivity;

        ServerDetailOpenAttentionListener(ServerDetailActivity serverdetailactivity) {
            serverDetailActivity = serverdetailactivity;
        }

        @Override
		public void onClick(View view) {
            Intent intent = new Intent(serverDetailActivity, MyAttentionActivity.class);
            serverDetailActivity.startActivity(intent);
        }
    }
