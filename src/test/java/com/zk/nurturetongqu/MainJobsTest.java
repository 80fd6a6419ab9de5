/*
 * Robolectric tests of the main screen: switching tabs and which fragments are shown or hidden,
 * the double-back exit, rebuilding the activity after recreation, the update dialog and its
 * install intent, the home page's lists and the screens they open, and the OkUtil and Convert
 * helpers. Most tests build MainActivity through main(), which first stores the token preference
 * that decides whether the logged-in or logged-out pages appear. Network answers arrive
 * asynchronously, so tests poll with TestSupport.waitFor and lay the window out before counting
 * list rows. A click is checked by the intent TestSupport.nextStarted hands back, not by launching
 * the next screen.
 */
package com.zk.nurturetongqu;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.stx.xhb.xbanner.XBanner;
import com.zk.nurturetongqu.bean.IndexVideoBean;
import com.zk.nurturetongqu.model.callback.Convert;
import com.zk.nurturetongqu.model.callback.JsonCallback;
import com.zk.nurturetongqu.model.utils.OkUtil;
import com.zk.nurturetongqu.ui.main.childrenfragment.ExpertChildrenFragment;
import com.zk.nurturetongqu.ui.main.childrenfragment.InfoChildrenFragment;
import com.zk.nurturetongqu.ui.main.childrenfragment.VideoChildrenFragment;
import com.zk.nurturetongqu.ui.common.SeacherVideoActivity;
import com.zk.nurturetongqu.ui.expertvideolist.ExpertVideoActivity;
import com.zk.nurturetongqu.ui.expertvideolist.MoreExpertActivity;
import com.zk.nurturetongqu.ui.indexmenu.IndexMenuActivity;
import com.zk.nurturetongqu.ui.main.activity.MainActivity;
import com.zk.nurturetongqu.ui.main.fragment.ExpertFragment;
import com.zk.nurturetongqu.ui.main.fragment.IndexFragment;
import com.zk.nurturetongqu.ui.main.fragment.InformationFragment;
import com.zk.nurturetongqu.ui.main.fragment.MyFragment;
import com.zk.nurturetongqu.ui.main.fragment.MyUnloginFragment;
import com.zk.nurturetongqu.ui.main.fragment.VideoFragment;
import com.zk.nurturetongqu.ui.playvideo.PlayVideoActivity;
import com.zk.nurturetongqu.ui.videoMoreList.VideoMoreActivity;
import com.zk.nurturetongqu.utils.SharedPreferUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    /**
     * Base URL for the OkUtil requests below; each API path is appended to it.
     */
    private static final String HOST = "http://api.example/eduvideo/app/";
    private static final int PORT = TestSupport.PORT; // brings up the stand-in before any screen

    /**
     * The token is written before the activity is built, because the tab test shows that the fifth
     * tab's fragment depends on it: an empty token gives MyUnloginFragment and a logged-in token
     * gives MyFragment.
     */
    private static MainActivity main(String token) {
        SharedPreferUtils.getInstance().putString(RuntimeEnvironment.getApplication(), "token", token);
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /**
     * Scans every attached fragment, hidden ones included, and returns the first that is an
     * instance of type; if none matches, the test fails with the type's simple name.
     */
    private static Fragment shown(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The tabs, lists and paths arrays are index-aligned. Case i opens a fresh MainActivity,
     * clicks tabs[i] so that lists[i] requests paths[i], and TestSupport.closeBeforeAnswers closes
     * the screen before that answer is delivered.
     */
    @Test
    public void tabsClosedBeforeTheirAnswersComeDoNotCrash() throws Exception {
        // A logged-in token is needed so the fourth tab shows MyFragment, whose play-record
        // request is the fourth path.
        TestSupport.login("13800000001");
        int[] tabs = {R.id.btn_video, R.id.btn_expert, R.id.btn_information, R.id.btn_my};
        Class<?>[] lists = {VideoChildrenFragment.class, ExpertChildrenFragment.class, InfoChildrenFragment.class, MyFragment.class};
        String[] paths = {"video/getvideo", "video/getvideobyexperttype", "info/getinfo", "video/playrecord"};
        for (int i = 0; i < tabs.length; i++) {
            final int tab = tabs[i];
            // The supplier builds a new activity for every case, so no case inherits the previous
            // tab's state; the tab id is copied into a final local so the lambda can capture it.
            TestSupport.closeBeforeAnswers(() -> {
                ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup().visible();
                c.get().findViewById(tab).performClick();
                return c;
            }, lists[i], paths[i]);
        }
    }

    @Test
    public void recreatedMainShowsTheSameTabWithOneFragmentPerTab() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup().visible();
        c.get().findViewById(R.id.btn_information).performClick();
        // After recreation, the restored fragment manager and onCreate between them must leave
        // exactly one visible fragment in fragment_container, and it must be the tab chosen
        // before.
        c.recreate();
        // Fragment transactions committed during restore run only when the main looper is idled,
        // so the fragments are inspected after this call.
        ShadowLooper.idleMainLooper();
        List<Fragment> shown = new java.util.ArrayList<>();
        for (Fragment f : c.get().getSupportFragmentManager().getFragments()) if (f.getId() == R.id.fragment_container && !f.isHidden()) shown.add(f);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof InformationFragment);
        // The radio button's checked state must come back as well, not only the fragment.
        assertTrue(((android.widget.RadioButton) c.get().findViewById(R.id.btn_information)).isChecked());
    }

    @Test
    public void newerVersionShowsDialogAndUpdateHandsDownloadedApkToInstaller() {
        // With an empty token the version check still runs, and its answer opens the dialog
        // asynchronously.
        final MainActivity main = main("");
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检测到新版本", Shadows.shadowOf(dialog).getTitle().toString());
        assertEquals("新增视频目录与评论点赞，修复已知问题", Shadows.shadowOf(dialog).getMessage().toString());
        assertTrue(Shadows.shadowOf(dialog).isCancelable()); // isupdate 0: not forced

        // The positive button starts the download; the install intent is polled for because the
        // download finishes on its own schedule.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        final Intent[] install = new Intent[1];
        TestSupport.waitFor(() -> (install[0] = TestSupport.nextStarted(main)) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The intent's data URI points at the downloaded file, which must exist on disk and be
        // non-empty.
        File apk = new File(install[0].getData().getPath());
        assertTrue(apk.isFile() && apk.length() > 0);
    }

    @Test
    public void tabsShowTheirFragmentHideTheLastAndBackTwiceGoesHome() throws Exception {
        MainActivity main = main("");
        int[] buttons = {R.id.btn_video, R.id.btn_expert, R.id.btn_information, R.id.btn_my, R.id.btn_index};
        Class<?>[] types = {VideoFragment.class, ExpertFragment.class, InformationFragment.class,
                MyUnloginFragment.class, IndexFragment.class};
        // The home page is shown first, so IndexFragment is the first fragment that must become
        // hidden.
        Class<?> last = IndexFragment.class;
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(types[i].getSimpleName(), shown(main, types[i]).isVisible());
            assertTrue(last.getSimpleName(), shown(main, last).isHidden());
            assertTrue(main.findViewById(buttons[i]).isSelected());
            // (i + 4) % 5 is the previously clicked button. For i = 0 it gives 4, btn_index, which
            // was the selected tab before the first click.
            assertFalse(main.findViewById(buttons[(i + 4) % 5]).isSelected());
            last = types[i];
        }

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back is consumed and shows the toast, and it starts nothing.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.nextStarted(main));
        // A second back within two seconds starts the launcher's home intent instead of finishing
        // the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Intent home = TestSupport.nextStarted(main);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // more than 2 s after the last toast: a back toasts again instead of leaving
        Thread.sleep(2100); // the app reads the wall clock
        // After the sleep, this back counts as a first press again, so no intent is started.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertNull(TestSupport.nextStarted(main));

        // with a token the fifth tab is the logged-in page
        TestSupport.login("13800000001");
        // A new activity is built because the earlier one read the empty token when it was
        // created.
        MainActivity loggedIn = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        loggedIn.findViewById(R.id.btn_my).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(loggedIn, MyFragment.class).isVisible());
        assertTrue(shown(loggedIn, IndexFragment.class).isHidden());
    }

    @Test
    public void homeShowsBannerExpertsVideosAndEachEntryOpensItsScreen() {
        final MainActivity main = main("");
        final View home = shown(main, IndexFragment.class).getView();
        final RecyclerView experts = home.findViewById(R.id.rv_expert_recommend);
        final RecyclerView videos = home.findViewById(R.id.rv_video_recommend);
        // RecyclerView creates its children only during layout, so each poll lays the window out
        // before comparing the counts (6 experts, 2 videos).
        TestSupport.waitFor(() -> {
            TestSupport.layout(main);
            return experts.getChildCount() == 6 && videos.getChildCount() == 2;
        });
        // The banner adapter holds three pages.
        assertEquals(3, ((XBanner) home.findViewById(R.id.xbanner)).getViewPager().getAdapter().getCount());
        List<String> texts = TestSupport.texts(home);
        for (String e : new String[]{"王丽华:资深育儿顾问", "李明:特级教师", "张晓燕:儿童心理咨询师", "陈静:儿科医生",
                "刘洋:学前教育博士", "赵敏:家庭治疗师"}) {
            assertTrue(e, texts.contains(e));
        }
        assertTrue(texts.contains("小熊讲故事（一）") && texts.contains("小熊讲故事（二）"));
        assertTrue(texts.contains("互动课堂|语言表达"));

        // Row index 2 is the third expert in the list above, so its intent must carry exid "3" and
        // that expert's name, title and memo.
        experts.getChildAt(2).performClick();
        Intent expert = TestSupport.nextStarted(main);
        assertEquals(ExpertVideoActivity.class.getName(), expert.getComponent().getClassName());
        Bundle x = expert.getExtras();
        assertEquals("3", x.getString("exid"));
        assertEquals("张晓燕", x.getString("uname"));
        assertEquals("儿童心理咨询师", x.getString("signname"));
        assertEquals("关注儿童情绪与亲子关系。", x.getString("memo"));
        assertTrue(x.getString("headImg").startsWith("http") && x.containsKey("iscollect"));

        // Row index 1 is the second video, so the player receives vid "2".
        videos.getChildAt(1).performClick();
        Intent video = TestSupport.nextStarted(main);
        assertEquals(PlayVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("2", video.getStringExtra("vid"));

        int[] menus = {R.id.ll_hdkt, R.id.ll_xqgl, R.id.ll_jtjy, R.id.ll_yxxy};
        String[] keys = {"互动课堂", "园区管理", "家庭教育", "营销学院"};
        // The menus and keys arrays are index-aligned, and the position extra must equal the index
        // i.
        for (int i = 0; i < menus.length; i++) {
            home.findViewById(menus[i]).performClick();
            Intent menu = TestSupport.nextStarted(main);
            assertEquals(IndexMenuActivity.class.getName(), menu.getComponent().getClassName());
            assertEquals(keys[i], menu.getStringExtra("key"));
            assertEquals(i, menu.getIntExtra("position", -1));
        }
        int[] links = {R.id.tv_more_expert, R.id.tv_more_video, R.id.ll_seacher};
        Class<?>[] opened = {MoreExpertActivity.class, VideoMoreActivity.class, SeacherVideoActivity.class};
        for (int i = 0; i < links.length; i++) {
            home.findViewById(links[i]).performClick();
            assertEquals(opened[i].getName(), TestSupport.nextStarted(main).getComponent().getClassName());
        }

        // a short window so the page can scroll: the title bar fades in over the first 110dp
        View decor = main.getWindow().getDecorView();
        // A window 400 px tall leaves the content taller than the window, which is what lets
        // nsv_index scroll.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 400);
        View scroll = home.findViewById(R.id.nsv_index);
        View title = home.findViewById(R.id.ll_title);
        // px110 converts 110 dp to pixels. Scrolling half of it should give an alpha near 0.5,
        // with 0.02 of tolerance for rounding; twice it stays at 1; zero hides the title.
        float px110 = 110 * main.getResources().getDisplayMetrics().density;
        scroll.scrollTo(0, Math.round(px110 / 2));
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(0.5f, title.getAlpha(), 0.02f);
        scroll.scrollTo(0, Math.round(px110 * 2));
        assertEquals(1f, title.getAlpha(), 0f);
        scroll.scrollTo(0, 0);
        assertEquals(View.GONE, title.getVisibility());
    }

    @Test
    public void okUtilDeliversParsedBeanOnMainThreadAndConvertRoundTripsAndFormats() {
        // Slots 0 and 2 receive the two bodies, and slots 1 and 3 record whether each callback ran
        // on the main looper.
        final Object[] got = new Object[4];
        Map<String, String> get = new HashMap<>();
        get.put("maxtype", "jtjy");
        get.put("pagesize", "2");
        OkUtil.getRequets(HOST + "video/getvideo", this, get, new JsonCallback<IndexVideoBean>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<IndexVideoBean> response) {
                got[0] = response.body();
                got[1] = Looper.myLooper() == Looper.getMainLooper();
            }
        });
        Map<String, String> post = new HashMap<>();
        post.put("name", "小熊");
        OkUtil.postRequest(HOST + "video/searchbyname", this, post, new JsonCallback<IndexVideoBean>() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<IndexVideoBean> response) {
                got[2] = response.body();
                got[3] = Looper.myLooper() == Looper.getMainLooper();
            }
        });
        // The poll waits until both callbacks have stored their bodies, in either order.
        TestSupport.waitFor(() -> got[0] != null && got[2] != null);
        assertEquals(true, got[1]);
        assertEquals(true, got[3]);
        IndexVideoBean byType = (IndexVideoBean) got[0];
        assertEquals("1", byType.getStatus());
        assertEquals(2, byType.getData().size());
        // The maxtype filter "jtjy" must give only videos whose big type is "家庭教育", and pagesize 2
        // caps the count at two.
        for (IndexVideoBean.DataBean v : byType.getData()) assertEquals("家庭教育", v.getVideomaxtype());
        IndexVideoBean byName = (IndexVideoBean) got[2];
        assertEquals(3, byName.getData().size());
        for (IndexVideoBean.DataBean v : byName.getData()) assertTrue(v.getVideoname().contains("小熊"));

        // A toJson/fromJson round trip must keep the message and the third row's id and thumbnail.
        IndexVideoBean back = Convert.fromJson(Convert.toJson(byName), IndexVideoBean.class);
        assertEquals(byName.getMsg(), back.getMsg());
        assertEquals(byName.getData().get(2).getVid(), back.getData().get(2).getVid());
        assertEquals(byName.getData().get(2).getVideothumb(), back.getData().get(2).getVideothumb());

        // formatJson pretty-prints with a two-space indent, and one array element goes on its own
        // line.
        assertEquals("{\n  \"a\": 1,\n  \"b\": [\n    \"x\"\n  ]\n}", Convert.formatJson("{\"a\":1,\"b\":[\"x\"]}"));
        // Truncated JSON comes back unchanged rather than throwing.
        assertEquals("{\"a\":", Convert.formatJson("{\"a\":"));
    }
}
