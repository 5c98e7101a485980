/*
 * Collects wedding lead details, validates them into a PlotLeadFormModel, posts it as JSON, and
 * handles the server reply. initView binds the widgets and routes taps on the date, level and
 * price rows and the submit button to onClick. The date row opens a DatePickerDialog wired to
 * dateSetListener, and updateWeddingDate checks and formats the year, month and day fields into
 * the date text. Level and budget rows open PulbicDialog lists built in initData. Submitting
 * disables the button; parserJson either moves WeddingPager forward or enables the button again.
 */
package com.renvovia.pager;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.PlotLeadFormModel;
import com.renvovia.http.JsonpMsg;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.PulbicDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*
 * 婚礼资料填写提交页面
 */
public class WeddingLeadPager extends BasePager implements View.OnClickListener {

    private EditText groomNameInput;
    private EditText brideNameInput;
    private TextView weddingDateText;
    private EditText weddingAddrInput;
    private TextView levelText;
    private TextView priceText;
    private Button submitButton;
    private LinearLayout groomNameLayout;
    private LinearLayout brideNameLayout;
    private LinearLayout dateLayout;
    private LinearLayout addressLayout;
    private LinearLayout levelLayout;
    private LinearLayout priceLayout;
    private List<String> priceOptions;
    private List<String> levelOptions;
    /**
     * The listener is built with a reference to this pager, so it can reach the package-visible
     * year, month and day fields that updateWeddingDate reads.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new WeddingDateListener(this);
    /**
     * Month is zero-based, as in Calendar, which is why formatting adds one.
     */
    int year;
    int month;
    int day;
    private PlotLeadFormModel formModel;
    

    public WeddingLeadPager(Context context) {
        super(context);
    }

    /**
     * Shows a toast instead of setting the text when the date is today or earlier, or the year is
     * more than ten past the current one.
     */
    final void updateWeddingDate() {
        Calendar calendar = Calendar.getInstance();
        // A past year or an earlier month of the current year is rejected before any day
        // comparison.
        if (year < calendar.get(Calendar.YEAR)) {
            RenvoViaApplication.showToast("婚期请选择在今天之后");
        } else if (year == calendar.get(Calendar.YEAR) && month < calendar.get(Calendar.MONTH)) {
            RenvoViaApplication.showToast("婚期请选择在今天之后");
        } else {
            // The check uses <=, so picking today's date is rejected as well.
            if (year == calendar.get(Calendar.YEAR)
                    && month == calendar.get(Calendar.MONTH)
                    && day <= calendar.get(Calendar.DAY_OF_MONTH)) {
                RenvoViaApplication.showToast("婚期请选择在今天之后");
            } else if (year > calendar.get(Calendar.YEAR) + 10) {
                RenvoViaApplication.showToast("婚期请选择" + (calendar.get(Calendar.YEAR) + 10) + "年之前");
            } else {
                // Month and day are zero-padded; with month 2 and day 7 the text ends in "-03-07".
                StringBuilder stringBuilder = new StringBuilder()
                    .append(year)
                    .append("-")
                    .append((month + 1) < 10 ? "0" + (month + 1) : (month + 1))
                    .append("-")
                    .append((day < 10) ? "0" + day : day);
                weddingDateText.setText("" + stringBuilder.toString());
            }
        }
    }

    /*
     * 提交表单
     */
    public void submit() {
        // collectForm builds a new model on each call, so values from an earlier failed attempt
        // are not carried over.
        if (collectForm()) {
            // The button stays disabled until parserJson enables it again after a failed or empty
            // reply, which blocks repeated sends while a request is pending.
            this.submitButton.setEnabled(false);
            String param = JavaBeanToJson.toJson(this.formModel);
            LogUtils.i("======传参======");
            httpPost(this.formModel.getKey(), param);
        }
    }

    /**
     * Returns false at the first missing required field after showing a toast, leaving the model
     * partly filled. Groom, bride, date and level are required; budget and address are not.
     */
    public boolean collectForm() {
        formModel = new PlotLeadFormModel();
        // 新郎名称
        String groomName = this.groomNameInput.getText().toString().trim();
        if (StringUtils.isEmpty(groomName)) {
            RenvoViaApplication.showToast("请输入新郎名称");
            return false;
        }
        this.formModel.GroomName = groomName;

        // 新娘名称
        String brideName = this.brideNameInput.getText().toString().trim();
        if (StringUtils.isEmpty(brideName)) {
            RenvoViaApplication.showToast("请输入新娘名称");
            return false;
        }
        this.formModel.BrideName = brideName;
        // 婚期
        String weddingDate = this.weddingDateText.getText().toString().trim();
        if (StringUtils.isEmpty(weddingDate)) {
            RenvoViaApplication.showToast("请选择婚期");
            return false;
        }
        this.formModel.WedDate = weddingDate;
        
        String levelStr = this.levelText.getText().toString().trim();
        if (StringUtils.isEmpty(levelStr)) {
            RenvoViaApplication.showToast("请选择消费观念");
            return false;
        }
        // "极致奢华" maps to 1 and "适当消费" to 2; any other non-empty text, including "经济实惠", maps to 3.
        int levelType = levelStr.equals("极致奢华") ? 1 : (levelStr.equals("适当消费") ? 2 : 3);
        this.formModel.LevelType = levelType;
        
        // 预算
        String priceStr = this.priceText.getText().toString().trim();
        // An empty budget gives 0, and so does text that matches none of the four options; "2万-5万"
        // gives 3.
        if (StringUtils.isEmpty(priceStr)) {
            this.formModel.PriceType = 0;
        }else {
            int PriceTypeInt = "1万以下".equals(priceStr) 
                                ? 1 
                                : ("1万-2万".equals(priceStr) 
                                        ? 2 
                                        : ("2万-5万".equals(priceStr) ? 3 : ("5万以上".equals(priceStr) ? 4 : 0)));
            this.formModel.PriceType = PriceTypeInt;
        }
        
        // Stamp and token are read when the form is collected, not when the page is built.
        this.formModel.Stamp = RenvoViaApplication.getStamp();
        this.formModel.Token = RenvoViaApplication.getToken();
        // 婚期地点
        this.formModel.WedAddr = this.weddingAddrInput.getText().toString().trim();
        return true;
    }

    /*
     * 弹出婚期日期选择框
     */
    public void showDatePicker() {
        // The picker always opens on today's date, not on a date picked earlier.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                                            this.context, this.dateSetListener, 
                                            calendar.get(Calendar.YEAR), 
                                            calendar.get(Calendar.MONTH), 
                                            calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    public void initData() {
        // These strings must match the literals that collectForm compares against, or the
        // selection falls through to the default type.
        this.priceOptions = new ArrayList<String>();
        this.priceOptions.add("1万以下");
        this.priceOptions.add("1万-2万");
        this.priceOptions.add("2万-5万");
        this.priceOptions.add("5万以上");
        
        this.levelOptions = new ArrayList<String>();
        this.levelOptions.add("极致奢华");
        this.levelOptions.add("适当消费");
        this.levelOptions.add("经济实惠");
    }

    @Override
    public View initView() {
        // The layout and its widgets are bound here, and onClick needs these fields to be set
        // before it runs.
        this.view = View.inflate(this.context, R.layout.layout_wedding_lead, null);
        this.groomNameInput = (EditText) this.view.findViewById(R.id.et_groom_name);
        this.brideNameInput = (EditText) this.view.findViewById(R.id.et_bride_name);
        this.weddingDateText = (TextView) this.view.findViewById(R.id.tx_wedding_date);
        this.weddingAddrInput = (EditText) this.view.findViewById(R.id.et_wedding_addr);
        this.levelText = (TextView) this.view.findViewById(R.id.tx_wedding_level);
        this.priceText = (TextView) this.view.findViewById(R.id.tx_wedding_price);
        this.submitButton = (Button) this.view.findViewById(R.id.btn_form_submit);

        this.groomNameLayout = (LinearLayout) this.view.findViewById(R.id.ly_groom_name);
        this.brideNameLayout = (LinearLayout) this.view.findViewById(R.id.ly_bride_name);
        this.dateLayout = (LinearLayout) this.view.findViewById(R.id.ly_wedding_date);
        this.addressLayout = (LinearLayout) this.view.findViewById(R.id.ly_wedding_addr);
        this.levelLayout = (LinearLayout) this.view.findViewById(R.id.ly_wedding_level);
        this.priceLayout = (LinearLayout) this.view.findViewById(R.id.ly_wedding_price);
        
        // Only these four views get listeners; the name and address rows are bound but not
        // clickable.
        this.levelLayout.setOnClickListener(this);
        this.priceLayout.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.dateLayout.setOnClickListener(this);
        return this.view;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public void onClick(View v) {
        PulbicDialog enterDialog;
        switch (v.getId()) {
            case R.id.ly_wedding_date:
                showDatePicker();
                break;
            case R.id.ly_wedding_level:
                // Each dialog gets the text view that shows the chosen option; it is given 190 in
                // height for three options and 230 for four.
                enterDialog = new PulbicDialog(this.context, this.levelOptions, null, null);
                enterDialog.setDialogWAndH(160, 190);
                enterDialog.showEnterDialog(this.levelText);
                break;
            case R.id.ly_wedding_price:
                enterDialog = new PulbicDialog(this.context, this.priceOptions, null, null);
                enterDialog.setDialogWAndH(160, 230);
                enterDialog.showEnterDialog(this.priceText);
                break;
            case R.id.btn_form_submit:
                this.submit();
                break;
            default:
                break;
        }
    }

    @Override
    public void parserJson(String json) {
        LogUtils.i("==========提交资料===========" + json);
        // An empty reply, a reply that parses to null, or a Code other than "OK" (case ignored)
        // each enable the button again and show a toast. On success the button stays disabled,
        // WeddingPager advances by one page, and the jump value is set to 2.
        if (!StringUtils.isEmpty(json)) {
            JsonpMsg jsonpMsg = ParserJsonUtils.parserJson(json);
            if (jsonpMsg != null && jsonpMsg.Code.equalsIgnoreCase("OK")) {
                WeddingPager.setCurrentPage(WeddingPager.getCurrentPage()+1, false);
                RenvoViaApplication.setJump(2);
            } else {
                this.submitButton.setEnabled(true);
                // The server's message is shown when the reply was parsed; otherwise a generic
                // system-error text is used.
                RenvoViaApplication.showToast(jsonpMsg != null ? jsonpMsg.Message + "" : "系统异常");
            }
        } else {
            this.submitButton.setEnabled(true);
            RenvoViaApplication.showToast("系统异常");
        }
    }

}
