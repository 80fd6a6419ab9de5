/*
 * Tests the video screens against the local HTTP server that TestSupport puts behind the proxy
 * properties. Each test builds an activity with start(). It then waits through await, awaitRows or
 * awaitCount, which lay the window out each round so RecyclerViews bind rows. Then it clicks views
 * and checks the class and extras of the intent that started() takes from the queue. freshLogin
 * prepares logged-in cases by calling the server directly and storing the same preference keys the
 * app reads. drag fakes pull-to-refresh and load-more. idleNet waits until OkGo's dispatcher is
 * empty and the looper has run the posted answers.
 */
package com.zk.nurturetongqu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.lzy.okgo.OkGo;
import com.zk.nurturetongqu.ui.common.SeacherVideoActivity;
import com.zk.nurturetongqu.ui.indexmenu.IndexMenuActivity;
import com.zk.nurturetongqu.ui.main.LoginActivity;
import com.zk.nurturetongqu.ui.main.activity.MainActivity;
import com.zk.nurturetongqu.ui.main.adapter.VpVideoAdapter;
import com.zk.nurturetongqu.ui.main.fragment.VideoFragment;
import com.zk.nurturetongqu.ui.playvideo.PlayVideoActivity;
import com.zk.nurturetongqu.ui.playvideo.VideoCommentFragment;
import com.zk.nurturetongqu.ui.indexmenu.IndexMenuFragment;
import com.zk.nurturetongqu.ui.setting.RecentlySeeActivity;
import com.zk.nurturetongqu.ui.videoMoreList.ExpertVideoMoreActivity;
import com.zk.nurturetongqu.ui.videoMoreList.VideoMoreActivity;
import com.zk.nurturetongqu.utils.SharedPreferUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Video jobs: video tab, category menu, more lists, search, playing a video, recent plays. */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {
    /**
     * Reading this field runs TestSupport's static block, which starts the server and sets
     * http.proxyHost and http.proxyPort; api() also connects to this port directly.
     */
    private static final int PORT = TestSupport.PORT; // the stand-in and the proxy setting, before any screen starts

    @Test
    public void videoTabShowsCategoryTabsHotGridListAndLinks() {
        final MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.btn_video).performClick();
        View video = null;
        // The fragment is looked up only after the tab click; video stays null when no
        // VideoFragment is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof VideoFragment) video = f.getView();
        final ViewPager vp = video.findViewById(R.id.vp_video);
        // Before the pager has an adapter, page() yields null and rows() yields an empty list, so
        // the check stays false instead of throwing.
        await(main, () -> rows(page(vp, 0), R.id.rv_topic_recommend).size() == 3
                && rows(page(vp, 1), R.id.rv_topic_recommend).size() == 2);
        assertTrue(TestSupport.texts(video).containsAll(Arrays.asList("互动课堂", "园区管理", "家庭教育", "营销学院")));
        View hdkt = page(vp, 0), yqgl = page(vp, 1);
        // The assertions expect the first category's five videos to be split: two go to the hot
        // list and the other three to the topic list.
        assertEquals(Arrays.asList("小熊讲故事（一）", "小熊讲故事（二）"), rows(hdkt, R.id.rv_hot_recommend));
        assertEquals(Arrays.asList("小熊讲故事（三）", "快乐儿歌", "数字宝宝"), rows(hdkt, R.id.rv_topic_recommend));
        // two videos or fewer: all of them in both lists
        List<String> both = Arrays.asList("园所安全第一课", "新教师成长之路");
        assertEquals(both, rows(yqgl, R.id.rv_hot_recommend));
        assertEquals(both, rows(yqgl, R.id.rv_topic_recommend));

        ((RecyclerView) hdkt.findViewById(R.id.rv_hot_recommend)).getChildAt(1).performClick();
        // getChildAt(1) is the second bound row, which is adapter position 1 only because the list
        // has not been scrolled.
        assertEquals("2", started(main, PlayVideoActivity.class).getStringExtra("vid"));
        ((RecyclerView) yqgl.findViewById(R.id.rv_topic_recommend)).getChildAt(1).performClick();
        assertEquals("9", started(main, PlayVideoActivity.class).getStringExtra("vid"));
        hdkt.findViewById(R.id.tv_video_more).performClick();
        assertEquals("hdkt", started(main, VideoMoreActivity.class).getStringExtra("maxtype"));
        video.findViewById(R.id.et_seacher).performClick();
        started(main, SeacherVideoActivity.class);
    }

    @Test
    public void categoryMenuTagFiltersClearsOnSecondTapAndPages() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.ll_jtjy).performClick();
        // started() both asserts the class and returns the intent, which then builds the menu
        // screen so it receives the extras of the click.
        final IndexMenuActivity a = start(IndexMenuActivity.class, started(main, IndexMenuActivity.class));
        final ViewPager vp = a.findViewById(R.id.vp_menu);
        await(a, () -> rows(page(vp, 0), R.id.rv_index_menu).size() == 3
                && ((ViewGroup) page(vp, 0).findViewById(R.id.t_flowlayout)).getChildCount() == 3);
        assertEquals("家庭教育", title(a));
        assertTrue(TestSupport.texts(a.findViewById(R.id.tbl_menu)).containsAll(Arrays.asList("亲子沟通", "习惯养成")));
        View menu = page(vp, 0);
        ViewGroup tags = menu.findViewById(R.id.t_flowlayout);
        final RecyclerView rv = menu.findViewById(R.id.rv_index_menu);
        assertEquals(Arrays.asList("全部", "0-3岁", "3-6岁"), TestSupport.texts(tags));
        // The first tag is selected before any tap.
        assertTrue(tags.getChildAt(0).isSelected());
        List<String> all = Arrays.asList("如何与孩子沟通", "倾听孩子的心声", "宝宝的第一句话");
        assertEquals(all, rows(rv));

        // Tapping a tag filters the list to that age group; the rows are awaited because the
        // filter is applied when the answer arrives.
        tags.getChildAt(1).performClick();
        awaitRows(a, rv, Arrays.asList("宝宝的第一句话"));
        assertTrue(tags.getChildAt(1).isSelected() && !tags.getChildAt(0).isSelected());
        tags.getChildAt(1).performClick(); // the selected tag again: no filter
        awaitRows(a, rv, all);
        tags.getChildAt(2).performClick();
        final List<String> older = Arrays.asList("如何与孩子沟通", "倾听孩子的心声");
        awaitRows(a, rv, older);

        View srl = menu.findViewById(R.id.srl_index_menu);
        // The refresh is detected by adapter identity, since the test expects a pull-down to
        // install a new adapter while the rows stay the same.
        final Object before = rv.getAdapter();
        // Dragging from 100 down to 400 is a pull-down, which asks for page 1 again.
        drag(srl, 100, 400);
        await(a, () -> rv.getAdapter() != before);
        assertEquals(older, rows(rv)); // page 1 again, still filtered
        drag(srl, 400, 100);
        // idleNet is used instead of await because the expected outcome is no change, and a wait
        // for a change would time out.
        idleNet(a);
        assertEquals(older, rows(rv)); // page 2 is empty: nothing appended twice
        rv.getChildAt(1).performClick();
        assertEquals("11", started(a, PlayVideoActivity.class).getStringExtra("vid"));
    }

    @Test
    public void categoryMenuAndPlayClosedBeforeTheirAnswersComeDoNotCrash() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.ll_jtjy).performClick();
        Intent menu = started(main, IndexMenuActivity.class);
        // Each call holds back the answers for its path until the screen is destroyed, then lets
        // them arrive: the menu's video list, the comment list, and a sent comment.
        TestSupport.closeBeforeAnswers(() -> Robolectric.buildActivity(IndexMenuActivity.class, menu).setup().visible(),
                IndexMenuFragment.class, "video/getvideo");
        TestSupport.closeBeforeAnswers(() -> Robolectric.buildActivity(PlayVideoActivity.class, play("1")).setup().visible(),
                VideoCommentFragment.class, "video/getvideocomment");
        freshLogin("13700010009"); // a comment sent just before leaving
        TestSupport.closeBeforeAnswers(() -> {
            ActivityController<PlayVideoActivity> c = Robolectric.buildActivity(PlayVideoActivity.class, play("13")).setup().visible();
            // The title is awaited inside the opener, so the comment is sent only after the detail
            // has loaded; only requests for the held path are delayed.
            await(c.get(), () -> "好习惯早养成".equals(title(c.get())));
            sendComment(c.get(), "作息表很有用");
            return c;
        }, VideoCommentFragment.class, "video/videocomment");
    }

    @Test
    public void moreListsPageOnRefreshResetAndOpenVideos() {
        // The intent has no extras, so the list runs with its default title and type.
        VideoMoreActivity a = start(VideoMoreActivity.class, new Intent(app(), VideoMoreActivity.class));
        RecyclerView rv = a.findViewById(R.id.rv_more_video);
        View srl = a.findViewById(R.id.srl_more_video);
        // Worked numbers: the first page brings 10 rows; load-more adds 6 for 16; a pull-down
        // resets the list to 10.
        awaitCount(a, rv, 10);
        assertEquals("视频", title(a));
        // Brings the last row into view and lays out, so the list is at its end when the upward
        // drag asks for the next page.
        rv.scrollToPosition(9);
        TestSupport.layout(a);
        drag(srl, 400, 100);
        awaitCount(a, rv, 16);
        rv.scrollToPosition(0);
        TestSupport.layout(a);
        drag(srl, 100, 400);
        awaitCount(a, rv, 10);
        TestSupport.layout(a);
        rv.getChildAt(2).performClick();
        assertEquals("3", started(a, PlayVideoActivity.class).getStringExtra("vid"));

        // The type extra selects the expert list, so the same list id shows only that group's
        // videos.
        Intent byType = new Intent(app(), ExpertVideoMoreActivity.class).putExtra("type", "ex_jy");
        ExpertVideoMoreActivity e = start(ExpertVideoMoreActivity.class, byType);
        RecyclerView erv = e.findViewById(R.id.rv_more_video);
        awaitCount(e, erv, 8); // the videos of 李明, 刘洋 and Lily老师
        assertEquals(Arrays.asList("快乐儿歌", "数字宝宝"), rows(erv).subList(0, 2));
        erv.getChildAt(1).performClick();
        assertEquals("5", started(e, PlayVideoActivity.class).getStringExtra("vid"));
    }

    @Test
    public void searchListsMatchesAndToastsWhenNothingMatches() {
        SeacherVideoActivity a = start(SeacherVideoActivity.class, null);
        EditText name = a.findViewById(R.id.et_search);
        RecyclerView rv = a.findViewById(R.id.rv_search_index);
        // Only the text is set, with no icon tap, so the search is expected to run as the text
        // changes.
        name.setText("小熊");
        awaitRows(a, rv, Arrays.asList("小熊讲故事（一）", "小熊讲故事（二）", "小熊讲故事（三）"));
        rv.getChildAt(2).performClick();
        assertEquals("3", started(a, PlayVideoActivity.class).getStringExtra("vid"));
        name.setText("恐龙");
        awaitToast("没有找到相关视频");
        // The toast record is cleared so that the next awaitToast cannot match the earlier toast
        // and must see one raised by the icon tap.
        ShadowToast.reset();
        a.findViewById(R.id.iv_searcher).performClick();
        awaitToast("没有找到相关视频");
    }

    @Test
    public void playShowsVideoDetailCatalogueCommentsAndSendsGuestsToLogin() {
        // No login happens in this test, so collect, like and comment must each send the user to
        // LoginActivity.
        final PlayVideoActivity a = start(PlayVideoActivity.class, play("10"));
        final View root = a.getWindow().getDecorView();
        await(a, () -> TestSupport.texts(root).containsAll(Arrays.asList("倾听比说教更重要。", "时长10:00", "很实用的方法。",
                "乐乐爸爸", "2019-03-04 08:00", "宝宝辅食添加")));
        assertEquals("如何与孩子沟通", title(a));
        VideoView vv = a.findViewById(R.id.vv_video);
        // The VideoView shadow records the URI handed to the view, which shows the player got the
        // video's address from the detail answer.
        assertEquals("http://res.example/video/10.mp4", Shadows.shadowOf(vv).getVideoURIString());
        TabLayout tabs = a.findViewById(R.id.tl_video);
        // The three tab labels are joined into one string so a single assert covers their text and
        // order.
        assertEquals("简介目录评论", "" + tabs.getTabAt(0).getText() + tabs.getTabAt(1).getText() + tabs.getTabAt(2).getText());
        RecyclerView catalog = a.findViewById(R.id.rv_video_catalog);
        assertEquals(Arrays.asList("如何与孩子沟通", "倾听孩子的心声"), rows(catalog));
        catalog.getChildAt(1).performClick();
        assertEquals("11", started(a, PlayVideoActivity.class).getStringExtra("vid"));

        a.findViewById(R.id.iv_collect).performClick();
        // started() removes the intent it reads from the queue, so each later check proves a new
        // start of LoginActivity.
        started(a, LoginActivity.class);
        RecyclerView comments = a.findViewById(R.id.rv_video_comment);
        comments.getChildAt(0).findViewById(R.id.iv_g_like).performClick();
        started(a, LoginActivity.class);
        sendComment(a, "好");
        assertEquals("请先登录后，再发表评论", ShadowToast.getTextOfLatestToast());
        started(a, LoginActivity.class);

        RecyclerView recommend = a.findViewById(R.id.rv_relative_recommend);
        assertEquals(Arrays.asList("倾听孩子的心声", "宝宝的第一句话", "好习惯早养成", "宝宝辅食添加"), rows(recommend));
        recommend.getChildAt(3).performClick(); // replaces this screen
        assertEquals("14", started(a, PlayVideoActivity.class).getStringExtra("vid"));
        // The recommendation click finishes this screen as well as starting the next one.
        assertTrue(a.isFinishing());

        // Video 3 has no memo, so the detail is expected to show the placeholder text.
        final PlayVideoActivity noMemo = start(PlayVideoActivity.class, play("3"));
        await(noMemo, () -> TestSupport.texts(noMemo.getWindow().getDecorView()).contains("该视频暂无简介"));
    }

    @Test
    public void loggedInUserTogglesCollectCommentsAndLikesOnce() throws Exception {
        // The number is used by no other test here, so server records for collects, likes and
        // comments begin empty for this account.
        freshLogin("13700010001");
        final PlayVideoActivity a = start(PlayVideoActivity.class, play("12"));
        await(a, () -> "宝宝的第一句话".equals(title(a)));
        View collect = a.findViewById(R.id.iv_collect);
        assertFalse(collect.isSelected());
        // Each tap flips the selected state, and each result is awaited through its own toast.
        collect.performClick();
        awaitToast("收藏成功");
        assertTrue(collect.isSelected());
        collect.performClick();
        awaitToast("已取消收藏");
        assertFalse(collect.isSelected());

        sendComment(a, "宝宝学会叫妈妈了");
        final View root = a.getWindow().getDecorView();
        await(a, () -> TestSupport.texts(root).contains("宝宝学会叫妈妈了"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(TestSupport.texts(root).contains("无名用户"));
        RecyclerView comments = a.findViewById(R.id.rv_video_comment);
        comments.getChildAt(0).findViewById(R.id.iv_g_like).performClick();
        awaitToast("点赞成功");
        // A second like on the same comment is answered with the already-liked toast, not a second
        // success.
        comments.getChildAt(0).findViewById(R.id.iv_g_like).performClick();
        awaitToast("您已经点过赞了");
    }

    @Test
    public void playedVideoShowsFirstOnMyPageAndInPagedRecentPlays() throws Exception {
        String token = freshLogin("13700010002");
        // Worked numbers: ten reads via the API (videos 4 to 13) plus playing video 14 give 11
        // records, newest first. The My page shows the first 4; the recent list shows 10 and then
        // 11 after load-more.
        for (int vid = 4; vid <= 13; vid++) api("video/videoread?vid=" + vid + "&token=" + token);
        PlayVideoActivity play = start(PlayVideoActivity.class, play("14"));
        // Waits until the read request of video 14 is done, so the My page's query already
        // includes it.
        idleNet(play);
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.btn_my).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView plays = main.findViewById(R.id.rv_watch_record);
        awaitCount(main, plays, 4);
        assertEquals(Arrays.asList("宝宝辅食添加", "好习惯早养成", "宝宝的第一句话", "倾听孩子的心声"), rows(plays));

        main.findViewById(R.id.tv_more).performClick();
        RecentlySeeActivity r = start(RecentlySeeActivity.class, started(main, RecentlySeeActivity.class));
        RecyclerView rv = r.findViewById(R.id.rv_recently);
        View srl = r.findViewById(R.id.srl_recently);
        awaitCount(r, rv, 10);
        assertEquals("最近播放", title(r));
        assertEquals("宝宝辅食添加", rows(rv).get(0));
        rv.scrollToPosition(9);
        TestSupport.layout(r);
        drag(srl, 400, 100);
        awaitCount(r, rv, 11);
        rv.scrollToPosition(0);
        TestSupport.layout(r);
        drag(srl, 100, 400);
        awaitCount(r, rv, 10);
    }

    private static void sendComment(Activity a, String text) {
        a.findViewById(R.id.tv_comment).performClick();
        // The comment box is a dialog, so it is found through the shadow's latest dialog, not the
        // activity's views.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_safe_notice_detail)).setText(text);
        d.findViewById(R.id.tv_safe_notice_detail_send).performClick();
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static <T extends Activity> T start(Class<T> c, Intent i) {
        // setup() runs create, start and resume; visible() attaches the window, which layout and
        // clicks need.
        return Robolectric.buildActivity(c, i).setup().visible().get();
    }

    private static Intent play(String vid) {
        return new Intent(app(), PlayVideoActivity.class).putExtra("vid", vid);
    }

    private static Intent started(Activity a, Class<?> c) {
        // A null intent, when nothing was started, fails here with a NullPointerException.
        Intent i = TestSupport.nextStarted(a);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
    }

    private static View page(ViewPager vp, int i) {
        // The cast means this works only for pagers backed by VpVideoAdapter. A page whose
        // fragment has no view yet gives null, which rows() treats as empty.
        return vp.getAdapter() == null ? null : ((VpVideoAdapter) vp.getAdapter()).getItem(i).getView();
    }

    /** The first text of each row the list shows. */
    private static List<String> rows(View list) {
        List<String> out = new ArrayList<>();
        ViewGroup g = (ViewGroup) list;
        // Only bound children count, not the adapter's items, and only visible texts; a row with
        // no visible text makes get(0) throw.
        for (int i = 0; list != null && i < g.getChildCount(); i++) out.add(TestSupport.texts(g.getChildAt(i)).get(0));
        return out;
    }

    private static List<String> rows(View root, int id) {
        return rows(root == null ? null : root.findViewById(id));
    }

    private static void await(final Activity a, final Callable<Boolean> c) {
        TestSupport.waitFor(() -> {
            // The layout runs before every check so that newly arrived data is bound into rows.
            TestSupport.layout(a);
            return c.call();
        });
    }

    private static void awaitRows(Activity a, RecyclerView rv, List<String> expected) {
        await(a, () -> rows(rv).equals(expected));
    }

    private static void awaitCount(Activity a, RecyclerView rv, int n) {
        // The adapter's item count includes rows outside the screen, unlike rows(), which sees
        // only bound children.
        await(a, () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
    }

    private static void awaitToast(String text) {
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until no request is under way and its answer was handled. */
    private static void idleNet(Activity a) {
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        // The dispatcher is drained first; the looper then runs the callbacks those answers
        // posted, and the layout binds their rows.
        TestSupport.waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        ShadowLooper.idleMainLooper();
        TestSupport.layout(a);
    }

    /** A finger drag from y to y on the view (down = refresh, up = load more). */
    private static void drag(View v, int from, int to) {
        // Worked example: drag(v, 100, 400) gives DOWN at 100, MOVE at 150, MOVE at 400, UP at
        // 400. The first short move in the drag's direction lets the view start tracking it.
        int[][] events = {{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, from + Integer.signum(to - from) * 50},
                {MotionEvent.ACTION_MOVE, to}, {MotionEvent.ACTION_UP, to}};
        // obtain takes down time, event time, action, x, y and meta state; x stays at 100 and both
        // times are 0.
        for (int[] e : events) v.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 100, e[1], 0));
    }

    /** Registers the mobile at the stand-in (once), logs in with an SMS code and stores what LoginActivity stores. */
    private static String freshLogin(String mobile) throws Exception {
        // Two codes are requested: registration uses the first, and the login needs a fresh one
        // read back from the server.
        api("sys/sendmsg?mobile=" + mobile);
        api("sys/regself?mobile=" + mobile + "&code=" + StandInServer.lastCode(mobile));
        api("sys/sendmsg?mobile=" + mobile);
        // The keys are the ones LoginActivity stores, so screens started afterwards see the user
        // as logged in.
        JSONObject data = api("sys/login?mobile=" + mobile + "&code=" + StandInServer.lastCode(mobile)).getJSONObject("data");
        for (String key : new String[]{"token", "usertype", "invite", "nickname", "headImg", "mobile"}) {
            SharedPreferUtils.getInstance().putString(app(), key, data.optString(key));
        }
        // The token is also returned so callers can send API calls as this user.
        return data.getString("token");
    }

    private static JSONObject api(String call) throws Exception {
        // The call is relative to the app's API base and goes through an explicit proxy to the
        // local server, not through the system properties.
        URL url = new URL("http://api.example/eduvideo/app/" + call);
        try (InputStream in = url.openConnection(new Proxy(Proxy.Type.HTTP,
                new InetSocketAddress("127.0.0.1", PORT))).getInputStream()) {
            // The "\\A" delimiter makes the whole body a single token; an empty body throws
            // NoSuchElementException.
            return new JSONObject(new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }
}
