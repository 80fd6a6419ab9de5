/*
 * Robolectric tests for the expert tab on MainActivity, MoreExpertActivity and
 * ExpertVideoActivity: what each list shows, the extras its links send, and what load-more and
 * pull-to-refresh drags do to the rows. page and list find a ViewPager page's RecyclerView and
 * return null until it exists, so they can sit inside TestSupport.waitFor polls while data is
 * still loading. rows reads the first text of each attached row, and started checks the class of
 * the intent an activity started and returns it for extra checks. drag synthesizes touch sequences
 * that drive the refresh layouts, and loadMore pairs an upward drag with a wait for the adapter's
 * change notice.
 */
package com.zk.nurturetongqu;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zk.nurturetongqu.ui.common.SeacherVideoActivity;
import com.zk.nurturetongqu.ui.expertvideolist.ContactComparator;
import com.zk.nurturetongqu.ui.expertvideolist.ExpertMoreFragment;
import com.zk.nurturetongqu.ui.expertvideolist.ExpertVideoActivity;
import com.zk.nurturetongqu.ui.expertvideolist.MoreExpertActivity;
import com.zk.nurturetongqu.ui.main.activity.MainActivity;
import com.zk.nurturetongqu.ui.playvideo.PlayVideoActivity;
import com.zk.nurturetongqu.ui.videoMoreList.ExpertVideoMoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExpertJobsTest {
    /**
     * A failing PORT lookup here stops the whole class before any activity is built.
     */
    private static final int PORT = TestSupport.PORT; // the stand-in and the proxy setting before any screen starts

    /** The view of the ViewPager's page (its fragment's view) once it exists. */
    private static View page(Activity a, int index) {
        ViewPager vp = a.findViewById(R.id.vp_expert);
        // Null, rather than an exception, while the pager, its adapter, or a page at index (count
        // must exceed index) is still missing.
        if (vp == null || vp.getAdapter() == null || vp.getAdapter().getCount() <= index) return null;
        // The page's view is null until its fragment has created it.
        return ((android.support.v4.app.FragmentPagerAdapter) vp.getAdapter()).getItem(index).getView();
    }

    private static RecyclerView list(Activity a, View root, int id) {
        // Laying out first makes the RecyclerView create and attach the rows for its current data.
        TestSupport.layout(a);
        return root == null ? null : (RecyclerView) root.findViewById(id);
    }

    /** The first text of each row on screen. */
    private static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Only attached children are read, so rows means rows on screen, and a null list gives an
        // empty result.
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) out.add(TestSupport.texts(rv.getChildAt(i)).get(0));
        return out;
    }

    private static Intent started(Activity a, Class<?> cls) {
        Intent next = TestSupport.nextStarted(a);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void drag(View v, float... ys) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            // The first point is DOWN, the last is UP, any in between are MOVE; for (400, 350,
            // 100, 100) that is DOWN 400, MOVE 350, MOVE 100, UP 100, an upward drag of 300 px.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events are 20 ms apart at x = 200 with no meta state.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, 200, ys[i], 0);
            v.dispatchTouchEvent(e);
            // Each event is recycled once dispatched, since obtain takes it from a shared pool.
            e.recycle();
        }
    }

    /** Drags upward (load more) and waits until the list's adapter reported the appended page. */
    private static void loadMore(View refresh, RecyclerView rv) {
        // A one-element array lets the anonymous observer set a flag the waiting lambda can read.
        final boolean[] changed = {false};
        // The observer is registered before the drag so the notice cannot be missed; it stays
        // registered on that adapter afterwards.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        // An upward drag from 400 to 100 triggers load more, while drag(refresh, 100, 150, 400,
        // 400) pulls down to refresh.
        drag(refresh, 400, 350, 100, 100);
        // Only onChanged sets the flag, so this waits for a full data-set change notice, not a
        // ranged insert.
        TestSupport.waitFor(() -> changed[0]);
    }

    @Test
    public void expertTabShowsTypesHotVideosAndExpertsAndItsLinksOpenTheirScreens() {
        final Activity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.btn_expert).performClick();
        // The wait ends when all three experts and at least one course row are shown, meaning both
        // answers have been handled.
        TestSupport.waitFor(() -> rows(list(main, page(main, 0), R.id.rv_expert_recommend)).size() == 3
                && rows(list(main, page(main, 0), R.id.rv_course_recommend)).size() > 0);
        View child = page(main, 0);
        ViewGroup tabs = main.findViewById(R.id.tl_expert);
        assertTrue(TestSupport.texts(tabs).containsAll(Arrays.asList("育儿专家", "教育专家", "心理专家")));
        // 育儿专家's videos: the first two in the hot grid, the rest in the course list
        List<String> hot = TestSupport.texts(child.findViewById(R.id.rv_hot_recommend));
        assertTrue(hot.containsAll(Arrays.asList("小熊讲故事（一）", "小熊讲故事（二）")));
        assertTrue(!hot.contains("小熊讲故事（三）"));
        List<String> course = TestSupport.texts(child.findViewById(R.id.rv_course_recommend));
        // The first two videos of 育儿专家 go to the hot grid and the rest to the course list, with no
        // overlap.
        assertTrue(course.containsAll(Arrays.asList("小熊讲故事（三）", "宝宝辅食添加")) && !course.contains("小熊讲故事（一）"));
        RecyclerView experts = child.findViewById(R.id.rv_expert_recommend);
        assertEquals(Arrays.asList("王丽华", "陈静", "365育儿"), rows(experts));
        assertTrue(TestSupport.texts(experts).contains("资深育儿顾问"));

        // Clicking an expert row passes that expert's fields as string extras, with iscollect "0"
        // for a user who has not collected it.
        experts.getChildAt(0).performClick();
        Intent expert = started(main, ExpertVideoActivity.class);
        assertEquals("1", expert.getStringExtra("exid"));
        assertEquals("王丽华", expert.getStringExtra("uname"));
        assertEquals("资深育儿顾问", expert.getStringExtra("signname"));
        assertEquals("二十年育儿经验，擅长婴幼儿早期教育。", expert.getStringExtra("memo"));
        assertTrue(expert.getStringExtra("headImg").endsWith(".png"));
        assertEquals("0", expert.getStringExtra("iscollect"));

        // Both video "more" links open ExpertVideoMoreActivity with type ex_yr, and
        // tv_more_expert2 opens the full expert list.
        child.findViewById(R.id.tv_more_expert1).performClick();
        assertEquals("ex_yr", started(main, ExpertVideoMoreActivity.class).getStringExtra("type"));
        child.findViewById(R.id.tv_more_expert3).performClick();
        assertEquals("ex_yr", started(main, ExpertVideoMoreActivity.class).getStringExtra("type"));
        child.findViewById(R.id.tv_more_expert2).performClick();
        started(main, MoreExpertActivity.class);
        ((View) tabs.getParent()).findViewById(R.id.et_seacher).performClick();
        started(main, SeacherVideoActivity.class);
    }

    @Test
    public void moreExpertsListsEachTypeUnderPinyinLettersAndARowOpensTheExpert() {
        final Activity more = Robolectric.buildActivity(MoreExpertActivity.class).setup().visible().get();
        // Six rows on page 0 are three letter headers plus three names; four on page 1 are one
        // header plus three names.
        TestSupport.waitFor(() -> rows(list(more, page(more, 0), R.id.rv_more_expert)).size() == 6
                && rows(list(more, page(more, 1), R.id.rv_more_expert)).size() == 4);
        assertEquals("专家列表", ((TextView) more.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(TestSupport.texts(more.findViewById(R.id.tl_expert))
                .containsAll(Arrays.asList("育儿专家", "教育专家", "心理专家")));
        // 王丽华 wanglihua / 陈静 chenjing / 365育儿 365yuer: letters sorted, a name not starting with one under # last
        RecyclerView first = list(more, page(more, 0), R.id.rv_more_expert);
        assertEquals(Arrays.asList("C", "陈静", "W", "王丽华", "#", "365育儿"), rows(first));
        // 李明 liming, 刘洋 liuyang, Lily老师 (Latin letters kept): one L, upper or lower case alike
        assertEquals(Arrays.asList("L", "李明", "刘洋", "Lily老师"), rows(list(more, page(more, 1), R.id.rv_more_expert)));

        // Loading more on page 0 brings nothing new, and the rows stay the same without
        // duplicates.
        loadMore(page(more, 0).findViewById(R.id.sml_expert), first);
        assertEquals(Arrays.asList("C", "陈静", "W", "王丽华", "#", "365育儿"), rows(list(more, page(more, 0), R.id.rv_more_expert)));

        // Row 0 is the C header, which starts nothing; row 1 is 陈静, whose click opens the expert
        // with exid 4.
        first.getChildAt(0).performClick();
        assertNull(TestSupport.nextStarted(more));
        first.getChildAt(1).performClick();
        Intent expert = started(more, ExpertVideoActivity.class);
        assertEquals("4", expert.getStringExtra("exid"));
        assertEquals("陈静", expert.getStringExtra("uname"));
        assertEquals("儿童健康与生活习惯指导。", expert.getStringExtra("memo"));

        // ContactComparator: by first letter ignoring case (ties keep their order), anything else after the letters
        List<String> names = new ArrayList<>(Arrays.asList("_a", "wanglihua", "365yuer", "Lilylaoshi", "liming", "Chen"));
        Collections.sort(names, new ContactComparator());
        assertEquals(Arrays.asList("Chen", "Lilylaoshi", "liming", "wanglihua", "365yuer", "_a"), names);

        // 心理专家: 张晓燕 and 章晓燕 share their pinyin; 周芳 on the second page joins the first page's Z
        ((ViewPager) more.findViewById(R.id.vp_expert)).setCurrentItem(2);
        TestSupport.waitFor(() -> rows(list(more, page(more, 2), R.id.rv_more_expert)).size() == 16);
        List<String> xl = new ArrayList<>(Arrays.asList("G", "高原", "H", "何静", "黄磊", "M", "马超", "S", "孙丽", "W", "吴敏",
                "Z", "张晓燕", "赵敏", "章晓燕", "郑洁"));
        RecyclerView third = list(more, page(more, 2), R.id.rv_more_expert);
        assertEquals(xl, rows(third));
        loadMore(page(more, 2).findViewById(R.id.sml_expert), third);
        xl.add("周芳");
        // After load more, 周芳 is appended under the existing Z header without a second Z, giving
        // seventeen rows.
        assertEquals(xl, rows(list(more, page(more, 2), R.id.rv_more_expert)));
    }

    @Test
    public void moreExpertsClosedBeforeTheirAnswersComeDoNotCrash() throws Exception {
        // TestSupport.closeBeforeAnswers builds the screen, closes it before the expert/getexpert
        // answers arrive, and passes if handling them after close does not crash.
        TestSupport.closeBeforeAnswers(() -> Robolectric.buildActivity(MoreExpertActivity.class).setup().visible(),
                ExpertMoreFragment.class, "expert/getexpert");
    }

    @Test
    public void expertVideosShowTheExpertAndItsVideosPagedAndARowPlaysIt() {
        // These extras mirror what an expert row sends; iscollect "0" leaves iv_collect hidden.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertVideoActivity.class)
                .putExtra("exid", "2").putExtra("uname", "李明").putExtra("memo", "专注幼儿数学思维启蒙。")
                .putExtra("headImg", "http://res.example/img/e2.png").putExtra("signname", "特级教师")
                .putExtra("iscollect", "0");
        final Activity a = Robolectric.buildActivity(ExpertVideoActivity.class, intent).setup().visible().get();
        final View root = a.getWindow().getDecorView();
        TestSupport.waitFor(() -> rows(list(a, root, R.id.rv_expert_video)).size() == 4);
        assertEquals("李明", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("专注幼儿数学思维启蒙。", ((TextView) a.findViewById(R.id.tv_expert_dec)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.iv_collect).getVisibility());
        final RecyclerView rv = a.findViewById(R.id.rv_expert_video);
        List<String> videos = Arrays.asList("数字宝宝", "认识图形", "新教师成长之路", "幼儿园品牌推广");
        assertEquals(videos, rows(rv));

        View refresh = a.findViewById(R.id.srl_expert_video);
        // Load more on this expert brings no extra videos, so the four rows stay.
        loadMore(refresh, rv);
        assertEquals(videos, rows(list(a, root, R.id.rv_expert_video)));
        final RecyclerView.Adapter before = rv.getAdapter();
        // Pull-to-refresh replaces the adapter, so the wait checks identity against the one held
        // before.
        drag(refresh, 100, 150, 400, 400);
        TestSupport.waitFor(() -> rv.getAdapter() != before);
        assertEquals(videos, rows(list(a, root, R.id.rv_expert_video)));
        assertEquals(4, rv.getAdapter().getItemCount());

        rv.getChildAt(1).performClick();
        // The second row's video has vid 6.
        assertEquals("6", started(a, PlayVideoActivity.class).getStringExtra("vid"));
    }
}
