// Stand-in for xUtils 2.x BitmapUtils: loads an image (URL or file path) off the main thread into
// an ImageView, or into any other view's background; keeps a small memory cache.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;

public class BitmapUtils {
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(8 << 20) {
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    // The last address asked for each view: a late answer for an earlier one is not shown.
    private static final Map<View, String> WANTED = new WeakHashMap<View, String>();

    /**
     * The context is not used here: xUtils uses it to place a disk cache, while this class keeps
     * images only in its static memory cache.
     */
    public BitmapUtils(Context context) {
    }

    public <T extends View> void display(final T view, final String uri) {
        WANTED.put(view, uri);
        Bitmap cached = CACHE.get(uri);
        if (cached != null) {
            show(view, cached);
            return;
        }
        HttpUtils.run(new RequestCallBack<Bitmap>() {
            public void onSuccess(ResponseInfo<Bitmap> info) {
                CACHE.put(uri, info.result);
                if (uri.equals(WANTED.get(view)))
                    show(view, info.result);
            }

            public void onFailure(HttpException error, String msg) {
            }
        }, () -> {
            Bitmap bitmap;
            if (uri.startsWith("/")) {
                bitmap = BitmapFactory.decodeFile(uri);
            } else {
                try (InputStream in = HttpUtils.body(HttpUtils.open(uri, "GET", null))) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
            if (bitmap == null)
                throw new IOException("not an image: " + uri);
            return bitmap;
        });
    }

    private static void show(View view, Bitmap bitmap) {
        if (view instanceof ImageView)
            ((ImageView) view).setImageBitmap(bitmap);
        else
            view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }

    /**
     * Empties only the memory cache; in xUtils clearCache also clears the disk cache, which this
     * class does not have.
     */
    public void clearCache() {
        CACHE.evictAll();
    }
}
