package com.zk.nurturetongqu;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.zk.nurturetongqu.utils.SharedPreferUtils;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;

import standin.StandInServer;

/** Shared by the tests: the stand-in backend behind the proxy setting, waiting for answers, a real login. */
public final class TestSupport {
    public static final int PORT = StandInServer.start(0);

    static {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(PORT));
    }

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads), at most 10 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the screen behind a relay that holds the answers to the path until the screen was closed, which happens
     * as soon as a fragment of the type has its view; then runs all that the answers post: a late answer must not crash.
     */
    public static void closeBeforeAnswers(Callable<ActivityController<? extends FragmentActivity>> open, Class<?> fragment,
                                          String path) throws Exception {
        CountDownLatch closed = new CountDownLatch(1);
        try (ServerSocket relay = new ServerSocket(0)) {
            daemon(() -> {
                try {
                    while (true) {
                        Socket in = relay.accept();
                        daemon(() -> relay(in, path, closed));
                    }
                } catch (IOException e) {
                    // the relay was closed
                }
            });
            OkHttpClient client = OkGo.getInstance().getOkHttpClient();
            System.setProperty("http.proxyPort", String.valueOf(relay.getLocalPort()));
            client.connectionPool().evictAll();
            try {
                ActivityController<? extends FragmentActivity> screen = open.call();
                waitFor(() -> hasView(screen.get().getSupportFragmentManager(), fragment));
                screen.pause().stop().destroy();
            } finally {
                System.setProperty("http.proxyPort", String.valueOf(PORT));
                closed.countDown();
            }
            waitFor(() -> client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }

    /** Hands one request on to the stand-in, once the screen was closed when it asks for the path. */
    private static void relay(Socket in, String path, CountDownLatch closed) {
        try (Socket client = in; Socket out = new Socket("127.0.0.1", PORT)) {
            StringBuilder head = new StringBuilder();
            while (head.indexOf("\r\n\r\n") < 0) {
                int b = client.getInputStream().read();
                if (b < 0) return;
                head.append((char) b);
            }
            if (head.indexOf(path) > 0) closed.await();
            out.getOutputStream().write(head.toString().replace("Keep-Alive", "close").getBytes(StandardCharsets.ISO_8859_1));
            byte[] buf = new byte[8192];
            for (int n; (n = out.getInputStream().read(buf)) > 0; ) client.getOutputStream().write(buf, 0, n);
        } catch (IOException | InterruptedException e) {
            // the app or the stand-in hung up
        }
    }

    private static boolean hasView(FragmentManager fm, Class<?> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.getView() != null || hasView(f.getChildFragmentManager(), type)) return true;
        }
        return false;
    }

    /** Waits until the view tree shows the text. */
    public static void waitForText(final View root, final String text) {
        waitFor(() -> texts(root).contains(text));
    }

    /** Every text shown below root, depth first. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Lays the window out so that lists create their rows. */
    public static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** The activity the app started last (null when none). */
    public static Intent nextStarted(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Logs in at the stand-in over the proxy and stores what LoginActivity stores. */
    public static void login(String mobile) throws Exception {
        URLConnection c = new URL("http://api.example/eduvideo/app/sys/login?mobile=" + mobile + "&password=123456")
                .openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", PORT)));
        try (InputStream in = c.getInputStream()) {
            JSONObject data = new JSONObject(new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next())
                    .getJSONObject("data");
            for (String key : new String[]{"token", "usertype", "invite", "nickname", "headImg", "mobile"}) {
                SharedPreferUtils.getInstance().putString(RuntimeEnvironment.getApplication(), key, data.optString(key));
            }
        }
    }
}
