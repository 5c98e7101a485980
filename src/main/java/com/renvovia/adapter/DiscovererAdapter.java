/*
 * Builds each carousel page from imageViews at position modulo the list size; for example, page 7
 * with three images gives index 1.
 */
package com.renvovia.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class DiscovererAdapter<T> extends CarouselAdapter {
    public DiscovererAdapter(List<ImageView> pagerList, Context context) {
        super(pagerList, context);
    }

    @Override
    public Object instantiateItem(ViewGroup container,
                                  final int position) {
        // 取模循环复用图片，先从容器移除再添加
        int index = position % imageViews.size();
        // An Android view can have only one parent, so the shared ImageView is detached before
        // being added again.
        container.removeView(imageViews.get(index));
        container.addView(imageViews.get(index));
        return imageViews.get(index);
    }

}
