/*
 * Holds one photo cell's ImageView so PlanPhotoAdapter can reuse it through the view's tag instead
 * of looking it up again.
 */
package com.renvovia.fragment;

import android.widget.ImageView;

public class PhotoViewHolder {
    public ImageView imageView;

    public PhotoViewHolder(PlanPhotoAdapter host) {
        this.adapter = host;
    }

    final PlanPhotoAdapter adapter;
}
