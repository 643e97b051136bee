/*
 * Robolectric tests for buying goods and for every share path: goods links, share pictures, circle
 * posts, invite posters, help videos and the settings screen. Before each test a seeded user is
 * signed in, and that user's id, read from the user endpoint, is saved and built into every
 * expected link. WeChat and QQ are faked by installing packages in the shadow package manager, and
 * what the app hands them is read back from the queue of started activities. WeChat SDK messages
 * are rebuilt from the intent extras, and shared image streams are decoded and their QR codes read
 * with ZXing. Picasso's memory cache and dispatcher are reached by reflection, so a share runs
 * either with its pictures cached or with their downloads held back until it has started.
 */
package com.zenletro.ddf.hhsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.squareup.picasso.Cache;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.zenletro.ddf.hhsh.activity.GoodDetailsActivity;
import com.zenletro.ddf.hhsh.activity.GoodVideoDetailsActivity;
import com.zenletro.ddf.hhsh.activity.ShareActivity;
import com.zenletro.ddf.hhsh.activity.WebActivity;
import com.zenletro.ddf.hhsh.activity.user.SetActivity;
import com.zenletro.ddf.hhsh.activity.user.ShareNewPosterActivity;
import com.zenletro.ddf.hhsh.activity.user.SharePosterActivity;
import com.zenletro.ddf.hhsh.activity.user.VideoHelpListActivity;
import com.zenletro.ddf.hhsh.utils.SPUtils;

import hhsh.server.Shared;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Buying, sharing a goods link, share images, invite posters and the settings / video share sheets. */
public class ShareJobsTest extends AppJobs {
    /**
     * These package names are used both to fake installs and to match the components the shares
     * target.
     */
    private static final String WX = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";

    /**
     * The signed-in user's id, set before each test and expected in every share link and QR code.
     */
    private String id;

    /** The seeded user signed in as the app keeps it after a login, id included; a device with storage. */
    @Before
    public void signedIn() {
        signIn(PHONE);
        // The id is the first "id":"digits" pair in the response for the user's token. For
        // example, "id":"123" gives group 1 = 123.
        Matcher m = Pattern.compile("\"id\":\"(\\d+)\"").matcher(Shared.get("/App/Main/show?token=" + token()));
        assertTrue(m.find());
        id = m.group(1);
        SPUtils.saveID(id);
        // Storage is mounted by default, and the tests about missing storage unmount it
        // themselves.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void buyOpensCouponThroughTaobaoSigningInFirstAndPddInAWebPage() {
        // Logging out first means the buy tap has to sign in, which the assertion after the tap
        // checks.
        AlibcLogin.getInstance().logout(ignore());
        GoodDetailsActivity good = goods(GoodDetailsActivity.class, "夏季碎花雪纺连衣裙女", "6001", "1");
        click(good, R.id.tvBuy);
        assertTrue(AlibcLogin.getInstance().isLogin());
        WebActivity web = follow(good, WebActivity.class);
        assertEquals("淘宝", text(web, R.id.tvTitle));
        // A Taobao item (goods type 1) opens its coupon URL in a WebActivity titled 淘宝 after the
        // login.
        assertEquals(SERVER + "/coupon/6001", web.getIntent().getStringExtra("WebActivity1"));

        GoodVideoDetailsActivity video = goods(GoodVideoDetailsActivity.class, "男士冰丝休闲裤", "6004", "1");
        // On the video goods screen, the rlQuan row opens the same kind of coupon page.
        click(video, R.id.rlQuan);
        assertEquals(SERVER + "/coupon/6004", started(video, WebActivity.class).getStringExtra("WebActivity1"));

        GoodDetailsActivity pdd = goods(GoodDetailsActivity.class, "高腰A字半身裙", "6003", "2");
        click(pdd, R.id.tvBuy);
        Intent page = started(pdd, WebActivity.class);
        // A goods type 2 item skips the Taobao login and opens its coupon URL in a WebActivity,
        // with 拼多多 passed as the title extra.
        assertEquals("拼多多", page.getStringExtra("WebActivity"));
        assertEquals(SERVER + "/coupon/6003", page.getStringExtra("WebActivity1"));
    }

    @Test
    public void goodsLinkGoesToWeChatChatAndMomentsAndToQqAndQzone() {
        // WeChat is installed with the SDK's certificate so that the SDK will send to it. QQ needs
        // only its package.
        installWeChat();
        install(QQ);
        GoodDetailsActivity good = goods(GoodDetailsActivity.class, "夏季碎花雪纺连衣裙女", "6001", "1");
        // The expected link carries the goods num_iid, the user's id and the goods type.
        String link = "http://app.example/App/team/share?num_iid=6001&id=" + id + "&goods_type=1";

        choose(good, R.id.tvShare, R.id.llWeixin);
        SendMessageToWX.Req chat = wxRequest();
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        assertEquals(link, ((WXWebpageObject) chat.message.mediaObject).webpageUrl);
        // The WeChat message title is the app's name.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), chat.message.title);

        choose(good, R.id.tvShare, R.id.llPengyou);
        SendMessageToWX.Req moments = wxRequest();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        assertEquals(link, ((WXWebpageObject) moments.message.mediaObject).webpageUrl);

        choose(good, R.id.tvShare, R.id.llQQ);
        Intent qq = out();
        assertEquals(QQ + "/com.tencent.mobileqq.activity.JumpActivity", qq.getComponent().flattenToString());
        // The QQ text is three lines: 海慧生活, the goods title and the link.
        assertEquals("海慧生活\n夏季碎花雪纺连衣裙女\n" + link, qq.getStringExtra(Intent.EXTRA_TEXT));

        choose(good, R.id.tvShare, R.id.llZone);
        Intent zone = out();
        assertEquals("cooperation.qzone.share.QZoneShareActivity", zone.getComponent().getClassName());
        assertTrue(zone.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));

        choose(good, R.id.tvShare, R.id.llWb);
        // The llWb choice hands nothing on.
        assertNull(out());
    }

    @Test
    public void shareScreenCopiesTheTextAndSendsPosterAndChosenPictureToWeChat() throws Exception {
        // A plain install is enough here, because share pictures go to WeChat through a share
        // intent, not through the SDK.
        install(WX);
        ShareActivity share = shareScreen();
        click(share, R.id.cdCopyTKL);
        assertEquals("复制成功", toast());
        String copied = clipboard();
        // The copied text is passed as the failure message so that a mismatch shows it.
        assertTrue(copied, copied.startsWith("夏季碎花雪纺连衣裙女\n【在售价】 129.00元\n【券后价】 99.00元\n"));

        RecyclerView grid = share.findViewById(R.id.rcycSelect);
        // Ticking the first grid picture alongside the poster gives the two images the share must
        // send.
        click(grid.getChildAt(0).findViewById(R.id.ivSelect));
        awaitCached(share, SERVER + "/img/g6001.png", SERVER + "/img/g6001_2.png");
        choose(share, R.id.cdSharePic, R.id.llWeixin);
        // The images are built away from the main thread, so the intent is polled for.
        Intent sent = awaitOut();
        assertEquals(WX + "/com.tencent.mm.ui.tools.ShareImgUI", sent.getComponent().flattenToString());
        images(sent, 2);
    }

    @Test
    public void sharePicturesStillDownloadingAreAllSent() throws Exception {
        install(WX);
        ShareActivity share = shareScreen();
        RecyclerView grid = share.findViewById(R.id.rcycSelect);
        click(grid.getChildAt(0).findViewById(R.id.ivSelect));
        awaitCached(share, SERVER + "/img/g6001.png", SERVER + "/img/g6001_2.png");
        // Invalidating both pictures forces Picasso to download them again, and the held
        // dispatcher keeps those downloads pending while the share starts.
        Picasso.with(share).invalidate(SERVER + "/img/g6001.png");
        Picasso.with(share).invalidate(SERVER + "/img/g6001_2.png");
        CountDownLatch gate = holdDownloads(share);
        choose(share, R.id.cdSharePic, R.id.llWeixin);
        release(gate);
        images(awaitOut(), 2);
    }

    @Test
    public void qqShareGoesOnOnceStorageIsGranted() throws Exception {
        install(QQ);
        ShareActivity share = shareScreen();
        awaitCached(share, SERVER + "/img/g6001.png");
        choose(share, R.id.cdSharePic, R.id.llQQ);
        // Without storage permission the QQ share first asks for WRITE_EXTERNAL_STORAGE. The
        // request shows up as a started REQUEST_PERMISSIONS intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", out().getAction());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(share).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is delivered by hand with the request code the screen used, and the QQ share
        // then goes ahead.
        share.onRequestPermissionsResult(shadowOf(share).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent sent = awaitOut();
        assertEquals(QQ + "/com.tencent.mobileqq.activity.JumpActivity", sent.getComponent().flattenToString());
        images(sent, 1);
    }

    @Test
    public void posterIsSharedWithoutMountedStorage() throws Exception {
        install(WX);
        ShareActivity share = shareScreen();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        awaitCached(share, SERVER + "/img/g6001.png");
        choose(share, R.id.cdSharePic, R.id.llWeixin);
        images(awaitOut(), 1);
    }

    @Test
    public void circlePostSharesOnePosterPerPictureToQq() throws Exception {
        install(QQ);
        MainActivity main = start(MainActivity.class);
        // btnfriend switches the home screen to the circle tab, and its list is ready once the
        // post text appears.
        click(main, R.id.btnfriend);
        RecyclerView posts = main.findViewById(R.id.recyc);
        waitUntil(() -> screen(main).contains("今日爆款"));
        click(posts.getChildAt(0).findViewById(R.id.tvShare));
        awaitCached(main, SERVER + "/img/g6001.png", SERVER + "/img/g6002.png", SERVER + "/img/g6003.png");
        // Intents queued while opening the post are dropped, so the share intent is the next one
        // out.
        drain();
        click(popup().getContentView().findViewById(R.id.llQQ));
        Intent sent = awaitOut();
        assertEquals(QQ + "/com.tencent.mobileqq.activity.JumpActivity", sent.getComponent().flattenToString());
        // Each poster carries a QR code, and the first one encodes the first goods link on the
        // share host.
        assertEquals("http://share.example/App/team/share?num_iid=6001&id=" + id + "&goods_type=1", qr(images(sent, 3).get(0)));
    }

    @Test
    public void circlePostPickedBeforeItsPicturesLoadedSendsEachPictureWithItsOwnPoster() throws Exception {
        install(QQ);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btnfriend);
        RecyclerView posts = main.findViewById(R.id.recyc);
        waitUntil(() -> screen(main).contains("今日爆款"));
        click(posts.getChildAt(0).findViewById(R.id.tvShare));
        drain();
        // Clearing the memory cache and holding the dispatcher means the share starts before any
        // picture has loaded.
        cache(main).clear();
        CountDownLatch gate = holdDownloads(main);
        click(popup().getContentView().findViewById(R.id.llQQ));
        release(gate);
        List<String> links = new ArrayList<>();
        for (Bitmap poster : images(awaitOut(), 3)) {
            links.add(qr(poster));
        }
        // The posters may come in any order, so their links are sorted before they are compared.
        Collections.sort(links);
        String link = "http://share.example/App/team/share?num_iid=%s&id=" + id + "&goods_type=%s";
        // Each goods item keeps its own goods type in its link: 6001 with 1, 6002 with 0 and 6003
        // with 2.
        assertEquals(Arrays.asList(String.format(link, "6001", "1"), String.format(link, "6002", "0"),
                String.format(link, "6003", "2")), links);
    }

    @Test
    public void circlePostIsSharedWithoutExternalStorage() throws Exception {
        install(QQ);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btnfriend);
        RecyclerView posts = main.findViewById(R.id.recyc);
        waitUntil(() -> screen(main).contains("今日爆款"));
        click(posts.getChildAt(0).findViewById(R.id.tvShare));
        awaitCached(main, SERVER + "/img/g6001.png", SERVER + "/img/g6002.png", SERVER + "/img/g6003.png");
        drain();
        click(popup().getContentView().findViewById(R.id.llQQ));
        images(awaitOut(), 3);
    }

    @Test
    public void invitePosterCopiesTheLinkAndSendsTheChosenPosterToWeChat() throws Exception {
        installWeChat();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btnmy);
        // btnmy opens the profile tab, and ll_kt there opens the invite poster screen.
        click(main, R.id.ll_kt);
        ShareNewPosterActivity poster = follow(main, ShareNewPosterActivity.class);
        RecyclerView list = poster.findViewById(R.id.recycle);
        waitUntil(() -> list.getChildCount() > 0);
        assertTrue(screen(poster).contains("邀请码:" + id));
        String link = SERVER + "/App/team/reg?id=" + id;
        click(poster, R.id.tv_sharecopy);
        // The copy button copies the registration link containing the user's id.
        assertEquals(link, clipboard());

        choose(poster, R.id.tv_share, R.id.llWeixin);
        SendMessageToWX.Req req = wxRequest();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        byte[] data = ((WXImageObject) req.message.mediaObject).imageData;
        Bitmap sent = BitmapFactory.decodeByteArray(data, 0, data.length);
        // The poster sent to WeChat is a 750×1000 image whose QR code holds the registration link.
        assertEquals(750, sent.getWidth());
        assertEquals(1000, sent.getHeight());
        assertEquals(link, qr(sent));

        install(QQ);
        // Granting storage in advance lets the Qzone share go straight out with one image stream,
        // with no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        choose(poster, R.id.tv_share, R.id.llZone);
        Intent zone = out();
        assertEquals("cooperation.qzone.share.QZoneShareActivity", zone.getComponent().getClassName());
        assertEquals(link, qr(image(zone.getParcelableExtra(Intent.EXTRA_STREAM))));
    }

    @Test
    public void posterGalleryRowsBindTheInviteCodeAndGoToMoments() throws Exception {
        installWeChat();
        SharePosterActivity poster = start(SharePosterActivity.class);
        RecyclerView list = poster.findViewById(R.id.recycle);
        waitUntil(() -> list.getChildCount() > 0);
        assertTrue(screen(poster).contains("邀请码:" + id));
        // The first gallery row's QR code holds the user's registration link.
        assertEquals(SERVER + "/App/team/reg?id=" + id, qr(bitmap(list.getChildAt(0).findViewById(R.id.img_qrcode))));

        choose(poster, R.id.tv_share, R.id.llPengyou);
        SendMessageToWX.Req req = wxRequest();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
    }

    @Test
    public void postersThatDidNotLoadOpenNoShareSheet() {
        // Offline, both poster screens load nothing, so neither share button may open a popup.
        offline(() -> {
            ShareNewPosterActivity poster = start(ShareNewPosterActivity.class);
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            click(poster, R.id.tv_share);
            SharePosterActivity gallery = start(SharePosterActivity.class);
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            click(gallery, R.id.tv_share);
        });
        assertNull(popup());
    }

    @Test
    public void helpVideoAndAppLinksGoToQqAndQzone() {
        install(QQ);
        VideoHelpListActivity help = start(VideoHelpListActivity.class);
        RecyclerView rows = help.findViewById(R.id.recyc);
        waitUntil(() -> rows.getChildCount() > 0);
        // The second help row's share sends its title, its description and the video link with
        // id=2.
        click(rows.getChildAt(1).findViewById(R.id.tvShare));
        click(popup().getContentView().findViewById(R.id.llQQ));
        assertEquals("全网优惠券大全\n搜券神器，汇集全网内部优惠券，网购省钱，最高可省90%\n" + SERVER + "/html/video?id=2",
                out().getStringExtra(Intent.EXTRA_TEXT));

        SetActivity set = start(SetActivity.class);
        click(set, R.id.tvShare);
        // The settings share popup appears only after a wait, so the test waits until it is
        // showing.
        waitUntil(() -> popup() != null && popup().isShowing());
        click(popup().getContentView().findViewById(R.id.llZone));
        Intent zone = out();
        assertEquals("cooperation.qzone.share.QZoneShareActivity", zone.getComponent().getClassName());
        assertTrue(zone.getStringExtra(Intent.EXTRA_TEXT).endsWith(SERVER + "/App/team/reg?id=" + id));
    }

    @Test
    public void shareQrCarriesTheGoodsLinkWithTheUsersId() throws Exception {
        ShareActivity share = shareScreen();
        // The QR code on the share screen encodes the goods link with the user's id.
        assertEquals("http://app.example/App/team/share?num_iid=6001&id=" + id + "&goods_type=1",
                qr(bitmap(share.findViewById(R.id.ivCode))));
    }

    @Test
    public void noPosterAndNoPictureChosenAsksForAPicture() {
        ShareActivity share = shareScreen();
        // The test's name has it that after this ivSelect tap neither the poster nor a picture is
        // chosen. The share is then refused with a toast and no popup appears.
        click(share, R.id.ivSelect);
        click(share, R.id.cdSharePic);
        assertEquals("请选择图片", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void popupClosesOnEveryChoiceAndCancelAndSaysWhenWeChatOrQqIsMissing() {
        GoodDetailsActivity good = goods(GoodDetailsActivity.class, "夏季碎花雪纺连衣裙女", "6001", "1");
        // Nothing is installed. Every choice, cancel included, must close the popup, and the
        // WeChat and QQ choices toast that the app is missing.
        for (int choice : new int[]{R.id.tvCancel, R.id.llWb, R.id.llWeixin, R.id.llQQ}) {
            choose(good, R.id.tvShare, choice);
            if (choice == R.id.llWeixin) {
                assertEquals("请先安装微信", toast());
            } else if (choice == R.id.llQQ) {
                assertEquals("请先安装QQ", toast());
            }
        }
        // No choice handed anything on.
        assertNull(out());
    }

    private static AlibcLoginCallback ignore() {
        // This callback discards the logout result.
        return new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        };
    }

    /** Opens a goods screen with the extras its openMain puts, once the detail is shown. */
    private static <T extends Activity> T goods(Class<T> type, String title, String numIid, String goodsType) {
        Application app = RuntimeEnvironment.getApplication();
        if (type == GoodDetailsActivity.class) {
            // openMain starts the screen from the application context. The started intent is taken
            // from the application's shadow and used to build the screen.
            GoodDetailsActivity.openMain(app, title, numIid, goodsType);
        } else {
            GoodVideoDetailsActivity.openMain(app, title, numIid, goodsType);
        }
        T screen = Robolectric.buildActivity(type, shadowOf(app).getNextStartedActivity()).setup().get();
        // The screen is ready once the goods name has been filled in.
        waitUntil(() -> text(screen, R.id.tvName).trim().length() > 0);
        return screen;
    }

    private ShareActivity shareScreen() {
        GoodDetailsActivity good = goods(GoodDetailsActivity.class, "夏季碎花雪纺连衣裙女", "6001", "1");
        click(good, R.id.tvSharePrice);
        ShareActivity share = follow(good, ShareActivity.class);
        RecyclerView grid = share.findViewById(R.id.rcycSelect);
        // The picture grid holds two tiles once the detail has loaded.
        waitUntil(() -> grid.getChildCount() == 2);
        return share;
    }

    /** Opens the share popup from the view and picks a choice in it; the popup closes itself. */
    private static void choose(Activity activity, int opener, int choice) {
        click(activity, opener);
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        // Intents left by opening the popup are dropped, so a later out() returns only what the
        // choice started.
        drain();
        click(popup.getContentView().findViewById(choice));
        assertFalse(popup.isShowing());
    }

    /** The next screen the app handed on (any context), or null. */
    private static Intent out() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void drain() {
        // Each out() call removes one intent, so the loop ends with the queue empty, idling
        // between reads.
        while (out() != null) {
            idle();
        }
    }

    /**
     * The next screen handed on from a worker thread. The clock moves on meanwhile, as Picasso hands
     * downloads to the main thread in batches after a delay.
     */
    private static Intent awaitOut() {
        // A one-element array lets the lambda hand the found intent out. Each poll moves the main
        // looper's clock on by 20 ms.
        Intent[] next = new Intent[1];
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return (next[0] = out()) != null;
        });
        return next[0];
    }

    private static void install(String pkg) {
        // The bare package has no signature, which is enough for the installed-app checks the
        // shares make but not for the WeChat SDK.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** WeChat as the SDK recognises it: the package signed with the certificate the SDK checks for. */
    private static void installWeChat() {
        try {
            // The SDK keeps the certificate in a private static field, which is read by
            // reflection. A failed lookup fails the test.
            Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            cert.setAccessible(true);
            PackageInfo info = new PackageInfo();
            info.packageName = WX;
            info.signatures = new Signature[]{new Signature((String) cert.get(null))};
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The request the WeChat SDK handed to WeChat's entry screen. */
    private static SendMessageToWX.Req wxRequest() {
        Intent intent = out();
        assertNotNull("nothing handed to WeChat", intent);
        assertEquals(WX + "/com.tencent.mm.plugin.base.stub.WXEntryActivity", intent.getComponent().flattenToString());
        // The request is rebuilt from the intent's extras in the same form the SDK wrote them.
        return new SendMessageToWX.Req(intent.getExtras());
    }

    /** Waits until Picasso holds the pictures in memory, as the screens' own preloading leaves them. */
    private static void awaitCached(Context context, String... urls) throws Exception {
        Cache cache = cache(context);
        for (String url : urls) {
            // The cache keys are looked up as the URL followed by a newline. Each URL is polled
            // until its entry appears.
            waitUntil(() -> cache.get(url + "\n") != null);
        }
    }

    /**
     * Holds Picasso's dispatcher, so that no download reaches the screen until {@link #release}: the
     * pictures are still on their way when the share starts.
     */
    private static CountDownLatch holdDownloads(Context context) throws Exception {
        Field field = Picasso.class.getDeclaredField("dispatcher");
        field.setAccessible(true);
        Object dispatcher = field.get(Picasso.with(context));
        Field handler = dispatcher.getClass().getDeclaredField("handler");
        handler.setAccessible(true);
        CountDownLatch gate = new CountDownLatch(1);
        ((Handler) handler.get(dispatcher)).post(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        return gate;
    }

    /** Lets the screen run for 200 ms, then lets the held downloads through. */
    private static void release(CountDownLatch gate) {
        long end = System.currentTimeMillis() + 200;
        // Idling in a loop for 200 ms of wall-clock time lets the screen run its share steps
        // before the held downloads are let through.
        while (System.currentTimeMillis() < end) {
            idle();
        }
        gate.countDown();
    }

    /** Picasso's memory cache, which outlives a screen as it does in the app's process. */
    private static Cache cache(Context context) throws Exception {
        Field field = Picasso.class.getDeclaredField("cache");
        field.setAccessible(true);
        return (Cache) field.get(Picasso.with(context));
    }

    /** The shared image streams, each an image the app added to MediaStore. */
    private static List<Bitmap> images(Intent sent, int count) throws Exception {
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        ArrayList<Uri> uris = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // A share sends ACTION_SEND_MULTIPLE with exactly count streams, and each stream is
        // decoded to a bitmap.
        assertEquals(count, uris.size());
        List<Bitmap> images = new ArrayList<>();
        for (Uri uri : uris) {
            images.add(image(uri));
        }
        return images;
    }

    private static Bitmap image(Uri uri) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            // A stream that does not decode fails with its URI as the message, and the stream is
            // closed either way.
            assertNotNull(uri.toString(), image);
            return image;
        }
    }

    private static Bitmap bitmap(View view) {
        // The view must be an ImageView showing a BitmapDrawable, otherwise the casts throw.
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    private static String qr(Bitmap bmp) throws Exception {
        int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), pixels)));
        // The pixels are binarised and decoded with TRY_HARDER. A bitmap with no readable QR code
        // makes ZXing throw, which fails the test.
        return new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }
}
