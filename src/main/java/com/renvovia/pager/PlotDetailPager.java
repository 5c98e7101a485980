/*
 * Shows the steps of one plot in a swipe-menu list and sends step actions back to the server. All
 * requests share the requestType field. Each sender sets it before calling httpGet or httpPost,
 * and parserJson routes the next response by its current value: 0 detail, 1 delete, 2 or 3 status
 * change, 4 top. The detail load fills detail and steps, which the buttons and every step action
 * read, so these need a successful load first. StepMenuCreator and StepMenuItemListener call back
 * into delete and setStepTop. A successful delete or top response reloads everything through
 * initData.
 */
package com.renvovia.pager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.activity.CreateItemPlanActivity;
import com.renvovia.activity.PersonnelManageActivity;
import com.renvovia.activity.PlannerDataActivity;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.PlotMineFormModel;
import com.renvovia.formmodel.PlotStepNextWFormModel;
import com.renvovia.formmodel.PlotStepRemoveWFormModel;
import com.renvovia.formmodel.PlotStepTopFormModel;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.viewmodel.PlotDetailViewModel;

import java.util.ArrayList;
import java.util.List;

/*
 * 新场景详情页面
 */
public class PlotDetailPager extends BasePager implements
        View.OnClickListener {

    private ImageButton plannerButton;

    private ImageButton createPlanButton;

    private ImageButton personnelButton;

    private LinearLayout emptyLayout;

    private ProgressBar progressBar;

    private SwipeMenuListView menuListView;

    private List<PlotDetailViewModel.PlotStepPartModel> steps;

    private PlotStepAdapter stepAdapter;

    /**
     * Last parsed detail response, null when parsing failed; supplies PlotSN and PlannerSN to the
     * buttons and step requests.
     */
    PlotDetailViewModel detail;

    /**
     * Type of the request in flight; a later send overwrites it, so a response is always routed by
     * the most recently sent type.
     */
    private int requestType = 0;

    public PlotDetailPager(Context context) {
        super(context);
    }

    @Override
    public void initData() {
        // Loading state: only the spinner shows until handleDetailResult decides between the list
        // and the empty layout.
        this.progressBar.setVisibility(View.VISIBLE);
        this.menuListView.setVisibility(View.INVISIBLE);
        this.emptyLayout.setVisibility(View.INVISIBLE);
        PlotMineFormModel formModel = new PlotMineFormModel();
        formModel.Stamp = RenvoViaApplication.getStamp();
        formModel.Token = RenvoViaApplication.getToken();
        // 设置请求类型
        this.requestType = 0;
        // The response is handled by handleDetailResult, since requestType is 0.
        String param = JavaBeanToURLUtils.getParamToString(formModel);
        httpGet(formModel.getKey(), param);
    }

    @Override
    public View initView() {
        this.view = View.inflate(this.context, R.layout.layout_plot_detail, null);
        this.plannerButton = (ImageButton) this.view.findViewById(R.id.imgBtn_planner_data);
        this.createPlanButton = (ImageButton) this.view.findViewById(R.id.imgBtn_create_item_plan);
        this.personnelButton = (ImageButton) this.view.findViewById(R.id.imgBtn_personnel_manage);
        this.plannerButton.setOnClickListener(this);
        this.createPlanButton.setOnClickListener(this);
        this.personnelButton.setOnClickListener(this);
        this.menuListView = (SwipeMenuListView) this.view.findViewById(R.id.lv_plot_step_menulist);
        this.emptyLayout = (LinearLayout) this.view.findViewById(R.id.ly_plot_step_emptylist);
        this.progressBar = (ProgressBar) this.view.findViewById(R.id.pb_plot_step_loading);
        return this.view;
    }

    @Override
    public void onClick(View v) {

        Intent i = null;
        switch (v.getId()) {
            case R.id.imgBtn_planner_data:
                // A PlannerSN of 0 is treated as no planner, so only a toast appears.
                if (detail.PlannerSN == 0) {
                    RenvoViaApplication.showToast("暂时没有统筹师");
                    return;
                }
                i = new Intent(context, PlannerDataActivity.class);
                i.putExtra("PlannerSN", detail.PlannerSN);
                i.putExtra("AccountType", RenvoViaApplication.getAccountType());
                break;
            case R.id.imgBtn_personnel_manage:
                i = new Intent(context, PersonnelManageActivity.class);
                i.putExtra("PlotSN", detail.PlotSN);
                i.putExtra("IsSelf", true);
                i.putExtra("AccountType", RenvoViaApplication.getAccountType());
                break;
            case R.id.imgBtn_create_item_plan:
                i = new Intent(context, CreateItemPlanActivity.class);
                i.putExtra("plotSN", detail.PlotSN);
                break;
            default:
                break;
        }
        // Clicks on other ids leave i null and open nothing.
        if (i != null) {
            context.startActivity(i);
        }
    }

    @Override
    public void parserJson(String json) {
        // Cases 2 and 3 share one handler, and any other requestType value is ignored.
        if (json != null)
            switch (requestType) {
                case 0:
                    handleDetailResult(json);
                    break;
                case 1:
                    handleDeleteResult(json);
                    break;
                // 步骤完成
                case 2:
                    // 步骤未完成
                case 3:
                    handleStatusResult(json);
                    break;
                // 步骤置顶
                case 4:
                    parseTopResult(json);
                    break;
            }
    }

    /*
     * 删除步骤返回结果，刷新数据
     */
    public void handleDeleteResult(String json) {
        LogUtils.i("==================" + json);
        JsonpMsg jsonpMsg = ParserJsonUtils.parserJson(json);
        if (jsonpMsg != null && "OK".equalsIgnoreCase(jsonpMsg.Code)) {
            RenvoViaApplication.showToast("删除成功");
            // On success, initData resets requestType to 0 and reloads the whole list from the
            // server.
            initData();
        } else {
            if (jsonpMsg != null) {
                RenvoViaApplication.showToast(jsonpMsg.Message);
            }
        }
    }

    /*
     * 处理新场景步骤详情返回结果
     */
    public void handleDetailResult(String json) {
        // 解析新场景详情
        detail = ParserJsonUtils.parserJson(json, PlotDetailViewModel.class, this.context);
        // A null detail or Steps list counts as a failed load. An empty Steps list shows the empty
        // layout, and the list stays invisible as initData left it.
        if (detail != null && detail.Steps != null) {
            if (detail.Steps.size() > 0) {
                this.steps = detail.Steps;
                this.stepAdapter = new PlotStepAdapter(this, this.steps, this.context);
                this.menuListView.setAdapter(this.stepAdapter);
                this.menuListView.setVisibility(View.VISIBLE);
                this.emptyLayout.setVisibility(View.GONE);
                this.progressBar.setVisibility(View.GONE);

                // The creator builds each row's menu, and the listener maps taps back to delete
                // and setStepTop on this pager.
                SwipeMenuCreator creator = new StepMenuCreator(this);

                this.menuListView.setMenuCreator(creator);
                this.menuListView.setOnMenuItemClickListener(new StepMenuItemListener(this));
            } else {
                this.progressBar.setVisibility(View.GONE);
                this.emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            this.progressBar.setVisibility(View.GONE);
            RenvoViaApplication.showToast("加载失败");
        }
    }

    /*
     * 处理步骤状态修改之后的回调
     */
    public void handleStatusResult(String json) {
        JsonpMsg jsonpMsg = ParserJsonUtils.parserJson(json);

        // Success needs no view change, because updateStepStatus already changed the item locally.
        // On failure only the server message is shown, and the local status stays as set.
        if (jsonpMsg != null && "OK".equalsIgnoreCase(jsonpMsg.Code)) {
        } else {
            if (jsonpMsg != null) {
                RenvoViaApplication.showToast(jsonpMsg.Message);
            }
        }
    }

    /*
     * 设置场景步骤的状态
     */
    public void updateStepStatus(int position, int step) {

        // A step value of 2 sends through getKey and marks the item status 2; any other value
        // sends through getKey1 and marks it 1. The list redraws right away, before the response
        // arrives.
        PlotStepNextWFormModel formModel = new PlotStepNextWFormModel();
        formModel.Stamp = RenvoViaApplication.getStamp();
        formModel.Token = RenvoViaApplication.getToken();
        formModel.PlotSN = detail.PlotSN;
        formModel.StepSN = this.steps.get(position).StepSN;
        if (step == 2) {
            this.requestType = 2;
            String param = JavaBeanToURLUtils.getParamToString(formModel);
            httpGet(formModel.getKey(), param);
            this.steps.get(position).StepStatus = 2;
        } else {
            this.requestType = 3;
            String param = JavaBeanToURLUtils.getParamToString(formModel);
            httpGet(formModel.getKey1(), param);
            this.steps.get(position).StepStatus = 1;
        }
        this.stepAdapter.notifyDataSetChanged();
    }

    /*
     * 删除新场景步骤
     */
    public void delete(int position) {

        PlotStepRemoveWFormModel parmModel = new PlotStepRemoveWFormModel();
        parmModel.Stamp = RenvoViaApplication.getStamp();
        parmModel.Token = RenvoViaApplication.getToken();
        parmModel.PlotSN = detail.PlotSN;
        parmModel.StepSN = this.steps.get(position).StepSN;
        // The response goes to handleDeleteResult, which reloads the list on success.
        this.requestType = 1;
        LogUtils.i("=====删除1=======");
        String param = JavaBeanToURLUtils.getParamToString(parmModel);
        httpGet(parmModel.getKey(), param);
    }

    /*
     * 设置步骤置顶或取消置顶
     */
    public void setStepTop(int position, int top) {

        PlotStepTopFormModel formModel = new PlotStepTopFormModel();
        formModel.Stamp = RenvoViaApplication.getStamp();
        formModel.Token = RenvoViaApplication.getToken();
        formModel.StepSN = this.steps.get(position).StepSN;
        formModel.PlotSN = detail.PlotSN;
        formModel.StepTop = top;
        // Unlike the other step actions, this one posts a JSON body instead of a query string.
        String param = JavaBeanToJson.toJson(formModel);
        this.requestType = 4;
        httpPost(formModel.getKey(), param);
    }

    private void parseTopResult(String json) {
        JsonpMsg jsonpMsg = ParserJsonUtils.parserJson(json);
        if (jsonpMsg != null && "OK".equalsIgnoreCase(jsonpMsg.Code)) {
            initData();
        } else {
            if (jsonpMsg != null) {
                RenvoViaApplication.showToast(jsonpMsg.Message);
            }
            LogUtils.i("===置顶=======" + json);
        }
    }

    public void showStepImages(LinearLayout imgLayout, List<PlotDetailViewModel.Imagess> imgsList) {
        ArrayList picSNs = new ArrayList<>();
        // imgLayout must have at least four ImageView children. Child i shows image i, and the
        // rest are hidden, so at most four images appear.
        for (int i = 0; i < 4; i++) {
            ImageView imgView = (ImageView) imgLayout.getChildAt(i);
            if (i < imgsList.size()) {
                imgView.setVisibility(View.VISIBLE);
                IVUtils.setPicture(imgView, imgsList.get(i).ImageUrl);
                picSNs.add(imgsList.get(i).ImageSN);
                // Every listener gets the same picSNs list, which keeps growing during the loop.
                // Once the loop ends, each listener sees every shown image serial, and only its
                // index differs.
                imgView.setOnClickListener(new PlotImageClickListener(this, i, picSNs));
            } else {
                imgView.setVisibility(View.GONE);
            }
        }
    }
}
