/*
 * Customizes shared content per platform before a share is sent, using the text given to the
 * constructor. For WeChat Moments it sets the title to that text or to a fixed default. For Sina
 * Weibo it appends an app download notice to the existing share text, first cutting long text to
 * 110 characters.
 */
package cn.sharesdk.wxapi;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.renvovia.tool.StringUtils;

/**
 * 分享样式设置
 * 
 */
public class ShareContentCustomize implements ShareContentCustomizeCallback {
	/**
	 * Null or empty picks the fallback branches; for Weibo it only chooses the branch, since the
	 * edited text comes from paramsToShare.getText().
	 */
	private String	text;

	public ShareContentCustomize(String text)
	{
		this.text = text;
	}

	@Override
	public void onShare(Platform platform, ShareParams paramsToShare) {

		if (WechatMoments.NAME.equals(platform.getName())) {

			// 分别为每个平台定制不同的分享内容
			if (!StringUtils.isEmpty(text))
			{
				paramsToShare.setTitle(text);
			}
			else
			{
				paramsToShare.setTitle("下载喜事通，来参加我的婚礼吧！");
			}

		}

		if (SinaWeibo.NAME.equals(platform.getName())) {
			if (!StringUtils.isEmpty(text))
			{
				// Example: a 150-character text keeps its first 110 characters, then "..." and the
				// download notice; a 110-character text is not cut.
				if (paramsToShare.getText().length() > 110)
				{
					paramsToShare.setText(paramsToShare.getText().substring(0, 110) + "..."+"来自喜事通应用，下载地址：" + "http://www.weddingapp.example/about/product/");
				}
				else
				{
					paramsToShare.setText(paramsToShare.getText()+"来自喜事通应用，下载地址：" + "http://www.weddingapp.example/about/product/");
				}
			}
			else
			{
				// When the link is already present the text is left as it is, so running this
				// callback again does not append the notice twice.
				if (paramsToShare.getText().contains("http://www.weddingapp.example/about/product/"))
				{
					paramsToShare.setText( paramsToShare.getText());
				}
				else
				{
					paramsToShare.setText(paramsToShare.getText() + "..."+"来自喜事通应用，下载地址：" + "http://www.weddingapp.example/about/product/");
				}
			}
		}
		}
}
