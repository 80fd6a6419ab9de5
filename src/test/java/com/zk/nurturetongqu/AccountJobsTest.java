package com.zk.nurturetongqu;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zk.nurturetongqu.ui.main.LoginActivity;
import com.zk.nurturetongqu.ui.main.activity.MainActivity;
import com.zk.nurturetongqu.ui.setting.AlterPwdActivity;
import com.zk.nurturetongqu.ui.setting.ForgetPwdActivity;
import com.zk.nurturetongqu.ui.setting.SettingActivity;
import com.zk.nurturetongqu.utils.SharedPreferUtils;
import com.zk.nurturetongqu.widget.dialog.CommonDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: login by password or code, register, forgot/change password, logout, nickname, avatar. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    static {
        // A failing assertion here fails class initialization, so every test in the class errors
        // out instead of running with no port.
        assertTrue(TestSupport.PORT > 0); // the stand-in and the proxy setting before any screen starts
    }

    @Test
    public void passwordLoginStoresTheAnswerAndOpensMain() {
        // start with a null intent gives the activity its default launch intent.
        LoginActivity a = start(LoginActivity.class, null);
        text(a, R.id.et_phone, "13800000002");
        click(a, R.id.bt_login_register);
        // The empty-password check fails before any request is sent, so the toast is already there
        // and needs no wait.
        assertEquals("密码不能为空", toast());
        text(a, R.id.et_password, "654321");
        click(a, R.id.bt_login_register);
        // A wrong password reaches the server, so the test waits for its toast and then checks
        // that no token was stored and no screen was opened.
        waitToast("密码错误");
        assertEquals("", pref("token"));
        assertNull(TestSupport.nextStarted(a));

        text(a, R.id.et_password, "123456");
        click(a, R.id.bt_login_register);
        // The dialog is read right after the click, while the login request is still in flight; it
        // must be dismissed by the time the success toast appears.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        waitToast("登录成功");
        assertFalse(progress.isShowing());
        assertStarted(a, MainActivity.class);
        assertFalse(pref("token").isEmpty());
        // These five preference keys are the fields LoginActivity stores from the login answer for
        // account 13800000002.
        assertEquals(Arrays.asList("1", "100002", "乐乐爸爸", "http://res.example/img/u2.png", "13800000002"),
                Arrays.asList(pref("usertype"), pref("invite"), pref("nickname"), pref("headImg"), pref("mobile")));
    }

    @Test
    public void codeLoginCountsDownOnTheSendButtonAndLogsInWithTheSmsCode() {
        LoginActivity a = start(LoginActivity.class, null);
        EditText field = a.findViewById(R.id.et_password);
        Button send = a.findViewById(R.id.bt_send_code);
        // Each click on tv_login_type toggles between code and password mode, so the three clicks
        // here end in code mode.
        click(a, R.id.tv_login_type);
        assertEquals("请输入验证码", field.getHint().toString());
        assertEquals(View.VISIBLE, send.getVisibility());
        click(a, R.id.tv_login_type);
        assertEquals("请输入密码", field.getHint().toString());
        // Back in password mode the send button is INVISIBLE rather than GONE, and the field is
        // masked again.
        assertEquals(View.INVISIBLE, send.getVisibility());
        assertTrue(field.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        click(a, R.id.tv_login_type);
        // In code mode the toggle's label offers the way back, 密码登录.
        assertEquals("密码登录", ((TextView) a.findViewById(R.id.tv_login_type)).getText().toString());

        // Ten digits fail the phone check on the send button before any request is made.
        text(a, R.id.et_phone, "1380000000");
        send.performClick();
        assertEquals("手机号填不正确", toast());
        text(a, R.id.et_phone, "13800000004");
        click(a, R.id.bt_login_register);
        assertEquals("验证码不能为空", toast());
        send.performClick();
        // The button disables only once the countdown starts after the send reply, so the test
        // polls for it.
        TestSupport.waitFor(() -> !send.isEnabled());
        assertEquals("验证码已发送", toast());
        // The label may already have ticked once, hence 60s or 59s.
        assertTrue(send.getText().toString().matches("(60|59)s"));
        // Advancing the main looper by 30 s moves the countdown to 30s or 29s; another 31 s (61 s
        // in all) passes 60, so the button is enabled again with its original label.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().matches("(30|29)s"));
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(send.isEnabled());
        assertEquals("发送验证码", send.getText().toString());

        // The code is read only after the send, because lastCode returns the code last issued for
        // that number.
        field.setText(StandInServer.lastCode("13800000004"));
        click(a, R.id.bt_login_register);
        waitToast("登录成功");
        assertStarted(a, MainActivity.class);
        assertEquals("13800000004", pref("mobile"));
        assertFalse(pref("token").isEmpty());
    }

    @Test
    public void registerWithTheSmsCodeReturnsToLoginWithThePhoneFilledIn() {
        LoginActivity a = start(LoginActivity.class, null);
        Button send = a.findViewById(R.id.bt_register_send_code);
        // bt_register switches the card to registration, and the shared action button is
        // relabelled 注册.
        click(a, R.id.bt_register);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cv_register).getVisibility());
        assertEquals("注册", ((TextView) a.findViewById(R.id.bt_login_register)).getText().toString());
        // A seven-digit number fails the phone check before any request.
        text(a, R.id.et_register_phone, "1370004");
        send.performClick();
        assertEquals("手机号填不正确", toast());
        text(a, R.id.et_register_phone, "13800000001");
        click(a, R.id.bt_login_register);
        assertEquals("验证码不能为空", toast());
        send.performClick();
        TestSupport.waitFor(() -> !send.isEnabled());
        text(a, R.id.et_register_code, StandInServer.lastCode("13800000001"));
        click(a, R.id.bt_login_register);
        // 13800000001 already has an account, so the server refuses to register it.
        waitToast("该手机号已注册");

        String mobile = "13700040001";
        text(a, R.id.et_register_phone, mobile);
        // Letting the 60 s countdown from the first send run out enables the button again;
        // otherwise the waitFor on !isEnabled below would pass at once on the still-disabled
        // button, and lastCode could return a stale code.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        send.performClick();
        TestSupport.waitFor(() -> !send.isEnabled());
        text(a, R.id.et_register_code, StandInServer.lastCode(mobile));
        click(a, R.id.bt_login_register);
        waitToast("注册成功");
        // After a successful registration the login card comes back with the new number filled in
        // and the button relabelled 登录.
        assertEquals(View.VISIBLE, a.findViewById(R.id.cv_login).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.cv_register).getVisibility());
        assertEquals(mobile, ((TextView) a.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("登录", ((TextView) a.findViewById(R.id.bt_login_register)).getText().toString());
    }

    /** Forgot password sends the phone field's number (not the stored one); the new password then logs in and is changed. */
    @Test
    public void forgotPasswordThenChangePasswordFromSettings() throws Exception {
        // The number is registered through the API first, so the reset below has an account to act
        // on.
        String mobile = "13700040002";
        api("sys/sendmsg?mobile=" + mobile);
        api("sys/regself?mobile=" + mobile + "&code=" + StandInServer.lastCode(mobile));
        // A different stored mobile shows that the forgot screen fills its field from preferences,
        // while the request uses whatever the field holds.
        put("mobile", "13800000001");
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_forget_password);
        // Robolectric does not launch started activities, so the captured intent is used to build
        // the next screen; the same pattern recurs below.
        ForgetPwdActivity f = start(ForgetPwdActivity.class, assertStarted(login, ForgetPwdActivity.class));
        assertEquals("13800000001", ((TextView) f.findViewById(R.id.et_retrivepwd_phone)).getText().toString());
        text(f, R.id.et_retrivepwd_phone, mobile);
        click(f, R.id.btn_retrivepwd_sendMsg);
        TestSupport.waitFor(() -> !f.findViewById(R.id.btn_retrivepwd_sendMsg).isEnabled());
        text(f, R.id.et_retrivepwd_newpwd, "654321");
        // The validations run in a fixed order: matching passwords (654321 vs 654320 fails), then
        // format (the five-character 12345 fails), then a non-empty code.
        text(f, R.id.et_retrivepwd_confirmpwd, "654320");
        click(f, R.id.btn_retrivepwd_gotologin);
        assertEquals("两次填写密码不相同", toast());
        text(f, R.id.et_retrivepwd_newpwd, "12345");
        text(f, R.id.et_retrivepwd_confirmpwd, "12345");
        click(f, R.id.btn_retrivepwd_gotologin);
        assertEquals("密码格式不正确", toast());
        text(f, R.id.et_retrivepwd_newpwd, "654321");
        text(f, R.id.et_retrivepwd_confirmpwd, "654321");
        click(f, R.id.btn_retrivepwd_gotologin);
        assertEquals("验证码不能空", toast());
        text(f, R.id.et_retrivepwd_checkcode, StandInServer.lastCode(mobile));
        click(f, R.id.btn_retrivepwd_gotologin);
        // A successful reset finishes the screen and does not log the user in, so the token stays
        // empty.
        TestSupport.waitFor(f::isFinishing);
        assertEquals("", pref("token"));

        LoginActivity again = start(LoginActivity.class, assertStarted(f, LoginActivity.class));
        text(again, R.id.et_phone, mobile);
        text(again, R.id.et_password, "654321");
        click(again, R.id.bt_login_register);
        waitToast("登录成功");

        SettingActivity s = start(SettingActivity.class, null);
        click(s, R.id.rl_alter_pw);
        AlterPwdActivity p = start(AlterPwdActivity.class, assertStarted(s, AlterPwdActivity.class));
        // 123456 is rejected as the old password because the reset above changed it to 654321, and
        // the screen stays open.
        text(p, R.id.et_old_pwd, "123456");
        text(p, R.id.et_new_pwd, "abcdef");
        text(p, R.id.et_confirm_pwd, "abcdeg");
        click(p, R.id.btn_alter_pwd);
        assertEquals("两次填写密码不相同", toast());
        text(p, R.id.et_confirm_pwd, "abcdef");
        click(p, R.id.btn_alter_pwd);
        waitToast("原密码错误");
        assertFalse(p.isFinishing());
        text(p, R.id.et_old_pwd, "654321");
        click(p, R.id.btn_alter_pwd);
        waitToast("密码修改成功");
        // A successful change finishes the screen, opens login and clears the token.
        assertTrue(p.isFinishing());
        assertStarted(p, LoginActivity.class);
        assertEquals("", pref("token"));
        // Both logins answer status "1": the new password works for the reset number, and
        // 13800000001 still has 123456, so the reset touched only the number typed in the field.
        assertEquals("1", api("sys/login?mobile=" + mobile + "&password=abcdef").getString("status"));
        assertEquals("1", api("sys/login?mobile=13800000001&password=123456").getString("status"));
    }

    @Test
    public void logoutFromSettingsClearsTheTokenAndOpensLogin() throws Exception {
        TestSupport.login("13800000003");
        // The token is kept before logout so the server can be asked about it afterwards.
        String token = pref("token");
        SettingActivity s = start(SettingActivity.class, null);
        click(s, R.id.rl_exit);
        waitToast("退出成功");
        assertEquals("", pref("token"));
        assertStarted(s, LoginActivity.class);
        assertTrue(s.isFinishing());
        // The old token is refused with 请先登录, so logout also ended the session on the server, not
        // only in preferences.
        assertEquals("请先登录", api("video/playrecord?token=" + token).getString("msg"));
    }

    @Test
    public void nicknameDialogFromMyTabChangesTheName() throws Exception {
        // A newly registered user has the default name 无名用户.
        newUserLoggedIn("13700040003");
        MainActivity main = myTab();
        TextView name = main.findViewById(R.id.tv_name);
        assertEquals("无名用户", name.getText().toString());
        name.performClick();
        CommonDialog d = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The dialog's window uses the main_menu_animstyle animation.
        assertEquals(R.style.main_menu_animstyle, d.getWindow().getAttributes().windowAnimations);
        ((EditText) d.getView(R.id.et_nikename)).setText("豆豆妈妈");
        d.getView(R.id.bt_alter).performClick();
        // The dialog closes on the click, before the reply arrives, and the label and the stored
        // nickname change only after the success toast.
        assertFalse(d.isShowing());
        waitToast("修改成功");
        assertEquals("豆豆妈妈", name.getText().toString());
        assertEquals("豆豆妈妈", pref("nickname"));
    }

    @Test
    public void avatarPickedFromTheSheetIsUploadedAndStoredAndAnUploadErrorChangesNothing() throws Exception {
        newUserLoggedIn("13700040004");
        MainActivity main = myTab();
        ShadowActivity sa = shadowOf(main);
        main.findViewById(R.id.civ_head_icon).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The bottom sheet offers camera, album and cancel, with both picture options in
        // widget_sheet_blue.
        assertTrue(TestSupport.texts(sheet).containsAll(Arrays.asList("拍照", "相册", "取消")));
        int blue = main.getResources().getColor(R.color.widget_sheet_blue);
        assertEquals(blue, item(sheet, "相册").getCurrentTextColor());
        assertEquals(blue, item(sheet, "拍照").getCurrentTextColor());
        item(sheet, "相册").performClick();
        ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Only the low 16 bits are compared, because a request started from a support fragment
        // carries the fragment's index packed above them; 188 must survive in the low half.
        assertEquals(188, pick.requestCode & 0xffff);
        // A real file with known bytes is handed back as the picked image's file Uri, so the
        // upload can be checked byte for byte.
        File img = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        byte[] bytes = "picked image bytes".getBytes("UTF-8");
        Files.write(img.toPath(), bytes);
        sa.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        waitToast("修改成功");
        String url = pref("headImg");
        assertTrue(url, url.startsWith("http://img.qiniu.example/headimg/"));
        // The stored URL is fetched back through the proxy, and its body must equal the picked
        // bytes, so the upload carried the file's content.
        assertArrayEquals(bytes, get(url));

        main.findViewById(R.id.civ_head_icon).performClick();
        item(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照").performClick();
        ShadowActivity.IntentForResult shot = sa.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        assertEquals(188, shot.requestCode & 0xffff);
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture result is an empty file at the EXTRA_OUTPUT path; after it, headImg must
        // keep the earlier URL and no toast may appear.
        assertTrue(new File(out.getPath()).createNewFile());
        // Clearing toasts first makes any toast caused by the capture result detectable.
        ShadowToast.reset();
        sa.receiveResult(shot.intent, Activity.RESULT_OK, null);
        // Nothing is expected to happen, so there is no event to wait for; the test polls for 1.5
        // s of wall-clock time to give an upload a chance to finish.
        long end = System.currentTimeMillis() + 1500;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(url, pref("headImg"));
        assertNull(ShadowToast.getLatestToast());
    }

    // ---- helpers ----

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs the activity through create, start and resume, and visible() attaches its
        // window so clicks and layout work on real views.
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    private static void click(Activity a, int id) {
        // The view must exist in the current layout; a missing id makes findViewById return null
        // and the click throws.
        a.findViewById(id).performClick();
    }

    private static void text(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        // This returns null when no toast has been shown since the last reset.
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Only the latest toast is examined, so a later toast replacing the expected one makes the
     * wait fail.
     */
    private static void waitToast(String text) {
        TestSupport.waitFor(() -> text.equals(toast()));
    }

    private static String pref(String key) {
        // This reads through the app's own SharedPreferUtils with the application context, the
        // same store the screens write; an unset key reads back as "" in the checks above.
        return SharedPreferUtils.getInstance().get(RuntimeEnvironment.getApplication(), key);
    }

    private static void put(String key, String value) {
        SharedPreferUtils.getInstance().putString(RuntimeEnvironment.getApplication(), key, value);
    }

    private static Intent assertStarted(Activity a, Class<?> cls) {
        // If nothing was started, next is null and the check throws, so callers use
        // TestSupport.nextStarted directly when they expect no start.
        Intent next = TestSupport.nextStarted(a);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    private static TextView item(View sheet, String text) {
        ArrayList<View> out = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case; the
        // first match is taken, and no match throws.
        sheet.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) out.get(0);
    }

    /** The Main screen on its 我的 tab. */
    private static MainActivity myTab() {
        MainActivity main = start(MainActivity.class, null);
        click(main, R.id.btn_my);
        // Idling the main looper runs the work posted by the tab switch, so the 我的 views are
        // populated before use.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Registers a fresh mobile at the stand-in, logs it in by SMS code and stores what LoginActivity stores. */
    private static void newUserLoggedIn(String mobile) throws Exception {
        // Registering and logging in each consume a code, so sendmsg is called once before each.
        api("sys/sendmsg?mobile=" + mobile);
        api("sys/regself?mobile=" + mobile + "&code=" + StandInServer.lastCode(mobile));
        api("sys/sendmsg?mobile=" + mobile);
        JSONObject data = api("sys/login?mobile=" + mobile + "&code=" + StandInServer.lastCode(mobile)).getJSONObject("data");
        for (String key : new String[]{"token", "usertype", "invite", "nickname", "headImg", "mobile"}) {
            // optString stores "" for any key missing from the answer, as an unset preference
            // would read.
            put(key, data.optString(key));
        }
    }

    private static JSONObject api(String call) throws Exception {
        // Every call shares this base path, and the body is decoded as UTF-8 JSON.
        return new JSONObject(new String(get("http://api.example/eduvideo/app/" + call), "UTF-8"));
    }

    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openConnection(
                new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", TestSupport.PORT))).getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read returns -1 at end of stream; with an 8192-byte buffer it returns at least one
            // byte otherwise, so the loop copies the whole body.
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return b.toByteArray();
        }
    }
}
