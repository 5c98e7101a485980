/*
 * Request callback that moves MyCreateActivity's static pager forward one page whether the request
 * failed or succeeded; neither the response nor the error is read. Passing false to setCurrentItem
 * jumps to the page without a scroll animation.
 */
package com.renvovia.activity;

import com.renvovia.http.BaseRequest.MyBaseCallBack;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * 请求结果回调,无论成功失败都切换到下一页
 */
class CreateResultCallback implements MyBaseCallBack {
    final MyCreateActivity activity;

    CreateResultCallback(MyCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        MyCreateActivity.pager.setCurrentItem(MyCreateActivity.pager.getCurrentItem() + 1, false);
    }

    @Override
    public void onSuccess(ResponseInfo<String> info) {
        MyCreateActivity.pager.setCurrentItem(MyCreateActivity.pager.getCurrentItem() + 1, false);
    }
}
