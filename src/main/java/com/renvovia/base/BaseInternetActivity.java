/*
 * An activity base that hides the title, registers itself with the application and ties the chat
 * SDK listeners to the lifecycle. The event listener is registered in onResume and unregistered in
 * onStop, and the connection listener is added in onResume and removed in onPause. The network
 * helpers all end in parserJson, with the reply text on success. httpNewGet and httpPost pass null
 * when offline or when the request fails, so subclasses must handle null. GET replies can first
 * run the Runnable returned by routing.
 */
package com.renvovia.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.sydedex.listener.ConnectionListener;
import com.sydedex.listener.MessageEventListener;
import com.renvovia.RenvoViaApplication;
import com.renvovia.http.BaseRequest;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.NetUtils;
import com.renvovia.tool.UpLoadUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.Map;

public abstract class BaseInternetActivity extends Activity {
    public ProgressDialog pd;

    protected MessageEventListener myEMEventListener;
    private ConnectionListener connectionListener;
    protected BaseInternetActivity activity;

    public Context context;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    abstract public void parserJson(String json);

    /**
     * Read as a GET is sent. A screen that keeps several requests out returns here what sets back
     * the fields that route this request's reply; it runs just before the reply is parsed.
     */
    protected Runnable routing() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before any content view is set, so subclasses have to
        // call super.onCreate before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        activity = this;
        // The dialog is only created in this class and never shown here.
        pd = new ProgressDialog(this.context);
        RenvoViaApplication.getInstance().pushActivity(this);
        // One event listener serves the activity's whole life, so the register in onResume and the
        // unregister in onStop act on the same object.
        myEMEventListener = new MessageEventListener(this, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        EMChatManager.getInstance().registerEventListener(myEMEventListener);
        // A ConnectionListener is added on every resume and removed in onPause.
        connectionListener = new ConnectionListener(BaseInternetActivity.this, "");
        EMChatManager.getInstance().addConnectionListener(connectionListener);
        EMChat.getInstance().setAppInited();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The field is nulled after removal, so the next onResume builds a new listener instead of
        // adding this one twice.
        if (connectionListener != null) {
            EMChatManager.getInstance().removeConnectionListener(connectionListener);
            connectionListener = null;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // When getAccountType() returns 3 the event listener stays registered after stop.
        if (RenvoViaApplication.getAccountType() != 3) {
            EMChatManager.getInstance().unregisterEventListener(myEMEventListener);
        }
    }

    public void httpNewGet(String url, String params) {
        if (!NetUtils.isNetworkConnected(this)) {
            RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
            // No request is sent when offline; parserJson gets null at once, on the calling
            // thread.
            parserJson(null);
        } else {
            // Taken now, so a later request that changes the screen's routing fields does not
            // change which Runnable this reply runs.
            final Runnable routing = routing();
            BaseRequest.httpGet(url, params, new BaseRequest.MyBaseCallBack() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    try {
                        // The Runnable runs inside the try, so an exception from it is handled
                        // like a parse failure.
                        if (routing != null) {
                            routing.run();
                        }
                        parserJson(responseInfo.result);
                    } catch (Exception e) {
                        RenvoViaApplication.showToast("程序异常");
                        // Unlike httpPost, a failed parse is followed by parserJson(null), so the
                        // subclass also reaches its failure path.
                        parserJson(null);
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    parserJson(null);
                    RenvoViaApplication.showToast("网络异常");
                }
            });
        }
    }

    public void httpPost(String url, String params) {
        if (!NetUtils.isNetworkConnected(this)) {
            RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
            parserJson(null);
        } else {
            BaseRequest.httpPost(url, params, new BaseRequest.MyBaseCallBack() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    try {
                        // A parse exception here only shows a toast; parserJson is not called
                        // again with null.
                        parserJson(responseInfo.result);
                    } catch (Exception e) {
                        RenvoViaApplication.showToast("程序异常");
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    parserJson(null);
                    LogUtils.i("=======message=========" + msg);
                    RenvoViaApplication.showToast("访问异常");
                }
            });
        }
    }

    /**
     * No network check is made before uploading, and on error only a toast is shown while
     * parserJson is not called.
     */
    public void upLoad(String url, Map<String, String> parmarms, Map<String, String> files) {
        UpLoadUtils.upload(url, parmarms, files, new UpLoadUtils.UpLoadResult() {
            @Override
            public void upLoadSuccess(String result) {
                parserJson(result);
            }

            @Override
            public void upLoadError(String msg) {
                RenvoViaApplication.showToast("上传失败");
            }
        });
    }
}
