/*
 * On a click it passes the notify detail's LinkUrl to checkNotEmpty, but only when a link is set.
 */
package com.renvovia.activity;

import android.view.View;

class PublishLinkClickListener implements View.OnClickListener {
    
    final PublishBroadcastActivity publishBroadcastActivity;

        PublishLinkClickListener(PublishBroadcastActivity publishbroadcastactivity) {
            publishBroadcastActivity = publishbroadcastactivity;
        }

        @Override
		public void onClick(View v) {
            // A null LinkUrl makes the click do nothing, while an empty string still goes on to
            // checkNotEmpty.
            if(publishBroadcastActivity.notifyDetail.LinkUrl!=null){
                publishBroadcastActivity.checkNotEmpty(publishBroadcastActivity.notifyDetail.LinkUrl);
            }
        }
    }
