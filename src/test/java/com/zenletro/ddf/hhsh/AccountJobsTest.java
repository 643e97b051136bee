/*
 * Drives the account screens end to end under Robolectric against the HTTP backend reached through
 * hhsh.server.Shared. Each test starts a screen, types and clicks as a user would, and waits on
 * the main looper for network replies. It then checks both the screen and the server's record of
 * the user, fetched from /App/Main/show with the token the app saved. WeChat's side is played by
 * helpers that hand an SDK response to the app's WXEntryActivity, and SMS codes are read back from
 * the server. Robolectric only records started screens, so follow builds them from their intents
 * and next checks an intent without opening the screen.
 */
package com.zenletro.ddf.hhsh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.zenletro.ddf.hhsh.activity.YQIDActivity;
import com.zenletro.ddf.hhsh.activity.user.BindPhoneActivity;
import com.zenletro.ddf.hhsh.activity.user.LoginNewActivity;
import com.zenletro.ddf.hhsh.activity.user.NewBindActivity;
import com.zenletro.ddf.hhsh.activity.user.UserInfoActivity;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.dialog.BindWXDialog;
import com.zenletro.ddf.hhsh.dialog.NickNameDialog;
import com.zenletro.ddf.hhsh.dialog.SelfDialog;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.zenletro.ddf.hhsh.wxapi.WXEntryActivity;

import hhsh.server.Shared;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

/** Log in (phone, WeChat), register, bind, profile and log out. Each test uses its own new phone numbers. */
public class AccountJobsTest extends AppJobs {
    /**
     * A goods title expected in the home feed; seeing it on screen shows the home page has loaded
     * its data.
     */
    private static final String HOME_GOODS = "夏季碎花雪纺连衣裙女";

    @Test
    public void phoneLoginSendsCodeCountsDownAndSignsIn() {
        LoginNewActivity login = start(LoginNewActivity.class);
        // The tap only records a start of NewBindActivity; follow builds that screen from the
        // recorded intent.
        click(login, R.id.tvPhoneLogin);
        NewBindActivity bind = follow(login, NewBindActivity.class);
        assertEquals("快速登录", text(bind, R.id.tvNameLogin));
        type(bind, R.id.etPhone, PHONE);
        click(bind, R.id.tvCode);
        // The 60-second countdown starts at once on the click, before the server answers, and the
        // button stays disabled while it runs.
        assertEquals("重新获取:60", text(bind, R.id.tvCode));
        assertFalse(bind.findViewById(R.id.tvCode).isEnabled());
        // The code request runs asynchronously, so the success toast is awaited before the code is
        // read back from the server.
        waitUntil(() -> "发送成功".equals(toast()));
        type(bind, R.id.etCode, Shared.SERVER.lastSmsCode(PHONE));
        click(bind, R.id.tvSubmit);
        next(bind, MainActivity.class);
        assertTrue(Shared.get("/App/Main/show?token=" + token()).contains("\"phone\":\"" + PHONE + "\""));
        // Advances the main looper clock 61 s, one past the countdown, so the button gets its
        // label back and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", text(bind, R.id.tvCode));
        assertTrue(bind.findViewById(R.id.tvCode).isEnabled());
    }

    @Test
    public void phoneFormRefusesBadNumberEmptyCodeAndWrongCode() {
        NewBindActivity bind = start(NewBindActivity.class, new Intent().putExtra("tag", "phone"));
        // Ten digits fail the format check before any request, so the server records no code for
        // this number.
        type(bind, R.id.etPhone, "1380013800");
        assertEquals("手机号格式输入错误", toastOf(bind, R.id.tvCode));
        assertEquals("获取验证码", text(bind, R.id.tvCode));
        assertNull(Shared.SERVER.lastSmsCode("1380013800"));

        type(bind, R.id.etPhone, "13900000002");
        // A valid number with an empty code field is refused locally.
        assertEquals("请完善信息", toastOf(bind, R.id.tvSubmit));

        click(bind, R.id.tvCode);
        waitUntil(() -> "发送成功".equals(toast()));
        String code = Shared.SERVER.lastSmsCode("13900000002");
        // Picks a code certain to differ from the one sent: all ones when the real code is all
        // zeros, otherwise all zeros.
        type(bind, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        click(bind, R.id.tvSubmit);
        waitUntil(() -> "验证码错误".equals(toast()));
        // A wrong code opens no screen and leaves the saved token empty.
        assertNull(shadowOf(bind).getNextStartedActivity());
        assertEquals("", token());
    }

    @Test
    public void weChatLoginOfALinkedUserOpensTheHomePage() {
        // Exchanges the auth code for its WeChat user and keeps only the unionid, because the
        // regex replaces the whole JSON reply with the captured value.
        String unionid = Shared.get("/sns/oauth2/access_token?code=t9wx3").replaceAll(".*\"unionid\":\"(\\w+)\".*", "$1");
        Shared.get("/App/Login/send?type=2&phone=13900000003");
        // Sends a code to the phone and links it to that unionid, so this WeChat user already has
        // an account before the app sees it.
        Shared.get("/App/Login/weixin_bind?phone=13900000003&code=" + Shared.SERVER.lastSmsCode("13900000003") + "&unionid=" + unionid);

        LoginNewActivity login = start(LoginNewActivity.class);
        // Robolectric has no WeChat app installed, so the button only warns, and the reply is
        // delivered directly by weChatReplies.
        assertEquals("请先安装微信", toastOf(login, R.id.tvWXLogin));
        WXEntryActivity wx = weChatReplies("t9wx3");
        Intent intent = next(wx, MainActivity.class);
        assertEquals("4", intent.getStringExtra("tag"));
        assertTrue(Shared.get("/App/Main/show?token=" + token()).contains("\"phone\":\"13900000003\""));
        // A successful sign-in clears the first-run flag.
        assertFalse(SPUtils.getBoolean("isfirst", true));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitUntil(() -> screen(main).contains(HOME_GOODS));
    }

    @Test
    public void deniedWeChatAnswersCloseTheWeChatScreen() {
        SendAuth.Resp login = new SendAuth.Resp();
        login.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        // A denied answer to either kind of request makes WXEntryActivity finish; only the share
        // answer also shows a failure toast.
        assertTrue(weChatReplies(login).isFinishing());
        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        share.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        assertTrue(weChatReplies(share).isFinishing());
        assertEquals("分享失败", toast());
    }

    @Test
    public void phoneUserWithoutAccountLinksWeChatAndRegistersWithPastedInviteCode() {
        String phone = "13609090005";
        LoginNewActivity login = start(LoginNewActivity.class);
        click(login, R.id.tvPhoneLogin);
        NewBindActivity bind = follow(login, NewBindActivity.class);
        String code = sendCode(bind, phone);
        type(bind, R.id.etCode, code);
        click(bind, R.id.tvSubmit);
        // An unregistered phone gets the offer to link WeChat in a BindWXDialog, which appears
        // only after the server's reply.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BindWXDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping bind closes the dialog and tries WeChat, which Robolectric does not have
        // installed.
        click(dialog.findViewById(R.id.tvBind));
        assertFalse(dialog.isShowing());
        assertEquals("请先安装微信", toast());

        // For this unlinked WeChat user the app moves on to the invite-code screen once the
        // network replies.
        YQIDActivity yq = follow(waitStart(weChatReplies("t9wx5")), YQIDActivity.class);
        clipboard("100001");
        // The paste button fills the invite code from the clipboard and looks the inviter up,
        // whose details then become visible.
        click(yq, R.id.tvCopy2);
        waitUntil(() -> yq.findViewById(R.id.llUserInfo).getVisibility() == View.VISIBLE);
        assertEquals("小惠", text(yq, R.id.tvName));
        click(yq, R.id.tvSubmit);
        next(yq, MainActivity.class);
        String me = Shared.get("/App/Main/show?token=" + token());
        // The new account has this phone and the WeChat name as its nickname; the reply is the
        // assertion message so a failure shows it.
        assertTrue(me, me.contains("\"phone\":\"" + phone + "\"") && me.contains("\"nick_name\":\"微信用户9wx5\""));
    }

    @Test
    public void weChatUserBindsAnExistingPhoneAndIsSignedIn() {
        LoginNewActivity login = start(LoginNewActivity.class);
        click(login, R.id.tvWXLogin);
        WXEntryActivity wx = weChatReplies("t9wx6");
        // An unlinked WeChat user is sent to NewBindActivity in its WeChat mode, marked by the wx
        // tag and the bind title.
        NewBindActivity bind = follow(waitStart(wx), NewBindActivity.class);
        assertEquals("wx", bind.getIntent().getStringExtra("tag"));
        assertEquals("绑定手机号", text(bind, R.id.tvNameLogin));
        // The phone already belongs to a seeded account, so binding signs in as that account and
        // keeps its server-side nickname.
        type(bind, R.id.etCode, sendCode(bind, "13900000004"));
        click(bind, R.id.tvSubmit);
        next(bind, MainActivity.class);
        assertEquals("13900000004", SPUtils.getPhone());
        assertTrue(Shared.get("/App/Main/show?token=" + token()).contains("\"nick_name\":\"大成\""));
        // After signing out, the same WeChat code goes straight to the home page because the
        // unionid is now linked.
        MyApp.clearUserInfo();
        next(weChatReplies("t9wx6"), MainActivity.class);
        assertTrue(Shared.get("/App/Main/show?token=" + token()).contains("\"phone\":\"13900000004\""));
    }

    @Test
    public void weChatUserWithNewPhoneEntersInviteCodeAndRegisters() {
        String phone = "13609090007";
        LoginNewActivity login = start(LoginNewActivity.class);
        click(login, R.id.tvWXLogin);
        NewBindActivity bind = follow(waitStart(weChatReplies("t9wx7")), NewBindActivity.class);
        type(bind, R.id.etCode, sendCode(bind, phone));
        click(bind, R.id.tvSubmit);
        // A phone with no account is not registered here: the phone and WeChat name travel to
        // YQIDActivity as intent extras.
        Intent toYq = next(bind, YQIDActivity.class);
        assertEquals(phone, toYq.getStringExtra("phone"));
        assertEquals("微信用户9wx7", toYq.getStringExtra("weixin_name"));
        YQIDActivity yq = Robolectric.buildActivity(YQIDActivity.class, toYq).setup().get();
        typeCode(yq, "100001");
        waitUntil(() -> yq.findViewById(R.id.llUserInfo).getVisibility() == View.VISIBLE);
        assertEquals("小惠", text(yq, R.id.tvName));
        click(yq, R.id.tvSubmit);
        next(yq, MainActivity.class);
        assertEquals(phone, SPUtils.getPhone());
        // The unionid passed along in the intent is now known to the server's WeChat login.
        assertTrue(Shared.get("/App/Login/weixin?unionid=" + toYq.getStringExtra("wx_unionid")).contains("\"code\":200"));
    }

    @Test
    public void inviteCodeNeedsSixCharactersAndPasteTakesTheClipboard() {
        // Starts the invite-code screen directly with the extras NewBindActivity would pass.
        YQIDActivity yq = start(YQIDActivity.class, new Intent().putExtra("phone", "13609090008").putExtra("captcha", "123456")
                .putExtra("weixin_avatar", "").putExtra("weixin_name", "微信用户").putExtra("wx_unionid", "union_t9"));
        // Five characters are refused on submit; six trigger the inviter lookup.
        typeCode(yq, "10000");
        assertEquals("请先完善邀请码", toastOf(yq, R.id.tvSubmit));
        typeCode(yq, "100002");
        waitUntil(() -> yq.findViewById(R.id.llUserInfo).getVisibility() == View.VISIBLE);
        assertEquals("阿明", text(yq, R.id.tvName));
        // Shortening the code again hides the inviter and refuses submit again.
        typeCode(yq, "10000");
        assertEquals(View.GONE, yq.findViewById(R.id.llUserInfo).getVisibility());
        assertEquals("请先完善邀请码", toastOf(yq, R.id.tvSubmit));

        // A blank clipboard is refused.
        clipboard("  ");
        assertEquals("请先去复制", toastOf(yq, R.id.tvCopy2));
        // Pasting trims the spaces and keeps only the first six characters, so " 100003XYZ "
        // becomes "100003", which is then looked up.
        clipboard(" 100003XYZ ");
        click(yq, R.id.tvCopy2);
        waitUntil(() -> "晓雨".equals(text(yq, R.id.tvName)));
        assertEquals("100003", codeView(yq).getText().toString());
    }

    @Test
    public void bindPhoneRegisterFormChecksPasswordsThenQuickLoginSignsIn() {
        String phone = "13609090001";
        // The state extra picks the screen's mode, as the titles checked in these tests show: 1
        // registers, 2 recovers a password, 3 signs in quickly, 4 binds a WeChat user.
        BindPhoneActivity reg = start(BindPhoneActivity.class, new Intent().putExtra("state", 1));
        assertEquals("用户注册", text(reg, R.id.tvTitle));
        type(reg, R.id.etCode, sendCode(reg, phone));
        type(reg, R.id.etQYM, "100001");
        // Both password rules are checked locally before any request: a password shorter than six
        // characters is refused, then a mismatched repeat.
        type(reg, R.id.etPwd, "12345");
        type(reg, R.id.etPwd2, "12345");
        assertEquals("密码不能少于6位", toastOf(reg, R.id.tvConfirm));
        type(reg, R.id.etPwd, "123456");
        type(reg, R.id.etPwd2, "123465");
        assertEquals("两次密码输入不一致", toastOf(reg, R.id.tvConfirm));
        type(reg, R.id.etPwd2, "123456");
        click(reg, R.id.tvConfirm);
        // The success dialog appears after the server's reply, and its OK button finishes the
        // screen.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SelfDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("注册成功,请先登录", ((TextView) done.findViewById(R.id.dialog_msg)).getText().toString());
        click(done.findViewById(R.id.dialog_OK));
        assertTrue(reg.isFinishing());

        BindPhoneActivity quick = start(BindPhoneActivity.class, new Intent().putExtra("state", 3));
        assertEquals("快速登录", text(quick, R.id.tvTitle));
        // Quick login needs no password, so the password field is hidden.
        assertEquals(View.GONE, quick.findViewById(R.id.etPwd).getVisibility());
        type(quick, R.id.etCode, sendCode(quick, phone));
        click(quick, R.id.tvConfirm);
        assertEquals("4", next(quick, MainActivity.class).getStringExtra("tag"));
        assertEquals("登录成功", toast());
        // A newly registered user's default nickname ends in the phone's last four digits, 0001
        // here; the profile tests show the same for 0009 and 0011.
        assertTrue(Shared.get("/App/Main/show?token=" + token()).contains("\"nick_name\":\"用户0001\""));
    }

    @Test
    public void bindPhoneForgotPasswordVerifiesCodeThenResetsPassword() {
        BindPhoneActivity forgot = start(BindPhoneActivity.class, new Intent().putExtra("state", 2));
        assertEquals("找回密码", text(forgot, R.id.tvTitle));
        type(forgot, R.id.etCode, sendCode(forgot, "13900000002"));
        // The first confirm only checks the code; the screen then switches to reset mode, hiding
        // the phone field and showing the second password field.
        click(forgot, R.id.tvConfirm);
        waitUntil(() -> "重置密码".equals(text(forgot, R.id.tvTitle)));
        assertEquals(View.GONE, forgot.findViewById(R.id.etPhone).getVisibility());
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.etPwd2).getVisibility());
        type(forgot, R.id.etPwd, "654321");
        type(forgot, R.id.etPwd2, "654322");
        assertEquals("两次密码输入不一致", toastOf(forgot, R.id.tvConfirm));
        type(forgot, R.id.etPwd2, "654321");
        click(forgot, R.id.tvConfirm);
        // The screen finishes once the server accepts the new password.
        waitUntil(forgot::isFinishing);
        assertEquals("密码修改成功", toast());
    }

    @Test
    public void bindPhoneFormDropsTheLoaderWhenTheCodeCannotBeSent() {
        BindPhoneActivity reg = start(BindPhoneActivity.class, new Intent().putExtra("state", 1));
        type(reg, R.id.etPhone, "13609090020");
        // The code request goes to a closed port and fails, so the loader shown for it must be
        // dismissed when the error toast appears.
        offline(() -> {
            click(reg, R.id.tvCode);
            waitUntil(() -> "网络不稳定,请稍后重试".equals(toast()));
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bindPhoneLinksTheWeChatUserToAnExistingAccount() {
        LoginNewActivity login = start(LoginNewActivity.class);
        click(login, R.id.tvWXLogin);
        // Only checks that the unlinked WeChat login reached NewBindActivity; the
        // BindPhoneActivity started next in state 4 must link that same WeChat user.
        started(waitStart(weChatReplies("t9wx4")), NewBindActivity.class);
        BindPhoneActivity bind = start(BindPhoneActivity.class, new Intent().putExtra("state", 4));
        assertEquals("绑定手机号", text(bind, R.id.tv_resign));
        // In bind mode the registration link is hidden.
        assertEquals(View.GONE, bind.findViewById(R.id.tv_zc).getVisibility());
        type(bind, R.id.etCode, sendCode(bind, "13900000005"));
        click(bind, R.id.tvConfirm);
        assertEquals("4", next(bind, MainActivity.class).getStringExtra("tag"));
        assertEquals("13900000005", SPUtils.getPhone());
        String union = Shared.get("/sns/oauth2/access_token?code=t9wx4").replaceAll(".*\"unionid\":\"(\\w+)\".*", "$1");
        assertTrue(Shared.get("/App/Login/weixin?unionid=" + union).contains("\"code\":200"));
    }

    @Test
    public void profileOpensFromMyTabWithNicknameAndAvatar() {
        // Signs in by saving a token, skipping the login screens.
        signIn(newUser("13609090009"));
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btnmy);
        // The avatar view exists only once the My tab has been built, so its lookup is repeated
        // until it succeeds.
        waitUntil(() -> main.findViewById(R.id.sdvHead_we) != null);
        click(main, R.id.sdvHead_we);
        UserInfoActivity info = follow(main, UserInfoActivity.class);
        assertEquals("个人资料", text(info, R.id.tvTitle));
        waitUntil(() -> "用户0009".equals(text(info, R.id.tvNickName)));
        // The Fresco controller's description includes its image uri, here the server's default
        // avatar path.
        assertTrue(shown(info, R.id.sdvHead).contains("uri=" + SERVER + "/img/avatar_"));
    }

    @Test
    public void avatarFromAlbumOrCameraIsUploadedAndKept() throws Exception {
        signIn(newUser("13609090010"));
        UserInfoActivity info = start(UserInfoActivity.class);
        // The first tap only asks for the camera permission; no popup is shown until it is
        // granted.
        click(info, R.id.llHead);
        assertEquals(Manifest.permission.CAMERA, shadowOf(info).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // A 20 by 20 PNG in the cache plays the picked album photo.
        File picked = new File(info.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickPhoto(info, R.id.tvAlbum, new Intent().setData(Uri.fromFile(picked)));
        // The bytes served at the new avatar URL equal the file, so the upload sent it unchanged.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), download(SPUtils.getHeadUrl()));
        assertTrue(shown(info, R.id.sdvHead).contains(SPUtils.getHeadUrl()));
        assertTrue(Shared.get("/App/Main/show?token=" + token()).contains(SPUtils.getHeadUrl()));

        String album = SPUtils.getHeadUrl();
        // A camera result carries its bitmap in the data extra; the app writes it to head.jpg in
        // the cache and uploads that file.
        pickPhoto(info, R.id.tvCamera, new Intent().putExtra("data", Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
        assertFalse(album.equals(SPUtils.getHeadUrl()));
        assertArrayEquals(Files.readAllBytes(new File(info.getCacheDir(), "head.jpg").toPath()), download(SPUtils.getHeadUrl()));
        assertTrue(shown(info, R.id.sdvHead).contains(SPUtils.getHeadUrl()));
    }

    @Test
    public void nicknameMustNotBeEmptyAndIsSaved() {
        signIn(newUser("13609090011"));
        UserInfoActivity info = start(UserInfoActivity.class);
        waitUntil(() -> "用户0011".equals(text(info, R.id.tvNickName)));
        click(info, R.id.llNickName);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NickNameDialog && dialog.isShowing());
        // Confirming an empty name shows a toast and still closes the dialog.
        click(dialog.findViewById(R.id.tvYes));
        assertEquals("请输入昵称", toast());
        assertFalse(dialog.isShowing());

        // Typing through the earlier reference relies on the screen showing the same
        // NickNameDialog instance again.
        click(info, R.id.llNickName);
        ((EditText) dialog.findViewById(R.id.etName)).setText(" 小九 ");
        click(dialog.findViewById(R.id.tvYes));
        waitUntil(() -> "修改成功".equals(toast()));
        assertEquals("小九", text(info, R.id.tvNickName));
        assertTrue(Shared.get("/App/Main/show?token=" + token()).contains("\"nick_name\":\"小九\""));
    }

    @Test
    public void logOutClearsTheUserAndExitsTheApp() {
        signIn(newUser("13609090012"));
        UserInfoActivity info = start(UserInfoActivity.class);
        click(info, R.id.tvExit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请确定要退出吗", ((TextView) dialog.findViewById(R.id.dialog_msg)).getText().toString());
        // Confirming exits the app through System.exit, which exitStatus traps and reports as
        // status 0.
        assertEquals(0, exitStatus(() -> click(dialog.findViewById(R.id.dialog_OK))));
        assertEquals("", token());
        // Logging out clears both the token and the saved phone.
        assertEquals("", SPUtils.getPhone());
        assertTrue(info.isFinishing());
    }

    // ---- helpers

    /**
     * The WeChat app's part: it answers the app's authorization request with an auth code by starting the
     * app's WXEntryActivity through the SDK's message channel, as WeChat does.
     */
    private static WXEntryActivity weChatReplies(String code) {
        // A successful authorization answer; the server exchanges its code for a WeChat user, as
        // the access_token lookups in the tests show.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        return weChatReplies(resp);
    }

    /** The WeChat app's answer, delivered the same way. */
    private static WXEntryActivity weChatReplies(BaseResp resp) {
        Bundle bundle = new Bundle();
        // The SDK carries the response as Bundle fields written by toBundle.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        args.launchMode = 0;
        // The SDK's send starts an activity in the app's own package; Robolectric only records it,
        // so the intent is taken and WXEntryActivity is built from it.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    /** Waits until the activity starts a screen after its network replies (WXEntryActivity has finished by then). */
    private static <T extends Activity> T waitStart(T from) {
        // peekNextStartedActivity leaves the intent in place, so started or follow can still take
        // it afterwards.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return from;
    }

    /** Waits for the screen the activity starts after a network reply and returns its intent. */
    private static Intent next(Activity from, Class<?> type) {
        return started(waitStart(from), type);
    }

    /** Clicks and returns the toast the click shows at once. */
    private static String toastOf(Activity activity, int id) {
        // Clears earlier toasts so a click that shows a new one is told apart from an old one.
        ShadowToast.reset();
        click(activity, id);
        return toast();
    }

    /** Types the phone, asks for the code and returns the code the server sent. */
    private static String sendCode(Activity form, String phone) {
        type(form, R.id.etPhone, phone);
        // Without the reset, the success toast of an earlier sendCode in the same test would end
        // the wait at once, before this code was sent.
        ShadowToast.reset();
        click(form, R.id.tvCode);
        waitUntil(() -> "发送成功".equals(toast()));
        return Shared.SERVER.lastSmsCode(phone);
    }

    private static EditText codeView(YQIDActivity yq) {
        // The invite-code widget is a ViewGroup; its first EditText child holds the typed code.
        ViewGroup view = yq.findViewById(R.id.editCode);
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof EditText) {
                return (EditText) view.getChildAt(i);
            }
        }
        throw new AssertionError("no input in the code view");
    }

    private static void typeCode(YQIDActivity yq, String code) {
        codeView(yq).setText(code);
        // Idles so the work the text change posts to the main looper runs before the caller checks
        // the screen.
        idle();
    }

    private static void clipboard(String text) {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Registers a new user through the backend's own register endpoint (invited by the top account). */
    private static String newUser(String phone) {
        // Its result is what the tests hand to signIn.
        return Shared.register(phone, "100000");
    }

    /** Opens the head popup, picks a source and hands the photo app's result back; waits for the upload. */
    private static void pickPhoto(UserInfoActivity info, int source, Intent result) {
        // The earlier URL lets the wait tell this upload apart from a previous one, as the second
        // pick in the avatar test needs.
        String before = SPUtils.getHeadUrl();
        click(info, R.id.llHead);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(source));
        assertFalse(popup.isShowing());
        Intent request = shadowOf(info).getNextStartedActivityForResult().intent;
        // Answers the exact request the screen made, so the result reaches it with the request
        // code it expects.
        shadowOf(info).receiveResult(request, Activity.RESULT_OK, result);
        waitUntil(() -> "上传成功".equals(toast()) && !before.equals(SPUtils.getHeadUrl()));
    }

    /** The image request of a Fresco view, as its controller describes it. */
    private static String shown(Activity activity, int id) {
        // String.valueOf also copes with a view that has no controller yet, giving "null".
        return String.valueOf(((SimpleDraweeView) activity.findViewById(id)).getController());
    }

    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
