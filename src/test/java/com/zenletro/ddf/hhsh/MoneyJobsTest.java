/*
 * Robolectric tests that drive the app's membership, earnings, withdrawal, team, order and
 * settings screens and check what they show against the backend's own replies. Most tests sign a
 * user in, open a screen with start or through a MainActivity tab, and wait for its asynchronous
 * load with waitUntil. They then compare view texts with values that field pulls out of a
 * Shared.get reply. Fresh users are made with newUser under ROOT or under another user's invite
 * ID, so each test builds its own invite counts and team shape. Screens that a click opens are
 * read from Robolectric's started-activity queue by opened and launched with go, and list contents
 * are read by binding every data row through rows.
 */
package com.zenletro.ddf.hhsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.zenletro.ddf.hhsh.activity.AccontDetailActivity;
import com.zenletro.ddf.hhsh.activity.Agency2Activity;
import com.zenletro.ddf.hhsh.activity.EarningsActivity;
import com.zenletro.ddf.hhsh.activity.GeneralizeActivity;
import com.zenletro.ddf.hhsh.activity.MarketSearchActivity;
import com.zenletro.ddf.hhsh.activity.MyMarketActivity;
import com.zenletro.ddf.hhsh.activity.OrderActivity;
import com.zenletro.ddf.hhsh.activity.PayActivity;
import com.zenletro.ddf.hhsh.activity.SellActivity;
import com.zenletro.ddf.hhsh.activity.WebActivity;
import com.zenletro.ddf.hhsh.activity.user.BindPayActivity;
import com.zenletro.ddf.hhsh.activity.user.IncomeActivity;
import com.zenletro.ddf.hhsh.activity.user.LoginNewActivity;
import com.zenletro.ddf.hhsh.activity.user.MyOrderActivity;
import com.zenletro.ddf.hhsh.activity.user.MyVIPActivity;
import com.zenletro.ddf.hhsh.activity.user.PotActivity;
import com.zenletro.ddf.hhsh.activity.user.PotDesActivity;
import com.zenletro.ddf.hhsh.activity.user.PrivilegeActivity;
import com.zenletro.ddf.hhsh.activity.user.SetActivity;
import com.zenletro.ddf.hhsh.activity.user.SharePosterActivity;
import com.zenletro.ddf.hhsh.activity.user.ShareNewPosterActivity;
import com.zenletro.ddf.hhsh.activity.user.TXActivity;
import com.zenletro.ddf.hhsh.activity.user.VideoHelpListActivity;
import com.zenletro.ddf.hhsh.base.MyApp;
import com.zenletro.ddf.hhsh.dialog.CustomMarketDialog;
import com.zenletro.ddf.hhsh.dialog.SelfDialog;
import com.zenletro.ddf.hhsh.fragment.MeFragment;
import com.zenletro.ddf.hhsh.utils.SPUtils;

import hhsh.server.Shared;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Membership, money, team and orders: the "my" and member tabs and the screens they lead to. */
public class MoneyJobsTest extends AppJobs {
    /** Invite ID of the seeded top user; new users are signed up under it. */
    private static final String ROOT = "100000";
    /**
     * One generator serves all newUser calls; each call draws a new seven-digit tail for the
     * phone.
     */
    private static final Random RANDOM = new Random();

    /**
     * With two invites of three, the progress bar reads 66, which is 2 × 100 / 3 with the fraction
     * dropped, and the upgrade link opens nothing. The third invite turns the link into an upgrade
     * offer whose PayActivity gets the isPay extra "no".
     */
    @Test
    public void memberCentreShowsInviteProgressAndOffersTheUpgradeAtThreeInvites() {
        String phone = newUser(ROOT);
        invite(phone, 2);
        signIn(phone);
        MainActivity main = memberTab(phone);
        assertEquals("普通会员", text(main, R.id.tvCurrGrade));
        assertEquals("2名", text(main, R.id.tvNum));
        assertEquals("累积邀请3人,既可获得升级代理资格", text(main, R.id.tvHint1));
        assertEquals(66, ((ProgressBar) main.findViewById(R.id.progressBar)).getProgress());
        // Below the threshold the click must start no activity; nothingOpened still lets intents
        // without a component pass.
        click(main, R.id.tvCurrGrade2);
        nothingOpened(main);

        invite(phone, 1);
        main = memberTab(phone);
        assertEquals("您已获得升级代理资格", text(main, R.id.tvHint1));
        assertEquals("立即升级", text(main, R.id.tvCurrGrade2));
        assertEquals(100, ((ProgressBar) main.findViewById(R.id.progressBar)).getProgress());
        click(main, R.id.tvCurrGrade2);
        assertEquals("no", opened(main, PayActivity.class).getStringExtra("isPay"));
    }

    /**
     * With three invites the upgrade is free: the pay screen's button and title change once its
     * data arrives, confirming closes the screen with a success toast, and both tabs then show the
     * new grade.
     */
    @Test
    public void freeUpgradeMakesAnAgentAndTheLevelIsKept() {
        String phone = newUser(ROOT);
        invite(phone, 3);
        signIn(phone);
        MainActivity main = memberTab(phone);
        click(main, R.id.tvCurrGrade2);
        PayActivity pay = go(main, PayActivity.class);
        // The button text changes only after the pay screen's request returns, so it is awaited
        // before the title and name are read.
        waitUntil(() -> text(pay, R.id.tvPay).equals("确认升级"));
        assertEquals("升级免费", text(pay, R.id.tvTitle));
        assertEquals("代理", text(pay, R.id.tvName));
        click(pay, R.id.tvPay);
        waitUntil(pay::isFinishing);
        assertEquals("升级成功", toast());

        main = memberTab(phone);
        assertEquals("代理", text(main, R.id.tvCurrGrade));
        assertEquals("累积邀请15人,既可获得升级合伙人资格", text(main, R.id.tvHint1));
        MainActivity my = myTab();
        assertEquals("代理", text(my, R.id.tvState));
        // The level saved for the screens that read it (Agency2Activity, MeFragment's PrivilegeActivity extra).
        assertEquals("6", SPUtils.getLevel());
    }

    /**
     * The partner grade needs fifteen invites and a payment, so the user is first made an agent
     * directly on the backend, which lets the member tab offer the partner step.
     */
    @Test
    public void partnerUpgradeAtFifteenInvitesIsPaidThroughAlipay() {
        String phone = newUser(ROOT);
        invite(phone, 14);
        // Calls the upgrade endpoint with level_id 6 outside the UI; the check for code 200 makes
        // sure the user really is an agent before the tab is read.
        assertTrue(Shared.get("/APP/my/upgrade_user_by_sonnum?level_id=6&token=" + Shared.token(phone)).contains("\"code\":200"));
        signIn(phone);
        MainActivity main = memberTab(phone);
        assertEquals("累积邀请15人,既可获得升级合伙人资格", text(main, R.id.tvHint1));
        click(main, R.id.tvCurrGrade2);
        nothingOpened(main);

        invite(phone, 1);
        main = memberTab(phone);
        assertEquals("您已获得升级合伙人资格", text(main, R.id.tvHint1));
        click(main, R.id.tvCurrGrade2);
        PayActivity pay = go(main, PayActivity.class);
        assertEquals("yes", pay.getIntent().getStringExtra("isPay"));
        // The price loads asynchronously; 299.00 is the amount charged and 399.00 is the old price
        // shown beside it.
        waitUntil(() -> text(pay, R.id.tvPay).equals("确认支付299.00"));
        assertEquals("¥399.00", text(pay, R.id.tvOldPrice));
        // Under the default PayTask.resultStatus the payment ends with the cancel toast.
        click(pay, R.id.tvPay);
        waitUntil(() -> "取消了支付".equals(toast()));
        // PayTask.resultStatus is static and shared by every test. It is set to 9000 only around
        // this click and put back to 6001 in finally, even if the wait fails, so later tests such
        // as the agent test still get the cancel outcome.
        PayTask.resultStatus = "9000";
        try {
            click(pay, R.id.tvPay);
            waitUntil(() -> "支付成功".equals(toast()));
        } finally {
            PayTask.resultStatus = "6001";
        }
    }

    /**
     * Signed out, the "my" tab shows only the login row; signed in as PHONE, invite ID 100001, it
     * shows the figures from /App/Main/show.
     */
    @Test
    public void accountSummaryShowsLoginRowSignedOutAndFiguresSignedIn() {
        // Opened with tag 3 directly and settled with idle, without myTab's wait for a user name.
        MainActivity out = start(MainActivity.class, new Intent().putExtra("tag", "3"));
        idle();
        assertEquals(View.VISIBLE, out.findViewById(R.id.rl_login).getVisibility());
        assertEquals(View.GONE, out.findViewById(R.id.ll_money).getVisibility());
        click(out, R.id.rl_login);
        opened(out, LoginNewActivity.class);

        signIn(PHONE);
        MainActivity main = myTab();
        // The reply is fetched with the token the screen uses, so each figure must match its text
        // exactly.
        String show = Shared.get("/App/Main/show?token=" + token());
        assertEquals("小惠", text(main, R.id.tvName1));
        assertEquals("邀请ID:\t100001", text(main, R.id.shareID));
        assertEquals(field(show, "total"), text(main, R.id.tv_accumulative));
        assertEquals(field(show, "today"), text(main, R.id.tv_todayMoney));
        assertEquals(field(show, "month"), text(main, R.id.tv_monthMoney));
        assertEquals("普通会员", text(main, R.id.tvState));
        assertEquals("kefu_service01", text(main, R.id.tv_kf));
        // The rank row answers only with a toast.
        click(main, R.id.rlRank);
        assertEquals("系统升级中", toast());
    }

    /**
     * Both copy actions write to the clipboard; the first also confirms with a toast.
     */
    @Test
    public void copiesInviteIdAndServiceWeChat() {
        signIn(PHONE);
        MainActivity main = myTab();
        click(main, R.id.tv_copy);
        assertEquals("100001", clipboard());
        assertEquals("复制成功", toast());
        click(main, R.id.ll_fz);
        assertEquals("kefu_service01", clipboard());
    }

    /**
     * Earnings figures come from /App/main/record and are each shown as the server's text. The
     * detail list is then checked for one credit row and one withdrawal row, in the form of label,
     * two spaces, signed amount.
     */
    @Test
    public void incomeFiguresAndAccountDetails() {
        signIn(PHONE);
        MainActivity main = myTab();
        click(main, R.id.ll_syjl);
        EarningsActivity earnings = go(main, EarningsActivity.class);
        String record = Shared.get("/App/main/record?token=" + token());
        waitUntil(() -> text(earnings, R.id.tv_ear_lj).equals(field(record, "gold")));
        assertEquals(field(record, "account_gold"), text(earnings, R.id.tv_ear_tx));
        assertEquals(field(record, "month"), text(earnings, R.id.tv_ear_month));
        assertEquals(field(record, "monthSettlement"), text(earnings, R.id.tv_month_xs));
        assertEquals(field(record, "unsettled"), text(earnings, R.id.yv_ear_wjs));

        click(earnings, R.id.tv_more);
        AccontDetailActivity detail = go(earnings, AccontDetailActivity.class);
        waitUntil(() -> rows(detail, R.id.re_accont).contains("订单佣金结算  +100.00"));
        assertTrue(rows(detail, R.id.re_accont).contains("提现到支付宝  -11.50"));
    }

    /**
     * Uses the seeded account 13900000002, whose balance lets a 1.50 withdrawal pass. It checks
     * that the available balance drops by exactly 1.50 while the lifetime total stays, and that
     * the Alipay account is saved on the profile.
     */
    @Test
    public void withdrawsCommissionToAlipayAndLowersTheBalance() {
        String phone = "13900000002";
        signIn(phone);
        MainActivity main = myTab();
        // The starting balance is read from the server as a double, so the later check can
        // subtract 1.5 with a 0.001 tolerance instead of comparing text.
        double before = Double.parseDouble(field(Shared.get("/App/Main/show?token=" + token()), "gold"));
        EarningsActivity earnings = start(EarningsActivity.class);
        // Earnings shows the balance with two decimals; for example, 25.5 on the server is shown
        // as 25.50, hence the %.2f format.
        waitUntil(() -> text(earnings, R.id.tv_ear_tx).equals(String.format("%.2f", before)));
        String total = text(earnings, R.id.tv_ear_lj);
        // The withdrawal is opened from the "my" tab still held in main, not from the earnings
        // screen started in between.
        click(main, R.id.rl_ktx);
        SellActivity sell = go(main, SellActivity.class);
        assertEquals(String.format("可提现:¥%.2f", before), text(sell, R.id.tvPrice));
        type(sell, R.id.etName, "阿明");
        type(sell, R.id.etAlipay, "aming@example.com");
        type(sell, R.id.etPrice, "1.50");
        click(sell, R.id.ivSubmit);
        waitUntil(sell::isFinishing);
        assertEquals("提现申请已提交", toast());
        String show = Shared.get("/App/Main/show?token=" + token());
        assertEquals(before - 1.5, Double.parseDouble(field(show, "gold")), 0.001);
        assertEquals("aming@example.com", field(show, "ali_account"));
        // A new earnings screen is started so the figures load again after the withdrawal instead
        // of being read from the old screen.
        EarningsActivity after = start(EarningsActivity.class);
        waitUntil(() -> text(after, R.id.tv_ear_tx).equals(String.format("%.2f", before - 1.5)));
        assertEquals(total, text(after, R.id.tv_ear_lj));
        // The earnings screen's own withdraw row must open SellActivity showing the same balance.
        click(after, R.id.rl_tx);
        assertEquals("可提现:¥" + text(after, R.id.tv_ear_tx), text(go(after, SellActivity.class), R.id.tvPrice));
    }

    /**
     * A new user has nothing to withdraw. The commission form checks for empty fields before
     * asking the server, and the server refuses any amount above 0.00. The savings-pot form
     * instead asks the user to invite a friend first.
     */
    @Test
    public void withdrawalIsRefusedIncompleteOverTheBalanceOrFromSavingsWithoutInvites() {
        String phone = newUser(ROOT);
        signIn(phone);
        MainActivity main = myTab();
        click(main, R.id.rl_ktx);
        SellActivity sell = go(main, SellActivity.class);
        assertEquals("可提现:¥0.00", text(sell, R.id.tvPrice));
        type(sell, R.id.etPrice, "5");
        click(sell, R.id.ivSubmit);
        // Only the amount is filled in, so the toast comes at once, with no wait.
        assertEquals("请完善数据", toast());
        type(sell, R.id.etName, "新用户");
        type(sell, R.id.etAlipay, "new@example.com");
        click(sell, R.id.ivSubmit);
        // The form is now complete, so the refusal comes from the server reply, hence the wait;
        // the screen must stay open.
        waitUntil(() -> "可提现余额不足".equals(toast()));
        assertFalse(sell.isFinishing());

        PotActivity pot = start(PotActivity.class);
        click(pot, R.id.tvCTX);
        TXActivity tx = go(pot, TXActivity.class);
        waitUntil(() -> text(tx, R.id.tvAllPrice).equals("￥0.00"));
        type(tx, R.id.etName, "新用户");
        type(tx, R.id.etUserAlipay, "new@example.com");
        type(tx, R.id.etPrice, "1");
        click(tx, R.id.tvTX);
        // The dialog appears after the request returns; its OK button sends the user to the
        // poster-sharing screen and closes the withdrawal.
        waitUntil(() -> dialog(SelfDialog.class) != null);
        assertTrue(texts(dialog(SelfDialog.class).getWindow().getDecorView()).contains("邀请1位好友注册后即可提现储蓄罐"));
        click(dialog(SelfDialog.class).findViewById(R.id.dialog_OK));
        opened(tx, ShareNewPosterActivity.class);
        assertTrue(tx.isFinishing());
    }

    /**
     * The sales order list opens with all orders; each of the two filter buttons drops one known
     * order and keeps another.
     */
    @Test
    public void taobaoSalesOrdersAfterTaobaoSignInWithTheirFilters() {
        signIn(PHONE);
        MainActivity main = myTab();
        click(main, R.id.sell_order);
        OrderActivity orders = go(main, OrderActivity.class);
        waitUntil(() -> rows(orders, R.id.rl_dd).contains("蓝牙降噪耳机"));
        assertTrue(rows(orders, R.id.rl_dd).contains("夏季碎花雪纺连衣裙女"));
        click(orders, R.id.rbZS);
        waitUntil(() -> !rows(orders, R.id.rl_dd).contains("蓝牙降噪耳机"));
        assertTrue(rows(orders, R.id.rl_dd).contains("20000毫安充电宝"));
        click(orders, R.id.rbTJ);
        waitUntil(() -> !rows(orders, R.id.rl_dd).contains("20000毫安充电宝"));
        assertTrue(rows(orders, R.id.rl_dd).contains("夏季碎花雪纺连衣裙女"));
    }

    /**
     * Both rows open GeneralizeActivity, and the title, set after loading, tells which kind of
     * material was opened.
     */
    @Test
    public void promotionMaterialOfBothKinds() {
        signIn(PHONE);
        MainActivity main = myTab();
        click(main, R.id.rl_tg);
        GeneralizeActivity material = go(main, GeneralizeActivity.class);
        waitUntil(() -> text(material, R.id.tvTitle).equals("推广素材"));
        // main is still usable after go, so the second row is clicked there and its intent is read
        // next from the same queue.
        click(main, R.id.rl_yjzd);
        GeneralizeActivity tutorial = go(main, GeneralizeActivity.class);
        waitUntil(() -> text(tutorial, R.id.tvTitle).equals("一级推广教程"));
    }

    /**
     * Builds a three-level chain, me → first → second, so first is a direct fan and second sits in
     * the second market.
     */
    @Test
    public void teamListsBothMarketsAndLooksUpAMember() {
        String me = newUser(ROOT);
        String first = newUser(idOf(me));
        String second = newUser(idOf(first));
        signIn(me);
        MainActivity main = myTab();
        click(main, R.id.my_market);
        MyVIPActivity team = go(main, MyVIPActivity.class);
        waitUntil(() -> text(team, R.id.tvNum).equals("直属粉丝1位"));
        assertEquals("第二市场1人", text(team, R.id.tv_twoMarket));
        String row = rows(team, R.id.recyc);
        // The row shows the nickname and the phone masked after its third digit; for example,
        // 13760000042 becomes 137******0042.
        assertTrue(row, row.contains(nick(first)) && row.contains(first.substring(0, 3) + "******" + first.substring(7)));
        // Clicking the first row's cell opens a CustomMarketDialog card.
        click(((RecyclerView) team.findViewById(R.id.recyc)).getChildAt(0).findViewById(R.id.all));
        String card = texts(dialog(CustomMarketDialog.class).getWindow().getDecorView());
        // indexOf equals lastIndexOf only when the invite-code label occurs exactly once in the
        // card text.
        assertTrue(card, card.contains("邀请码:" + idOf(first)) && card.indexOf("邀请码") == card.lastIndexOf("邀请码"));
        click(team, R.id.rbZS);
        // Each filter reloads the list, so the count label and the expected member are awaited
        // together, since both change after the reply.
        waitUntil(() -> text(team, R.id.tvNum).equals("推荐粉丝1位") && rows(team, R.id.recyc).contains(nick(second)));
        click(team, R.id.rbAll);
        waitUntil(() -> text(team, R.id.tvNum).equals("全部会员2位"));
        assertTrue(rows(team, R.id.recyc).contains(nick(first)) && rows(team, R.id.recyc).contains(nick(second)));

        // The search finds the second-level member by phone and shows who invited them.
        click(team, R.id.lineLaySearch);
        MarketSearchActivity search = go(team, MarketSearchActivity.class);
        type(search, R.id.et_search, second);
        click(search, R.id.tv_search_custom);
        waitUntil(() -> rows(search, R.id.recy).contains(nick(second)));
        assertTrue(rows(search, R.id.recy).contains("邀请人:" + nick(first)));
    }

    /**
     * Twelve invites fill one page of ten plus a footer row; after the retry the list holds all
     * twelve plus the footer, 13 items.
     */
    @Test
    public void teamListLoadsTheNextPageOfTenAtItsEnd() {
        String me = newUser(ROOT);
        invite(me, 12);
        signIn(me);
        MyVIPActivity team = start(MyVIPActivity.class);
        RecyclerView list = team.findViewById(R.id.recyc);
        // At least 11 items means the first page of ten and the footer row are in.
        waitUntil(() -> list.getAdapter().getItemCount() >= 11);
        failPullAndNextPageOffline(list, team.findViewById(R.id.pullRefreshLayout));
        waitUntil(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("直属粉丝12位", text(team, R.id.tvNum));

        // Scrolls well past the top; the floating button must then bring the list back. idleFor
        // runs the main looper two seconds ahead so the scroll back can finish before the first
        // child's position is read.
        list.scrollBy(0, 3000);
        click(team, R.id.floBtn);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, list.getChildAdapterPosition(list.getChildAt(0)));
    }

    /**
     * Eleven withdrawals of 0.01 make the details longer than one page of ten; the commission
     * entry is expected only once the retried second page is in.
     */
    @Test
    public void accountDetailsPageOnAndRetryAFailedPage() {
        signIn("13900000002");
        for (int i = 0; i < 11; i++) {
            Shared.get("/App/Main/tixian?type=1&gold=0.01&ali_account=aming@example.com&token=" + token());
        }
        PotDesActivity details = start(PotDesActivity.class, new Intent().putExtra("type", 1));
        RecyclerView list = details.findViewById(R.id.recyc);
        // 11 items are ten entries plus the footer.
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        failPullAndNextPageOffline(list, details.findViewById(R.id.pullRefreshLayout));
        waitUntil(() -> rows(details, R.id.recyc).contains("订单佣金结算"));
        // rbSY filters the list to income entries, so the withdrawal rows must vanish.
        click(details, R.id.rbSY);
        waitUntil(() -> !rows(details, R.id.recyc).contains("提现到支付宝"));
    }

    /**
     * The income report shows today's figure first; rbMonth switches the same label to the month
     * figure and fills the per-source fields, all from one reply.
     */
    @Test
    public void incomeReportByPeriod() {
        signIn(PHONE);
        IncomeActivity income = start(IncomeActivity.class);
        String reply = Shared.get("/App/Index/income?token=" + token());
        waitUntil(() -> text(income, R.id.tvAllPrice).equals(field(reply, "gold")));
        assertEquals("收益:" + field(reply, "today_gold_money") + "元", text(income, R.id.tvPrice));
        click(income, R.id.rbMonth);
        // There is no wait here, so the month figures must show as soon as the button is clicked.
        assertEquals("收益:" + field(reply, "cur_gold_money") + "元", text(income, R.id.tvPrice));
        assertEquals(field(reply, "cur_jd_my_money"), text(income, R.id.tvJDPrice));
        assertEquals(field(reply, "cur_tb_team_money"), text(income, R.id.tvTeamTBPrice));
    }

    /**
     * Pot balances come from /App/Main/my_gold: red_money for the pot and gold for the other
     * balance. The details list only pot entries, and the pot's withdrawal refuses 99 and accepts
     * 1.
     */
    @Test
    public void savingsPotDetailsLeadToItsOwnWithdrawal() {
        signIn(PHONE);
        PotActivity pot = start(PotActivity.class);
        String gold = Shared.get("/App/Main/my_gold?token=" + token());
        waitUntil(() -> text(pot, R.id.tvCYuE).equals(field(gold, "red_money")));
        assertEquals(field(gold, "gold"), text(pot, R.id.tvYYuE));
        click(pot, R.id.tvCDes);
        PotDesActivity details = go(pot, PotDesActivity.class);
        assertEquals("储蓄罐明细", text(details, R.id.tv_title));
        waitUntil(() -> rows(details, R.id.recyc).contains("签到红包"));
        assertEquals(field(gold, "red_money"), text(details, R.id.tvRedPrice));
        assertFalse(rows(details, R.id.recyc).contains("订单佣金结算"));

        // tvTI leads to TXActivity, which shows the pot balance after the full-width yen sign,
        // unlike SellActivity's form.
        click(details, R.id.tvTI);
        TXActivity tx = go(details, TXActivity.class);
        waitUntil(() -> text(tx, R.id.tvAllPrice).equals("￥" + field(gold, "red_money")));
        type(tx, R.id.etName, "小惠");
        type(tx, R.id.etUserAlipay, "xiaohui@example.com");
        type(tx, R.id.etPrice, "99");
        click(tx, R.id.tvTX);
        waitUntil(() -> "可提现余额不足".equals(toast()));
        type(tx, R.id.etPrice, "1");
        click(tx, R.id.tvTX);
        waitUntil(() -> "提现申请已提交".equals(toast()));
        // The name typed on the form ends up on the profile.
        assertEquals("小惠", field(Shared.get("/App/Main/show?token=" + token()), "name"));
    }

    /**
     * Order rows are checked for each platform button and each role button, then by month through
     * the date picker.
     */
    @Test
    public void myOrdersByPlatformRoleAndMonth() {
        signIn(PHONE);
        MyOrderActivity orders = start(MyOrderActivity.class);
        waitUntil(() -> rows(orders, R.id.recyc).contains("每日坚果混合装30包"));
        // (?s) lets .* span lines, so the pattern asks for an amount line followed by an estimate
        // line, each with a number, somewhere in the rows.
        assertTrue(rows(orders, R.id.recyc).matches("(?s).*\n消费金额[0-9.]+\n奖励预估[0-9.]+\n.*"));
        assertFalse(rows(orders, R.id.recyc).contains("蓝牙降噪耳机"));
        click(orders, R.id.rbJD);
        waitUntil(() -> rows(orders, R.id.recyc).contains("蓝牙降噪耳机"));
        click(orders, R.id.rb代理);
        waitUntil(() -> rows(orders, R.id.recyc).contains("儿童益智积木桶"));
        click(orders, R.id.rbMe);
        waitUntil(() -> !rows(orders, R.id.recyc).contains("儿童益智积木桶"));
        click(orders, R.id.rbTB);
        waitUntil(() -> rows(orders, R.id.recyc).contains("专业跑步鞋男女款"));

        // Going back 35 days always lands in an earlier month, since no month has more than 31
        // days; the picker is then set to the first day of that month.
        LocalDateTime old = LocalDateTime.now().minusDays(35).minusHours(1);
        click(orders, R.id.ivCalendar);
        DatePickerDialog picker = (DatePickerDialog) dialog(DatePickerDialog.class);
        // DatePicker months count from 0, hence getMonthValue() - 1.
        picker.updateDate(old.getYear(), old.getMonthValue() - 1, 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> !rows(orders, R.id.recyc).contains("每日坚果混合装30包"));
        assertTrue(rows(orders, R.id.recyc).contains("专业跑步鞋男女款"));
    }

    /**
     * An offline pull must stop its spinner, and a platform switch made while offline fails into
     * the footer's retry text. Clicking that footer once back online loads the newly picked
     * platform.
     */
    @Test
    public void myOrdersRefreshOfflineStopsItsSpinnerAndTheRetryLoadsThePlatformPickedMeanwhile() {
        signIn(PHONE);
        MyOrderActivity orders = start(MyOrderActivity.class);
        waitUntil(() -> rows(orders, R.id.recyc).contains("每日坚果混合装30包"));
        RecyclerView list = orders.findViewById(R.id.recyc);
        // The refresh layout is taken as the list's parent view.
        View layout = (View) list.getParent();
        pullOffline(layout);
        offline(() -> {
            click(orders, R.id.rbJD);
            // The switch's loading dialog must close even though the request fails.
            waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
        assertTrue(texts(list).contains("加载失败，点击重试"));
        // The last child is the footer row holding the retry text.
        click(list.getChildAt(list.getChildCount() - 1));
        waitUntil(() -> rows(orders, R.id.recyc).contains("蓝牙降噪耳机"));
    }

    /**
     * Both counts come from the team list reply for type 2, page 1.
     */
    @Test
    public void myMarketCountsBothMarkets() {
        signIn(PHONE);
        MyMarketActivity market = start(MyMarketActivity.class);
        String list = Shared.get("/App/Team/my_team_list?type=2&page=1&token=" + token());
        waitUntil(() -> text(market, R.id.tv_oneMarket).equals("第一市场" + field(list, "re_num") + "人"));
        assertEquals("第二市场" + field(list, "two_num") + "人", text(market, R.id.tv_twoMarket));
    }

    /**
     * Signed out, the member button opens the login screen instead of the member tab, and the
     * savings pot only shows a toast.
     */
    @Test
    public void signedOutUserIsSentToLoginOrAskedToSignIn() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btnmember);
        opened(main, LoginNewActivity.class);
        // The member tab was never built, so its upgrade link is absent.
        assertNull(main.findViewById(R.id.tvCurrGrade2));

        start(PotActivity.class);
        waitUntil(() -> "请先登录".equals(toast()));
    }

    /**
     * A 4 KB cached file shows whether the clear ran: cancelling keeps it and confirming deletes
     * it.
     */
    @Test
    public void clearsTheCacheOnlyAfterConfirming() throws Exception {
        signIn(PHONE);
        MainActivity main = myTab();
        File cached = cacheFile();
        click(main, R.id.cache_hc);
        Dialog confirm = dialog(SelfDialog.class);
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("要清除缓存么?"));
        click(confirm.findViewById(R.id.dialog_NO));
        assertTrue(cached.exists());
        click(main, R.id.cache_hc);
        click(dialog(SelfDialog.class).findViewById(R.id.dialog_OK));
        assertFalse(cached.exists());
    }

    /**
     * Settings show the invite ID and a nonzero cache size, copy the ID, clear the cache to 0K,
     * switch the push toggle icon, open the About page and show the share popup.
     */
    @Test
    public void settingsCopyIdClearCacheSwitchPushOpenAboutAndShareTheApp() throws Exception {
        signIn(PHONE);
        myTab();
        File cached = cacheFile();
        SetActivity set = start(SetActivity.class);
        assertEquals("100001", text(set, R.id.tvNum));
        // The 4 KB file from cacheFile must make the size read something other than 0K.
        assertNotEquals("0K", text(set, R.id.tvCache));
        click(set, R.id.llCopy);
        assertEquals("100001", clipboard());
        click(set, R.id.llCaChe);
        click(dialog(SelfDialog.class).findViewById(R.id.dialog_OK));
        assertEquals("0K", text(set, R.id.tvCache));
        assertFalse(cached.exists());
        click(set, R.id.ivOnOff);
        // The toggle is checked through the resource its new drawable was made from.
        assertEquals(R.mipmap.icon_set9, shadowOf(((ImageView) set.findViewById(R.id.ivOnOff)).getDrawable()).getCreatedFromResId());
        click(set, R.id.tvAbout);
        assertEquals("关于我们", opened(set, WebActivity.class).getStringExtra("WebActivity"));
        click(set, R.id.tvShare);
        waitUntil(() -> popupShowing());
    }

    /**
     * Confirming log-out must report status 0 through exitStatus, show a toast, close settings and
     * open MainActivity, whose "my" tab then offers sign-in again.
     */
    @Test
    public void logOutClearsTheAccountAndReturnsHome() {
        signIn(PHONE);
        myTab();
        SetActivity set = start(SetActivity.class);
        click(set, R.id.tvExit);
        Dialog confirm = dialog(SelfDialog.class);
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("请确定要退出吗"));
        assertEquals(0, exitStatus(() -> click(confirm.findViewById(R.id.dialog_OK))));
        // The toast text has a trailing space, which is matched as is.
        assertEquals("退出成功 ", toast());
        assertTrue(set.isFinishing());
        MainActivity main = go(set, MainActivity.class);
        click(main, R.id.btnmy);
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_login).getVisibility());
    }

    /**
     * Binding needs every field and an SMS code. The code is read from the server's record for the
     * phone, and the bound account then fills in the withdrawal form.
     */
    @Test
    public void bindsAlipayWithAnSmsCodeAndWithdrawalIsPrefilled() {
        String phone = newUser(ROOT);
        signIn(phone);
        myTab();
        SetActivity set = start(SetActivity.class);
        click(set, R.id.llAlipay);
        BindPayActivity bind = go(set, BindPayActivity.class);
        // With empty fields the commit is refused locally.
        click(bind, R.id.tvCommit);
        assertEquals("请完善信息", toast());
        click(bind, R.id.tvCode);
        waitUntil(() -> "发送成功".equals(toast()));
        type(bind, R.id.etName, "新用户");
        type(bind, R.id.etUserNumber, "bind@example.com");
        type(bind, R.id.etCode, Shared.SERVER.lastSmsCode(phone));
        click(bind, R.id.tvCommit);
        waitUntil(bind::isFinishing);
        assertEquals("绑定成功", toast());

        MainActivity main = myTab();
        click(main, R.id.rl_ktx);
        SellActivity sell = go(main, SellActivity.class);
        assertEquals("bind@example.com", text(sell, R.id.etAlipay));
        assertEquals("新用户", text(sell, R.id.etName));
    }

    /**
     * The level stored for PHONE opens the fan privileges page, showing the user's name.
     */
    @Test
    public void privilegesOfTheStoredLevel() {
        signIn(PHONE);
        myTab();
        PrivilegeActivity privilege = start(PrivilegeActivity.class, new Intent().putExtra("type", SPUtils.getLevel()));
        assertEquals("粉丝特权", text(privilege, R.id.tv_title));
        assertEquals("小惠", text(privilege, R.id.tvName));
    }

    /**
     * Offline, each screen's loading dialog must close after its request fails: the income load,
     * the SMS code, the share request, the video list and its pull-to-refresh spinner.
     */
    @Test
    public void loaderAndSpinnerStopWhenTheNetworkIsDown() {
        signIn(PHONE);
        offline(() -> {
            start(IncomeActivity.class);
            waitUntil(() -> "网络不稳定,请稍后重试".equals(toast()) && !loading());
            click(start(BindPayActivity.class), R.id.tvCode);
            waitUntil(() -> !loading());
            click(start(SetActivity.class), R.id.tvShare);
            waitUntil(() -> !loading());
            View layout = start(VideoHelpListActivity.class).findViewById(R.id.pullRefreshLayout);
            waitUntil(() -> !loading());
            pull(layout);
            waitUntil(() -> !loading() && !spinning(layout));
        });
    }

    /**
     * Runs signed out. The first video cell opens WebActivity with the title and the page URL on
     * SERVER, and the share button shows a popup.
     */
    @Test
    public void tutorialVideosOpenAndShare() {
        VideoHelpListActivity videos = start(VideoHelpListActivity.class);
        waitUntil(() -> rows(videos, R.id.recyc).contains("三分钟学会领券购物"));
        View first = ((RecyclerView) videos.findViewById(R.id.recyc)).getChildAt(0);
        click(first.findViewById(R.id.all));
        Intent web = opened(videos, WebActivity.class);
        assertEquals("视频", web.getStringExtra("WebActivity"));
        assertEquals(SERVER + "/html/video?id=1", web.getStringExtra("WebActivity1"));
        click(first.findViewById(R.id.tvShare));
        assertTrue(popupShowing());
    }

    /**
     * The home menu's agent entry leads to Agency2Activity, whose page depends on the level saved
     * by MyApp.saveUserInfo. The signed-in level shows terms and a share poster, level 2 shows a
     * paid option, and level 3 shows another title.
     */
    @Test
    public void becomingAnAgentFromTheHomeMenuByStoredLevel() {
        signIn(PHONE);
        MainActivity home = start(MainActivity.class);
        waitUntil(() -> screen(home).contains("成为代理"));
        click(cell(home.getWindow().getDecorView(), "成为代理"));
        Agency2Activity one = go(home, Agency2Activity.class);
        waitUntil(() -> text(one, R.id.tvContent).contains("自购返利比例提升"));
        click(one, R.id.tvAgree);
        assertEquals("请先阅读协议", toast());
        click(one, R.id.rbAgree);
        click(one, R.id.tvAgree);
        click(dialog(SelfDialog.class).findViewById(R.id.dialog_OK));
        opened(one, SharePosterActivity.class);

        // Overwrites the stored user with level "2" but keeps the token and phone, so the screen
        // is built for that level without a server change.
        MyApp.saveUserInfo("", token(), "2", PHONE, "", "", "", "");
        Agency2Activity two = start(Agency2Activity.class);
        click(two, R.id.llPric1);
        assertEquals("28元", text(two, R.id.tvPay));
        click(two, R.id.rlPay);
        // rlPay selects the payment; under the default result status the payment ends cancelled.
        click(two, R.id.tvPay);
        waitUntil(() -> "取消了支付".equals(toast()));

        MyApp.saveUserInfo("", token(), "3", PHONE, "", "", "", "");
        assertEquals("金牌代理", text(start(Agency2Activity.class), R.id.tv_title));
    }

    /**
     * Adds a MeFragment to MainActivity's flAll container directly and checks that it fills in the
     * name and grade from the profile.
     */
    @Test
    public void myPageOfMeFragmentFillsFromTheProfileReply() {
        signIn(PHONE);
        MainActivity main = start(MainActivity.class);
        MeFragment me = new MeFragment();
        // commitNow attaches the fragment at once, so its view exists for the next line.
        main.getSupportFragmentManager().beginTransaction().add(R.id.flAll, me).commitNow();
        TextView name = me.getView().findViewById(R.id.tvName1);
        waitUntil(() -> name.getText().length() > 0);
        assertEquals("小惠", name.getText().toString());
        assertEquals("粉丝", ((TextView) me.getView().findViewById(R.id.tvState)).getText().toString());
    }

    // ---- helpers

    /** Signs a new user up through the backend's own SMS sign-up under the inviter's ID; returns the phone. */
    private static String newUser(String inviterId) {
        // The phone is "1376" plus seven zero-padded digits; for example, a draw of 42 gives
        // 13760000042, an 11-digit number.
        return Shared.register(String.format("1376%07d", RANDOM.nextInt(10000000)), inviterId);
    }

    /**
     * Signs up count new users under the phone's invite ID, each one adding one direct invite.
     */
    private static void invite(String phone, int count) {
        String id = idOf(phone);
        for (int i = 0; i < count; i++) {
            newUser(id);
        }
    }

    private static String idOf(String phone) {
        // The invite ID is the id field of the profile reply, fetched with a token for that phone.
        return field(Shared.get("/App/Main/show?token=" + Shared.token(phone)), "id");
    }

    /** The nick name the backend gives a new user. */
    private static String nick(String phone) {
        // substring(7) of an 11-digit phone is its last four digits; for example, 13760000042
        // gives 用户0042.
        return "用户" + phone.substring(7);
    }

    private static String field(String json, String key) {
        // Finds the first "key": in the reply and takes its value, quoted or not, up to the next
        // quote, comma or closing brace. For example, "gold":"12.50" gives 12.50 and "id":100001
        // gives 100001. The leading quote keeps "id" from matching inside a key such as
        // "level_id".
        Matcher m = Pattern.compile("\"" + key + "\":\"?([^\",}]*)").matcher(json);
        // A missing key fails the test with the whole reply in the message.
        assertTrue(key + " in " + json, m.find());
        return m.group(1);
    }

    /** The member tab, as MainActivity opens it for tag "1", once the user's data arrived. */
    private static MainActivity memberTab(String phone) {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("tag", "1"));
        // The name equals nick(phone) only once this user's data is in, so a tab still showing
        // empty or earlier data is never returned.
        waitUntil(() -> text(main, R.id.tv_userName).equals(nick(phone)));
        return main;
    }

    /** The "my" tab (WeAreFragment), as MainActivity opens it for tag "3", once the user's data arrived. */
    private static MainActivity myTab() {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("tag", "3"));
        // Any name that is not empty counts as loaded.
        waitUntil(() -> text(main, R.id.tvName1).length() > 0);
        return main;
    }

    /** The next screen the activity started (intents without a component, such as permission requests, skipped). */
    private static Intent opened(Activity from, Class<?> type) {
        Intent next;
        do {
            // Each call removes the intent from the queue, so a later opened or nothingOpened call
            // sees only newer starts.
            next = shadowOf(from).getNextStartedActivity();
            // Running out of the queue before finding an intent with a component means the
            // expected screen was never started.
            assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        } while (next.getComponent() == null);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static <T extends Activity> T go(Activity from, Class<T> type) {
        // Launches the screen with the intent the source activity started, so that intent's extras
        // reach the new activity.
        return start(type, opened(from, type));
    }

    /**
     * Drains the queue; only intents without a component may be found there.
     */
    private static void nothingOpened(Activity from) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            assertNull("started " + next, next.getComponent());
        }
    }

    /** The dialog of that kind shown last and still showing, or null. */
    private static Dialog dialog(Class<? extends Dialog> kind) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back, skipping any dismissed since.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (kind.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Texts of every data row of the list, bound as the list binds them (the load-more footer left out). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Type 0 is the data row; other types, such as the footer, are left out.
            if (adapter.getItemViewType(i) == 0) {
                // A fresh holder is created and bound for each position, so rows that are off
                // screen or not yet laid out are read too.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
                adapter.bindViewHolder(holder, i);
                out.append(texts(holder.itemView));
            }
        }
        return out.toString();
    }

    /** Whether the dialog shown last, the loading one here, is still up. */
    private static boolean loading() {
        // Looks at the newest dialog of any kind, so it means the loader only when no other dialog
        // came after it.
        return ShadowDialog.getLatestDialog().isShowing();
    }

    /** Offline, a pull must stop its spinner and the next page must fail; then the footer retries that page. */
    private static void failPullAndNextPageOffline(RecyclerView list, View layout) {
        pullOffline(layout);
        offline(() -> {
            // Position 10 follows the first page of ten, so scrolling there brings up the footer
            // and asks for page two, which fails offline.
            list.scrollToPosition(10);
            waitUntil(() -> texts(list).contains("加载失败"));
        });
        // Back online, the last laid-out child is the footer; clicking it retries the failed page.
        click(list.getChildAt(list.getChildCount() - 1));
    }

    /** A file of 4 KB in the app's cache directory. */
    private static File cacheFile() throws Exception {
        // Files.write creates or overwrites page.bin with 4096 zero bytes, so the cache size is no
        // longer zero.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        Files.write(file.toPath(), new byte[4096]);
        return file;
    }

    private static boolean popupShowing() {
        return popup() != null && popup().isShowing();
    }

    /** The menu cell (id all) holding the text. */
    private static View cell(View view, String text) {
        // Depth-first search: on the first TextView whose text matches exactly, it climbs the
        // parents to the one with id all, so the text must sit inside such a cell.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View up = view;
            while (up.getId() != R.id.all) {
                up = (View) up.getParent();
            }
            return up;
        }
        // Children are searched in order, and the first match found is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = cell(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
