/*
 * Opens MyFansActivity from the planner data screen on a click, using a plain intent that carries
 * no extras.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

//我的粉丝
class PlannerOpenFansListener implements View.OnClickListener {
    
    /**
     * Activity used both as the intent's context and to start the new screen.
     */
    final PlannerDataActivity plannerDataActivity;

        PlannerOpenFansListener(PlannerDataActivity plannerdataactivity) {
            plannerDataActivity = plannerdataactivity;
        }

        @Override
		public void onClick(View view) {
            Intent intent = new Intent(plannerDataActivity, MyFansActivity.class);
            plannerDataActivity.startActivity(intent);
        }
    }
