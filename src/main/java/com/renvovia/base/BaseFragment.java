/*
 * A fragment base that keeps the host activity as context from onCreate. It builds its view
 * through initView in onCreateView and calls initData once the activity is created, so initData
 * can use both. httpGet sends a GET through BaseRequest and passes the reply text, or null on
 * failure, to parserJson.
 */
package com.renvovia.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvovia.RenvoViaApplication;
import com.renvovia.http.BaseRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class BaseFragment extends Fragment {
    public Context context;
    public View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    public abstract View initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = initView();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initData runs before the superclass call, when onCreateView has already set view.
        initData();
        super.onActivityCreated(savedInstanceState);
    }

    public abstract void parserJson(String json);

    public abstract void initData();


    public void httpGet(String url, String params) {
        BaseRequest.httpGet(url, params, new BaseRequest.MyBaseCallBack() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    parserJson(responseInfo.result);
                } catch (Exception e) {
                    RenvoViaApplication.showToast("程序异常");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // null tells parserJson the request failed, so implementations must accept it.
                parserJson(null);
                RenvoViaApplication.showToast("访问异常");
            }
        });
    }
}
