package com.renvovia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.renvovia.pager.PlanPager;
import com.renvovia.view.MyViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Issues 21 and 23: my wedding home, its lead form and steps, others' weddings, friends and messages. */
public class WeddingJobsTest extends TalkScreensBase {
    private Map<String, Object> me;
    private Activity host;

    /** The my-wedding tab as HomeFragment builds it for a person (AccountType 1) with the given jump flag. */
    private PlanPager home(int jump) throws Exception {
        if (me == null) me = account("新人", true);
        RenvoViaApplication.setNetworkType(1);
        RenvoViaApplication.setDisplayHeight(jump);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        PlanPager p = new PlanPager(host);
        host.setContentView(p.getRootView());
        p.initData();
        waitForNetwork();
        return p;
    }

    private String lead() throws Exception {
        return post("/api/plot/leadcreatew/", me, "GroomName", "张三", "BrideName", "李四", "WedDate", "2026-10-01",
                "LevelType", 2, "PriceType", 3).get("PlotSN").getAsString();
    }

    private JsonArray steps() throws Exception {
        return post("/api/plot/plotmine/", me).getAsJsonArray("Steps");
    }

    @Test
    public void j1j4_newcomerEntersWeddingBasics_emptyNameChecked() throws Exception {
        home(1);
        MyViewPager wedding = (MyViewPager) host.findViewById(R.id.vp_wedding);
        assertEquals(4, wedding.getAdapter().getCount());
        wedding.setCurrentItem(1, false);
        ViewGroup root = (ViewGroup) host.findViewById(android.R.id.content);
        click(root, R.id.btn_form_submit);
        assertEquals("请输入新郎名称", toast());
        ((EditText) root.findViewById(R.id.et_groom_name)).setText("张三");
        click(root, R.id.btn_form_submit);
        assertEquals("请输入新娘名称", toast());
        ((EditText) root.findViewById(R.id.et_bride_name)).setText("李四");
        ((TextView) root.findViewById(R.id.tx_wedding_date)).setText("2026-10-01");
        ((TextView) root.findViewById(R.id.tx_wedding_level)).setText("适当消费");
        click(root, R.id.btn_form_submit);
        assertEquals(2, wedding.getCurrentItem());
        assertEquals(2, RenvoViaApplication.getDisplayHeight());
        assertEquals(true, steps().size() > 0);
    }

    @Test
    public void j5j6j8_myStepsShow_toggleDone_delete() throws Exception {
        me = account("新人", true);
        lead();
        home(2);
        ListView list = (ListView) host.findViewById(R.id.lv_plot_step_menulist);
        JsonArray before = steps();
        assertEquals(before.size(), list.getCount());
        String first = before.get(0).getAsJsonObject().get("StepTitle").getAsString();
        assertEquals(first, text(row(list, 0), R.id.plot_detail_step_title));
        row(list, 0).findViewById(R.id.plot_detail_step_icon).performClick();
        waitForNetwork();
        assertEquals(2, steps().get(0).getAsJsonObject().get("StepStatus").getAsInt());
        ViewGroup menu = (ViewGroup) ((ViewGroup) row(list, 0)).getChildAt(1);
        menu.getChildAt(1).performClick();
        waitForNetwork();
        assertEquals("删除成功", toast());
        assertEquals(before.size() - 1, steps().size());
        assertEquals(before.size() - 1, list.getCount());
    }
}
