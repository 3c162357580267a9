/*
 * Drives the account flows through the app's own screens under Robolectric: logging in and out,
 * registering and applying, opening a company account, resetting and changing the password,
 * uploading an avatar, and being logged out by a login on another device. Each test taps and types
 * into real activities, lets Host wait for the backend replies, then checks the stored
 * preferences, the latest toast or dialog, and the text on screen. The helpers share one pattern:
 * act on a view, wait, and return or inspect whatever screen the action opened. The call helper
 * reaches the same backend directly, acting as a second device or reading back what the app
 * stored. Each test uses its own phone numbers, such as 13900000601 to 13900000606, so the
 * accounts differ from test to test.
 */
package com.gardatra.project.zsld.ui.activity;

import static com.gardatra.project.zsld.Host.text;
import static com.gardatra.project.zsld.Host.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gardatra.project.zsld.Host;
import com.gardatra.project.zsld.R;
import com.gardatra.project.zsld.application.Configs;
import com.gardatra.project.zsld.utils.MD5Utils;
import com.gardatra.project.zsld.utils.SharedPrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The account jobs, each from the screen that the app opens it from. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    @Before
    public void backend() {
        // Called before each test only for its effect; the returned URL is discarded.
        Host.backendUrl();
    }

    /**
     * Reads a stored preference with "" as the default, so a key that was cleared or never set
     * compares equal to "", as the checks on "id" after a refused login rely on.
     */
    private static Object pref(String key) {
        return SharedPrefsUtil.get(RuntimeEnvironment.getApplication(), key, "");
    }

    /** Taps the view and waits for the replies; returns the screen that the tap started, if any, once its own replies are in. */
    private static Activity tap(Activity screen, int id) throws ClassNotFoundException {
        // The tap comes first; only then can opened find the screen it started, or give null when
        // nothing opened, as the refused registration checks.
        Host.tap(screen.findViewById(id));
        return Host.opened(screen);
    }

    /** Checks the tab (MainActivity's own radio buttons) and waits for its calls. */
    private static void tab(MainActivity main, int id) {
        ((RadioButton) main.findViewById(id)).setChecked(true);
        // Checking the radio button is what switches the tab; settling then lets the tab's
        // requests finish before its views are read.
        Host.settle();
    }

    /** Taps the view of the latest dialog that shows this text. */
    private static void tapInDialog(String text) {
        // Only the most recent dialog is searched, so this must run right after the action that
        // shows it.
        Host.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** The user picks a picture in the gallery, then the crop screen returns it (requests 3 and 5). */
    private static void pickAvatar(Activity screen) {
        // A 150 by 150 bitmap filled with red goes under the "data" extra, the form in which the
        // crop screen hands back the bitmap itself.
        Bitmap photo = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        pickAvatar(screen, new Intent().putExtra("data", photo));
    }

    /** Picks a picture, and the crop screen answers with cropped. */
    private static void pickAvatar(Activity screen, Intent cropped) {
        // Started-for-result intents are taken in order: first the gallery pick, answered with a
        // media URI, then the crop request that this answer makes the screen start.
        ShadowActivity shadow = shadowOf(screen);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // Fails here if the screen did not follow the picked picture with a crop request.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadow.receiveResult(crop, Activity.RESULT_OK, cropped);
        Host.settle();
    }

    /** A request to the backend from elsewhere than this app (another device). */
    private static String call(String path, String form) throws IOException {
        // The path is appended to the backend URL as is, so it is written without a leading slash,
        // for example "wap/agreement".
        HttpURLConnection c = (HttpURLConnection) new URL(Host.backendUrl() + path).openConnection();
        // A non-null form turns the request into a POST with the form as its body; null leaves it
        // a plain GET.
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            // ISO-8859-1 maps each byte to exactly one char, so binary replies survive, and the
            // JPEG check below can compare the first two chars with the bytes FF and D8.
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    @Test
    public void logInFromTheMeTabShowsTheProfile() throws Exception {
        MainActivity main = Host.mainTab(R.id.rdb_user);
        Activity login = tap(main, R.id.rlt_login);
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.et_username, "13900000601");
        type(login, R.id.et_password, "123456");
        // Tapping the login button sends the typed phone and password; the checks below read what
        // the reply stored.
        tap(login, R.id.btn_denglu);

        assertTrue(login.isFinishing());
        assertEquals("601", pref("id"));
        // Only the prefix of the stored IMEI is checked, not the whole value.
        assertTrue(((String) pref("IMEI")).startsWith("666666"));
        assertEquals(1, SharedPrefsUtil.get(login, "Authen", -1));
        assertEquals("0", pref("management"));
        assertEquals(true, SharedPrefsUtil.get(login, "islogin", false));
        assertEquals(true, SharedPrefsUtil.get(login, "inlogin", false));
        // The Login event took the app home; the me tab then shows the profile.
        assertTrue(((RadioButton) main.findViewById(R.id.rdb_loupan)).isChecked());
        // Switching back to the me tab is what reloads it, so the profile views are read only
        // after this.
        tab(main, R.id.rdb_user);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlt_msg).getVisibility());
        assertEquals("姓名：周登录", text(main, R.id.tv_username));
        assertEquals("认证用户", text(main, R.id.tv_renzheng));
        assertEquals("会员号：13900000601", text(main, R.id.tv_zhanghao));
    }

    @Test
    public void wrongPasswordIsRefused() {
        // A refused login must leave both the login flag and the stored id unset.
        Host.login("13900000601", "654321");
        assertEquals("账号或者密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(false, SharedPrefsUtil.get(RuntimeEnvironment.getApplication(), "islogin", false));
        assertEquals("", pref("id"));
    }

    /** ZhuCeActivity up to the SMS code: the phone fetches the image code, which the user types in. */
    private static ZhuCeActivity registerForm(String phone) {
        // Typing the phone and settling lets the form fetch an image code; the backend then
        // reports the code it issued for that phone under "verify", which is typed in before
        // requesting the SMS code.
        ZhuCeActivity form = Host.launch(ZhuCeActivity.class, null);
        type(form, R.id.et_phone, phone);
        Host.settle();
        type(form, R.id.et_yanzhengma1, Host.backend().sent("verify", phone));
        form.findViewById(R.id.tv_yanzhengma).performClick();
        Host.settle();
        return form;
    }

    @Test
    public void registerThenApplyThenTheTabsShowTheReview() throws Exception {
        LoginActivity login = Host.launch(LoginActivity.class, null);
        login.findViewById(R.id.tv_zhuce).performClick();
        // The register link only starts ZhuCeActivity; this checks the intent, and registerForm
        // then launches the form itself.
        assertEquals(ZhuCeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        String phone = "13900006001";
        ZhuCeActivity form = registerForm(phone);
        assertEquals("验证码已经发送请注意查收", ShadowToast.getTextOfLatestToast());
        // The SMS code is read from the backend, as "verify" was, under "sms" for the same phone.
        type(form, R.id.et_yanzhengma, Host.backend().sent("sms", phone));
        type(form, R.id.et_suoshugs, "示例房产经纪公司");
        type(form, R.id.et_yaoqingma, "ZS0001");
        ((CheckBox) form.findViewById(R.id.cb_tongyi)).setChecked(true);
        // A successful registration opens the application screen and finishes the form.
        Activity apply = tap(form, R.id.btn_zhuce);
        assertTrue(apply instanceof AddShengqingActivity);
        assertTrue(form.isFinishing());

        type(apply, R.id.et_name, "陈申请");
        type(apply, R.id.et_idcar, "340104199202026001");
        ((RadioButton) apply.findViewById(R.id.rbtn_women)).setChecked(true);
        // Typing a recommender phone and settling fills the recommender's name from the backend,
        // "张经纪" for this number.
        type(apply, R.id.et_tuijian, "13800000001");
        Host.settle();
        assertEquals("张经纪", text(apply, R.id.tv_tuijianname));
        type(apply, R.id.et_password, "abc6001");
        type(apply, R.id.et_repassword, "abc6001");
        apply.findViewById(R.id.iv_touxiang).performClick();
        pickAvatar(apply);
        tap(apply, R.id.btn_add);
        android.support.v7.app.AlertDialog done = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button of the success dialog is what closes the application with RESULT_OK.
        Host.tap(done.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        assertTrue(apply.isFinishing());

        // The application set the password; the account now waits for review.
        Host.login(phone, "abc6001");
        // The new account stores Authen 3, where the reviewed account in the first test stores 1.
        assertEquals(3, SharedPrefsUtil.get(apply, "Authen", -1));
        MainActivity main = Host.mainTab(R.id.rdb_baoke);
        assertEquals("您的账户正在等待审核，审核通过后即可报备客户", text(main, R.id.tv_tishi));
        tab(main, R.id.rdb_user);
        assertEquals("普通用户", text(main, R.id.tv_renzheng));
        assertEquals("会员号：" + phone, text(main, R.id.tv_zhanghao));
    }

    @Test
    public void registerRefusesAReusedPhoneAndAWrongSmsCode() throws Exception {
        // A phone that already has an account is refused at the code step, before any SMS code
        // exists.
        registerForm("13900000601");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        String phone = "13900006002";
        ZhuCeActivity form = registerForm(phone);
        // Appending "0" keeps the code's format but makes it wrong.
        type(form, R.id.et_yanzhengma, Host.backend().sent("sms", phone) + "0");
        type(form, R.id.et_suoshugs, "示例房产经纪公司");
        type(form, R.id.et_yaoqingma, "ZS0001");
        ((CheckBox) form.findViewById(R.id.cb_tongyi)).setChecked(true);
        // Null means the tap opened no screen.
        assertNull(tap(form, R.id.btn_zhuce));
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
    }

    /** Answers a gallery document's _data column with the file's path, as the media store does. */
    public static class Gallery extends Host.Provider {
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports a PNG type.
            return "image/png";
        }
    }

    @Test
    public void companyAccountOpeningSendsTheLicence() throws Exception {
        // A real 60 by 40 PNG is written to the cache folder so the path the provider returns
        // names an existing file.
        File licence = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(licence)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = licence.getPath();
        Robolectric.setupContentProvider(Gallery.class, "zsld.gallery");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        OpenMemberNumActivity1 first = Host.launch(OpenMemberNumActivity1.class, null);
        Host.settle();
        first.findViewById(R.id.llt_dizhi).performClick();
        // Confirming the city dialog without changing it leaves the city "合肥", as the next line
        // checks.
        tapInDialog("确定");
        assertEquals("合肥", text(first, R.id.tv_type));
        type(first, R.id.et_name_l, "合肥示例房产经纪有限公司");
        type(first, R.id.et_name_s, "示例房产");
        type(first, R.id.et_pager, "91340100MA2N000601");
        first.findViewById(R.id.rlt_tupian).performClick();
        Intent pick = shadowOf(first).getNextStartedActivityForResult().intent;
        // The gallery pick is answered with the provider's URI; the screen then looks up the
        // file's path through the DATA column.
        shadowOf(first).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://zsld.gallery/licence")));
        Host.settle();
        Activity second = tap(first, R.id.tv_next);
        // The latest toast is the failure message, so a refused step shows why the second screen
        // did not open.
        assertTrue(ShadowToast.getTextOfLatestToast(), second instanceof OpenMemberNumActivity2);

        TextView tip = (TextView) second.findViewById(R.id.tv_tip);
        ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);
        Activity agreement = Host.next(second);
        assertTrue(agreement instanceof WebViewActivity);
        assertEquals("会员协议", text(agreement, R.id.textview_title));
        assertEquals(Configs.BASE_URL + "wap/agreement", shadowOf((WebView) agreement.findViewById(R.id.wv_webview)).getLastLoadedUrl());
        // The backend must also serve the agreement page itself, fetched here outside the app.
        assertTrue(call("wap/agreement", null).contains("<html>"));

        type(second, R.id.et_dname, "刘对接");
        type(second, R.id.et_dphone, "13900006011");
        type(second, R.id.et_lname, "孙申请");
        type(second, R.id.et_phone, "13900006012");
        ((CheckBox) second.findViewById(R.id.checkbox)).setChecked(true);
        tap(second, R.id.tv_next);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        tapInDialog("确定");
        // After the confirmation dialog, the flow goes on to the registration form.
        assertTrue(Host.next(second) instanceof ZhuCeActivity);
    }

    @Test
    public void forgotPasswordResetsIt() throws Exception {
        LoginActivity login = Host.launch(LoginActivity.class, null);
        Activity reset = tap(login, R.id.tv_wangjimima);
        assertTrue(reset instanceof FandPassWordActivity);
        String phone = "13900000602";
        type(reset, R.id.et_phone, phone);
        Host.settle();
        type(reset, R.id.et_yanzhengma1, Host.backend().sent("verify", phone));
        // Tapping the code button requests the SMS code, as on the registration form.
        tap(reset, R.id.tv_yanzhengma);
        assertEquals("验证码已经发送请注意查收", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_yanzhengma, Host.backend().sent("sms", phone));
        type(reset, R.id.et_password, "new602pw");
        type(reset, R.id.et_repassword, "new602pw");
        tap(reset, R.id.tv_queren);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());

        // The old password must now be refused; the new one then logs in with id 602.
        Host.login(phone, "123456");
        assertEquals("账号或者密码错误", ShadowToast.getTextOfLatestToast());
        Host.login(phone, "new602pw");
        assertEquals("602", pref("id"));
    }

    @Test
    public void changePasswordFromTheMeTabAndFromAccountInfo() throws Exception {
        Host.login("13900000603", "123456");
        MainActivity main = Host.mainTab(R.id.rdb_user);
        main.findViewById(R.id.rl_zhanghu).performClick();
        Activity change = Host.next(main);
        type(change, R.id.et_oldpwd, "123456");
        type(change, R.id.et_newpwd, "pw603one");
        type(change, R.id.et_repwd, "pw603one");
        tap(change, R.id.btn_change);
        assertTrue(change.isFinishing());
        // The path of the last backend request must not contain the MD5 of the new password; the
        // path is the failure message.
        assertFalse(Host.backend().lastPath, Host.backend().lastPath.contains(MD5Utils.MD5("pw603one")));

        ZhangHuXinxiActivity info = Host.launch(ZhangHuXinxiActivity.class, new Intent().putExtra("uid", "603"));
        Host.settle();
        change = tap(info, R.id.rl_xiugaimima);
        type(change, R.id.et_oldpwd, "pw603one");
        type(change, R.id.et_newpwd, "pw603two");
        type(change, R.id.et_repwd, "pw603two");
        tap(change, R.id.btn_change);
        assertTrue(change.isFinishing());

        // Clearing the preferences removes the id "603" left by the first login, so the refused
        // login below leaves "" and proves the first new password no longer works.
        SharedPrefsUtil.clear(main);
        Host.login("13900000603", "pw603one");
        assertEquals("", pref("id"));
        Host.login("13900000603", "pw603two");
        assertEquals("603", pref("id"));
    }

    @Test
    public void accountInfoAndANewAvatar() throws Exception {
        MainActivity main = Host.reportTab("13900000604");
        Activity info = tap(main, R.id.llt_xinxi);
        assertTrue(info instanceof GerenZhongxinActivity);
        assertEquals("13900000604", text(info, R.id.tv_zhanghu));
        assertEquals("王资料", text(info, R.id.tv_relayname));
        assertEquals("张经纪", text(info, R.id.tv_idnum));
        assertEquals("ZS0604", text(info, R.id.tv_num));
        assertEquals("蜀山门店", text(info, R.id.affiliated));

        // A crop answer holding only a URI and no "data" bitmap; the success toast is checked only
        // after the bitmap answer.
        Intent uriOnly = new Intent().setData(Uri.parse("content://media/external/images/media/8"));
        info.findViewById(R.id.iv_touxiang).performClick();
        pickAvatar(info, uriOnly); // a crop screen that answers with a URI, not the bitmap
        info.findViewById(R.id.iv_touxiang).performClick();
        pickAvatar(info);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        String account = call("App/account/sign/S/uid/604", null);
        // Cuts the stored img_url down to its part after the backend URL; (?s) lets .* cross line
        // breaks, and if nothing matches, the whole reply is kept and shows up as the failure
        // message.
        String img = account.replaceAll("(?s).*\"img_url\":\"" + Host.backendUrl() + "([^\"]+)\".*", "$1");
        assertTrue(img, img.startsWith("uploads/u/604-"));
        // The uploaded file is fetched back and must start with the JPEG marker bytes FF and D8.
        assertTrue(call(img, null).startsWith("\u00ff\u00d8"));

        // The detail screen takes the account id from the "uid" extra and loads the rest itself,
        // hence the settle.
        ZhangHuXinxiActivity details = Host.launch(ZhangHuXinxiActivity.class, new Intent().putExtra("uid", "604"));
        Host.settle();
        assertEquals("340104199001010604", text(details, R.id.tv_iccar));
        assertEquals("wangzl", text(details, R.id.tv_name));
        assertEquals("店长", text(details, R.id.tv_zhiwu));
        details.findViewById(R.id.rl_touxiang).performClick();
        pickAvatar(details, uriOnly);
    }

    @Test
    public void logOutClearsTheLoginAndGoesHome() {
        Host.login("13900000605", "123456");
        MainActivity main = Host.mainTab(R.id.rdb_user);
        // Logging out must clear the stored id and login flag, return to the home tab and show the
        // login row on the me tab again.
        Host.tap(main.findViewById(R.id.btn_saveback));
        assertEquals("", pref("id"));
        assertEquals(false, SharedPrefsUtil.get(main, "islogin", false));
        assertTrue(((RadioButton) main.findViewById(R.id.rdb_loupan)).isChecked());
        tab(main, R.id.rdb_user);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlt_login).getVisibility());
    }

    @Test
    public void loginElsewhereLogsThisDeviceOut() throws Exception {
        Host.login("13900000606", "123456");
        MainActivity main = Host.mainTab(R.id.rdb_dongtai);
        assertEquals("606", pref("id"));

        // Logs the same account in from outside the app with another label, standing for a second
        // device.
        call("home/members/user_login/sign/S", "user_phone=13900000606&pwd=123456&label=another-device");
        // Switching tabs makes the app's next request, which finds the login replaced, clears the
        // stored id, returns to the home tab and shows the warning dialog.
        tab(main, R.id.rdb_user);
        assertEquals("", pref("id"));
        assertTrue(((RadioButton) main.findViewById(R.id.rdb_loupan)).isChecked());
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("其他设备登陆提醒"));
    }
}
