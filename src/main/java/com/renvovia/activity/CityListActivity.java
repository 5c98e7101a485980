/*
 * Shows a city picker: a pinyin-sorted, letter-indexed list of city names with a search box and a
 * panel of popular cities. onCreate fills hotCities and calls loadCities, which uses the city JSON
 * cached in SharedPreferences if present and otherwise requests it; the JSON reaches parseCities,
 * which builds the name list and the name-to-code map and then calls initViews. initViews turns
 * the names into SortModel entries, sorts them and binds the list, side bar, search watcher and
 * hot-city grid. After that, filterCities rebuilds the adapter's contents from sortModels whenever
 * the search text changes.
 */
package com.renvovia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvovia.R;
import com.renvovia.base.BaseInternetActivity;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.tool.SharedPreferencesUtil;
import com.renvovia.tool.StringUtils;
import com.renvovia.view.citylistview.CharacterParser;
import com.renvovia.view.citylistview.ClearEditText;
import com.renvovia.view.citylistview.PinyinComparator;
import com.renvovia.view.citylistview.SideBar;
import com.renvovia.view.citylistview.SortAdapter;
import com.renvovia.view.citylistview.SortModel;
import com.renvovia.viewmodel.DictCityViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityListActivity extends BaseInternetActivity {

	private ClearEditText searchEdit;
	// 用于显示提示的TextView
	private TextView letterHint;
	private LinearLayout hintLayout;
	private GridView hotCityGrid;
	private SideBar sideBar;
	ListView listView;
	SortAdapter adapter;
	// 汉字转换成拼音的类
	private CharacterParser characterParser;
	private List<SortModel> sortModels;
	// 根据拼音来排列listView里面的数据类
	private PinyinComparator pinyinComparator;
	private List<DictCityViewModel.DictCityPartModel> cities;
	private String[] cityNameArray;
	List<String> cityNames;
	/**
	 * Maps each city name to its A2SN code; if a name repeats, the code of its last occurrence
	 * wins.
	 */
	Map<String, Integer> cityCodes;
	/**
	 * Filled with ten fixed names in onCreate before loadCities runs, so it is complete before
	 * initViews builds the hot-city grid.
	 */
	List<String> hotCities = new ArrayList<String>();

	/**
	 * 为ListView填充数据
	 * 
	 * @param data
	 */
	@SuppressLint("DefaultLocale")
	private List<SortModel> buildSortModels(String[] data) {
		List<SortModel> mSortList = new ArrayList<SortModel>();
		for (int i = 0; i < data.length; i++) {
			SortModel sortModel = new SortModel();
			sortModel.setName(data[i]);
			// 汉字转换成拼音
			String pinyin = characterParser.getSelling(data[i]);
			// The sort letter is the upper-cased first character of the pinyin, e.g. pinyin
			// starting with 'b' gives 'B'; a first character outside A–Z, such as a digit, puts
			// the entry under '#'.
			String sortString = pinyin.substring(0, 1).toUpperCase();
			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]")) {
				sortModel.setSortLetters(sortString.toUpperCase());
			} else {
				sortModel.setSortLetters("#");
			}
			mSortList.add(sortModel);
		}
		return mSortList;
	}

	private void loadCities() {
		// parserJson stores a reply under this same key once it yields cities, so after one
		// successful download the list loads without a network request.
		String cities = SharedPreferencesUtil.getString(this, "DictCityViewModel", "");
		if (!StringUtils.isEmpty(cities)) {
			parseCities(cities);
		} else {
			requestCities();
		}
	}

	private void parseCities(String json) {
		DictCityViewModel dictCityViewModel = ParserJsonUtils.parserJson(json,
				DictCityViewModel.class, this);
		// If parsing fails or the reply holds no cities, the views are not set up at all.
		if (dictCityViewModel != null && dictCityViewModel.getCitys() != null) {
			cities = dictCityViewModel.getCitys();
			cityNames = new ArrayList<String>();
			cityCodes=new HashMap<String, Integer>();
			for (int i = 0; i < cities.size(); i++) {
				cityCodes.put(cities.get(i).A2Name, cities.get(i).A2SN);
				cityNames.add(cities.get(i).A2Name);
			}
			cityNameArray = new String[cityNames.size()];
			cityNameArray = cityNames.toArray(cityNameArray);
			initViews();
		}
	}

	private void requestCities() {
		httpNewGet("/api/dict/citylist/", null);
	}

	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 * 
	 * @param filterStr
	 */
	final void filterCities(String filterStr) {
		List<SortModel> filterDateList = new ArrayList<SortModel>();
		// An empty query shows the full list and brings back the hot-city panel; filterDateList
		// then is sortModels itself, so the sort below works on the master list.
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = sortModels;
			hintLayout.setVisibility(View.VISIBLE);
		} else {
			hintLayout.setVisibility(View.GONE);
			filterDateList.clear();
			for (SortModel sortModel : sortModels) {
				String name = sortModel.getName();
				// A city matches if the query occurs anywhere in its name or its full pinyin
				// starts with the query, e.g. typing 'bei' matches a city whose pinyin begins with
				// 'bei'.
				if (name.indexOf(filterStr.toString()) != -1
						|| characterParser.getSelling(name).startsWith(
								filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}
		// 根据a-z进行排序
		Collections.sort(filterDateList, pinyinComparator);
		adapter.updateListView(filterDateList);
	}

	private void initViews() {
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();

		// The side bar shows the touched letter in letterHint; letter touches, row clicks and
		// search changes are each handled by a listener class that receives this activity.
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		letterHint = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(letterHint);

		sideBar.setOnTouchingLetterChangedListener(new CitySideBarListener(this));

		listView = (ListView) findViewById(R.id.country_lvcountry);
		listView.setOnItemClickListener(new CityListItemClickListener(this));

		// sortModels is the master list that filterCities searches; the adapter first shows all of
		// it, in pinyin order.
		sortModels = buildSortModels(cityNameArray);
		Collections.sort(sortModels, pinyinComparator);
		adapter = new SortAdapter(this, sortModels);
		listView.setAdapter(adapter);


		searchEdit = (ClearEditText) findViewById(R.id.filter_edit);
		searchEdit.addTextChangedListener(new CitySearchWatcher(this));

		hintLayout = (LinearLayout) findViewById(R.id.layout_hot_city);
		hotCityGrid = (GridView) hintLayout.findViewById(R.id.grid_city_list);
		hotCityGrid.setAdapter(new CityListAdapter(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.country_list);
		((InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE))
				.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		hotCities.add("北京市");
		hotCities.add("上海市");
		hotCities.add("深圳市");
		hotCities.add("广州市");
		hotCities.add("重庆市");
		hotCities.add("武汉市");
		hotCities.add("天津市");
		hotCities.add("杭州市");
		hotCities.add("南京市");
		hotCities.add("长沙市");
		loadCities();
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
		// Only non-empty replies are parsed. The cache is written only if parsing
		// produced cities.
		if (!StringUtils.isEmpty(json)) {
			parseCities(json);
			if (cities != null && !cities.isEmpty()) {
				SharedPreferencesUtil.saveString(this, "DictCityViewModel", json);
			}
		}
	}
}
