/*
 * Supplies the photo grid's cells from the shared Bimp.tempSelectBitmap list: one cell per
 * selected bitmap plus a trailing add cell, with at most eight cells. Refreshing runs
 * RefreshRunnable on a new thread, which sends messages to refreshHandler so that
 * notifyDataSetChanged runs on the handler's thread. Every photo cell that gets bound is also
 * written to the cache directory.
 */
package com.renvovia.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renvovia.R;
import com.king.photo.util.Bimp;
import com.king.photo.util.FileUtils;

public class PlanPhotoAdapter extends BaseAdapter {
    final PlanFragment01 fragment;

    private int selectedPosition = -1;
    private LayoutInflater inflater;

    /**
     * The inflater comes from the given context, while resources and the cache directory come from
     * the host fragment.
     */
    public PlanPhotoAdapter(PlanFragment01 host, Context context) {
        super();
        this.fragment = host;
        inflater = LayoutInflater.from(context);
    }

    public void refresh() {
        startRefreshThread();
    }

    public void startRefreshThread() {
        // Each call starts its own thread; nothing here waits for or stops an earlier one.
        new Thread(new RefreshRunnable(this)).start();
    }

    @Override
    public int getCount() {
        // Below eight bitmaps the count includes the add cell (three selected gives 4); at exactly
        // eight the add cell is dropped and the count stays 8.
        return (Bimp.tempSelectBitmap.size() == 8) ? 8 : Bimp.tempSelectBitmap.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Items are not exposed; the grid and its click listener work from position alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PhotoViewHolder holder;

        // A cell is inflated only when no recycled view is given, and its holder is stored as the
        // tag; recycled views reuse that tagged holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_photo_item, parent, false);
            holder = new PhotoViewHolder(this);
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_grida_image);
            convertView.setTag(holder);

        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }

        // The position right after the last bitmap is the add cell and gets the add image; at
        // position 8 that image is hidden instead.
        if (position == Bimp.tempSelectBitmap.size()) {
            holder.imageView.setImageBitmap(BitmapFactory.decodeResource(fragment.getResources(), R.drawable.img_hljg_add));
            if (position == 8) {
                holder.imageView.setVisibility(View.GONE);
            }

        } else {
            holder.imageView.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());

            // Needs the fragment to be attached, since getActivity supplies the cache directory.
            final String cachePath = fragment.getActivity().getCacheDir().getAbsolutePath() + "/";
            // The file name uses a one-based index, so position 0 is saved as planpic1.jpg, and
            // every rebind writes the file again.
            final String newname = "planpic" + (position + 1) + ".jpg";
            FileUtils.bitMap2File(Bimp.tempSelectBitmap.get(position).getBitmap(), cachePath, newname);
        }

        return convertView;
    }


    /**
     * Built with Handler's default constructor, so it is bound to the looper of the thread that
     * creates the adapter, and it receives the worker thread's messages there.
     */
    @SuppressLint("HandlerLeak")
    Handler refreshHandler = new RefreshHandler(this);
}
