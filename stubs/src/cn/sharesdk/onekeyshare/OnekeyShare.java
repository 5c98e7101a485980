// Stand-in for ShareSDK's OnekeyShare (no registry serves it): show() lets the user pick where to
// share, runs the customize callback for that platform, and hands title, text and link to the
// system's ACTION_SEND chooser. Image, site and sign-in settings do not apply to a text share.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    private String title, text, url;
    private ShareContentCustomizeCallback callback;

    public void setDialogMode() {
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.callback = callback;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The title link is dropped in this stub, unlike ShareSDK's OnekeyShare, which links the title
     * to it on the platforms that use title links; only the link given to setUrl reaches the
     * shared text.
     */
    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void show(final Context context) {
        final String[] names = {WechatMoments.NAME, SinaWeibo.NAME, "Other"};
        new AlertDialog.Builder(context).setItems(new String[]{"微信朋友圈", "新浪微博", "其他"}, (dialog, which) -> {
            Platform.ShareParams params = new Platform.ShareParams();
            params.setTitle(title);
            params.setText(text);
            if (callback != null)
                callback.onShare(new Platform(names[which]), params);
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, params.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, url == null ? params.getText() : params.getText() + "\n" + url);
            context.startActivity(Intent.createChooser(send, params.getTitle()));
        }).show();
    }
}
