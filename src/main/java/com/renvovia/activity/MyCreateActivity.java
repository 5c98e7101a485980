/*
 * Walks the user through a questionnaire. It fetches the newest paper, builds one pager per type 1
 * or type 2 item plus a closing page, and shows them in a MyViewPager. Each selectOption call
 * appends the chosen answer to a shared options buffer, with "|" between answers, and moves
 * forward. On the last question the joined answers are posted with the paper SN. Back steps one
 * page and trims the last answer, except on the first and closing pages. The pager and buffer are
 * static, which lets getCurrentPageIndex read the position without an instance.
 */
package com.renvovia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.baidu.mobstat.StatService;
import com.renvovia.RenvoViaApplication;
import com.renvovia.R;
import com.renvovia.adapter.HLSPagerAdapter;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.base.BasePager;
import com.renvovia.formmodel.PaperSheetWFormModel;
import com.renvovia.http.BaseRequest;
import com.renvovia.pager.CommonCreateOptionPager;
import com.renvovia.pager.CreateFinishPager;
import com.renvovia.pager.FirstCreateOptionPager;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.LogUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.MyViewPager;
import com.renvovia.viewmodel.PaperNewestViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyCreateActivity extends BaseInternetActivity {

	static MyViewPager pager;
	private PaperNewestViewModel paper;
	private List<BasePager> pagers = new ArrayList<BasePager>();

	private static StringBuffer options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_firstcreatemy);
		pager = (MyViewPager) findViewById(R.id.layout_create_content);
		loadNewest();

	}

	/**
	 * Returns -1 until onCreate has stored a pager.
	 */
	public static int getCurrentPageIndex() {
		return pager != null ? pager.getCurrentItem() : -1;
	}

	private void loadNewest() {
		httpNewGet("/api/paper/newest/",null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void goToLast() {
		// The last index is the closing page added after the question pagers.
		int lastIndex = pagers.size()-1;
		setPage(lastIndex);
	}

	public void setPage(int index) {
		pager.setCurrentItem(index, false);
	}

	/**
	 * With three questions, pagers holds four entries, so the submit branch runs on index 2 (2 + 2
	 * == 4). Indices 0 and 1 only append their answer and advance.
	 */
	public void selectOption(String option) {
		// Submits on the second-to-last pager (the last question; the closing page follows).
		if (pager.getCurrentItem() + 2 == pagers.size()) {
			//最后一条选项,提交结果
			if (pager.getCurrentItem() != 0) {
				// No separator is added before the first answer, so answers A, B and C become
				// "A|B|C".
				options.append("|");
			}
			options.append(option);
			PaperSheetWFormModel model = new PaperSheetWFormModel();
			model.Options = options.toString();
			model.PaperSN = paper.PaperSN;
			model.Stamp = RenvoViaApplication.getStamp();
			model.Token = RenvoViaApplication.getToken();
			String json = JavaBeanToJson.toJson(model);
			// The result goes to CreateResultCallback instead of parserJson, and the pager does
			// not advance here.
			BaseRequest.httpPost(model.getKey(), json, new CreateResultCallback(this));
		} else {
			if (pager.getCurrentItem() != 0) {
				options.append("|");
			}
			options.append(option);
			LogUtils.i(options.toString());
			pager.setCurrentItem(pager.getCurrentItem() + 1, false);
		}
	}

	public void goToPrevious() {
		setPage(pager.getCurrentItem() - 1);
	}

	@Override
	public void onBackPressed() {
		int pagerIndex = pager.getCurrentItem();
		// Back leaves the screen on the first and last pager. Elsewhere it steps back one page,
		// and the answer for the page returned to is removed from options.
		if (pagerIndex == 0 || pagerIndex == pagers.size() - 1) {
			super.onBackPressed();
		} else {
			// Cuts at the last "|": on index 2 with "A|B", the buffer becomes "A" and page 1 shows
			// again. With no separator the buffer empties.
			int cut = options.lastIndexOf("|");
			options.setLength(cut < 0 ? 0 : cut);
			goToPrevious();
		}
	}

	@Override
	public void parserJson(String json) {
		if (!StringUtils.isEmpty(json)) {
			// A new buffer is made for each non-empty reply, which clears answers from any earlier
			// paper.
			options = new StringBuffer();
			paper = ParserJsonUtils.parserJson(json,
					PaperNewestViewModel.class, this);
			if (paper != null && paper.Items != null) {
				pagers = new ArrayList<BasePager>();
				int type;
				for (int i = 0; i < paper.Items.size(); i++) {
					type = paper.Items.get(i).ItemType;
					// Items of other types get no pager, so page indices count only type 1 and
					// type 2 items.
					if(type == 1){
						pagers.add(new FirstCreateOptionPager(this, paper.Items
								.get(i), paper.PaperTitle));
					}else if(type == 2){
						pagers.add(new CommonCreateOptionPager(this,
								paper.Items.get(i), paper.PaperTitle));
					}
				}
				pagers.add(new CreateFinishPager(this, paper.PaperNote));
			}
		}
		// Runs even for an empty reply, in which case pagers keeps its previous contents, an empty
		// list at first.
		pager.setAdapter(new MyPagerAdapter(this, pagers, this));
		pager.setCurrentItem(0);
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

	/**
	 * 创建计划适配器
	 */
	public static class MyPagerAdapter extends HLSPagerAdapter<BasePager> {
		final MyCreateActivity activity;
	
		public MyPagerAdapter(MyCreateActivity activity, List<BasePager> list,
				Context context) {
			super(list, context);
			this.activity = activity;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Each instantiation adds the pager's root view to the container and calls initData
			// again.
			container.addView(pagerList.get(position).getRootView());
			pagerList.get(position).initData();
			return pagerList.get(position).getRootView();
		}
	}
}
