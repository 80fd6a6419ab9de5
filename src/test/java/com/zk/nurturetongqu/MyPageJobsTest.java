package com.zk.nurturetongqu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zk.nurturetongqu.ui.expertvideolist.ExpertVideoActivity;
import com.zk.nurturetongqu.ui.main.LoginActivity;
import com.zk.nurturetongqu.ui.main.activity.MainActivity;
import com.zk.nurturetongqu.ui.playvideo.PlayVideoActivity;
import com.zk.nurturetongqu.ui.setting.AboutUsActivity;
import com.zk.nurturetongqu.ui.setting.AdviceFeedbackActivity;
import com.zk.nurturetongqu.ui.setting.ExpertCollectFragment;
import com.zk.nurturetongqu.ui.setting.MyAccountActivity;
import com.zk.nurturetongqu.ui.setting.MyCollectActivity;
import com.zk.nurturetongqu.ui.setting.MyInviteActivity;
import com.zk.nurturetongqu.ui.setting.MyOrderActivity;
import com.zk.nurturetongqu.ui.setting.RecentlySeeActivity;
import com.zk.nurturetongqu.ui.setting.SettingActivity;
import com.zk.nurturetongqu.ui.setting.VideoCollectFragment;
import com.zk.nurturetongqu.utils.SharedPreferUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyPageJobsTest {
    /**
     * The proxy port that api() connects through.
     */
    private static final int PORT = TestSupport.PORT;

    @Test
    public void loggedOutEveryMyPageEntryOpensLogin() {
        // An empty token shows the logged-out page, where each of the four entries must lead to
        // LoginActivity.
        SharedPreferUtils.getInstance().putString(RuntimeEnvironment.getApplication(), "token", "");
        Activity main = showMyTab();
        for (int id : new int[]{R.id.tv_go_login, R.id.civ_head_icon, R.id.ll_collect, R.id.ll_order}) {
            main.findViewById(id).performClick();
            assertStarted(main, LoginActivity.class);
        }
    }

    @Test
    public void myPageFollowsUserTypeEachTimeShownWithLatestPlaysAndEntries() throws Exception {
        // A fresh user without an invite code, so the nickname shown is the default and no play
        // records come from other tests.
        JSONObject user = freshLogin("13700051001", "");
        String token = user.getString("token");
        // Five videos are read, but the page lists four rows, and its first row opens vid 7, the
        // last one read.
        for (String vid : new String[]{"1", "3", "4", "5", "7"}) api("video/videoread?vid=" + vid + "&token=" + token);
        final Activity main = showMyTab();
        final RecyclerView plays = main.findViewById(R.id.rv_watch_record);
        // The adapter is set only when the play-record answer arrives, so the row count is read
        // after this wait.
        TestSupport.waitFor(() -> plays.getAdapter() != null);
        TestSupport.layout(main);
        assertEquals(4, plays.getAdapter().getItemCount());
        List<String> texts = TestSupport.texts(main.getWindow().getDecorView());
        assertTrue(texts.contains("无名用户"));
        assertTrue(texts.contains(user.getString("invite")));
        // The text order checks the order in which the rows appear in the list, and the title of
        // the earliest play must be absent.
        assertTrue(texts.contains("小手画世界") && texts.indexOf("小手画世界") < texts.indexOf("数字宝宝"));
        assertFalse(texts.contains("小熊讲故事（一）"));
        assertType(main, "普通用户", R.mipmap.icon_putong_oneself, "我的邀请", R.mipmap.icon_my_invite);
        plays.getChildAt(0).performClick();
        assertEquals("7", assertStarted(main, PlayVideoActivity.class).getStringExtra("vid"));
        Object[][] entries = {{R.id.tv_more, RecentlySeeActivity.class}, {R.id.iv_my_set, SettingActivity.class},
                {R.id.ll_my_collect, MyCollectActivity.class}, {R.id.ll_my_order, MyOrderActivity.class},
                {R.id.ll_my_invite, MyInviteActivity.class}};
        for (Object[] e : entries) {
            main.findViewById((Integer) e[0]).performClick();
            assertStarted(main, (Class<?>) e[1]);
        }

        // Logging in as another fixed user changes the stored user type; reshowMyTab shows the
        // page again so that it picks up the new type.
        TestSupport.login("13800000002");
        reshowMyTab(main);
        assertType(main, "VIP用户", R.mipmap.icon_vip_oneself, "我的邀请", R.mipmap.icon_my_invite);
        TestSupport.login("13800000003");
        reshowMyTab(main);
        assertType(main, "加盟商", R.mipmap.icon_join_oneself, "我的账户", R.mipmap.icon_my_account);
        // For a franchisee the same ll_my_invite view opens the account screen instead of the
        // invitation screen.
        main.findViewById(R.id.ll_my_invite).performClick();
        assertStarted(main, MyAccountActivity.class);
    }

    @Test
    public void myCollectsShowVideosAndCollectedExpertsThatOpenTheirVideos() throws Exception {
        TestSupport.login("13800000001");
        // Collecting vid 5 through the API first makes sure the video tab has that row.
        api("video/videocollect?vid=5&token=" + token());
        final Activity a = Robolectric.buildActivity(MyCollectActivity.class).setup().visible().get();
        final View root = a.getWindow().getDecorView();
        assertTrue(TestSupport.texts(root).containsAll(java.util.Arrays.asList("我的收藏", "视频", "专家")));
        waitForRows(a, "数字宝宝");
        assertTrue(TestSupport.texts(root).contains("时长08:00"));
        rowWithText(a, R.id.rv_video_collect, "数字宝宝").performClick();
        assertEquals("5", assertStarted(a, PlayVideoActivity.class).getStringExtra("vid"));

        ((ViewPager) a.findViewById(R.id.vp_my_collect)).setCurrentItem(1);
        waitForRows(a, "张晓燕");
        assertTrue(TestSupport.texts(root).containsAll(java.util.Arrays.asList("王丽华", "资深育儿顾问")));
        rowWithText(a, R.id.rv_expert_collect, "王丽华").performClick();
        Intent expert = assertStarted(a, ExpertVideoActivity.class);
        assertEquals("1", expert.getStringExtra("exid"));
        assertEquals("王丽华", expert.getStringExtra("uname"));
    }

    @Test
    public void myCollectsClosedBeforeTheirAnswersComeDoNotCrash() throws Exception {
        TestSupport.login("13800000001");
        // Each collect-list fragment is closed before its common/getmycollect answer arrives.
        for (Class<?> list : new Class<?>[]{VideoCollectFragment.class, ExpertCollectFragment.class}) {
            TestSupport.closeBeforeAnswers(() -> Robolectric.buildActivity(MyCollectActivity.class).setup().visible(),
                    list, "common/getmycollect");
        }
    }

    @Test
    public void myOrdersShowRowsNewestFirstRefreshResetsAndRefusalToasts() throws Exception {
        TestSupport.login("13800000002");
        Activity a = Robolectric.buildActivity(MyOrderActivity.class).setup().visible().get();
        final RecyclerView rv = waitForRows(a, "亲子沟通专题课");
        List<String> texts = TestSupport.texts(a.getWindow().getDecorView());
        assertTrue(texts.containsAll(java.util.Arrays.asList("我的订单", "金额：￥49.00", "2019-03-01 20:10", "未支付", "已支付")));
        assertTrue(texts.indexOf("亲子沟通专题课") < texts.indexOf("VIP会员年卡"));
        int rows = rv.getAdapter().getItemCount();
        // Pulling down (100 to 400) refreshes and pulling up (400 to 100) loads more; the row
        // count must be the same after both.
        pull(a, R.id.srl_my_order, rv, 100, 400);
        assertEquals(rows, rv.getAdapter().getItemCount());
        pull(a, R.id.srl_my_order, rv, 400, 100);
        assertEquals(rows, rv.getAdapter().getItemCount());

        // An unrecognised token makes the order request fail, and that refusal must show the login
        // toast.
        SharedPreferUtils.getInstance().putString(RuntimeEnvironment.getApplication(), "token", "dead");
        Robolectric.buildActivity(MyOrderActivity.class).setup();
        TestSupport.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void myInvitesShowCodeAndInviteesPagedByLoadMoreAndRefresh() throws Exception {
        JSONObject inviter = freshLogin("13700052000", "");
        // %02d gives the numbers 13700052001 to 13700052011, all registered with the inviter's
        // code.
        for (int i = 1; i <= 11; i++) register(String.format("137000520%02d", i), inviter.getString("invite"));
        Activity a = Robolectric.buildActivity(MyInviteActivity.class).setup().visible().get();
        // The wait looks for 13700052010, the tenth number, and the first page holds ten rows.
        final RecyclerView rv = waitForRows(a, "13700052010");
        List<String> texts = TestSupport.texts(a.getWindow().getDecorView());
        assertTrue(texts.contains("我的邀请"));
        assertTrue(texts.contains("我的邀请码：" + inviter.getString("invite")));
        assertEquals(10, rv.getAdapter().getItemCount());
        // The list is scrolled to its last row first, so the upward pull loads more instead of
        // being used up by the scroll.
        rv.scrollToPosition(9);
        TestSupport.layout(a);
        pull(a, R.id.srl_my_invite, rv, 400, 100);
        assertEquals(11, rv.getAdapter().getItemCount());
        rv.scrollToPosition(0);
        TestSupport.layout(a);
        // Pulling down at the top refreshes and drops back to the first page of ten.
        pull(a, R.id.srl_my_invite, rv, 100, 400);
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void franchiseeAccountsShowTotalsAndAddOneByElevenDigitPhone() throws Exception {
        TestSupport.login("13800000003");
        final Activity a = Robolectric.buildActivity(MyAccountActivity.class).setup().visible().get();
        waitForRows(a, "13900000001");
        final TextView margin = a.findViewById(R.id.tv_other_account);
        // left is the number of accounts the franchisee may still open; the total is ten, so the
        // accounts already opened must be 10 - left.
        int left = count(margin);
        assertEquals("总账号：10", ((TextView) a.findViewById(R.id.tv_total_account)).getText().toString());
        assertEquals(10 - left, count(a.findViewById(R.id.tv_already_account)));

        // A seven-digit number is rejected before any request is sent: it shows the format toast
        // and leaves the count unchanged.
        addAccount(a, "1370005");
        assertEquals("输入的格式手机号码不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(left, count(margin));

        addAccount(a, "13700050001");
        // A valid number is accepted: the remaining count drops by one and the new account is
        // listed above the existing one.
        TestSupport.waitFor(() -> "开通成功".equals(ShadowToast.getTextOfLatestToast()) && count(margin) == left - 1);
        waitForRows(a, "13700050001");
        assertEquals(11 - left, count(a.findViewById(R.id.tv_already_account)));
        List<String> texts = TestSupport.texts(a.getWindow().getDecorView());
        assertTrue(texts.indexOf("13700050001") < texts.indexOf("13900000001"));
    }

    @Test
    public void franchiseeAccountsLoadTheNextPageAfterAnAdd() throws Exception {
        TestSupport.login("13800000005");
        // Eleven accounts are opened through the API (mobiles 13700060010 to 13700060020), so the
        // list has a first page of ten and a second page.
        for (int i = 10; i < 21; i++) api("common/newaccount?token=" + token() + "&mobile=137000600" + i);
        final Activity a = Robolectric.buildActivity(MyAccountActivity.class).setup().visible().get();
        final RecyclerView rv = a.findViewById(R.id.rv_my_account);
        TestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        TestSupport.layout(a);
        pull(a, R.id.srl_my_account, rv, 400, 100);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 11);
        addAccount(a, "13700060021");
        // After an add the list reloads to its first page of ten rows.
        TestSupport.waitFor(() -> "开通成功".equals(ShadowToast.getTextOfLatestToast()) && rv.getAdapter().getItemCount() == 10);
        TestSupport.layout(a);
        pull(a, R.id.srl_my_account, rv, 400, 100);
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 12); // page 2 again, not page 3
    }

    @Test
    public void settingsOpenAboutUsAndFeedbackAndBackCloses() {
        Activity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(R.id.rl_about_us).performClick();
        // The started intent is used to build the next screen, so the about page is created the
        // same way a real start would create it.
        Activity about = Robolectric.buildActivity(AboutUsActivity.class, assertStarted(s, AboutUsActivity.class)).setup().get();
        assertTrue(TestSupport.texts(about.getWindow().getDecorView())
                .containsAll(java.util.Arrays.asList("关于我们", "童趣育儿", "版本号：1.0")));
        about.findViewById(R.id.iv_back).performClick();
        assertTrue(about.isFinishing());

        s.findViewById(R.id.rl_feedback).performClick();
        Activity fb = Robolectric.buildActivity(AdviceFeedbackActivity.class, assertStarted(s, AdviceFeedbackActivity.class)).setup().get();
        List<String> texts = TestSupport.texts(fb.getWindow().getDecorView());
        assertTrue(texts.contains("意见反馈"));
        assertTrue(texts.contains(fb.getString(R.string.feedback_contact)));
        fb.findViewById(R.id.iv_back).performClick();
        assertTrue(fb.isFinishing());
        s.findViewById(R.id.iv_back).performClick();
        assertTrue(s.isFinishing());
    }

    /**
     * The current stored token decides whether the logged-in or logged-out page appears; the idle
     * lets the tab's fragment transaction run.
     */
    private static Activity showMyTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.btn_my).performClick();
        idle();
        return main;
    }

    /**
     * Switching to home and back shows the my page again, which the user-type checks rely on.
     */
    private static void reshowMyTab(Activity main) {
        main.findViewById(R.id.btn_index).performClick();
        idle();
        main.findViewById(R.id.btn_my).performClick();
        idle();
    }

    /**
     * Checks the rank text and the third entry's text, plus both icons by the resource id each
     * drawable was created from.
     */
    private static void assertType(Activity main, String rank, int rankIcon, String third, int thirdIcon) {
        assertEquals(rank, ((TextView) main.findViewById(R.id.tv_rank)).getText().toString());
        assertEquals(third, ((TextView) main.findViewById(R.id.tv_invite)).getText().toString());
        assertEquals(rankIcon, iconOf(main, R.id.img_oneself));
        assertEquals(thirdIcon, iconOf(main, R.id.iv_invite));
    }

    private static int iconOf(Activity a, int id) {
        return Shadows.shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Takes the next started intent and checks its target class; if nothing was started, next is
     * null and the call on it throws.
     */
    private static Intent assertStarted(Activity a, Class<?> cls) {
        Intent next = TestSupport.nextStarted(a);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Waits until a list row shows the text; returns that row's list. */
    private static RecyclerView waitForRows(final Activity a, final String text) {
        TestSupport.waitFor(() -> {
            TestSupport.layout(a);
            return TestSupport.texts(a.getWindow().getDecorView()).contains(text);
        });
        View v = findText(a.getWindow().getDecorView(), text);
        while (!(v instanceof RecyclerView)) v = (View) v.getParent();
        return (RecyclerView) v;
    }

    private static View rowWithText(Activity a, int listId, String text) {
        RecyclerView rv = a.findViewById(listId);
        // The climb stops at the list's direct child, which is the row view that receives the
        // click.
        View v = findText(rv, text);
        while (v.getParent() != rv) v = (View) v.getParent();
        return v;
    }

    /**
     * Depth-first search in child order that returns the first TextView whose full text equals
     * text, or null when there is none.
     */
    private static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void addAccount(Activity a, String phone) {
        // tv_menu opens the add dialog, which is then taken as the latest dialog shown.
        a.findViewById(R.id.tv_menu).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_phone_number)).setText(phone);
        d.findViewById(R.id.bt_confirm).performClick();
        // The dialog must close on confirm even when the number is then rejected.
        assertFalse(d.isShowing());
    }

    private static int count(TextView v) {
        String s = v.getText().toString();
        // Parses the digits after the full-width colon; for example, "总账号：10" gives 10.
        return Integer.parseInt(s.substring(s.indexOf('：') + 1));
    }

    /** Pulls the refresh layout from y=from to y=to (down = refresh, up = load more), waits for the list's update. */
    private static void pull(Activity a, int id, RecyclerView rv, int from, int to) {
        // Only onChanged is counted, so the wait below ends only when the adapter calls
        // notifyDataSetChanged; item-range notifications go to other observer methods and would
        // not count.
        final int[] changes = {0};
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        View v = a.findViewById(id);
        long t = SystemClock.uptimeMillis();
        // For example, a pull from 100 to 400 sends y values 100, 150, 400 and 400: a down event,
        // two moves and an up event.
        int[] ys = {from, from + (to > from ? 50 : -50), to, to};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // Every event shares the same down time t, is spaced 20 ms apart and uses x = 200.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], 200, ys[i], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
        TestSupport.waitFor(() -> changes[0] > 0);
        TestSupport.layout(a);
    }

    private static void idle() {
        // Runs the posted main-looper tasks, such as fragment transactions, before the test
        // inspects the views.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String token() {
        // Reads the token that TestSupport.login or freshLogin stored.
        return SharedPreferUtils.getInstance().get(RuntimeEnvironment.getApplication(), "token");
    }

    /** Registers a mobile at the stand-in with a code it sent; returns the answer's data. */
    private static JSONObject register(String mobile, String invite) throws Exception {
        // sendmsg makes the server issue a code, which StandInServer.lastCode then reads back for
        // the registration call.
        api("sys/sendmsg?mobile=" + mobile);
        return api("sys/regself?mobile=" + mobile + "&invitecode=" + invite + "&code=" + StandInServer.lastCode(mobile));
    }

    /** Registers a new user, logs in by code and stores what LoginActivity stores. */
    private static JSONObject freshLogin(String mobile, String invite) throws Exception {
        register(mobile, invite);
        api("sys/sendmsg?mobile=" + mobile);
        JSONObject data = api("sys/login?mobile=" + mobile + "&code=" + StandInServer.lastCode(mobile));
        // The same six keys are copied from the login answer; optString turns a missing key into
        // "".
        for (String key : new String[]{"token", "usertype", "invite", "nickname", "headImg", "mobile"}) {
            SharedPreferUtils.getInstance().putString(RuntimeEnvironment.getApplication(), key, data.optString(key));
        }
        return data;
    }

    private static JSONObject api(String call) throws Exception {
        URL url = new URL("http://api.example/eduvideo/app/" + call);
        try (InputStream in = url.openConnection(new Proxy(Proxy.Type.HTTP,
                new InetSocketAddress("127.0.0.1", PORT))).getInputStream()) {
            // The \A delimiter makes Scanner return the whole body as one token; optJSONObject
            // returns null when the answer has no data object.
            JSONObject answer = new JSONObject(new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next());
            return answer.optJSONObject("data");
        }
    }
}
