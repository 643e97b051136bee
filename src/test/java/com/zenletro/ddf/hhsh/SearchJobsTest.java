/*
 * Robolectric tests that drive the search screens as a user would. Each test enters from the home
 * screen or starts the search screen directly, types or taps a keyword, and follows the result
 * activity that opens. It then opens the 综合 sort popup or taps the price, sales, platform and
 * layout controls, and checks the order of goods titles read back from the RecyclerView. Loading
 * is asynchronous, so every expected order is polled with waitUntil rather than asserted once. The
 * private helpers at the end read all rows by scrolling through every adapter position, read the
 * paging footer, and tap the footer to retry a failed page.
 */
package com.zenletro.ddf.hhsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenletro.ddf.hhsh.activity.SearchActivity;
import com.zenletro.ddf.hhsh.activity.SearchResultActivity;
import com.zenletro.ddf.hhsh.activity.SearchTBResultActivity;
import com.zenletro.ddf.hhsh.fragment.AppFragment;
import com.zenletro.ddf.hhsh.fragment.TBFragment;

import hhsh.server.Shared;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SearchJobsTest extends AppJobs {
    // Taobao goods matching "女" (seed): cheapest first is also best-selling first, dearest first also least-selling first.
    private static final List<String> TB_NEWEST = Arrays.asList("夏季碎花雪纺连衣裙女", "专业跑步鞋男女款", "纯棉宽松短袖T恤女");
    private static final List<String> TB_CHEAPEST = Arrays.asList("纯棉宽松短袖T恤女", "夏季碎花雪纺连衣裙女", "专业跑步鞋男女款");
    private static final List<String> TB_DEAREST = Arrays.asList("专业跑步鞋男女款", "夏季碎花雪纺连衣裙女", "纯棉宽松短袖T恤女");
    /**
     * The PDD results for 装 in their default order. With only two goods every sort gives this list
     * or PDD_REVERSED, so the sort steps below flip between the two.
     */
    private static final List<String> PDD = Arrays.asList("高腰A字半身裙", "商务修身长袖衬衫");
    private static final List<String> PDD_REVERSED = Arrays.asList("商务修身长袖衬衫", "高腰A字半身裙");

    @Test
    public void keywordSearchFromHomeWithHotWordsHistorySortsAndGrid() {
        MainActivity main = start(MainActivity.class);
        // Tapping the home search bar opens the search screen, and follow picks it up.
        click(main, R.id.lineLaySearch);
        SearchActivity search = follow(main, SearchActivity.class);
        ViewGroup hot = search.findViewById(R.id.ll_search);
        // The hot-word chips are added only once the hot-word load returns, so the chip lookup
        // below has to wait for them.
        waitUntil(() -> hot.getChildCount() > 0);
        // The expected chip text is the first "name" value in the hotso response. Splitting on
        // "name":" and then on the next quote turns {"data":[{"name":"X",... into X.
        String firstHot = Shared.get("/App/Index/hotso").split("\"name\":\"")[1].split("\"")[0];
        // Each child of ll_search is a row group, and the chip is that row's first child.
        TextView chip = (TextView) ((ViewGroup) hot.getChildAt(0)).getChildAt(0);
        assertEquals(firstHot, chip.getText().toString());
        click(chip);
        Intent fromChip = started(search, SearchResultActivity.class);
        // A chip search carries goods_type 1 and search 1. The three extras are joined with spaces
        // so that a single assertion shows all of them on failure.
        assertEquals(firstHot + " 1 1", fromChip.getStringExtra("keyword") + " " + fromChip.getStringExtra("goods_type")
                + " " + fromChip.getStringExtra("search"));

        SearchResultActivity result = search(search, "女");
        assertEquals("女", text(result, R.id.tvTitle));
        // This is the App tab's default order before any sort is picked. It differs from
        // TB_NEWEST.
        waitUntil(() -> rows(result).equals(Arrays.asList("夏季碎花雪纺连衣裙女", "纯棉宽松短袖T恤女", "专业跑步鞋男女款")));
        pickSort(result, R.id.rbTwo);
        waitUntil(() -> rows(result).equals(TB_NEWEST));
        // The first price tap sorts cheapest first and the second sorts dearest first. The sales
        // button below gives the same two lists because of how the goods are seeded.
        click(result, R.id.btnPrice);
        waitUntil(() -> rows(result).equals(TB_CHEAPEST));
        click(result, R.id.btnPrice);
        waitUntil(() -> rows(result).equals(TB_DEAREST));
        click(result, R.id.btnXL);
        waitUntil(() -> rows(result).equals(TB_CHEAPEST));
        click(result, R.id.btnXL);
        waitUntil(() -> rows(result).equals(TB_DEAREST));
        click(result, R.id.ivState);
        // ivState switches the layout, to the grid as the test's name has it. The order must
        // survive the switch, and the sales text of a goods item must be on screen.
        waitUntil(() -> screen(result).contains("月销量 2900") && rows(result).equals(TB_DEAREST));

        click(main, R.id.lineLaySearch);
        SearchActivity again = follow(main, SearchActivity.class);
        // A second visit to the search screen lists the keyword just searched in the history, one
        // line per entry.
        assertEquals("女\n", texts(again.findViewById(R.id.ll_histroy)));
        // Deleting the history hides the whole history section.
        click(again, R.id.iv_del);
        assertEquals(View.GONE, again.findViewById(R.id.ll_histroy).getVisibility());
    }

    @Test
    public void wholeNetworkSearchTogglesTaobaoAndPddAndSorts() {
        SearchActivity search = start(SearchActivity.class);
        click(search, R.id.rbTB);
        // Each tab has its own tvSearch. Looking the button up inside the box's parent taps the
        // whole-network tab's button rather than the App tab's.
        View tb = (View) search.findViewById(R.id.etContent1).getParent();
        ((EditText) tb.findViewById(R.id.etContent1)).setText("女");
        click(tb.findViewById(R.id.tvSearch));
        SearchTBResultActivity taobao = follow(search, SearchTBResultActivity.class);
        // On this screen the default order already matches TB_NEWEST.
        waitUntil(() -> rows(taobao).equals(TB_NEWEST));

        // ivSelect switches the whole-network tab to PDD, so the next search with 装 lists PDD
        // goods.
        click(tb.findViewById(R.id.ivSelect));
        ((EditText) tb.findViewById(R.id.etContent1)).setText("装");
        click(tb.findViewById(R.id.tvSearch));
        SearchTBResultActivity pdd = follow(search, SearchTBResultActivity.class);
        assertEquals("装", text(pdd, R.id.tvTitle));
        waitUntil(() -> rows(pdd).equals(PDD));
        pickSort(pdd, R.id.rbTwo);
        waitUntil(() -> rows(pdd).equals(PDD_REVERSED));
        click(pdd, R.id.btnPrice);
        waitUntil(() -> rows(pdd).equals(PDD));
        click(pdd, R.id.btnPrice);
        waitUntil(() -> rows(pdd).equals(PDD_REVERSED));
        click(pdd, R.id.btnXL);
        waitUntil(() -> rows(pdd).equals(PDD));
        click(pdd, R.id.btnXL);
        waitUntil(() -> rows(pdd).equals(PDD_REVERSED));
        // The rbThree option returns the list to PDD's default order.
        pickSort(pdd, R.id.rbThree);
        waitUntil(() -> rows(pdd).equals(PDD));
        click(pdd, R.id.ivState);
        waitUntil(() -> screen(pdd).contains("月销量 2100") && rows(pdd).equals(PDD));
    }

    @Test
    public void homeTopicTileListsItsUrlPagesAndSortsByPriceAndSales() {
        SearchResultActivity topic = topic();
        assertEquals("品牌特卖", text(topic, R.id.tvTitle));
        // A topic list hides the llRG bar that keyword results show.
        assertEquals(View.GONE, topic.findViewById(R.id.llRG).getVisibility());
        // The check covers the first title, the last title and the count. Reading the rows scrolls
        // to the end and loads every page, so 13 is the full list.
        waitUntil(() -> ends(topic).equals(Arrays.asList("夏季碎花雪纺连衣裙女", "男士保温杯", "13")));
        // After the last page the footer says there is no more data.
        assertEquals("没有更多数据了", footer(topic));
        pickSort(topic, R.id.rbTwo);
        // Each sort reorders the same 13 goods: the first and last titles change while the count
        // stays.
        waitUntil(() -> ends(topic).equals(Arrays.asList("每日坚果混合装30包", "男士保温杯", "13")));
        click(topic, R.id.btnPrice);
        waitUntil(() -> ends(topic).equals(Arrays.asList("速干运动毛巾", "专业跑步鞋男女款", "13")));
        click(topic, R.id.btnXL);
        waitUntil(() -> ends(topic).equals(Arrays.asList("玻尿酸补水面膜20片", "北欧陶瓷餐具套装", "13")));
    }

    @Test
    public void topicListRetriesTheFailedPageAndAFailedPullStopsTheSpinner() {
        SearchResultActivity topic = topic();
        RecyclerView recyc = topic.findViewById(R.id.recyc);
        // The first page has to be in the adapter before anything is done offline. Otherwise the
        // page that fails would be the first one, not a later one.
        waitUntil(() -> recyc.getAdapter().getItemCount() == 11);
        // Reading the footer scrolls to it, which asks for the next page. With the network down,
        // that page fails and the footer becomes the retry text.
        offline(() -> waitUntil(() -> footer(topic).equals("加载失败，点击重试")));
        retry(topic);
        // Once back online, the retry loads the missing page, and the list again ends as it did
        // with all 13 rows.
        waitUntil(() -> ends(topic).equals(Arrays.asList("夏季碎花雪纺连衣裙女", "男士保温杯", "13")));
        pullOffline(topic);
    }

    @Test
    public void keywordResultsRetryTheFailedPageAndAFailedPullStopsTheSpinner() {
        SearchActivity search = start(SearchActivity.class);
        click(search, R.id.rbPDD);
        SearchResultActivity result = search(search, "装");
        waitUntil(() -> rows(result).equals(PDD));
        click(result, R.id.btnPrice);
        // The loading dialog closes when the price sort has loaded. The second tap waits on the
        // same signal even though its load fails.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        offline(() -> {
            click(result, R.id.btnPrice);
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
        retry(result);
        // The retried page follows the second price tap (dearest first), so the retry keeps the
        // sort last asked for.
        waitUntil(() -> rows(result).equals(PDD_REVERSED));
        pullOffline(result);
    }

    @Test
    public void taobaoResultsRetryTheFailedPageAndAFailedPullStopsTheSpinner() {
        SearchTBResultActivity taobao = taobao("女");
        waitUntil(() -> rows(taobao).equals(TB_NEWEST));
        offline(() -> {
            // On the whole-network result screen, rbTwo gives TB_DEAREST once the retry succeeds.
            // The first attempt fails offline and leaves the retry footer.
            pickSort(taobao, R.id.rbTwo);
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
        assertEquals("加载失败，点击重试", footer(taobao));
        retry(taobao);
        waitUntil(() -> rows(taobao).equals(TB_DEAREST));
        pullOffline(taobao);
    }

    @Test
    public void recreatedSearchScreenKeepsOneFragmentPerTab() {
        ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class).setup();
        click(search.get(), R.id.rbTB);
        int tabs = 0;
        int shown = 0;
        // Recreation rebuilds the screen from its saved state, and the loop counts only the two
        // tab fragment types.
        for (Fragment tab : search.recreate().get().getSupportFragmentManager().getFragments()) {
            if (tab instanceof AppFragment || tab instanceof TBFragment) {
                tabs++;
                shown += tab.isHidden() ? 0 : 1;
            }
        }
        // Both counts go into one string so that a failure shows both numbers. Exactly two tab
        // fragments with one visible means recreation did not add a second copy of either.
        assertEquals("2 tabs, 1 shown", tabs + " tabs, " + shown + " shown");
    }

    @Test
    public void emptyKeywordIsRefusedOnBothTabs() {
        SearchActivity search = start(SearchActivity.class);
        EditText box = search.findViewById(R.id.etSearch);
        // A keyword of only spaces counts as empty.
        box.setText("  ");
        click(((View) box.getParent()).findViewById(R.id.tvSearch));
        assertEquals("请先输入搜索内容", toast());
        ShadowToast.reset();
        // Pressing Enter in the box is refused the same way as tapping 搜索.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("请先输入搜索内容", toast());
        // A refused search saves nothing to the history, so the history stays hidden.
        assertEquals(View.GONE, search.findViewById(R.id.ll_histroy).getVisibility());

        click(search, R.id.rbTB);
        ShadowToast.reset();
        View tb = (View) search.findViewById(R.id.etContent1).getParent();
        click(tb.findViewById(R.id.tvSearch));
        assertEquals("请先输入搜索内容", toast());
        // Neither refused search started a screen.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void platformSwitchResendsTheSearchWithItsGoodsType() {
        SearchActivity search = start(SearchActivity.class);
        click(search, R.id.rbJD);
        SearchResultActivity result = search(search, "装");
        // Picking rbJD before searching sends goods_type 4, and the result screen opens with the
        // same platform checked.
        assertEquals("4", result.getIntent().getStringExtra("goods_type"));
        assertTrue(((RadioButton) result.findViewById(R.id.rbJD)).isChecked());
        waitUntil(() -> rows(result).equals(Arrays.asList("男款速干运动T恤", "女士双肩包")));
        // Switching the platform on the result screen searches again with that platform's goods
        // type, so the rows are replaced with PDD's.
        click(result, R.id.rbPDD);
        waitUntil(() -> rows(result).equals(PDD));
        click(result, R.id.rbQuan);
        // The rbQuan results mix the platforms: nine rows including a PDD title and a title from
        // the rbJD list.
        waitUntil(() -> rows(result).size() == 9 && rows(result).contains("高腰A字半身裙") && rows(result).contains("女士双肩包"));
        click(result, R.id.rbTB);
        waitUntil(() -> rows(result).equals(Arrays.asList("夏季碎花雪纺连衣裙女", "纯棉宽松短袖T恤女", "男士冰丝休闲裤",
                "每日坚果混合装30包", "北欧陶瓷餐具套装", "男士保温杯")));
    }

    @Test
    public void aShortPageEndsTheListAndTheGrid() {
        SearchActivity search = start(SearchActivity.class);
        click(search, R.id.rbQuan);
        SearchResultActivity result = search(search, "装");
        waitUntil(() -> rows(result).size() == 9);
        // Nine rows come back as one short page, so the footer says there is no more data without
        // a further load.
        assertEquals("没有更多数据了", footer(result));
        click(result, R.id.ivState);
        // Switching the layout must not load again or duplicate rows, so the count stays nine.
        waitUntil(() -> rows(result).size() == 9);
        assertEquals("没有更多数据了", footer(result));
        assertEquals(9, rows(result).size());
    }

    @Test
    public void searchScreenLeftWithinHalfASecondLeavesNoKeyboardToggleBehind() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        ViewGroup hot = controller.get().findViewById(R.id.ll_search);
        // The screen is left only after the hot words have arrived.
        waitUntil(() -> hot.getChildCount() > 0);
        controller.pause().stop().destroy();
        // Running the looper one second past destroy lets any task the screen posted with a delay
        // run. The test passes as long as none of them throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The list of the home page's second topic tile (品牌特卖), opened as a user taps it. */
    private static SearchResultActivity topic() {
        MainActivity main = start(MainActivity.class);
        // The tile's entry exists once the recommend list has come; a tap before that finds none.
        waitUntil(() -> {
            try {
                click(main, R.id.relTJTwo);
                return true;
            } catch (IndexOutOfBoundsException e) {
                return false;
            }
        });
        // The tap starts the list screen, and follow builds it from the started intent.
        return follow(main, SearchResultActivity.class);
    }

    /** Types the keyword into the whole-network tab's box (Taobao) and taps 搜索; follows the result screen. */
    private static SearchTBResultActivity taobao(String keyword) {
        SearchActivity search = start(SearchActivity.class);
        click(search, R.id.rbTB);
        View tb = (View) search.findViewById(R.id.etContent1).getParent();
        ((EditText) tb.findViewById(R.id.etContent1)).setText(keyword);
        click(tb.findViewById(R.id.tvSearch));
        return follow(search, SearchTBResultActivity.class);
    }

    /** Taps the list's footer (加载失败，点击重试). */
    private static void retry(Activity activity) {
        RecyclerView recyc = activity.findViewById(R.id.recyc);
        // The footer is the adapter's last position. findViewHolderForAdapterPosition finds it
        // only while it is laid out, so it must already be scrolled into view.
        click(recyc.findViewHolderForAdapterPosition(recyc.getAdapter().getItemCount() - 1).itemView);
    }

    /** Types the keyword into the App tab's box and taps 搜索; follows the result screen. */
    private static SearchResultActivity search(SearchActivity search, String keyword) {
        EditText box = search.findViewById(R.id.etSearch);
        box.setText(keyword);
        click(((View) box.getParent()).findViewById(R.id.tvSearch));
        return follow(search, SearchResultActivity.class);
    }

    /** Opens the 综合 popup and picks an option in it. */
    private static void pickSort(Activity activity, int option) {
        click(activity, R.id.btnZH);
        // The sort options live in the popup the 综合 button shows. The option is therefore found in
        // the application's latest popup window, not in the activity's own views.
        click(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(option));
    }

    /** The goods titles of the list, scrolled through to its end as a user would (which loads further pages). */
    private static List<String> rows(Activity activity) {
        RecyclerView recyc = activity.findViewById(R.id.recyc);
        List<String> out = new ArrayList<>();
        // The item count is read again on each pass. Pages appended as the scroll reaches the end
        // are therefore walked too.
        for (int pos = 0; pos < recyc.getAdapter().getItemCount(); pos++) {
            recyc.scrollToPosition(pos);
            // Scrolling and idling lets the RecyclerView bind the holder at that position before
            // it is looked up.
            idle();
            RecyclerView.ViewHolder holder = recyc.findViewHolderForAdapterPosition(pos);
            TextView title = holder == null ? null : holder.itemView.findViewById(R.id.title);
            // Positions with no bound holder or no title view, such as the footer, add nothing.
            if (title != null) {
                out.add(title.getText().toString().trim());
            }
        }
        return out;
    }

    /** First title, last title and number of rows. */
    private static List<String> ends(Activity activity) {
        List<String> rows = rows(activity);
        // An empty list stays empty, so a poll simply fails. Thirteen rows give [first, last,
        // "13"].
        return rows.isEmpty() ? rows : Arrays.asList(rows.get(0), rows.get(rows.size() - 1), "" + rows.size());
    }

    /** The text of the list's last line (the paging footer). */
    private static String footer(Activity activity) {
        RecyclerView recyc = activity.findViewById(R.id.recyc);
        int last = recyc.getAdapter().getItemCount() - 1;
        recyc.scrollToPosition(last);
        idle();
        // The footer's item view is itself the TextView whose text is returned.
        return ((TextView) recyc.findViewHolderForAdapterPosition(last).itemView).getText().toString();
    }
}
