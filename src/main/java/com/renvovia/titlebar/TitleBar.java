/*
 * A single shared title bar controller. configure looks up the bar's views in the given activity,
 * hides them all, shows the ones the style asks for and binds one TitleBarClickListener to the
 * three buttons. The back button finishes targetClass through the application, and the action and
 * right icon buttons both run callback. Because the one instance holds the views, callback and
 * targetClass, values set for an earlier screen stay in effect until they are replaced.
 */
package com.renvovia.titlebar;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.R;
import com.renvovia.callback.Callback;

/**
 * 自定义的标题栏
 */
public class TitleBar {

    /**
     * Created eagerly and shared, and it holds references to the views of the last configured
     * activity.
     */
    private static TitleBar instance = new TitleBar();

    private LinearLayout containerLayout;
    private TextView titleView;
    private ImageButton backButton;
    private ImageButton rightIconButton;
    private Button actionButton;
    private TitleBarClickListener clickListener;
    public Callback callback;
    Class<?> targetClass;

    private TitleBar() {
    }

    public static TitleBar getInstance() {
        return instance;
    }

    private void bindListeners() {
        clickListener = new TitleBarClickListener(this);
        backButton.setOnClickListener(clickListener);
        actionButton.setOnClickListener(clickListener);
        rightIconButton.setOnClickListener(clickListener);
    }


    /**
     * setBackIcon, setActionText and setRightIcon need configure to have run first, because the
     * view fields are null until then.
     */
    public void setBackIcon(int resourceId) {
        backButton.setImageResource(resourceId);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    public void setActionText(String title) {
        actionButton.setText(title);
    }

    public void configure(String title, int style, Activity activity) {
        backButton = (ImageButton) activity.findViewById(R.id.im_fanhui);
        titleView = (TextView) activity.findViewById(R.id.tv_title);
        actionButton = (Button) activity.findViewById(R.id.bar_action_button);
        rightIconButton = (ImageButton) activity.findViewById(R.id.bar_right_icon_button);
        containerLayout = (LinearLayout) activity.findViewById(R.id.bar_right_container);

        // Everything is hidden first, so each style only turns on its own views; a style not
        // listed leaves the whole bar hidden and the title text unset.
        backButton.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
        rightIconButton.setVisibility(View.GONE);
        containerLayout.setVisibility(View.GONE);

        // style 决定标题栏上显示哪些控件
        switch (style) {
            case 10:
                backButton.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
                break;
            case 20:
                backButton.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.VISIBLE);
                titleView.setText(title);
                break;
            case 30:
                backButton.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);
                rightIconButton.setVisibility(View.VISIBLE);
                titleView.setText(title);
                break;
            // Style 40 shows the container instead of titleView, so the title text is set on a
            // hidden view.
            case 40:
                backButton.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.VISIBLE);
                rightIconButton.setVisibility(View.VISIBLE);
                titleView.setText(title);
                break;
        }
        // Each configure binds a new listener, replacing the ones these views had before.
        bindListeners();
    }

    /**
     * Shared by the action and right icon buttons; with no callback set, a tap does nothing.
     */
    public void notifyCallback() {
        if (callback != null) {
            callback.onResult();
        }
    }

    public void setRightIcon(int id) {
        rightIconButton.setImageResource(id);
    }
}
