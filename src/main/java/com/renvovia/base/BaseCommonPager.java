/*
 * A grid pager that lets one string be chosen. initView inflates the page, finds its buttons and
 * sends every click to onClick. MyAdapter draws each string and records the first tapped one in
 * common. The choice is shared by the adapter, the indicator image iv_create_common and
 * updaterResource, which clears it, so a new tap only counts after the indicator has been tapped.
 * Subclasses supply content, the adapter, initData, next and upPage, and the navigation buttons
 * cast context to MyCreateActivity.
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

public abstract class BaseCommonPager extends BasePager implements View.OnClickListener {
    public GridView gv_age;
    public List<String> content;
    public MyAdapter adapter;
    private Button bt_next_data, bt_create_jump;
    public Button bt_create_up;
    private ImageButton im_fanhui;
    public TextView tv_title, tv_data2;
    /**
     * The chosen string, or null when nothing is chosen; it is matched with equals against both
     * the adapter list and content.
     */
    public String common;
    ImageView iv_create_common;
    public StringBuffer sb;

    public BaseCommonPager(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        // Every id below is looked up in this freshly inflated layout; a missing id gives null and
        // the following setOnClickListener call would throw.
        view = View.inflate(context, R.layout.a_create_page2, null);
        gv_age = (GridView) view.findViewById(R.id.gv_age);
        bt_next_data = (Button) view.findViewById(R.id.bt_next_data);
        bt_create_up = (Button) view.findViewById(R.id.bt_create_up);
        bt_create_jump = (Button) view.findViewById(R.id.bt_create_jump);
        im_fanhui = (ImageButton) view.findViewById(R.id.im_fanhui);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_data2 = (TextView) view.findViewById(R.id.tv_data2);
        iv_create_common = (ImageView) view.findViewById(R.id.iv_create_common);
        iv_create_common.setOnClickListener(this);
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
         * Linear search for the first index whose string equals the argument, or -1 when absent;
         * with duplicate strings only the first copy can ever be highlighted.
         */
        private int getPostion(String postion) {
            int i = -1;
            for (int j = 0; j < list.size(); j++) {
                if (postion.equals(list.get(j))) {
                    return j;
                }
            }
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_create_common, null);
            }
            final TextView textView = (TextView) convertView.findViewById(R.id.tv_item_create);
            // The default background is set on every call because convertView may be a recycled
            // row that was highlighted for another position.
            textView.setBackgroundResource(R.drawable.drawable_detail);

            if (!StringUtils.isEmpty(common)) {
                // Example: list [a, b, c] with common b gives getPostion 1, so only position 1
                // gets the selected background.
                if (position == getPostion(common)) {
                    textView.setBackgroundResource(R.drawable.grid_tv_bg);
                }
            }
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A tap only selects while nothing is chosen; once common is set, further taps
                    // are ignored until updaterResource clears it.
                    if (common == null) {

                        common = list.get(position);
                        iv_create_common.setImageResource(R.drawable.shape_btn);
                        textView.setBackgroundResource(R.drawable.grid_tv_bg);

                    }

                }
            });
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
                // The indicator image is reset, but common keeps its value before upPage runs.
                iv_create_common.setImageResource(R.drawable.image_common);
                upPage();
                break;

            case R.id.bt_create_jump:

                ((MyCreateActivity) context).goToLast();
                break;
            case R.id.im_fanhui:

                ((MyCreateActivity) context).finish();
                break;
            case R.id.iv_create_common:
                updaterResource();
                break;
            default:
                break;
        }

    }

    // 取消已选中的项
    private void updaterResource() {
        // Searches content rather than the adapter list. gv_age.getChildAt counts on-screen
        // children, so item i is offset by the first visible position; off-screen items have no
        // child. Each item root must be a LinearLayout with the text view first.
        if (common != null) {
            // Example: content [a, b, c], common c, first visible position 1: the child index is 2
            // - 1 = 1, the on-screen row showing c.
            for (int i = 0; i < content.size(); i++) {
                if (content.get(i).equals(common)) {
                    // common and the indicator are cleared even when the row is off screen, so the
                    // next getView draws that row unselected.
                    common = null;
                    iv_create_common.setImageResource(R.drawable.image_common);
                    View child = gv_age.getChildAt(i - gv_age.getFirstVisiblePosition());
                    if (child != null) {
                        TextView m = (TextView) ((LinearLayout) child).getChildAt(0);
                        m.setBackgroundResource(R.drawable.drawable_detail);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Hook run by the bt_create_up button after the indicator image is reset.
     */
    public abstract void upPage();

    /**
     * Hook run by the bt_next_data button; onClick does nothing else before calling it.
     */
    public abstract void next();

    /**
     * Left empty because this pager parses no network replies.
     */
    @Override
    public void parserJson(String json) {
    }
}
