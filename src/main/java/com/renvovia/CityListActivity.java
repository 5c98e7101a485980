/*
 * Lets the user pick a city from an alphabetical, searchable list. onCreate toggles the soft
 * keyboard, fills ten hot-city names and loads the city list from the SharedPreferences entry
 * "DictCityViewModel", asking the server only when that entry is empty. parseCities maps each name
 * to its id and, once a list is parsed, initViews builds pinyin-lettered SortModels, sorts them
 * and wires the side bar, list, search box and hot-city grid. filterCities narrows that list by
 * substring or pinyin prefix, and parserJson parses and caches the server reply.
 */
package com.renvovia;

import android.annotation.SuppressLint;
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
import com.renvovia.viewmodel.DictCityViewModel.DictCityPartModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("DefaultLocale")
public class CityListActivity extends BaseInternetActivity{
	private ClearEditText searchEdit;
	/** 热门城市的gridview */
	private GridView hotCityGrid;
	private LinearLayout hotCityContainer;
	/**
	 * Filled in onCreate before loadCities, so it is ready when initViews builds the hot-city grid
	 * adapter.
	 */
	List<String> hotCities = new ArrayList<String>();
	// 城市列表
	private List<String> cityNames;
	//城市和sn
	Map<String,Integer> cityIds;
	/**
	 * The parsed city names in reply order, the input to buildSortModels.
	 */
	private String[] cityNameArray;
	private List<SortModel> sortModels;
	private TextView letterOverlay;
	private SideBar sideBar;
	SortAdapter sortAdapter;
	private CharacterParser characterParser;
	// 根据拼音来排列ListView里面的数据类
	private PinyinComparator pinyinComparator;

	ListView cityListView;
	private List<DictCityViewModel.DictCityPartModel> cityModels;// 城市dto

	/**填充城市集合*/
	private List<SortModel> buildSortModels(String[] dataStrings){
		// Each name's section letter is the first character of its pinyin, uppercased: pinyin
		// starting with "b" gives "B", one starting with a digit gives "#". characterParser must
		// already be set and the pinyin non-empty, or substring throws.
		List<SortModel> sortModels=new ArrayList<SortModel>();
		for (int i = 0; i < dataStrings.length; i++) {
			SortModel model=new SortModel();
			model.setName(dataStrings[i]);
			String pinyin = characterParser.getSelling(dataStrings[i]);
			String sortString = pinyin.substring(0, 1).toUpperCase();
			if (sortString.matches("[A-Z]")) {
				model.setSortLetters(sortString.toUpperCase());
			} else {
				model.setSortLetters("#");
			}
			sortModels.add(model);
		}
		return sortModels;
	}

	
	/**加载城市*/
	private void loadCities(){
		//先读缓存
		String josonString=SharedPreferencesUtil.getString(this, "DictCityViewModel", "");
		// A cached list is used as it is and skips the network; nothing here refreshes it.
		if(!StringUtils.isEmpty(josonString)){
			parseCities(josonString);
		}else{
 			//read server
			fetchCities();
		}
		
	}
	
	/**加载完成填充集合*/
	private void parseCities(String arg0){
		DictCityViewModel viewModel = ParserJsonUtils.parserJson(arg0,	DictCityViewModel.class, this);
		// A null model or city list leaves the screen unwired, since initViews runs only after a
		// successful parse.
		if(viewModel!=null&&viewModel.getCitys()!=null){
			cityModels=viewModel.getCitys();
			cityNames=new ArrayList<String>();
			cityIds=new HashMap<String, Integer>();
			for (int i = 0; i < cityModels.size(); i++) {
				// If two entries share a name, the later id wins in cityIds while the name still
				// appears twice in the list.
				cityIds.put(cityModels.get(i).A2Name, cityModels.get(i).A2SN);
				cityNames.add(cityModels.get(i).A2Name);
			}
			cityNameArray=new String[cityNames.size()];
			cityNameArray=cityNames.toArray(cityNameArray);
			initViews();
		}
		
	}
	
	/**请求城市*/
	private void fetchCities(){
		// No parameters are sent for the city list.
		httpNewGet("/api/dict/citylist/", null);
	}
	


	/**
	 * 根据输入框中的值来过滤数据并更新ListView
	 */
	final void filterCities(String filterStr) {
		List<SortModel> filterDateList = new ArrayList<SortModel>();
		// With empty text filterDateList refers to sortModels itself, so the sort below reorders
		// that list in place and the hot-city grid shows again.
		if (TextUtils.isEmpty(filterStr)) {//搜索文字为空时显示热门城市
			filterDateList = sortModels;
			hotCityContainer.setVisibility(View.VISIBLE);
		} else {
			hotCityContainer.setVisibility(View.GONE);
			filterDateList.clear();
			for (SortModel sortModel : sortModels) {
				String name = sortModel.getName();
				// A city matches when its name contains the text or its pinyin starts with it; the
				// pinyin test is case-sensitive, so it follows the letter case getSelling
				// produces.
				if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}
		// 根据a-z进行排序
		Collections.sort(filterDateList, pinyinComparator);
		// The adapter receives the sorted matches, or the whole list when the text is empty.
		sortAdapter.updateListView(filterDateList);
	}

	private void initViews() {
		// Parser and comparator are set first because buildSortModels and the sort below use them.
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new PinyinComparator();
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		letterOverlay = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(letterOverlay);
		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SideBarTouchListener(this));
		cityListView = (ListView) findViewById(R.id.country_lvcountry);
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
		// 给listView设置adapter
		sortModels = buildSortModels(cityNameArray);
		// Entries are ordered by pinyinComparator before the adapter shows them.
		Collections.sort(sortModels, pinyinComparator);
		sortAdapter = new SortAdapter(this, sortModels);
		cityListView.setAdapter(sortAdapter);
		searchEdit = (ClearEditText) findViewById(R.id.list_city_search);
		// 根据输入框输入值的改变来过滤搜索
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		hotCityContainer = (LinearLayout) findViewById(R.id.list_city_middle_container);
		hotCityGrid = (GridView) hotCityContainer.findViewById(R.id.list_city_middle_container_grid);
		// filterCities reads hotCityContainer, which is only found here after the search watcher
		// is attached, so filtering works once initViews has finished.
		hotCityGrid.setAdapter(new HotCityAdapter(this));
	}


	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_city_list);

		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard's current state; HIDE_NOT_ALWAYS lets a hide skip a
		// keyboard the user opened explicitly.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);//切换软键盘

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
		
		// 读取城市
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
	public void parserJson(String arg0) {
		if(!StringUtils.isEmpty(arg0)){
			// The reply is parsed before being cached, and it is cached only when parsing
			// produced cities.
			parseCities(arg0);
			if (cityModels != null && !cityModels.isEmpty()) {
				SharedPreferencesUtil.saveString(this, "DictCityViewModel", arg0);
			}
		}
	}

}
