/*
 * Checks app start-up through Robolectric. The welcome screen must start MainActivity within 1.5 s
 * of looper time. Built from that intent, the main screen must then show five bottom-tab labels
 * and home content that comes from the server.
 */
package com.zk.nurturetongqu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zk.nurturetongqu.ui.index.WelcomeActivity;
import com.zk.nurturetongqu.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashFadesThenMainScreenShowsFiveTabsAndHomeFromService() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Runs every main-looper task due within the next 1.5 s, so a delayed hand-off from the
        // welcome screen has fired before the next started intent is read.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent next = TestSupport.nextStarted(welcome);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        final Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        final View root = main.getWindow().getDecorView();
        TestSupport.waitFor(() -> {
            // Each round lays the window out again, because list rows exist only once measured and
            // the server's answers land between rounds.
            TestSupport.layout(main);
            return TestSupport.texts(root).containsAll(java.util.Arrays.asList("小熊讲故事（二）", "王丽华:资深育儿顾问"));
        });
        List<String> texts = TestSupport.texts(root);
        assertTrue(texts.containsAll(java.util.Arrays.asList("首页", "视频", "专家", "资讯", "我的")));
        // Joining the list with toString lets the substring match inside any one text, such as a
        // learner count with a number before it.
        assertTrue(texts.toString().contains("人学习"));
    }
}
