/*
 * Opens a one-key share dialog with SSO authorization off, customizing content through
 * ShareContentCustomize with the given text. Empty title, text or image URL fall back to fixed
 * defaults, while the title link and target URL are always the same fixed product page.
 */
package com.renvovia.tool;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wxapi.ShareContentCustomize;

public class ShareUitls {
	public static void startShare(String title, String text, String imagurl,
			Context context) {
		OnekeyShare share = new OnekeyShare();
		share.setDialogMode();
		// 关闭sso授权
		share.disableSSOWhenAuthorize();
		share.setShareContentCustomizeCallback(new ShareContentCustomize(text));
		if (!StringUtils.isEmpty(title)) {
			share.setTitle(title);
		} else {
			share.setTitle("喜宴汇");
		}
		share.setTitleUrl("http://www.wedding-app.example/about/product/");
		if (!StringUtils.isEmpty(text)) {
			share.setText(text);
		} else {
			share.setText("下载喜宴汇，来参加我的婚礼吧！下载地址:http://www.wedding-app.example/about/product/");
		}
		share.setUrl("http://www.wedding-app.example/about/product/");
		if (!StringUtils.isEmpty(imagurl)) {
			share.setImageUrl(imagurl);
		} else {
			share.setImageUrl("http://dashboard.mob.com/Uploads/d0aa089d7b8bda30150ce83bda4fb93e.png");
		}
		share.show(context);
	}
}
