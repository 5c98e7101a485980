/*
 * A grid pager where two strings are picked, one stored in woman and one in man. Each pick gets
 * its own background, and a shared background when both sides pick the same string. MyAdapter
 * draws each row from the two fields and fills them on tap, woman first. Tapping an indicator
 * image clears that side: showwoman or showman repaints the visible row through updaterResource
 * and then nulls the field. Subclasses supply content, the adapter, initData, next and upPage, and
 * the navigation buttons cast context to MyCreateActivity.
 */
package com.renvovia.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.activity.MyCreateActivity;
import com.renvovia.adapter.BaseListAdapter;
import com.renvovia.tool.StringUtils;

import java.util.List;

public abstract class BaseFirstCreatePager extends BasePager implements View.OnClickListener {
    public GridView gv_age;
    public List<String> content;
    public MyAdapter adapter;
    private Button bt_next_data, bt_create_jump;
    public Button bt_create_up;
    private ImageButton im_fanhui;
    ImageView iv_create_man, iv_create_woman;

    public TextView tv_title, tv_data1;
    /**
     * The picked strings for each side; a side counts as unpicked when StringUtils.isEmpty is true
     * for it, and clearing sets it to null.
     */
    public String man, woman;

    public StringBuffer sb;

    public BaseFirstCreatePager(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        // Each id below must exist in this layout, otherwise the listener calls further down would
        // throw on a null view.
        view = View.inflate(context, R.layout.a_create_page1, null);
        gv_age = (GridView) view.findViewById(R.id.gv_age);
        bt_next_data = (Button) view.findViewById(R.id.bt_next_data);
        bt_create_up = (Button) view.findViewById(R.id.bt_create_up);
        tv_data1 = (TextView) view.findViewById(R.id.tv_data1);
        bt_create_jump = (Button) view.findViewById(R.id.bt_create_jump);
        im_fanhui = (ImageButton) view.findViewById(R.id.im_fanhui);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        iv_create_man = (ImageView) view.findViewById(R.id.iv_create_man);
        iv_create_woman = (ImageView) view.findViewById(R.id.iv_create_woman);

        iv_create_man.setOnClickListener(this);
        iv_create_woman.setOnClickListener(this);
        bt_next_data.setOnClickListener(this);
        bt_create_up.setOnClickListener(this);
        bt_create_jump.setOnClickListener(this);
        im_fanhui.setOnClickListener(this);
        return view;
    }

    public class MyAdapter extends BaseListAdapter<String> {

        public MyAdapter(List<String> list, Context context) {
            super(list, context);
        }

        /**
         * First index whose string equals the argument, or -1; duplicate strings only ever match
         * their first index.
         */
        private int getPostion(String postion) {
            for (int j = 0; j < list.size(); j++)
                if (postion.equals(list.get(j)))
                    return j;
            return -1;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_create_common, null);
            }
            final TextView textView = (TextView) convertView.findViewById(R.id.tv_item_create);
            // Reset first so a recycled row drops another position's colour; the checks below then
            // apply in order, and the later ones win.
            textView.setBackgroundResource(R.drawable.drawable_detail);
            if (!StringUtils.isEmpty(man))
                if (position == getPostion(man))
                    textView.setBackgroundResource(R.drawable.shape_man);
            if (!StringUtils.isEmpty(woman))
                if (position == getPostion(woman))
                    textView.setBackgroundResource(R.drawable.shape_woman);
            // Example: man and woman both b at index 1. The man check, then the woman check, then
            // this one run, so index 1 ends with the shared background.
            if (!StringUtils.isEmpty(man))
                if (man.equals(woman))
                    if (position == getPostion(man))
                        textView.setBackgroundResource(R.drawable.grid_tv_bg);
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 先选女方, 再选男方
                    if (StringUtils.isEmpty(woman) || StringUtils.isEmpty(man)) {
                        if (StringUtils.isEmpty(woman)) {
                            // The pick is read from content at the tapped position, while the row
                            // text comes from list at the same position.
                            woman = content.get(position);
                            iv_create_woman.setImageResource(R.drawable.shape_gd2);
                            textView.setBackgroundResource(R.drawable.shape_woman);
                            // man can already hold this string if it was picked before woman was
                            // cleared and repicked, and then the shared background replaces the
                            // woman colour.
                            if (man != null && woman.equals(man)) {
                                textView.setBackgroundResource(R.drawable.grid_tv_bg);
                            }
                        } else if (StringUtils.isEmpty(man)) {
                            man = content.get(position);
                            iv_create_man.setImageResource(R.drawable.shape_gd);
                            textView.setBackgroundResource(R.drawable.shape_man);
                            // woman is non-empty in this branch, so calling equals on it never
                            // meets null.
                            if (woman.equals(man)) {
                                textView.setBackgroundResource(R.drawable.grid_tv_bg);
                            }
                        }
                    }
                }
            });

            // 数据中的 "\n" 字面量换成真正的换行
            if (list.get(position).indexOf("\\n") != -1)
                textView.setText(list.get(position).replace("\\n", "\n"));
            else
                textView.setText(list.get(position));
            return convertView;
        }

    }

    @Override
    public abstract void initData();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next_data:

                next();
                break;
            case R.id.bt_create_up:
                // Both indicators return to their default images before upPage, while the man and
                // woman picks are kept.
                iv_create_man.setImageResource(R.drawable.image_man);
                iv_create_woman.setImageResource(R.drawable.image_woman);
                upPage();
                break;

            case R.id.bt_create_jump:
                ((MyCreateActivity) context).goToLast();
                break;
            case R.id.im_fanhui:
                ((MyCreateActivity) context).finish();
                break;
            case R.id.iv_create_woman:
                showwoman();
                break;
            case R.id.iv_create_man:
                showman();
                break;
            default:
                break;
        }

    }

    /**
     * The row is repainted before man is nulled, because updaterResource still reads both fields
     * to choose the row's new background.
     */
    private void showman() {
        if (!StringUtils.isEmpty(man)) {
            updaterResource(man, 1);
            iv_create_man.setImageResource(R.drawable.create_unselected);
            man = null;
        }

    }

    private void showwoman() {
        if (!StringUtils.isEmpty(woman)) {
            iv_create_woman.setImageResource(R.drawable.create_unselected);
            updaterResource(woman, 0);
            woman = null;
        }

    }

    // flag 为 0 时取消女方, 为 1 时取消男方
    private void updaterResource(String s, int flag) {
        // Finds the first content index equal to s and repaints only that row if it is on screen;
        // an off-screen row is skipped and drawn from the fields by the next getView.
        for (int i = 0; i < content.size(); i++) {
            if (content.get(i).equals(s)) {
                View child = gv_age.getChildAt(i - gv_age.getFirstVisiblePosition());
                if (child == null)
                    return;
                // Both sides are still set here. When they are equal, the row keeps the other
                // side's colour: clearing woman (flag 0) leaves the man colour and clearing man
                // (flag 1) leaves the woman colour. Otherwise the row gets the plain background.
                if (woman != null) {
                    if (woman.equals(man)) {
                        TextView m;

                        if (flag == 0) {
                            m = (TextView) ((LinearLayout) child).getChildAt(0);
                            m.setBackgroundResource(R.drawable.shape_man);
                        } else {
                            m = (TextView) ((LinearLayout) child).getChildAt(0);
                            m.setBackgroundResource(R.drawable.shape_woman);
                        }
                    } else {
                        TextView m = (TextView) ((LinearLayout) child).getChildAt(0);
                        m.setBackgroundResource(R.drawable.drawable_detail);

                    }
                } else {
                    // With woman null, man.equals(woman) is false, so this path gives the plain
                    // background.
                    if (man.equals(woman)) {
                        TextView m;
                        if (flag == 0) {
                            m = (TextView) ((LinearLayout) child).getChildAt(0);
                            m.setBackgroundResource(R.drawable.shape_man);
                        } else {
                            m = (TextView) ((LinearLayout) child).getChildAt(0);
                            m.setBackgroundResource(R.drawable.shape_woman);
                        }
                    } else {
                        TextView m = (TextView) ((LinearLayout) child).getChildAt(0);
                        m.setBackgroundResource(R.drawable.drawable_detail);

                    }
                }
                return;
            }

        }
    }


    /**
     * Hook run by the bt_create_up button after both indicator images are reset.
     */
    public abstract void upPage();

    /**
     * Hook run by the bt_next_data button with no other work before it.
     */
    public abstract void next();

    /**
     * Left empty because this pager parses no network replies.
     */
    @Override
    public void parserJson(String json) {
    }
}
