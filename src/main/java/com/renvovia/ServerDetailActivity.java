/*
 * Shows one seller's detail screen. It reads an accountSN extra, sends a GET for that account, and
 * fills the title, a case list and a two-page ViewPager with dot indicators from the JSON reply.
 * The request is issued from loadData, which runs in onCreate and again in every onResume, so each
 * return to the screen fetches the detail again and rebuilds the pages. parserJson receives the
 * reply and needs dots to exist already, which onCreate ensures by creating it before loadData.
 */
package com.renvovia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.SellerDetailFormModel;
import com.renvovia.pager.ServerCommentPager;
import com.renvovia.pager.ServerInfoPager;
import com.renvovia.tool.DensityUtils;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.CaseInforPartModel;
import com.renvovia.viewmodel.SellerDetailViewModel;

import java.util.ArrayList;
import java.util.List;

public class ServerDetailActivity extends BaseInternetActivity implements
        View.OnClickListener {

    ListView casesList;
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private TextView titleView;
    private ImageButton backButton;

    private Intent intent;
    /**
     * A value of -1 means the launching intent carried no accountSN extra; requestDetail then
     * sends nothing.
     */
    private int accountSN;
    private SellerDetailViewModel sellerModel;
    /**
     * Replaced by a new list on every non-empty reply, so pages built from an earlier reply are
     * dropped.
     */
    private List<BasePager> pagers;
    TextView firstLabel;
    TextView secondLabel;
    ImageView avatarView;
    /**
     * Holds one indicator view per pager, in pager order; buildIndicators empties and refills it.
     */
    List<View> dots;
    List<CaseInforPartModel> cases;

    // 绑定资源
    private void bindViews() {
        casesList = (ListView) findViewById(R.id.cases);
        viewPager = (ViewPager) findViewById(R.id.serverdet_vp_content);
        indicatorLayout = (LinearLayout) findViewById(R.id.serverdet_ll_indcator);

        titleView = (TextView) findViewById(R.id.serverdet_title);

        backButton = (ImageButton) findViewById(R.id.back);
        backButton.setOnClickListener(this);
    }

    // 加载详情
    private void loadData() {
        intent = getIntent();
        accountSN = intent.getIntExtra("accountSN", -1);
        requestDetail();
        // setOnPageChangeListener replaces the previous listener rather than adding one, so
        // repeated resumes leave a single ServerDetailPageListener attached.
        viewPager.setOnPageChangeListener(new ServerDetailPageListener(this));
    }

    private void requestDetail() {
        SellerDetailFormModel formModel = new SellerDetailFormModel();
        if (accountSN != -1) {
            LogUtils.i("=======accountSN======" + accountSN);
            formModel.setAccountSN(accountSN);
            formModel.setStamp(RenvoViaApplication.getStamp());
            formModel.setToken(RenvoViaApplication.getToken());
            // The account number, the application's stamp and its token are flattened into one
            // query string by JavaBeanToURLUtils for the GET.
            String params = JavaBeanToURLUtils.getParamToString(formModel);

            LogUtils.i("=======params======" + params);
            sendGet(formModel.getKey(), params);
        }
    }

    // 创建指示器
    private void buildIndicators() {
        // Clearing both the layout and the list first keeps the dot count equal to the pager count
        // when a later reply rebuilds the indicators; with two pagers this yields exactly two
        // dots, the first with the filled background and the second outlined.
        indicatorLayout.removeAllViews();
        dots.clear();
        for (int i = 0; i < pagers.size(); i++) {
            View view = new View(this);
            if (i == 0) {
                view.setBackgroundResource(R.drawable.bg_white_blue);
            } else {
                view.setBackgroundResource(R.drawable.bg_white_stroke);
            }
            // Each dot is a 7 dp square converted to pixels by DensityUtils, while the 6 left and
            // right margins are raw pixels, because setMargins takes pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtils.dip2px(this, 7), DensityUtils.dip2px(this, 7));
            params.setMargins(6, 0, 6, 0);
            indicatorLayout.addView(view, params);
            dots.add(view);
        }
    }

    public void sendGet(String apiName, String params) {
        httpNewGet(apiName, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back: {
                onBackPressed();
                break;
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires the no-title feature to be requested before setContentView, which is
        // why this call sits between super.onCreate and the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 只显示内容没有标题
        setContentView(R.layout.fragment_server_detail);
        // dots must exist before loadData, because a reply can reach buildIndicators, which clears
        // and fills this list.
        dots = new ArrayList<View>();
        bindViews();
        loadData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-runs the whole load on every resume, including the first resume right after onCreate,
        // so the detail request goes out again.
        loadData();
        StatService.onResume(this);
    }

    @Override
    public void parserJson(String json) {
        // An empty response is ignored, leaving whatever the previous reply built.
        if (!StringUtils.isEmpty(json)) {
            pagers = new ArrayList<BasePager>();
            sellerModel = ParserJsonUtils.parserJson(json,
                    SellerDetailViewModel.class, this);
            if (sellerModel != null) {

                // The parsed model is put into this activity's intent under "sellerViewModel"
                // before the pagers are created, so code holding this activity can read it back
                // through getIntent().
                Bundle bundle = new Bundle();
                bundle.putSerializable("sellerViewModel", sellerModel);
                getIntent().putExtras(bundle);

                titleView.setText(sellerModel.getAliasName());

                cases = sellerModel.getCases();
                // The case adapter is replaced only when the reply has at least one case; an empty
                // or missing list leaves the list view's previous adapter in place.
                if (cases != null && cases.size() > 0) {
                    ServerCaseAdapter adapter = new ServerCaseAdapter(this,
                            cases, this);
                    casesList.setAdapter(adapter);
                }

                pagers.add(new ServerInfoPager(this));
                pagers.add(new ServerCommentPager(this));

                // Dots are built from pagers before the adapter is attached, so their count
                // already matches the two pages when the ViewPager shows them.
                buildIndicators();
                viewPager.setAdapter(new ServerPagerAdapter(this, pagers, this));
            }
        }
    }
}
