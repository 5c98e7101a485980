/*
 * Entry points for loading images into views. setBitMap starts a new thread for each call to run a
 * BitmapLoadRunnable, while setPicture and clearCache both use one shared xUtils BitmapUtils built
 * from the application context.
 */
package com.renvovia.tool;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.renvovia.RenvoViaApplication;
import com.lidroid.xutils.BitmapUtils;

/**
 * @method 利用xUtils框架进行异步加载图片。
 */
public class CreateThreadLoadBitMap {

	// 全局BitmapUtils对象
	private static BitmapUtils utils = new BitmapUtils(RenvoViaApplication.getAppContext());

	/**
	 * 清除图片缓存
	 */
	public static void clearCache() {
		utils.clearCache();
	}

	/**
	 * 在后台线程加载图片，并在UI线程中以圆形显示，context必须是Activity
	 */
	public static void setBitMap(ImageView img, String path, Context context) {
		new Thread(new BitmapLoadRunnable(path, context, img)).start();
	}

	/**
	 * 加载方法。
	 *
	 * @param view
	 * @param res
	 */
	public static <T extends View> void setPicture(T view, String res) {
		// A null view or an empty address returns without calling the shared utils.
		if ((view == null) || StringUtils.isEmpty(res))
			return;
		utils.display(view, res);
	}
}
