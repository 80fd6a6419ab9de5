/*
 * Robolectric tests for the information tab and the web pages opened from it, from login and from
 * settings. list finds the RecyclerView of the first article type's page and returns null until
 * the pager, adapter and page view exist, so it can be polled with TestSupport.waitFor. rows reads
 * every text in each attached row, titles keeps the first text of each, and started and showsPage
 * check that an intent opens a page with its title and URL and that back closes it. The main test
 * follows the data through one sequence: load page 1, load more, open an article (which reports a
 * read), then refresh and see the read count rise by one.
 */
package com.zk.nurturetongqu;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.stx.xhb.xbanner.XBanner;
import com.zk.nurturetongqu.ui.common.CommonWebDetailActivity;
import com.zk.nurturetongqu.ui.infodetail.InfoDetailsActivity;
import com.zk.nurturetongqu.ui.main.LoginActivity;
import com.zk.nurturetongqu.ui.main.activity.MainActivity;
import com.zk.nurturetongqu.ui.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest {
    /** The list of the info tab's first article type, once its rows exist. */
    private static RecyclerView list(Activity a) {
        TestSupport.layout(a);
        ViewPager vp = a.findViewById(R.id.vp_info);
        // Null until the pager and its adapter exist, so polls do not throw during loading.
        if (vp == null || vp.getAdapter() == null) return null;
        // The fragment's view is null until the page has created it.
        View page = ((FragmentPagerAdapter) vp.getAdapter()).getItem(0).getView();
        return page == null ? null : (RecyclerView) page.findViewById(R.id.rv_info);
    }

    /** The texts of each row on screen: title, time, 阅读, reads, 赞, likes. */
    private static List<List<String>> rows(RecyclerView rv) {
        List<List<String>> out = new ArrayList<>();
        // Each row keeps all its texts in order, which the main test reads as title, time, 阅读,
        // reads, 赞, likes.
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) out.add(TestSupport.texts(rv.getChildAt(i)));
        return out;
    }

    private static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (List<String> row : rows(rv)) out.add(row.get(0));
        return out;
    }

    private static void drag(View v, float... ys) {
        // DOWN at the first point, UP at the last and MOVE in between, 20 ms apart at x = 200;
        // (400, 350, 100, 100) drags up, (100, 150, 400, 400) pulls down.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, 200, ys[i], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private static Intent started(Activity a, Class<?> cls) {
        Intent next = TestSupport.nextStarted(a);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Shows the page of the intent: its title, the url in the WebView; back closes it. */
    private static void showsPage(Class<? extends Activity> cls, Intent intent, int webId) {
        // The page is built straight from the intent, so the title and URL extras are what it
        // shows.
        Activity page = Robolectric.buildActivity(cls, intent).setup().visible().get();
        assertEquals(intent.getStringExtra("title"), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView web = page.findViewById(webId);
        // The WebView must have loaded exactly the url extra.
        assertEquals(intent.getStringExtra("url"), Shadows.shadowOf(web).getLastLoadedUrl());
        // iv_back must finish the page.
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void infoTabShowsBannerTypesAndPagedArticlesAndAnArticleOpensAndCountsItsRead() {
        final Activity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        View decor = main.getWindow().getDecorView();
        // The light-status-bar flag is off at start and set once the information tab is shown.
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        main.findViewById(R.id.btn_information).performClick();
        TestSupport.waitFor(() -> rows(list(main)).size() == 3);
        // dark status-bar text for the white information page
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        assertTrue(TestSupport.texts(main.findViewById(R.id.tl_info)).containsAll(Arrays.asList("育儿知识", "政策资讯", "园所活动")));

        // banner of the three local images; the indicator marks the page shown as it turns
        View info = (View) main.findViewById(R.id.vp_info).getParent(); // the home tab has a banner too
        ViewPager banner = ((XBanner) info.findViewById(R.id.xbanner)).getViewPager();
        ViewGroup indicator = info.findViewById(R.id.indicator_line);
        // The banner has three pages and the indicator has one child per page.
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(3, indicator.getChildCount());
        // The wait lasts until the first banner image has a drawable, so the page views exist
        // before switching.
        TestSupport.waitFor(() -> ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        // The order 0, 2, 1 includes a jump that skips a page; after each switch exactly the
        // indicator child at that index is selected.
        for (int page : new int[]{0, 2, 1}) {
            banner.setCurrentItem(page);
            TestSupport.layout(main);
            for (int i = 0; i < 3; i++) assertEquals(i == page, indicator.getChildAt(i).isSelected());
        }

        // 育儿知识's articles: title, time, reads, likes
        RecyclerView rv = list(main);
        List<String> titles = Arrays.asList("宝宝发烧怎么办", "如何培养孩子的阅读兴趣", "幼儿牙齿护理指南");
        assertEquals(titles, titles(rv));
        List<String> first = rows(rv).get(0);
        // Labels carry a trailing space, and the read count (index 3) is kept to compare after the
        // read is reported.
        assertEquals(Arrays.asList("宝宝发烧怎么办", "2019-03-01 09:00", "阅读 "), first.subList(0, 3));
        assertEquals(Arrays.asList("赞 ", "25"), first.subList(4, 6));
        int reads = Integer.parseInt(first.get(3));

        // load more: the next page (empty here) is appended to the same list, nothing doubled
        View refresh = (View) rv.getParent();
        // The adapter is kept to show that load more appends to the same adapter, while refresh
        // replaces it.
        final RecyclerView.Adapter adapter = rv.getAdapter();
        final boolean[] changed = {false};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        // The upward drag loads the next page, which here adds nothing, and the titles must not be
        // doubled.
        drag(refresh, 400, 350, 100, 100);
        TestSupport.waitFor(() -> changed[0]);
        assertSame(adapter, list(main).getAdapter());
        assertEquals(titles, titles(list(main)));

        // a row opens the article with its title, url and id
        rv.getChildAt(0).performClick();
        Intent detail = started(main, InfoDetailsActivity.class);
        assertEquals("宝宝发烧怎么办", detail.getStringExtra("title"));
        assertEquals("1", detail.getStringExtra("infoid"));
        assertTrue(detail.getStringExtra("url").endsWith("/info/1.html"));
        // the article: title bar, the url in the WebView, the read reported; back closes it
        showsPage(InfoDetailsActivity.class, detail, R.id.wb_info);
        // Waiting until OkGo has no running calls lets the read report sent by the article finish
        // before the list is refreshed.
        TestSupport.waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);

        // refresh: page 1 again in a new list, and the article's reads risen by one
        drag(refresh, 100, 150, 400, 400);
        TestSupport.waitFor(() -> list(main).getAdapter() != adapter && rows(list(main)).size() == 3);
        assertNotSame(adapter, list(main).getAdapter());
        assertEquals(3, list(main).getAdapter().getItemCount());
        assertEquals(titles, titles(list(main)));
        // The first article's reads have risen by exactly one; if they were 10 before, the row now
        // shows 11.
        assertEquals(String.valueOf(reads + 1), rows(list(main)).get(0).get(3));
    }

    @Test
    public void privacyPageOpensFromLoginAndSettingsShowsItsTitleAndUrlAndBackClosesIt() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        // The privacy link on the login screen opens CommonWebDetailActivity with the agreement
        // title and a non-null URL.
        login.findViewById(R.id.tv_privacy_policy).performClick();
        Intent web = started(login, CommonWebDetailActivity.class);
        assertEquals("童趣360用户协议及隐私政策", web.getStringExtra("title"));
        assertNotNull(web.getStringExtra("url"));
        showsPage(CommonWebDetailActivity.class, web, R.id.wb_content);

        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().visible().get();
        setting.findViewById(R.id.rl_privacy).performClick();
        Intent fromSetting = started(setting, CommonWebDetailActivity.class);
        assertEquals("童趣360用户协议及隐私政策", fromSetting.getStringExtra("title"));
        // From settings the same title is sent, with a URL ending /yisi360.html.
        assertTrue(fromSetting.getStringExtra("url").endsWith("/yisi360.html"));
    }
}
