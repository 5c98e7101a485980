/*
 * Home screen fragment that shows a swipeable pager of pages chosen by account type, with three
 * tabs, a search button and a popup menu of account actions. initView inflates the layout and
 * binds every tab part and button to onClick; initData then builds the pages and menu texts and
 * attaches the adapter, so initView must run first because initData uses viewPager and
 * firstTabLabel. Tab taps and page swipes both write selectedTab and call highlightTab, which
 * keeps the pager and the tab backgrounds in step. Account type 0 is treated as logged out:
 * initData and onResume call logout instead of loading pages.
 */
package com.renvovia.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.easemob.chat.EMChatManager;
import com.sydedex.utils.ChatHelper;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.activity.MyDataActivity;
import com.renvovia.activity.MyFeedBackActivity;
import com.renvovia.activity.MyMessageActivity;
import com.renvovia.activity.MyWalletActivity;
import com.renvovia.activity.PlannerDataActivity;
import com.renvovia.activity.SearchAllActivity;
import com.renvovia.activity.ServerDetailActivity;
import com.renvovia.activity.SettingActivity;
import com.renvovia.activity.SolorDetailActivity;
import com.renvovia.adapter.HLSPagerAdapter;
import com.renvovia.base.BaseFragment;
import com.renvovia.base.BasePager;
import com.renvovia.pager.MainMenuPager;
import com.renvovia.pager.NewsPager;
import com.renvovia.pager.PlanPager;
import com.renvovia.pager.WeddingTabPager;
import com.renvovia.tool.PhoneUtils;
import com.renvovia.tool.ShareUitls;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements OnClickListener{
    public TextView titleText;
    List<String> menuItems;
    private MyViewPager viewPager;
    private LinearLayout firstTab, secondTab, thirdTab;
    private ImageButton firstTabIcon, secondTabIcon, thirdTabIcon, searchButton;
    private TextView firstTabLabel, secondTabLabel, thirdTabLabel;
    private ImageView headerImage;
    /**
     * Current page index, shared by onClick and PageChangeListener so that taps and swipes agree
     * on which tab is highlighted.
     */
    int selectedTab = 0;
    private RelativeLayout menuButton;
    private List<BasePager> pagers;
    private PopupWindow menuPopup;
    private View popupAnchor;
    private HomeMenuAdapter menuAdapter;
    public int tabIndex = 0;
    /**
     * Swipe path: a page selected by dragging updates selectedTab and the highlight, the mirror of
     * what onClick does for taps.
     */
    private class PageChangeListener implements OnPageChangeListener {
        public void onPageScrollStateChanged(int index) {
        }

        public void onPageSelected(int index) {
            HomeFragment.this.selectedTab = index;
            HomeFragment.this.highlightTab(selectedTab);
        }

        public void onPageScrolled(int index, float arg1, int arg2) {
        }
    }
    public class MyAdapter extends HLSPagerAdapter<BasePager>{

        public MyAdapter(List<BasePager> list, Context context) {
            super(list, context);
        }

        /**
         * Each time the pager creates a page, its root view is added and its initData runs, so a
         * page recreated by the pager reloads its data; the root view itself is returned as the
         * page key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pagerList.get(position).getRootView());
            pagerList.get(position).initData();
            return pagerList.get(position).getRootView();
        }

    }

    /**
     * Clears the stored account id and password and the chat account info before signing out of
     * the chat server, with a callback that holds this fragment.
     */
    private void logout() {
        SharedPreferencesUtil.saveString(context, "AccountID", null);
        SharedPreferencesUtil.saveString(context, "Loginpass", null);
        ChatHelper.saveAccountInfo(context, null, null, null);
        EMChatManager.getInstance().logout(new LogoutCallback(this));
    }

    public void showMenuPopup() {
        View view = View.inflate(context, R.layout.po_item, null);
        ListView listView = (ListView) view.findViewById(R.id.menu_list);
        listView.setOnItemClickListener(new HomeItemClickListener(this));

        // The adapter is built once and reused by later popups, so it keeps the menuItems list
        // from initData; that list is null if initData has not yet built it.
        if (menuAdapter == null) {
            menuAdapter = new HomeMenuAdapter(this, menuItems, context);
        }
        listView.setAdapter(menuAdapter);

        // A new popup is made on each call and a reference to it is kept so dismissMenuPopup can
        // close it; it is focusable and has a fully transparent background.
        menuPopup = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        menuPopup.setFocusable(true);
        menuPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // The popup is placed against the fragment's root view, with its vertical offset taken
        // from the top bar's y position in the window, so it opens level with that bar.
        int[] location = new int[2];
        popupAnchor.getLocationInWindow(location);
        menuPopup.showAtLocation(this.view, 0x35, 0, location[1]);

        // Opening effect over 300 ms: the menu grows from 30% to full size while its alpha goes
        // from 0.5 to 1; AnimationSet(false) leaves each child with its own interpolator.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.0f, 0.3f, 1.0f, 2, 0.0f, 1, 0.5f);
        scaleAnimation.setDuration(300);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        alphaAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);

        view.startAnimation(animationSet);
    }

    /**
     * 处理菜单列表点击事件
     */
    public void handleMenuItem(int position) {
        // Positions match the order of menuItems in initData, 0 for the name entry through 6 for
        // quit. Share (3) and logout (6) leave intent null, so nothing is launched for them.
        Intent intent = null;
        switch (position) {
            case 0: {
                // The profile screen depends on account type; types 1 to 3 pass the serial as
                // "accountSN", and type 4 passes it as "PlannerSN" along with the type. Any other
                // type leaves intent null and the tap does nothing.
                switch (RenvoViaApplication.getAccountType()) {
                    case 1:
                        intent = new Intent(context,
                                MyDataActivity.class);
                        intent.putExtra("accountSN", RenvoViaApplication.getAccountSN());
                        break;
                    case 2:
                        intent = new Intent(context,
                                SolorDetailActivity.class);
                        intent.putExtra("accountSN", RenvoViaApplication.getAccountSN());
                        break;
                    case 3:
                        intent = new Intent(context,
                                ServerDetailActivity.class);
                        intent.putExtra("accountSN", RenvoViaApplication.getAccountSN());
                        break;
                    case 4:
                        intent = new Intent(context, PlannerDataActivity.class);
                        intent.putExtra("PlannerSN", RenvoViaApplication.getAccountSN());
                        intent.putExtra("AccountType", RenvoViaApplication.getAccountType());
                        break;
                }
                break;

            }
            case 1: {
                intent = new Intent(context, MyMessageActivity.class);
                break;
            }
            case 2: {
                intent = new Intent(context, MyWalletActivity.class);
                break;
            }
            case 3: {
                // The share SDK is initialised here on each share tap and stopped in onDestroy.
                ShareSDK.initSDK(context);
                ShareUitls.startShare("", "", "", context);
                break;
            }
            case 4: {
                intent = new Intent(context, SettingActivity.class);
                break;
            }
            case 5: {
                intent = new Intent(context, MyFeedBackActivity.class);
                break;
            }
            case 6: {
                logout();
                break;
            }
        }

        if (intent != null) {
            startActivity(intent);
        }
    }
    public void dismissMenuPopup() {
        // The field is cleared after dismissal, and showMenuPopup always builds a fresh window.
        if (menuPopup!=null && menuPopup.isShowing()) {
            menuPopup.dismiss();
            menuPopup = null;
        }
    }
    /**高亮指定的标签*/
    public void highlightTab(int selected) {
        // All three backgrounds are cleared first so that only one tab is highlighted at a time;
        // an index outside 0 to 2 leaves every tab plain.
        firstTab.setBackgroundColor(0);
        secondTab.setBackgroundColor(0);
        thirdTab.setBackgroundColor(0);
        switch (selected) {
            case 0:
                firstTab.setBackgroundResource(R.drawable.cai_dan_an);
                break;
            case 1:
                secondTab.setBackgroundResource(R.drawable.cai_dan_an);
                break;
            case 2:
                thirdTab.setBackgroundResource(R.drawable.cai_dan_an);
                break;
        }
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }
    @Override
    public void parserJson(String json) {
    }
    @Override
    public void initData() {
        final int AccountType = RenvoViaApplication
                .getAccountType();
        // Pages are added in tab order. For example, type 3 gives MainMenuPager, WeddingTabPager,
        // NewsPager with the first label set to "我的", and type 1 gives PlanPager, WeddingTabPager,
        // NewsPager.
        pagers = new ArrayList<BasePager>();
        // For type 0 the pager gets no adapter and menuItems stays unset, because logout runs
        // instead.
        if(AccountType==0){
            logout();
        }else{
            switch (AccountType) {
                case 2:
                case 3:
                case 4:
                    firstTabLabel.setText("我的");
                    pagers.add(new MainMenuPager(context));
                    break;
            }
            if (AccountType == 1) {
                pagers.add(new PlanPager(context));
            }
            pagers.add(new WeddingTabPager(context));
            pagers.add(new NewsPager(context));

            menuItems = new ArrayList<String>();
            menuItems.add("姓名");
            menuItems.add("我的消息");
            menuItems.add("我的钱包");
            menuItems.add("分享婚礼颂");
            menuItems.add("设置");
            menuItems.add("意见反馈");
            menuItems.add("退出应用");
            // The listener is set after the adapter, and page 0 is selected to match the initial
            // value of selectedTab and the first-tab highlight set in initView.
            viewPager.setAdapter(new MyAdapter(pagers,context));
            viewPager.setOnPageChangeListener(new PageChangeListener());
            viewPager.setCurrentItem(0);
        }
    }
    @Override
    public View initView() {
        view = View.inflate(context, R.layout.frag_home, null);
        viewPager = (MyViewPager) view.findViewById(R.id.viewPager);
        popupAnchor = view.findViewById(R.id.top_bar);
        firstTab = (LinearLayout) view.findViewById(R.id.first_tab);
        secondTab = (LinearLayout) view.findViewById(R.id.second_tab);
        thirdTab = (LinearLayout) view.findViewById(R.id.third_tab);
        firstTabIcon = (ImageButton) view.findViewById(R.id.first_tab_icon);
        secondTabIcon = (ImageButton) view.findViewById(R.id.second_tab_icon);
        thirdTabIcon = (ImageButton) view.findViewById(R.id.third_tab_icon);
        searchButton = (ImageButton) view.findViewById(R.id.button_search);
        headerImage = (ImageView) view.findViewById(R.id.header_image);
        firstTabLabel = (TextView) view.findViewById(R.id.first_tab_label);
        secondTabLabel = (TextView) view.findViewById(R.id.second_tab_label);
        thirdTabLabel = (TextView) view.findViewById(R.id.third_tab_label);
        titleText = (TextView) view.findViewById(R.id.title_text);
        menuButton = (RelativeLayout) view.findViewById(R.id.menu_button);
        // Each tab's container, icon and label all go to onClick, so a tap anywhere on a tab
        // selects it.
        firstTabLabel.setTextSize(10);
        secondTabLabel.setTextSize(10);
        thirdTabLabel.setTextSize(10);

        searchButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        thirdTab.setOnClickListener(this);
        firstTabLabel.setOnClickListener(this);
        secondTabLabel.setOnClickListener(this);
        thirdTabLabel.setOnClickListener(this);
        firstTabIcon.setOnClickListener(this);
        secondTabIcon.setOnClickListener(this);
        thirdTabIcon.setOnClickListener(this);

        // The first tab starts highlighted, in step with selectedTab starting at 0.
        firstTab.setBackgroundResource(R.drawable.cai_dan_an);
        return  view;
    }
    @Override
    public void onClick(View view) {
        // Any click first closes an open menu popup, so tapping elsewhere hides the menu.
        dismissMenuPopup();
        // Menu and search clicks leave selectedTab unchanged, so the lines after the switch just
        // re-apply the current page and highlight. For example, a tap on second_tab_icon sets
        // selectedTab to 1 and moves the pager to the second page.
        switch (view.getId()) {
            case R.id.menu_button:
                showMenuPopup();
                break;
            case R.id.button_search:
                startActivity(new Intent(context,SearchAllActivity.class));
                break;
            case R.id.first_tab:
            case R.id.first_tab_icon:
            case R.id.first_tab_label:
                selectedTab = 0;
                break;
            case R.id.second_tab:
            case R.id.second_tab_icon:
            case R.id.second_tab_label:
                selectedTab = 1;
                break;
            case R.id.third_tab:
            case R.id.third_tab_icon:
            case R.id.third_tab_label:
                selectedTab = 2;
                break;
        }
        // The soft keyboard is hidden from the clicked view before the page switch.
        PhoneUtils.hideInputMethod(view);
        viewPager.setCurrentItem(selectedTab);
        highlightTab(selectedTab);
    }
    @Override
    public void onDestroy() {
        // Releases the share SDK that handleMenuItem starts when sharing.
        ShareSDK.stopSDK();
        super.onDestroy();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The account type is checked again on each resume, so a session that has ended since the
        // last visit still leads to logout.
        if(RenvoViaApplication
                .getAccountType()==0){
            logout();
        }else{
            // The pager's current index is also used as an index into pagers, which relies on the
            // adapter holding that same list in the same order.
            if(viewPager.getCurrentItem()!=2){
                // 第三页不在此重新加载数据
                pagers.get(viewPager.getCurrentItem()).initData();
            }
        }
    }
}
