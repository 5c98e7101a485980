/*
 * Logs the outcome of a settings request and calls onRequestFinished on the activity after both
 * failure and success, so the activity's follow-up runs whatever the result.
 */
package com.renvovia.activity;

import com.renvovia.http.BaseRequest;
import com.renvovia.tool.LogUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

class SettingRequestCallBack implements BaseRequest.MyBaseCallBack {
    
    final SettingActivity settingActivity;

        SettingRequestCallBack(SettingActivity settingactivity) {
            settingActivity = settingactivity;
        }

        public void onFailure(HttpException exception, String message)
        {
            // Only the message is logged; the exception itself is not used.
            LogUtils.i("=========onFailure===========" + message);
            settingActivity.onRequestFinished();
        }

         public void onSuccess(ResponseInfo<String> info)
        {
            // The whole response body is logged, and nothing is parsed from it.
            LogUtils.i("=========onSuccess===========" + info.result);
            settingActivity.onRequestFinished();
        }
    }
