/*
 * Booking screen for one account. onCreate reads the account number and a score view model from
 * the intent, then loadDetail fills the header and posts a schedule request for one month.
 * parserJson turns the returned days into "date/day" strings in bookedDates and hands them to the
 * calendar adapter as busy days. selectDate checks selectedYear, selectedMonth and selectedDay
 * against those busy days and against today, and only on success writes orderForm.ExecDate. On
 * submit, validateForm must pass before the order form is filled and posted with a callback that
 * gets the PayActivity intent.
 */
package com.renvovia.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.OrderScheduleFormModel;
import com.renvovia.formmodel.SolorScheduleFormModel;
import com.renvovia.http.BaseRequest;
import com.renvovia.titlebar.TitleBar;
import com.renvovia.tool.CommonUtil;
import com.renvovia.tool.DateUtils;
import com.renvovia.tool.IVUtils;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.NetUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.PhoneUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.viewmodel.OrderListViewModel;
import com.renvovia.viewmodel.SolorDetailScoreViewModel;
import com.renvovia.viewmodel.SolorScheduleViewModel;
import com.daldelor.extendedcalendarview.ExtendedCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 描述:预定界面
 */
public class ReservationActivity extends BaseInternetActivity implements OnClickListener {
    /**
     * Filled in loadDetail from scoreViewModel.ImageUrl.
     */
    private ImageView headerImage;
    /**
     * Its background is set only when isVIP or isStart equals 2; any other value leaves the
     * layout's own look.
     */
    private ImageView vipBadge;
    private TextView costText;
    private TextView nameText;
    private TextView categoryText;

    /**
     * Made unclickable and relabelled once a valid order is sent, so a second tap cannot post
     * again while the request runs.
     */
    Button submitButton;
    //---------------------------------------------------//
    private EditText contactNameInput;//联系人
    private EditText phoneInput;//联系电话
    private EditText addressInput;//服务地址
    /**
     * Its adapter gets the busy days from parserJson and the chosen day from selectDate.
     */
    ExtendedCalendarView calendarView;//显示日历的控件
    //---------------------------------------------------//

    private ProgressBar progressBar;//进度条
    /**
     * Must be present in the launching intent, because loadDetail reads its fields without a null
     * check.
     */
    SolorDetailScoreViewModel scoreViewModel;//套系参数
    OrderListViewModel.OrderDetailViewModel orderDetail;//订单信息
    private SolorScheduleFormModel scheduleForm;//获取时间表单
    private SolorScheduleViewModel scheduleViewModel;//套系时间的日期数组

    /**
     * Rebuilt on each accepted pick and passed to the calendar adapter as the selected day.
     */
    private com.daldelor.extendedcalendarview.Day pickedDay;
    /**
     * Read from the intent with default 0; sent as text in the schedule form and as a number in
     * the order form.
     */
    private int accountSN;
    /**
     * Set in onCreate, so it refers to the most recently created instance.
     */
    public static ReservationActivity instance = null;
    /**
     * When true, the next loadDetail asks for the calendar's shown month and clears the flag;
     * otherwise it asks for the current year and month.
     */
    public boolean needsCalendarDate;//是否需要用日历控件的
    /**
     * Each entry is the server's Date, a slash, then a day, and selectDate compares it as plain
     * text with "year/month/day", so both sides must use the same 1-based month without zero
     * padding.
     */
    List<String> bookedDates = new ArrayList<String>();//已经预定完了的日期

    /**
     * selectedMonth is the 0-based Calendar month; every string built from it adds 1, so index 2
     * becomes month part 3.
     */
    int selectedYear;//实际选择的年份
    int selectedMonth;//实际选择的月份
    int selectedDay;//实际选择的日期
    /**
     * Set at the top of selectDate, before the checks, so it is true even when the pick is
     * rejected.
     */
    boolean dayPicked;//是否日期已选

    /**
     * Built up in two steps: ExecDate comes from selectDate, the other fields are filled on
     * submit.
     */
    OrderScheduleFormModel orderForm = new OrderScheduleFormModel();
    /**
     * Passed to each DatePickerDialog opened by showDatePicker.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new ReservationDateSetListener(this);

    /**
     * 初始化控件
     */
    private void initViews() {
        // Must run before loadDetail, which writes straight into these views.
        headerImage = (ImageView) findViewById(R.id.reservation_header_image);
        vipBadge = (ImageView) findViewById(R.id.reservation_header_badge_image);
        nameText = (TextView) findViewById(R.id.reservation_header_name_text);
        categoryText = (TextView) findViewById(R.id.reservation_header_category_text);
        costText = (TextView) findViewById(R.id.reservation_cost_text);
        submitButton = (Button) findViewById(R.id.reservation_submit_button);
        calendarView = (ExtendedCalendarView) findViewById(R.id.reseration_calendar_view);
        contactNameInput = (EditText) findViewById(R.id.reservation_contact_input);
        phoneInput = (EditText) findViewById(R.id.reservation_contact_phone_input);
        addressInput = (EditText) findViewById(R.id.my_address_input);
        progressBar = (ProgressBar) findViewById(R.id.reservation_progress_bar);
    }

    /**
     * 验证表单
     */
    public boolean validateForm() {
        // Fields are checked in order contact, phone, mobile format, address, date; the first
        // failure shows one toast and the result stays false.
        boolean valid = false;
        if (StringUtils.isEmpty(contactNameInput.getText().toString().trim())) {
            RenvoViaApplication.showToast("请输入联系人");
        } else {
            String phone = phoneInput.getText().toString().trim();
            if (StringUtils.isEmpty(phone)) {
                RenvoViaApplication.showToast("请输入联系电话");
            } else if (!PhoneUtils.isMobile(phone)) {
                LogUtils.i(phone);
                RenvoViaApplication.showToast("请输入正确手机号");
            } else {
                //-----地址--------------------
                if (StringUtils.isEmpty(addressInput.getText().toString().trim())) {
                    RenvoViaApplication.showToast("请输入服务地址");
                } else {
                    // ExecDate is only set by an accepted selectDate, so this also rejects busy or
                    // out-of-range picks.
                    if (StringUtils.isEmpty(orderForm.ExecDate)) {
                        RenvoViaApplication.showToast("请选择日期");
                    } else {
                        valid = true;
                    }
                }
            }
        }
        return valid;
    }

    /**
     * 选择日期
     */
    final void selectDate() {
        dayPicked = true;
        // A busy day stops the method at once, so none of the later date checks or calendar
        // updates run.
        for (int i = 0; i < bookedDates.size(); i++) {
            if (bookedDates.get(i).equals(selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay)) {
                RenvoViaApplication.showToast("繁忙日，不可以选择");
                return;
            }
        }
        Calendar c = Calendar.getInstance();
        LogUtils.i(selectedYear + "-" + selectedMonth + "-" + selectedDay + "当月：" + c.get(Calendar.MONTH));
        // These three branches together reject any day before today: earlier year, same year and
        // earlier month, or same month and earlier day.
        if (selectedYear < c.get(Calendar.YEAR)) {
            RenvoViaApplication.showToast("请选择今天或今天之后的日期");
        } else if (selectedYear == c.get(Calendar.YEAR) && selectedMonth < c.get(Calendar.MONTH)) {
            RenvoViaApplication.showToast("请选择今天或今天之后的日期");
        }
        else if (selectedYear == c.get(Calendar.YEAR) && selectedMonth == c.get(Calendar.MONTH) && selectedDay < c.get(Calendar.DATE)) {
            RenvoViaApplication.showToast("请选择今天或今天之后的日期");
        }
        else if (selectedYear > c.get(Calendar.YEAR) + 10) {
            RenvoViaApplication.showToast("请选择" + (c.get(Calendar.YEAR) + 10) + "年之前");
        } else {
            // Moves the calendar to the first of the chosen month and redraws before the day is
            // marked, so the selection shows in the right month.
            ExtendedCalendarView.instance.month.set(selectedYear, selectedMonth, 1);
            ExtendedCalendarView.instance.refresh();
            // The constructor takes day, then year, then month.
            pickedDay = new com.daldelor.extendedcalendarview.Day(context, selectedDay, selectedYear, selectedMonth);
            // Same year/month/day form as the busy-day strings, with the 1-based month.
            orderForm.ExecDate = selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay;
            // Marks pickedDay, turns on display of the selection and asks the adapter to redraw.
            calendarView.adapter.setSelected(1, pickedDay);
            calendarView.adapter.setShowSelected(true);
            calendarView.adapter.notifyDataSetChanged();
            LogUtils.i(selectedYear + "/" + (selectedMonth + 1) + "/" + selectedDay);
        }

    }

    /**
     * 加载详情
     */
    public void loadDetail() {
        // Emptied first so busy days from the previous month do not stay once the new response is
        // added.
        bookedDates.clear();
        IVUtils.setBitMap(headerImage, scoreViewModel.ImageUrl, context);
        // VIP wins when both flags equal 2.
        if (scoreViewModel.isVIP == 2) {
            vipBadge.setBackgroundResource(R.drawable.vip_av);
        } else if (scoreViewModel.isStart == 2) {
            vipBadge.setBackgroundResource(R.drawable.start_av);
        }
        costText.setText(String.valueOf(scoreViewModel.Cost) + "元");
        nameText.setText(scoreViewModel.TrueName);
        categoryText.setText(scoreViewModel.CateXName);
        // A new form each time, stamped with the application's current stamp and token.
        scheduleForm = new SolorScheduleFormModel();
        scheduleForm.Stamp = RenvoViaApplication.getStamp();
        scheduleForm.Token = RenvoViaApplication.getToken();
        if (needsCalendarDate) {
            needsCalendarDate = false;
            scheduleForm.Date = ExtendedCalendarView.instance.getCurrentDate();
        } else {
            scheduleForm.Date = DateUtils.getYearAndMonth();
        }
        scheduleForm.AccountSN = String.valueOf(accountSN);
        String json = JavaBeanToJson.toJson(scheduleForm);
        // Sends the form as JSON under the form's own key.
        httpPost(scheduleForm.getKey(), json);

    }

    /**
     * 显示日期选择器
     */
    public void showDatePicker() {
        // The dialog always opens on today, not on an earlier pick.
        Calendar c = java.util.Calendar.getInstance();
        new DatePickerDialog(context, dateSetListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE))
                .show();
    }

    @Override
    public void onClick(android.view.View v) {
        // Only the submit button is handled; other ids fall through.
        switch (v.getId()) {
            case R.id.reservation_submit_button:
                if (validateForm()) {
                    // Network is checked only after the form passes, so an offline user still sees
                    // field errors first.
                    boolean b = NetUtils.isNetworkConnected(RenvoViaApplication.getAppContext());
                    if (!b) {
                        // 无网络
                        RenvoViaApplication.showToast("当前网络不可用,请检查网络连接");
                        return;
                    }
                    CommonUtil.showLoadDialog(context, pd, "提示", "正在创建订单，请稍后...");
                    submitButton.setClickable(false);
                    submitButton.setText("订单提交中...");
                    // Built before the request and handed to the callback with this activity.
                    final Intent intent = new Intent(context, PayActivity.class);
                    // Fields are refreshed on every submit and trimmed the same way validateForm
                    // checked them.
                    orderForm.Stamp = RenvoViaApplication.getStamp();
                    orderForm.Token = RenvoViaApplication.getToken();
                    orderForm.AccountSN = accountSN;
                    orderForm.ContactName = contactNameInput.getText().toString().trim();
                    orderForm.UserPhone = phoneInput.getText().toString().trim();
                    orderForm.Address = addressInput.getText().toString().trim();
                    orderForm.city = RenvoViaApplication.getCitySN();
                    String json = JavaBeanToJson.toJson(orderForm);
                    // Posted through BaseRequest with its own callback instead of this activity's
                    // httpPost.
                    BaseRequest.httpPost(orderForm.getKey(), json, new ReservationOrderCallBack(this,
                            intent));
                }
                break;

            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, since window features must be requested before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_reservation);
        instance = this;
        // Both extras must be read before loadDetail, which uses accountSN and scoreViewModel.
        accountSN = getIntent().getIntExtra("accountSN", 0);
        LogUtils.i("accountSN:" + accountSN);
        scoreViewModel = (SolorDetailScoreViewModel) getIntent().getSerializableExtra(
                "SolorDetailScoreViewModel");
        LogUtils.i(PhoneUtils.getFen((Activity) context));
        // Views are bound before loadDetail writes to them, and listeners are attached after both.
        initViews();
        loadDetail();
        submitButton.setOnClickListener(this);
        calendarView.setOnDayClickListener(new ReservationCalendarClickListener(this));
        // Taps on the month title are wired through the calendar's static instance, not through
        // calendarView.
        ExtendedCalendarView.instance.monthTitle.setOnClickListener(new ReservationClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        RenvoViaApplication.setSessionCookie(new String());
        // The title bar is shared, so it is set up again on every resume.
        TitleBar.getInstance().configure("预订", 10, activity);
        TitleBar.getInstance().setBackIcon(R.drawable.lower_left);
        TitleBar.getInstance().setTargetClass(ReservationActivity.class);
    }

    @Override
    public void parserJson(String json) {
        // Hidden on every response, even one that fails to parse.
        progressBar.setVisibility(View.GONE);
        scheduleViewModel = ParserJsonUtils.parserJson(json,
                SolorScheduleViewModel.class, context);
        if (scheduleViewModel != null) {
            // Each returned day is joined to the response's Date with a slash, so Date must be
            // "year/month" for matches in selectDate to work.
            for (int i = 0; i < scheduleViewModel.Days.size(); i++) {
                LogUtils.i("获取：" + scheduleViewModel.Date + "/" + scheduleViewModel.Days.get(i));
                bookedDates.add(scheduleViewModel.Date + "/" + scheduleViewModel.Days.get(i));
            }
            // The adapter gets the same list object that selectDate scans.
            calendarView.adapter.setBusyDays(bookedDates);
            // The redraw is posted to the UI thread.
            this.runOnUiThread(new ReservationRefreshRunnable(this));
        }

    }

}
