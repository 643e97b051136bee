/*
 * Robolectric tests that drive the app's browsing screens through clicks, key events, scrolling
 * and pulls, and check the text they show, the screens they start with which extras, and the
 * toasts and popups that appear. Most tests start MainActivity and wait for content from the
 * server. They then go on to the next screen, either with follow() or by building the activity
 * from the intent that started() returns. Steps run inside offline() check that spinners stop,
 * dialogs close and nothing is started. The private helpers at the end walk view trees depth
 * first, so tests can reach views by text, type, id or pager position and compare the order of
 * strings.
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
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenletro.ddf.hhsh.activity.Agency2Activity;
import com.zenletro.ddf.hhsh.activity.AutotrophyActivity;
import com.zenletro.ddf.hhsh.activity.CommissionActivity;
import com.zenletro.ddf.hhsh.activity.GoodDetailsActivity;
import com.zenletro.ddf.hhsh.activity.GoodPicListActivity;
import com.zenletro.ddf.hhsh.activity.GoodVideoDetailsActivity;
import com.zenletro.ddf.hhsh.activity.HelpActivity;
import com.zenletro.ddf.hhsh.activity.HomeTypeAllActivity;
import com.zenletro.ddf.hhsh.activity.HomeTypeMenuActivity;
import com.zenletro.ddf.hhsh.activity.PicBrowseActivity;
import com.zenletro.ddf.hhsh.activity.RankListActivity;
import com.zenletro.ddf.hhsh.activity.SearchResultActivity;
import com.zenletro.ddf.hhsh.activity.ShareAppActivity;
import com.zenletro.ddf.hhsh.activity.SystemNotificationActivity;
import com.zenletro.ddf.hhsh.activity.VideoListActivity;
import com.zenletro.ddf.hhsh.activity.WebActivity;
import com.zenletro.ddf.hhsh.activity.user.KFActivity;
import com.zenletro.ddf.hhsh.activity.user.LoginNewActivity;
import com.zenletro.ddf.hhsh.bean.GoodDesInfo;
import com.zenletro.ddf.hhsh.fragment.BrandFragment;
import com.zenletro.ddf.hhsh.fragment.HomePageFragment;
import com.zenletro.ddf.hhsh.fragment.home.HomeFragment;
import com.zenletro.ddf.hhsh.utils.SPUtils;
import com.zenletro.ddf.hhsh.view.MyGridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The jobs of browsing: start page tabs, home feed, categories, channels, goods, videos, circle, help and service. */
public class BrowseJobsTest extends AppJobs {

    // ---- bottom tabs

    @Test
    public void bottomTabsSwitchPagesMemberAsksForLoginAndBackTwiceQuits() {
        MainActivity main = start(MainActivity.class);
        waitUntil(() -> screen(main).contains("淘宝"));

        // The member tab starts the login screen instead of switching pages, so the home search
        // hint must still be on screen afterwards.
        click(main, R.id.btnmember);
        started(main, LoginNewActivity.class);
        assertTrue(screen(main).contains("搜索商品,领券购物"));

        // Each page tab replaces the page before it, so each switch checks that the new page's
        // text has appeared and the old page's text is gone.
        click(main, R.id.btnfriend);
        waitUntil(() -> screen(main).contains("今日爆款"));
        assertFalse(screen(main).contains("搜索商品,领券购物"));
        click(main, R.id.btnmy);
        assertTrue(screen(main).contains("登录/注册"));
        assertFalse(screen(main).contains("今日爆款"));

        // A key other than back is not consumed: dispatchKeyEvent returns false for volume up.
        assertFalse(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // The first back only shows the exit toast and keeps the activity alive. The second back,
        // sent right after it, finishes the activity.
        back(main);
        assertEquals("再点击一次退出应用程序", toast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    // ---- home feed

    @Test
    public void homeFeedShowsBannerGridNoticeTilesAndPagesGoodsUntilTheEnd() {
        MainActivity main = start(MainActivity.class);
        RecyclerView review = review(main);
        // The notices come newest first, and upgrades elsewhere in the run add notices.
        waitUntil(() -> texts(review).matches("(?s).*\\n公告\\n\\S+ 成为 \\S+ 获得 [0-9.]+ 元\\n.*"));
        String home = texts(review);
        assertTrue(home.contains("淘宝\n天天领券\n拼多多"));
        // The banner widget wraps its ViewPager, so first() digs it out. Its adapter can still be
        // null when the page first shows, so the condition tests for null before counting three
        // pages.
        ViewPager banner = first(main.findViewById(R.id.banner), ViewPager.class);
        waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
        TabLayout tabs = main.findViewById(R.id.cateTab);
        assertEquals("女装", tabs.getTabAt(1).getText().toString());

        // The first recommendation tile opens a search with its keyword as the "keyword" extra.
        click(main.findViewById(R.id.relOne));
        assertEquals("9块9包邮", started(main, SearchResultActivity.class).getStringExtra("keyword"));

        // Scrolling to the end loads page after page of goods until the last one. The item count
        // is taken only once the list has stopped growing.
        scrollToEnd(review);
        assertTrue(texts(review).contains("男士保温杯"));
        assertEquals(14 + 28 + 1, review.getAdapter().getItemCount());

        // The list goes back to its top and idles before the pull, so the refresh layout sees it
        // at its start.
        review.scrollToPosition(0);
        idle();
        View layout = main.findViewById(R.id.pullRefreshLayout);
        pull(layout);
        // The refresh replaces the paged rows with the first page only, so the count drops from 14
        // + 28 + 1 to 14 + 10 + 1.
        waitUntil(() -> review.getAdapter().getItemCount() == 14 + 10 + 1);
        pullOffline(layout);
    }

    @Test
    @Config(qualifiers = "+land")
    public void homeFeedHeldSidewaysShowsNoticesAndRecommendationsThatCameBeforeTheirRows() {
        MainActivity main = start(MainActivity.class);
        RecyclerView review = review(main);
        ViewPager banner = first(main.findViewById(R.id.banner), ViewPager.class);
        waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
        // The replies for the rows below the fold arrive meanwhile, before those rows are bound.
        int[] settle = {0};
        // This condition turns true only on its 51st call, and no screen is checked meanwhile.
        // That gives the replies time to arrive while the tiles are still below the fold.
        waitUntil(() -> ++settle[0] > 50);
        // Held sideways, the tile row is off screen and not yet bound, so relOne does not exist
        // yet.
        assertNull(main.findViewById(R.id.relOne));
        // Each check scrolls 200 pixels further until relOne is bound. The notice text and the
        // tile click must then work with data that arrived before the row existed.
        waitUntil(() -> {
            review.scrollBy(0, 200);
            return main.findViewById(R.id.relOne) != null;
        });
        assertTrue(texts(review).matches("(?s).*\\n公告\\n\\S+ 成为 \\S+ 获得 [0-9.]+ 元\\n.*"));
        click(main.findViewById(R.id.relOne));
        assertEquals("9块9包邮", started(main, SearchResultActivity.class).getStringExtra("keyword"));
    }

    @Test
    public void recommendationTilesDoNothingBeforeTheirDataArrives() {
        MainActivity main = start(MainActivity.class);
        // The fragment is hosted inside offline(), so its tiles are laid out but no recommendation
        // data ever reaches them. Clicking each one must start nothing.
        HomeFragment home = new HomeFragment();
        offline(() -> {
            host(main, home);
            waitUntil(() -> home.getView().findViewById(R.id.relOne) != null);
            for (int tile : new int[]{R.id.relOne, R.id.relTJTwo, R.id.threeIv}) {
                click(home.getView().findViewById(tile));
            }
        });
        // peekNextStartedActivity can return null when nothing was started. String.valueOf turns
        // the result into text, so the check never dereferences null.
        assertFalse(String.valueOf(shadowOf(main).peekNextStartedActivity()).contains("SearchResultActivity"));
    }

    // ---- home category tabs

    @Test
    public void homeCategoryTabShowsItsSubCategoriesSortBarAndGoods() {
        MainActivity main = start(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.cateTab);
        // Nine tabs mean the category list has arrived, which must happen before a tab is clicked.
        waitUntil(() -> tabs.getTabCount() == 9);
        // A TabLayout's first child is its strip of tab views. Child 2 of that strip is the third
        // tab, clicked the way a user would tap it rather than selected in code.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        waitUntil(() -> texts(page(main)).contains("男款速干运动T恤"));
        // The order is sub-categories first, then the three sort labels, then the goods.
        assertOrder(texts(page(main)), "衬衫", "T恤", "裤装", "水杯", "夹克", "推荐", "销量", "最新",
                "男士冰丝休闲裤", "男士保温杯", "商务修身长袖衬衫", "男款速干运动T恤");
    }

    @Test
    public void homeCategoryTabLoadsItsFirstPageOnceTheNetworkIsBackAndARefreshOfflineStops() {
        MainActivity main = start(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.cateTab);
        waitUntil(() -> tabs.getTabCount() == 9);
        // The tab is opened while offline, so it can only show its loading text. Once offline()
        // returns, the same page must load its goods with no further click.
        offline(() -> {
            click(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
            waitUntil(() -> texts(page(main)).contains("正在加载"));
        });
        waitUntil(() -> texts(page(main)).contains("男款速干运动T恤"));
        View layout = page(main).findViewById(R.id.pullRefreshLayout);
        pullOffline(layout);
    }

    // ---- sub-category list

    @Test
    public void subCategoryListSortsByPopupAndSwitchesToGrid() {
        MainActivity main = start(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.cateTab);
        waitUntil(() -> tabs.getTabCount() == 9);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        waitUntil(() -> texts(page(main)).contains("连衣裙"));
        clickText(page(main), "连衣裙");
        Intent opened = started(main, HomeTypeMenuActivity.class);
        // The sub-category's id travels as a String extra, not an int.
        assertEquals("101", opened.getStringExtra("cate_id"));
        // started() yields only the intent, so the screen is built from that intent to drive it
        // further.
        HomeTypeMenuActivity menu = Robolectric.buildActivity(HomeTypeMenuActivity.class, opened).setup().get();
        assertEquals("连衣裙", text(menu, R.id.tvTitle));
        waitUntil(() -> screen(menu).contains("夏季碎花雪纺连衣裙女\n¥ 129.00"));

        // The sort button opens a popup, and choosing its second option must close the popup.
        click(menu, R.id.btnZH);
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.rbTwo));
        assertFalse(popup.isShowing());
        click(menu, R.id.ivState);
        // After the layout toggle the row text changes its indent and price label. That shows the
        // grid item layout is in use, not just the same rows laid out again.
        waitUntil(() -> screen(menu).contains("      夏季碎花雪纺连衣裙女\n天猫价¥ 129.00"));
        click(menu, R.id.ivBack);
        assertTrue(menu.isFinishing());
    }

    // ---- platform channels and the other goods lists

    @Test
    public void platformChannelShowsCategoriesAndSearchesOnlyWithText() {
        MainActivity main = start(MainActivity.class);
        RecyclerView review = review(main);
        waitUntil(() -> texts(review).contains("客服"));
        // The platform button opens the all-goods channel with goods_type "1" as a String extra.
        click(review.findViewById(R.id.btnTB));
        Intent opened = started(main, HomeTypeAllActivity.class);
        assertEquals("1", opened.getStringExtra("goods_type"));
        HomeTypeAllActivity channel = Robolectric.buildActivity(HomeTypeAllActivity.class, opened).setup().get();
        waitUntil(() -> screen(channel).contains("男士冰丝休闲裤"));
        assertEquals("精选", text(channel, R.id.rbAll));
        // At first only this channel's picks show: no item from the women's category and no label
        // of the other platform.
        assertFalse(screen(channel).contains("高腰A字半身裙"));
        assertFalse(screen(channel).contains("拼多多"));

        clickText(channel.findViewById(R.id.recycTab), "女装");
        waitUntil(() -> !screen(channel).contains("男士冰丝休闲裤") && screen(channel).contains("纯棉宽松短袖T恤女"));
        click(channel, R.id.ivType);
        PopupWindow popup = popup();
        // Picking a type in the popup closes it and replaces the list. The wait below checks that
        // the new goods have come in and the old ones are gone.
        clickText(popup.getContentView(), "数码");
        assertFalse(popup.isShowing());
        waitUntil(() -> screen(channel).contains("20000毫安充电宝") && !screen(channel).contains("纯棉宽松短袖T恤女"));

        EditText search = channel.findViewById(R.id.etSearch);
        // Enter with an empty field only shows a toast. Once rbAll is checked and a keyword typed,
        // Enter replaces the list with the search results.
        enter(search);
        assertEquals("请先输入搜索内容", toast());
        click(channel, R.id.rbAll);
        search.setText("坚果");
        enter(search);
        waitUntil(() -> screen(channel).contains("每日坚果混合装30包") && !screen(channel).contains("20000毫安充电宝"));
    }

    @Test
    public void channelWithTheNetworkDownStopsItsSpinnerAfterAPullAndOpensNoTypePopup() {
        offline(() -> {
            HomeTypeAllActivity channel = start(HomeTypeAllActivity.class, new Intent().putExtra("goods_type", "1"));
            // The wait ends once the latest dialog, opened by the screen at start, has been closed
            // after the failed request.
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            View layout = channel.findViewById(R.id.pullRefreshLayout);
            pull(layout);
            waitUntil(() -> !spinning(layout));
            click(channel, R.id.ivType);
            // With no categories loaded, the type button opens no popup, so popup() gives null.
            assertNull(popup());
        });
    }

    @Test
    public void subCategoryListStopsItsSpinnerAfterAFailedPull() {
        // The sub-category screen needs both extras: cate_id for the request and keyword for the
        // title.
        HomeTypeMenuActivity menu = start(HomeTypeMenuActivity.class, new Intent().putExtra("cate_id", "101").putExtra("keyword", "连衣裙"));
        waitUntil(() -> screen(menu).contains("夏季碎花雪纺连衣裙女"));
        pullOffline(menu);
    }

    @Test
    public void ownGoodsSortFromALaterPageStartsAgainAtTheFirstAndAFailedPullStopsTheSpinner() {
        AutotrophyActivity own = start(AutotrophyActivity.class);
        RecyclerView list = own.findViewById(R.id.recyc);
        scrollToEnd(list);
        // After scrolling to the end, all pages are loaded.
        assertEquals(28 + 1, list.getAdapter().getItemCount());
        click(own, R.id.btnZH);
        click(popup().getContentView().findViewById(R.id.rbTwo));
        // Each check scrolls back to the top so the first rows are bound. The new sort must start
        // paging over from one page, so the count falls to 10 + 1.
        waitUntil(() -> {
            list.scrollToPosition(0);
            return list.getAdapter().getItemCount() == 10 + 1 && texts(list).contains("专业跑步鞋男女款");
        });
        pullOffline(own);
    }

    // ---- goods detail

    @Test
    public void goodsRowAsksForLoginThenOpensDetailWithPricesShopPicturesAndSimilarGoods() {
        MainActivity main = start(MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.cateTab);
        waitUntil(() -> tabs.getTabCount() == 9);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        waitUntil(() -> texts(page(main)).contains("夏季碎花雪纺连衣裙女"));
        clickText(page(main), "夏季碎花雪纺连衣裙女");
        // Before signing in, tapping a goods row only shows the login toast and starts no detail
        // screen.
        assertEquals("请先登录", toast());
        assertFalse(String.valueOf(shadowOf(main).peekNextStartedActivity()).contains("GoodDetailsActivity"));

        signIn(PHONE);
        clickText(page(main), "夏季碎花雪纺连衣裙女");
        GoodDetailsActivity detail = follow(main, GoodDetailsActivity.class);
        waitUntil(() -> screen(detail).contains("女装淘宝好店"));
        // The expected order runs from coupon price to original price, sales, title, coupon value,
        // and shop name with platform, then the similar-goods heading.
        assertOrder(screen(detail), "券后价 ￥\n99.00", "129.00", "销量:3560", "夏季碎花雪纺连衣裙女",
                "30.00\n元优惠券", "女装淘宝好店\n天猫", "猜你喜欢");
        RecyclerView pictures = detail.findViewById(R.id.recycPic);
        // The picture list holds two items while the banner counter reads out of three, so the two
        // come from different lists.
        assertEquals(2, pictures.getAdapter().getItemCount());
        assertEquals("1/3", text(detail, R.id.tvState));
        ((ViewPager) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0)).setCurrentItem(1);
        idle();
        assertEquals("2/3", text(detail, R.id.tvState));
        waitUntil(() -> order(texts(detail.findViewById(R.id.recycLike)), "纯棉宽松短袖T恤女", "高腰A字半身裙", "女士双肩包"));
        click(detail, R.id.iv_back);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void goodsDetailThatCannotLoadClosesItsLoadingDialog() {
        signIn(PHONE);
        // openMain starts the detail screen from the application context. The intent is read back
        // from the application's shadow, so the screen can be built while offline.
        GoodDetailsActivity.openMain(RuntimeEnvironment.getApplication(), "夏季碎花雪纺连衣裙女", "6001", "1");
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        offline(() -> {
            Robolectric.buildActivity(GoodDetailsActivity.class, opened).setup();
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
    }

    // ---- video shopping

    @Test
    public void videoShoppingOpensTheVideoDetailWithItsPicturePager() {
        MainActivity main = start(MainActivity.class);
        RecyclerView review = review(main);
        waitUntil(() -> texts(review).contains("新手教程"));
        // The fourth home tile opens the video list.
        click(review.findViewById(R.id.fuorIv));
        VideoListActivity videos = follow(main, VideoListActivity.class);
        waitUntil(() -> screen(videos).contains("每日坚果混合装30包"));
        assertTrue(screen(videos).startsWith("视频购\n"));
        clickText(videos.findViewById(R.id.recyc), "每日坚果混合装30包");
        Intent opened = started(videos, GoodVideoDetailsActivity.class);
        GoodVideoDetailsActivity detail = Robolectric.buildActivity(GoodVideoDetailsActivity.class, opened).setup().get();
        waitUntil(() -> screen(detail).contains("每日坚果混合装30包"));
        assertOrder(screen(detail), "视频\n图片", "券后价 ￥\n69.00", "89.00", "每日坚果混合装30包", "20.00\n元优惠券");
        ViewPager pager = detail.findViewById(R.id.vp);
        // The picture counter appears only after the pager moves to its second page, and the tu
        // tab is selected along with it.
        assertFalse(screen(detail).contains("1/3"));
        pager.setCurrentItem(1);
        idle();
        assertTrue(screen(detail).contains("1/3"));
        assertTrue(detail.findViewById(R.id.tu).isSelected());
    }

    @Test
    public void videoListFailingRequestsStopTheSpinnerAndFailTheGridFooter() {
        VideoListActivity videos = start(VideoListActivity.class);
        RecyclerView rows = videos.findViewById(R.id.recyc);
        View layout = videos.findViewById(R.id.pullRefreshLayout);
        waitUntil(() -> texts(rows).contains("每日坚果混合装30包"));
        pullOffline(layout);
        // The toggle switches to the grid. The wait shows the grid reloaded its first page after
        // the failed pull.
        click(videos, R.id.ivState);
        waitUntil(() -> texts(rows).contains("每日坚果混合装30包"));
        // While offline, each check scrolls 2000 pixels down until the grid's footer shows the
        // retry text of a failed next page.
        offline(() -> waitUntil(() -> {
            rows.scrollBy(0, 2000);
            return texts(rows).contains("加载失败，点击重试");
        }));
    }

    @Test
    public void videoGridIsEmptiedWhenTheServerRefusesTheLogin() {
        VideoListActivity videos = start(VideoListActivity.class);
        RecyclerView rows = videos.findViewById(R.id.recyc);
        click(videos, R.id.ivState);
        waitUntil(() -> texts(rows).contains("每日坚果混合装30包"));
        // A token the server refuses is saved, so the next refresh fails its login and the grid
        // must end up with no rows.
        SPUtils.saveToken("0123456789abcdef");
        pull(videos.findViewById(R.id.pullRefreshLayout));
        waitUntil(() -> !texts(rows).contains("每日坚果混合装30包"));
    }

    // ---- circle feed

    @Test
    public void circleFeedShowsPostsByTabCopiesTheTextAndOpensTheGoods() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btnfriend);
        RecyclerView posts = main.findViewById(R.id.recyc);
        waitUntil(() -> texts(posts).contains("官方推荐官\n今日爆款:夏季连衣裙直降30元,手慢无! 点击下图查看详情"));
        // The copy button puts only the post text on the clipboard, without the trailing hint that
        // the list row shows.
        clickText(posts, "复制文案");
        assertEquals("复制成功", toast());
        assertEquals("今日爆款:夏季连衣裙直降30元,手慢无!", clipboard());
        // The second picture in the first post's grid opens that picture's goods. Its id travels
        // under the extra key "GoodDetailsActivity".
        click(first(posts, MyGridView.class).getChildAt(1).findViewById(R.id.sdvPic));
        assertEquals("6002", started(main, GoodDetailsActivity.class).getStringExtra("GoodDetailsActivity"));

        click(main, R.id.rbXC);
        waitUntil(() -> texts(posts).contains("邀请好友一起省钱,每单都有返利\n") && !texts(posts).contains("今日爆款"));
    }

    @Test
    public void circleRefreshOfflineStopsItsSpinnerAndTheRetryLoadsTheTabPickedMeanwhile() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btnfriend);
        RecyclerView posts = main.findViewById(R.id.recyc);
        waitUntil(() -> texts(posts).contains("今日爆款"));
        // The list's parent is the refresh layout that pullOffline pulls.
        View layout = (View) posts.getParent();
        pullOffline(layout);
        // The tab is switched while offline, so its load fails. The retry row at the end must then
        // load the tab picked meanwhile, not the one shown before.
        offline(() -> {
            click(main, R.id.rbXC);
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
        // Scrolling to the last position binds the footer row, whose text and click are used next.
        posts.scrollToPosition(posts.getAdapter().getItemCount() - 1);
        idle();
        assertTrue(texts(posts).contains("加载失败，点击重试"));
        click(posts.getChildAt(posts.getChildCount() - 1));
        waitUntil(() -> texts(posts).contains("邀请好友一起省钱") && !texts(posts).contains("今日爆款"));
    }

    // ---- BrandFragment, which no screen adds

    @Test
    public void brandPageKeepsDailyPicksApartFromBrandSalesAndItsBannersWaitForTheirData() {
        MainActivity main = start(MainActivity.class);
        // Hosted while offline, the fragment's daily-picks header and banner are clicked before
        // any data exists and must start nothing.
        BrandFragment offlineBrand = new BrandFragment();
        offline(() -> {
            host(main, offlineBrand);
            click(offlineBrand.getView().findViewById(R.id.tv_gd));
            click(offlineBrand.getView().findViewById(R.id.js1));
        });
        assertFalse(String.valueOf(shadowOf(main).peekNextStartedActivity()).contains("SearchResultActivity"));

        BrandFragment brand = host(main, new BrandFragment());
        RecyclerView day = brand.getView().findViewById(R.id.recy_jr);
        RecyclerView sale = brand.getView().findViewById(R.id.recy_ss);
        // The two lists fill on their own: ten daily picks and three brand sales.
        waitUntil(() -> day.getAdapter().getItemCount() == 10 && sale.getAdapter().getItemCount() == 3);
        // bound() renders every row, including those off screen. It shows an item of the daily
        // list never turns up among the brand sales.
        assertTrue(bound(day).contains("玻尿酸补水面膜20片"));
        assertFalse(bound(sale).contains("玻尿酸补水面膜20片"));
    }

    // ---- promotion pictures

    @Test
    public void promotionPictureOpensFullScreenAtThatPicture() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btnfriend);
        RecyclerView posts = main.findViewById(R.id.recyc);
        waitUntil(() -> texts(posts).contains("今日爆款"));
        click(main, R.id.rbXC);
        waitUntil(() -> texts(posts).contains("邀请好友一起省钱") && !texts(posts).contains("今日爆款"));
        // The second picture of a promotion post opens the full-screen browser at index 1 of its
        // three pictures.
        click(first(posts, MyGridView.class).getChildAt(1).findViewById(R.id.sdvPic));
        PicBrowseActivity browse = follow(main, PicBrowseActivity.class);
        ViewPager pager = browse.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        click(browse, R.id.ivBack);
        assertTrue(browse.isFinishing());
    }

    // ---- customer service

    @Test
    public void customerServiceShowsTheWeChatIdCopiesItAndSavesOnlyWithPermission() {
        MainActivity main = start(MainActivity.class);
        RecyclerView review = review(main);
        waitUntil(() -> texts(review).contains("客服"));
        click(review.findViewById(R.id.btnKF));
        KFActivity kf = follow(main, KFActivity.class);
        waitUntil(() -> text(kf, R.id.tvCopy).equals("专属客服微信:kefu_service01"));
        click(kf, R.id.llCopy);
        assertEquals("kefu_service01", clipboard());
        // Saving without the storage permission only shows a toast asking for it.
        click(kf, R.id.tvSave);
        assertEquals("请手动开启权限", toast());
        // The permission is granted and external storage marked mounted, both of which the save
        // needs. The saved file is then looked for as the first entry of the storage directory.
        shadowOf(kf.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(kf, R.id.tvSave);
        assertEquals("保存成功", toast());
        assertTrue(Environment.getExternalStorageDirectory().list()[0].endsWith("海惠生活.png"));

        // The service screen started offline must still close the dialog it opened.
        offline(() -> {
            start(KFActivity.class);
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
    }

    // ---- system notifications

    @Test
    public void systemNotificationsLoadOnceAFilterIsPicked() {
        signIn(PHONE);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.wx);
        SystemNotificationActivity notes = follow(main, SystemNotificationActivity.class);
        // No notices show before a filter is picked.
        assertFalse(screen(notes).contains("系统公告"));
        click(notes, R.id.rbAll);
        waitUntil(() -> screen(notes).contains("系统公告\n提现功能已升级,到账更快。"));
        assertTrue(screen(notes).contains("活动通知\n邀请3位好友即可免费升级代理。"));
        // Switching to the other filter must drop the system notice from the list.
        click(notes, R.id.rbZS);
        waitUntil(() -> !screen(notes).contains("系统公告"));
    }

    // ---- help articles

    @Test
    public void helpArticleOpensItsPageInTheWebScreen() {
        MainActivity main = start(MainActivity.class);
        RecyclerView review = review(main);
        waitUntil(() -> texts(review).contains("新手教程"));
        click(review.findViewById(R.id.noob_all));
        HelpActivity help = follow(main, HelpActivity.class);
        waitUntil(() -> screen(help).contains("确认收货后次月结算,结算后进入佣金池。"));
        clickText(help.findViewById(R.id.recy), "确认收货后次月结算,结算后进入佣金池。");
        WebActivity web = follow(help, WebActivity.class);
        assertEquals("返利什么时候到账?", text(web, R.id.tvTitle));
        // The help row's id travels into the page address built on the server's base address.
        assertEquals(SERVER + "/html/help?id=2", shadowOf((WebView) web.findViewById(R.id.wb_view)).getLastLoadedUrl());
    }

    // ---- FAQ

    @Test
    public void faqOfTheMyTabLoadsInTheWebScreen() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btnmy);
        click(main, R.id.rl_problem);
        WebActivity web = follow(main, WebActivity.class);
        assertEquals("常见问题", text(web, R.id.tvTitle));
        WebView page = web.findViewById(R.id.wb_view);
        // The FAQ loads a fixed address that does not depend on SERVER.
        assertEquals("http://shop.example/html/help.html", shadowOf(page).getLastLoadedUrl());
        // Loading an alipays: address and then reporting a page title makes the web screen start
        // another activity whose data is that same address.
        page.loadUrl("alipays://platformapi/startapp?appId=20000067");
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "支付宝");
        assertEquals("alipays://platformapi/startapp?appId=20000067", shadowOf(web).getNextStartedActivity().getDataString());
        click(web, R.id.ivBack);
        assertTrue(web.isFinishing());
    }

    // ---- categories the server names

    @Test
    public void serverNamedCategoriesOpenTheScreensTheyNameWithTheirContent() {
        MainActivity main = start(MainActivity.class);
        RecyclerView review = review(main);
        waitUntil(() -> texts(review).contains("升级赚更多"));

        // Each category the home feed lists by name opens the screen it names. Each clickText is
        // followed at once by follow() on the main screen.
        clickText(review, "排行榜");
        RankListActivity rank = follow(main, RankListActivity.class);
        // The rank list starts with its title and then pairs of rank number and user name.
        assertTrue(screen(rank).startsWith("排行榜\n4\n排行榜用户\n5\n排行榜用户\n"));
        clickText(review, "分享赚");
        ShareAppActivity share = follow(main, ShareAppActivity.class);
        ViewPager banner = first(share.findViewById(R.id.banner), ViewPager.class);
        waitUntil(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3);
        assertTrue(screen(share).startsWith("海惠生活APP下载页\n"));
        clickText(review, "佣金");
        assertEquals("佣金制度", text(follow(main, CommissionActivity.class), R.id.tvTitle));
        clickText(review, "自营优选");
        AutotrophyActivity own = follow(main, AutotrophyActivity.class);
        waitUntil(() -> screen(own).contains("每日坚果混合装30包"));
        clickText(review, "成为代理");
        Agency2Activity agency = follow(main, Agency2Activity.class);
        waitUntil(() -> screen(agency).contains("1. 自购返利比例提升"));
    }

    // ---- GoodPicListActivity

    @Test
    public void goodsPictureListShowsEachPictureItIsGiven() {
        // Gson builds a ResultBean holding two picture addresses, the same form the screen
        // receives as its "info" extra.
        GoodDesInfo.ResultBean info = new Gson().fromJson("{\"content\":[\"" + SERVER + "/img/g6001_d1.png\",\""
                + SERVER + "/img/g6001_d2.png\"]}", GoodDesInfo.ResultBean.class);
        GoodPicListActivity pictures = start(GoodPicListActivity.class, new Intent().putExtra("info", info));
        assertEquals("商品详情", text(pictures, R.id.tvTitle));
        RecyclerView list = pictures.findViewById(R.id.recy);
        // Both pictures are laid out as rows at once, so the child count equals the number of
        // addresses.
        assertEquals(2, list.getChildCount());
        click(pictures, R.id.ivBack);
        assertTrue(pictures.isFinishing());
    }

    // ---- rules the lists rest on

    @Test
    public void listRulesPagingEndsBelowTenGridNeedsEightAndSortIsSent() {
        MainActivity main = start(MainActivity.class);
        RecyclerView review = review(main);
        waitUntil(() -> texts(review).contains("升级赚更多"));
        // Exactly eight category names are visible in the home feed's grid.
        assertEquals(8, count(review, R.id.tvCateName));

        TabLayout tabs = main.findViewById(R.id.cateTab);
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        RecyclerView women = page(main).findViewById(R.id.recy_twohome);
        waitUntil(() -> texts(women).contains("高腰A字半身裙"));
        // One long scroll must reach the no-more footer without any further page showing up.
        women.scrollBy(0, 3000);
        assertTrue(texts(women).contains("没有更多了"));
        click(page(main).findViewById(R.id.rbXL));
        // Sorting by sales and then by newest must each put the same four goods in a different
        // order.
        waitUntil(() -> order(texts(page(main)), "纯棉宽松短袖T恤女", "夏季碎花雪纺连衣裙女", "高腰A字半身裙", "女士双肩包"));
        click(page(main).findViewById(R.id.rbNew));
        waitUntil(() -> order(texts(page(main)), "夏季碎花雪纺连衣裙女", "高腰A字半身裙", "纯棉宽松短袖T恤女", "女士双肩包"));

        click(review.findViewById(R.id.fuorIv));
        VideoListActivity videos = follow(main, VideoListActivity.class);
        RecyclerView rows = videos.findViewById(R.id.recyc);
        waitUntil(() -> texts(rows).startsWith("视频\n每日坚果混合装30包\n"));
        // The first price click sorts one way, and a second click reverses the order, so each wait
        // checks a different first row.
        click(videos, R.id.btnPrice);
        waitUntil(() -> texts(rows).startsWith("视频\n速干运动毛巾\n"));
        click(videos, R.id.btnPrice);
        waitUntil(() -> texts(rows).startsWith("视频\n蓝牙降噪耳机\n"));
        click(videos, R.id.btnZH);
        click(popup().getContentView().findViewById(R.id.rbTwo));
        waitUntil(() -> texts(rows).startsWith("视频\n专业跑步鞋男女款\n"));
    }

    // ---- helpers

    /** Texts of every row of the list, each bound afresh as the list binds a row it scrolls to. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String bound(RecyclerView list) {
        // Creating and binding a holder for each position renders rows the list never laid out,
        // such as those off screen. The holders stay unattached to the list.
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each holder is made for its own position's view type, so lists that mix row kinds
            // bind every row correctly.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.append(texts(holder.itemView));
        }
        return out.toString();
    }

    /** Adds the fragment over the main screen, as a screen that shows it would. */
    private static <T extends Fragment> T host(MainActivity main, T fragment) {
        // commitNow runs the transaction at once, so getView() already works when this returns.
        // The flAll container of the main screen receives the fragment.
        main.getSupportFragmentManager().beginTransaction().add(R.id.flAll, fragment).commitNow();
        return fragment;
    }

    /** Clicks the nearest clickable view around the text shown under root. */
    private static void clickText(View root, String text) {
        // The text must match a whole TextView after trimming, and a missing text fails with that
        // text as the message.
        View view = withText(root, text);
        assertNotNull(text, view);
        // Parents are climbed until one has a click listener, because the text view itself is
        // often not what handles the click.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /**
     * Searches depth first and returns the first TextView whose trimmed text equals the given text
     * exactly, or null if none does.
     */
    private static TextView withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Only the key-down event is sent. idle() then runs whatever work the screen posted in
     * response.
     */
    private static void enter(View view) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    /** The home feed's list, once the home page has added it. */
    private static RecyclerView review(MainActivity main) {
        // The home page adds the feed list only after it starts, so findViewById can return null
        // before then.
        waitUntil(() -> main.findViewById(R.id.review) != null);
        return main.findViewById(R.id.review);
    }

    /** The page the home pager shows. */
    private static View page(MainActivity main) {
        // FragmentPagerAdapter tags each page fragment "android:switcher:" plus the pager id and
        // the item id, so the current item's fragment is looked up by that tag. Only the first
        // HomePageFragment found is used, and the result is null if none is hosted.
        ViewPager vp = main.findViewById(R.id.vp);
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (home instanceof HomePageFragment) {
                return home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + vp.getCurrentItem()).getView();
            }
        }
        return null;
    }

    /**
     * Each part is searched from the end of the previous match, so parts may not overlap. For
     * example, "a b a" with parts "a", "a" finds index 0, then searches from 1 and finds index 4,
     * which gives true. "aa" with part "aa" twice gives false.
     */
    private static boolean order(String text, String... parts) {
        int at = 0;
        for (String part : parts) {
            at = text.indexOf(part, at);
            if (at < 0) {
                return false;
            }
            at += part.length();
        }
        return true;
    }

    /**
     * The whole text becomes the failure message, so a failing order shows what was actually on
     * screen.
     */
    private static void assertOrder(String text, String... parts) {
        assertTrue(text, order(text, parts));
    }

    /**
     * Only the view's own visibility is checked, not its parents', so a visible view inside a gone
     * group still counts.
     */
    private static int count(View root, int id) {
        int n = root.getId() == id && root.getVisibility() == View.VISIBLE ? 1 : 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                n += count(((ViewGroup) root).getChildAt(i), id);
            }
        }
        return n;
    }

    /**
     * Sends only key-down. idle() then lets the toast or the finish take effect before the test
     * checks.
     */
    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** The first view of the type under root. */
    private static <T extends View> T first(View root, Class<T> type) {
        // Pre-order and depth first: root itself is returned if it matches, and otherwise the
        // first match among its children in order, or null.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
