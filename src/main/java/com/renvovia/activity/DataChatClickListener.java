/*
 * Opens ChatActivity for the profile being shown. The account number comes from the activity's
 * accountSN, converted to a string, while the alias and avatar URL come from the model captured
 * when this listener was created.
 */
package com.renvovia.activity;

import android.content.Intent;
import android.view.View;

import com.sydedex.activity.ChatActivity;
import com.renvovia.viewmodel.PersonDetailViewModel;

// 打开聊天界面
class DataChatClickListener implements View.OnClickListener {
    final MyDataActivity activity;
    private final PersonDetailViewModel.PersonDetailPartModel model;

    DataChatClickListener(final MyDataActivity activity, final PersonDetailViewModel.PersonDetailPartModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("accountSN", activity.accountSN + "");
        intent.putExtra("aliasName", model.AliasName);
        intent.putExtra("ImageUrl", model.ImageUrl);
        activity.startActivity(intent);
    }
}
