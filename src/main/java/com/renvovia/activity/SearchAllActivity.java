/*
 * Search screen with a keyword box and three result tabs. Each tab tap, if the trimmed keyword is
 * not empty, replaces the content of search_container with a new instance of that tab's fragment
 * and passes it the keyword. The tab text colours mark the chosen tab, and they change even when
 * the keyword is empty. An optional "keyword" extra in the launching intent fills the box and
 * opens the first tab at start. Baidu StatService is told on each resume and pause.
 */
package com.renvovia.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.fragment.SearchFragment01;
import com.renvovia.fragment.SearchFragment02;
import com.renvovia.fragment.SearchFragment03;
import com.renvovia.tool.PhoneUtils;
import com.renvovia.tool.StringUtils;

/**
 * 搜索加成果界面
 */
public class SearchAllActivity extends FragmentActivity implements OnClickListener {
    private ImageButton backButton;
    private ImageView searchButton;
    private TextView tab01Text;
    private TextView tab02Text;
    private TextView tab03Text;

    private EditText keywordInput;

    /**
     * Each field holds the latest instance; every tap makes a new fragment, so none is reused.
     */
    private SearchFragment01 searchFragment01;
    private SearchFragment02 searchFragment02;
    private SearchFragment03 searchFragment03;
    private FragmentManager fragmentManager;

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.search_back_botton);
        searchButton = (ImageView) findViewById(R.id.search_image_view);
        tab01Text = (TextView) findViewById(R.id.search_01);
        tab02Text = (TextView) findViewById(R.id.search_02);
        tab03Text = (TextView) findViewById(R.id.search_03);
        keywordInput = (EditText) findViewById(R.id.search_edit_text);

        // All five views send clicks to onClick, which picks the case by view id.
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        tab01Text.setOnClickListener(this);
        tab02Text.setOnClickListener(this);
        tab03Text.setOnClickListener(this);

        // Taken once here and used for every tab transaction.
        fragmentManager = getSupportFragmentManager();
    }

    /**
     * Only sets the first tab's colour; callers reset the other two, and in onCreate they keep
     * their layout colours.
     */
    private void showSearchFragment() {
        tab01Text.setTextColor(Color.parseColor("#FF594A"));
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        searchFragment01 = new SearchFragment01();
        transaction.replace(R.id.search_container, searchFragment01);
        // commit only schedules the replace, and the keyword is stored on the fragment instance
        // right after it.
        transaction.commit();
        searchFragment01.setKeyword(keywordInput.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_back_botton:
                onBackPressed();
                break;
            case R.id.search_image_view:
                // The keyboard is hidden before the keyword is checked.
                PhoneUtils.hideInputMethod(searchButton);
                if (!StringUtils.isEmpty(keywordInput.getText().toString().trim())) {
                    showSearchFragment();
                } else {
                    RenvoViaApplication.showToast("请输入关键词.");
                }
                // The other tabs turn black even when the keyword is empty and nothing was
                // replaced.
                tab02Text.setTextColor(Color.BLACK);
                tab03Text.setTextColor(Color.BLACK);
                break;
            case R.id.search_01:
                if (!StringUtils.isEmpty(keywordInput.getText().toString().trim())) {
                    showSearchFragment();
                } else {
                    RenvoViaApplication.showToast("请输入关键词.");
                }
                // The first tab is highlighted here too, so an empty keyword still moves the
                // highlight.
                tab01Text.setTextColor(Color.parseColor("#FF594A"));
                tab02Text.setTextColor(Color.BLACK);
                tab03Text.setTextColor(Color.BLACK);
                break;
            case R.id.search_02:
                // Same pattern as showSearchFragment, but with the second fragment.
                if (!StringUtils.isEmpty(keywordInput.getText().toString().trim())) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    searchFragment02 = new SearchFragment02();
                    transaction.replace(R.id.search_container, searchFragment02);
                    transaction.commit();
                    searchFragment02.setKeyword(keywordInput.getText().toString().trim());
                } else {
                    RenvoViaApplication.showToast("请输入关键词.");
                }
                // Highlight changes whether or not the content was replaced.
                tab01Text.setTextColor(Color.BLACK);
                tab02Text.setTextColor(Color.parseColor("#FF594A"));
                tab03Text.setTextColor(Color.BLACK);
                break;
            case R.id.search_03:
                // Same pattern for the third fragment.
                if (!StringUtils.isEmpty(keywordInput.getText().toString().trim())) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    searchFragment03 = new SearchFragment03();
                    transaction.replace(R.id.search_container, searchFragment03);
                    transaction.commit();
                    searchFragment03.setKeyword(keywordInput.getText().toString().trim());
                } else {
                    RenvoViaApplication.showToast("请输入关键词.");
                }
                tab01Text.setTextColor(Color.BLACK);
                tab02Text.setTextColor(Color.BLACK);
                tab03Text.setTextColor(Color.parseColor("#FF594A"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_searchall);
        initViews();
        // Without a keyword extra the container stays empty until a tap.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("keyword"))) {
            keywordInput.setText(getIntent().getStringExtra("keyword"));
            showSearchFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with StatService.onPause below so Baidu stats count time on this page.
        StatService.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
