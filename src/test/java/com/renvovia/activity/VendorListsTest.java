/*
 * Shows lists of wedding people and sellers for a city set before each test, using the server that
 * TalkScreensBase supplies. Pagers are built against a MainActivity and loaded with initData.
 * Category lists are opened as activities with start, and their tabs are brought into being with
 * page. Rows are read by asking the list's adapter for fresh row views between the header and
 * footer rows, so rows off the screen count too. Tests that blank a server seed restore it in a
 * finally, because later tests use the same seed.
 */
package com.renvovia.activity;

import static com.renvovia.VendorPagesTest.vendor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.renvovia.R;
import com.renvovia.RenvoViaApplication;
import com.renvovia.TalkScreensBase;
import com.renvovia.base.BasePager;
import com.renvovia.pager.BrandPager;
import com.renvovia.pager.NewsPager;
import com.renvovia.pager.RecommendPager;
import com.renvovia.pager.SellerPager;
import com.renvovia.tool.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Wedding people and sellers of a city, by category, brands, news, the city list, the carousel detail. */
public class VendorListsTest extends TalkScreensBase {
    @Before
    public void shanghai() {
        // City name and citySN are set together, so the lists query 310100, the code paired with
        // 上海 here.
        SharedPreferencesUtil.saveString(RuntimeEnvironment.getApplication(), "cityName", "上海");
        RenvoViaApplication.setCitySN(310100);
    }

    private static MainActivity main() throws Exception {
        // Account type 3 is set before MainActivity is built; every pager here is built against
        // that activity.
        RenvoViaApplication.setAccountType(3);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static <T extends BasePager> T load(T pager) throws Exception {
        // initData starts the pager's request, and waitForNetwork lets the answer fill the list
        // before the caller reads it.
        pager.initData();
        waitForNetwork();
        return pager;
    }

    /** The texts of a view in every data row of a list. */
    private static List<String> texts(ListView list, int id) {
        List<String> out = new ArrayList<>();
        // Reads only data rows: with 1 header, 12 adapter rows and 1 footer, positions 1 to 11 are
        // read. A null convertView makes the adapter build a new row, so rows not on screen are
        // read as well.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++)
            out.add(text(list.getAdapter().getView(i, null, list), id));
        return out;
    }

    private static ListView page(BaseActivity tabs, int position, int listId) throws Exception {
        ViewPager pager = (ViewPager) tabs.findViewById(R.id.view_pager);
        ListView list = (ListView) tabs.pagers.get(position).getRootView().findViewById(listId);
        // A tab the ViewPager has not yet instantiated has no adapter. instantiateItem builds it,
        // and its request finishes before the list is returned.
        if (list.getAdapter() == null) {
            pager.getAdapter().instantiateItem(pager, position);
            waitForNetwork();
        }
        return list;
    }

    @Test
    public void recommendedWeddingPeopleOfTheCity() throws Exception {
        RecommendPager pager = load(new RecommendPager(main()));
        assertTrue(texts(pager.refreshListView, R.id.tvName).contains("主持人阿杰"));
        pager.tabContainer.getChildAt(1).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping the second category tab opens HunLiRenDescActivity with position 1.
        assertEquals(HunLiRenDescActivity.class.getName() + " 1", next.getComponent().getClassName() + " " + next.getIntExtra("position", -1));
    }

    @Test
    public void weddingPeopleOfOneCategory() throws Exception {
        vendor("摄影阿杰", 2, false, "CateXSN", "2");
        vendor("主持阿亮", 2, false, "CateXSN", "1");
        HunLiRenDescActivity tabs = start(HunLiRenDescActivity.class, "position", 1);
        // HunLiRenDescActivity has four category tabs. Tab 1 must list 摄影阿杰 and leave out 主持阿亮,
        // two vendors that differ only in their CateXSN value.
        assertEquals(4, tabs.pagers.size());
        List<String> names = texts(page(tabs, 1, R.id.lv_listview), R.id.textName);
        assertTrue(names.contains("摄影阿杰"));
        assertFalse(names.contains("主持阿亮"));
    }

    @Test
    public void pushedSellersOfTheCity() throws Exception {
        SellerPager pager = load(new SellerPager(main()));
        assertTrue(texts(pager.refreshListView, R.id.tvName).contains("花语婚纱馆"));
    }

    @Test
    public void sellersOfOneCategory() throws Exception {
        vendor("店主乙", 3, false, "SellerName", "悦宴酒店", "CateXSN", "12");
        ServerListActivity tabs = start(ServerListActivity.class, "position", 1);
        ListView list = page(tabs, 1, R.id.lsv_seller);
        List<String> names = new ArrayList<>();
        for (int row = list.getHeaderViewsCount(); row < list.getAdapter().getCount() - list.getFooterViewsCount(); row++) {
            View v = list.getAdapter().getView(row, null, list);
            // Each seller row holds four seller cells, so every cell's name is collected.
            for (int id : new int[]{R.id.ll_sell_1, R.id.ll_sell_2, R.id.ll_sell_3, R.id.ll_sell_4})
                names.add(text(v.findViewById(id), R.id.tv_seller_name));
        }
        assertTrue(names.contains("悦宴酒店"));
    }

    @Test
    public void brandCards() throws Exception {
        BrandPager pager = load(new BrandPager(main()));
        ViewPager cards = (ViewPager) pager.getRootView().findViewById(R.id.viewpager_brand);
        View first = (View) cards.getAdapter().instantiateItem(cards, 0);
        // Three brand cards, the first titled 花语婚纱.
        assertEquals(3 + " 花语婚纱", cards.getAdapter().getCount() + " " + text(first, R.id.tv_brand_item_title));
    }

    @Test
    public void newsRowsOpenTheirNews() throws Exception {
        NewsPager pager = load(new NewsPager(main()));
        ListView list = (ListView) pager.getRootView().findViewById(R.id.lv_news_list);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        // The row's title keeps a leading space.
        assertEquals(" 海边婚礼的十个细节", text(row, R.id.title_one));
        row.findViewById(R.id.imageView_one).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping the row's picture opens PicListDetailActivity with newSN "1" as a string extra.
        assertEquals(PicListDetailActivity.class.getName() + " 1", next.getComponent().getClassName() + " " + next.getStringExtra("newSN"));
    }

    @Test
    public void pickACityFromTheFullList() throws Exception {
        CityListActivity cities = start(CityListActivity.class);
        ((TextView) cities.findViewById(R.id.filter_edit)).setText("杭州");
        // Filtering by 杭州 leaves exactly one row.
        assertEquals(1, cities.listView.getAdapter().getCount());
        cities.listView.performItemClick(cities.listView.getAdapter().getView(0, null, cities.listView), 0, 0);
        // The city list answers with result code -100, the same code the category list's city
        // button is fed below.
        assertEquals(-100, shadowOf(cities).getResultCode());
        Intent result = shadowOf(cities).getResultIntent();
        assertEquals("杭州市 330100", result.getStringExtra("cityName") + " " + result.getIntExtra("citySN", 0));
    }

    @Test
    public void aCityListTheServerFailedIsAskedForAgain() throws Exception {
        JsonElement cities = server.db.seed.get("Area2s");
        // Area2s is blanked so the first city list's request gets nothing. A second city list must
        // then request again and filter down to 杭州.
        server.db.seed.add("Area2s", JsonNull.INSTANCE);
        try {
            start(CityListActivity.class);
        } finally {
            server.db.seed.add("Area2s", cities);
        }
        CityListActivity again = start(CityListActivity.class);
        ((TextView) again.findViewById(R.id.filter_edit)).setText("杭州");
        assertEquals(1, again.listView.getAdapter().getCount());
    }

    @Test
    public void cityButtonOfACategoryListOpensTheCityList() throws Exception {
        HunLiRenDescActivity tabs = start(HunLiRenDescActivity.class);
        tabs.findViewById(R.id.city_pick_button).performClick();
        Intent pick = shadowOf(tabs).getNextStartedActivityForResult().intent;
        assertEquals(CityListActivity.class.getName(), pick.getComponent().getClassName());
        // The result is fed back by hand with code -100 and the city code 330100.
        shadowOf(tabs).receiveResult(pick, -100, new Intent().putExtra("cityName", "杭州市").putExtra("citySN", 330100));
        waitForNetwork();
        // Both the button's text and the activity's own city extra take the picked city.
        assertEquals("杭州市 330100", ((TextView) tabs.findViewById(R.id.city_pick_button)).getText() + " " + tabs.getIntent().getIntExtra("city", 0));
    }

    @Test
    public void carouselDetailShowsTheAd() throws Exception {
        // The picture URL points at the server, so the detail screen loads it from there.
        Activity ad = start(ShufflingFigureActivity.class, "title", "婚礼季", "note", "婚礼季专题", "imgUrl", server.url() + "/img/adv1.png");
        assertEquals("婚礼季|婚礼季专题", text(ad.getWindow().getDecorView(), R.id.titleView) + "|" + text(ad.getWindow().getDecorView(), R.id.noteTextView));
    }
}
