/*
 * Builds a form for adding a step with a deadline, an optional note and a reminder choice to a
 * plot, then uploads it. onCreate binds the views and listeners, shows today's date and fills the
 * reminder spinner; the spinner, date-picker and upload callbacks are separate listener classes
 * that receive this activity. checkAndSetDate checks the date held in year, month and day against
 * today and shows it if accepted. submit checks the title, copies the fields into a
 * PlotStepCreateWFormModel, turns it into a map and uploads it with fileMap, which nothing in this
 * class fills, and disables the submit button while it is sent.
 */
package com.renvovia.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.formmodel.PlotStepCreateWFormModel;
import com.renvovia.tool.JavaBeanToMap;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.tool.UpLoadUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CreateItemPlanActivity extends BaseInternetActivity implements
		OnClickListener {

	private ImageButton backButton;
	private TextView titleView, dateText;
	Button submitButton;
	private EditText titleEdit, noteEdit;
	private Spinner tipsSpinner;
	private ArrayAdapter<String> tipsAdapter;
	private Map<String, String> fileMap;
	private String[] tipsOptions = { "请选择", "一天前", "三天前", "一周前", "一月前" };
	/**
	 * month uses Calendar's zero-based numbering (0 is January), which is why checkAndSetDate adds
	 * 1 when showing it.
	 */
	int year, month, day;
	int tipsType = 0; // 0 表示没有选择 1 表示 一天前 2 表示三天前 3标识一周前 4表示一个月前

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.header_back);
		titleView = (TextView) findViewById(R.id.header_title);
		submitButton = (Button) findViewById(R.id.header_submit);

		titleEdit = (EditText) findViewById(R.id.plan_content_edit);
		dateText = (TextView) findViewById(R.id.plan_date_start_text);
		tipsSpinner = (Spinner) findViewById(R.id.plan_tips_spinner);
		noteEdit = (EditText) findViewById(R.id.plan_note_edit);

		backButton.setOnClickListener(this);
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setOnClickListener(this);
		dateText.setOnClickListener(this);
	}

	@SuppressLint("SimpleDateFormat")
	private void setupViews() {
		titleView.setText("创建");
		submitButton.setText("完成 ");
		fileMap = new HashMap<String, String>();
		// The date starts as today in yyyy/MM/dd form, the same form checkAndSetDate writes,
		// because submit sends this text directly with a time appended.
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
		dateText.setText(format.format(new Date()));
		tipsAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, tipsOptions);
		tipsAdapter
				.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		tipsSpinner.setAdapter(tipsAdapter);
		tipsSpinner.setOnItemSelectedListener(new PlanItemSelectedListener(this));
	}

	/**
	 * Created when the activity object is built, so it exists before showDatePicker can run.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener = 
			new PlanDateSetListener(this);

	private void submit() {
		// Only the title is required; a blank or whitespace-only title shows a toast and nothing
		// is sent.
		if (StringUtils.isEmpty(titleEdit.getText().toString().trim())) {
			RenvoViaApplication.showToast("事项不能为空.");
		} else {
			String plotSN = getIntent().getStringExtra("plotSN");
			PlotStepCreateWFormModel formModel = new PlotStepCreateWFormModel();
			formModel.StepTitle = titleEdit.getText().toString().trim();
			// The shown date becomes a deadline at the last second of that day: the text plus '
			// 23:59:59'.
			formModel.EndTime = dateText.getText().toString().trim()
					+ " 23:59:59";
			formModel.ImageUrl = "";
			// Note stays unset when the note field is blank.
			if (!StringUtils.isEmpty(noteEdit.getText().toString().trim())) {
				formModel.Note = noteEdit.getText().toString().trim();
			}
			formModel.PlotSN = plotSN;
			formModel.Stamp = RenvoViaApplication.getStamp();
			formModel.TipsType = tipsType;
			formModel.Token = RenvoViaApplication.getToken();
			Map params = JavaBeanToMap.paramToMap(formModel);
			submitButton.setText("正在提交...");
			submitButton.setEnabled(false);
			UpLoadUtils.upload(formModel.getKey(), params, fileMap,
					new PlanUploadResultListener(this));
		}
	}

	/**
	 * 检查选择的日期是否符合条件，符合则显示。
	 */
	final void checkAndSetDate() {
		// 显示 如：2013/09/08
		Calendar cal = Calendar.getInstance();
		// 年小于此时的年份不能选择
		if (year < cal.get(Calendar.YEAR)) {
			// The checks compare year, then month, then day with today, so earlier dates are
			// refused and today itself is accepted; the fourth check refuses years more than ten
			// ahead, so with current year Y, Y+10 passes and Y+11 does not.
			RenvoViaApplication.showToast("请选择在今天之后");
		} else if ((year == cal.get(Calendar.YEAR))
				&& (month < cal.get(Calendar.MONTH))) {
			RenvoViaApplication.showToast("请选择在今天之后");
		} else if ((year == cal.get(Calendar.YEAR))
				&& (month == cal.get(Calendar.MONTH))
				&& (day < cal.get(Calendar.DAY_OF_MONTH))) {
			RenvoViaApplication.showToast("请选择在今天之后");
		} else if (year > cal.get(Calendar.YEAR) + 10) {
			RenvoViaApplication.showToast("请选择" + (cal.get(Calendar.YEAR) + 10) + "年之前");
		} else {
			// Month and day are zero-padded to two digits, e.g. month 0 and day 5 give '/01/05'.
			StringBuilder displayDate = new StringBuilder().append(year)
					.append("/")
					.append((month + 1) < 10 ? "0" + (month + 1) : (month + 1))
					.append("/").append((day < 10) ? "0" + day : day);
			dateText.setText("" + displayDate.toString());
		}
	}

	public void showDatePicker() {
		// The dialog always opens on today's date, not on the last date picked.
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog dialog = new DatePickerDialog(this, dateSetListener,
				year, month, day);
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.header_back:
			this.onBackPressed();
			break;
		case R.id.header_submit:
			submit();
			break;
		case R.id.plan_date_start_text:
			showDatePicker();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.case_plan_create);
		initViews();
		setupViews();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	public void parserJson(String json) {
		// The reply is only logged here.
		LogUtils.i("--" + "创建一条计划步骤" + "--" + json);
	}
}
