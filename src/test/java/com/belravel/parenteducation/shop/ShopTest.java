/*
 * Runs the points store and the apply tab through their screens against the test's AppServer, then
 * reads the server's state to check the results. The points tests open the store from
 * HomeActivity's side menu and exchange its first item, which costs 50, against a score of 120,
 * then check the totals and the score. The apply tab tests open its sub-tabs through applyTab or
 * buyVipForSecondChild. They check the VIP product list, the order that BuyToPayActivity posts,
 * and the paged lists of opened services and purchases. The purchase helper adds records to the
 * server for those lists. PostingWebView replaces the WebView shadow so the posted URL and body
 * can be read back.
 */
package com.belravel.parenteducation.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belravel.parenteducation.HomeActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.TestSupport;
import com.belravel.parenteducation.activity.BuyToPayActivity;
import com.belravel.parenteducation.activity.BuyVipActivity;
import com.belravel.parenteducation.activity.IntegralExchangeActivity;
import com.belravel.parenteducation.activity.IntegralListActivity;
import com.belravel.parenteducation.activity.IntegralStoreActivity;
import com.belravel.parenteducation.bean.UserBuyListInfo;
import com.belravel.parenteducation.webapi.url.ApplyAppServerUrl;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import appserver.AppServer;

/** Points store, exchange and records (P1–P3); the apply tab's products, VIP purchase and lists (P4–P7). */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /** Keeps what BuyToPayActivity posts: Robolectric's WebView shadow does not record postUrl. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Address and raw form body of the last postUrl call; both stay null until the payment
         * page posts.
         */
        String url;
        byte[] data;

        @Implementation
        protected void postUrl(String url, byte[] data) {
            // Only records the call; no page loads, so the test reads the order from these fields.
            this.url = url;
            this.data = data;
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own server state.
     */
    AppServer server = TestSupport.server();

    HomeActivity home() {
        // Signs in before HomeActivity is built, so its menu and tabs load as u1001.
        TestSupport.signIn(server);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Side menu 积分商城 → the store, once it shows the score. */
    IntegralStoreActivity store(HomeActivity home, String score) {
        TestSupport.click(home, R.id.menu_integral_store);
        IntegralStoreActivity store = TestSupport.next(home, IntegralStoreActivity.class);
        ListView list = store.findViewById(R.id.data_list_view);
        // The score text shows as a decimal, for example "120.0", and the two rows mean the
        // store's items have arrived.
        TestSupport.idleUntil(() -> TestSupport.text(store, R.id.myIntegral).equals(score) && list.getChildCount() == 2);
        return store;
    }

    static View row(ListView list, int position) {
        // getChildAt counts the views on screen, so the position only matches while the list is
        // scrolled to the top.
        return list.getChildAt(position);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Row of a list as the screen draws it (for lists longer than the screen). */
    static String rowText(ListView list, int position, int id) {
        // Passing a null convertView makes the adapter build a fresh view for any position, even
        // one off screen.
        return text(list.getAdapter().getView(position, null, list), id);
    }

    IntegralExchangeActivity exchangeFirstItem(IntegralStoreActivity store) {
        TestSupport.click(row(store.findViewById(R.id.data_list_view), 0).findViewById(R.id.btn_exchange));
        return TestSupport.next(store, IntegralExchangeActivity.class);
    }

    static void awaitToast(String text) {
        TestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    int score() {
        // Reads the score straight from the server state, not from the screen.
        return server.state.getAsJsonObject("scores").get("u1001").getAsInt();
    }

    @Test
    public void storeShowsMyScoreAndItemsAndOpensTheExchangeOnlyForAnAffordableItem() {
        IntegralStoreActivity store = store(home(), "120.0");
        ListView list = store.findViewById(R.id.data_list_view);
        assertEquals("名称：1.5L金龙鱼食用油", text(row(list, 0), R.id.title_text));
        assertEquals("积分：500", text(row(list, 1), R.id.integral_text));
        // The second item costs 500, more than the score of 120, so its button starts nothing.
        TestSupport.click(row(list, 1).findViewById(R.id.btn_exchange));
        assertNull(shadowOf(store).getNextStartedActivity());
        IntegralExchangeActivity exchange = exchangeFirstItem(store);
        assertEquals("1.5L金龙鱼食用油", TestSupport.text(exchange, R.id.integralstoreTitle));
        // Quantity 1 × 50 points gives a total of 50.
        assertEquals("50", TestSupport.text(exchange, R.id.total_integral));
    }

    @Test
    public void exchangeTakesTheTotalOffTheScoreAndRefusesMoreThanIsLeft() {
        HomeActivity home = home();
        IntegralExchangeActivity exchange = exchangeFirstItem(store(home, "120.0"));
        TestSupport.type(exchange, R.id.address, "北京市海淀区学院路1号");
        // btnRight raises the quantity to 2, so the total becomes 2 × 50 = 100.
        TestSupport.click(exchange, R.id.btnRight);
        assertEquals("100", TestSupport.text(exchange, R.id.total_integral));
        TestSupport.click(exchange, R.id.btn_exchange);
        awaitToast("兑换成功");
        // 120 − 100 = 20 points left.
        assertEquals(20, score());
        JsonArray records = server.list("scoreRecords");
        assertEquals("北京市海淀区学院路1号", records.get(records.size() - 1).getAsJsonObject().get("address").getAsString());
        // A second exchange of 100 exceeds the 20 left, so the server refuses it and the score
        // stays the same.
        TestSupport.click(exchange, R.id.btn_exchange);
        awaitToast("兑换失败");
        assertEquals(20, score());
        // Reopening the store waits for "20.0", which shows the store reloads the score from the
        // server.
        store(home, "20.0");
    }

    @Test
    public void pointsRecordsComeFromTheServerAndShowAnExchange() {
        IntegralStoreActivity store = store(home(), "120.0");
        IntegralExchangeActivity exchange = exchangeFirstItem(store);
        TestSupport.click(exchange, R.id.btn_exchange);
        awaitToast("兑换成功");
        TestSupport.click(store, R.id.btnRight);
        IntegralListActivity records = TestSupport.next(store, IntegralListActivity.class);
        ListView list = records.findViewById(R.id.data_list_view);
        // The fresh exchange plus the records the server already held make three rows.
        TestSupport.idleUntil(() -> list.getChildCount() == 3);
        // The exchange just made heads the list, with its quantity and points cost.
        assertEquals("兑换1.5L金龙鱼食用油 ×1 -50", text(row(list, 0), R.id.content_text));
        assertEquals("视频收益 +100", text(row(list, 2), R.id.content_text));
    }

    @Test
    public void aScoreEqualToTheCostAffordsTheItemAndNothingIsLeftAfterwards() {
        // A score exactly equal to the first item's cost of 50.
        server.state.getAsJsonObject("scores").addProperty("u1001", 50);
        HomeActivity home = home();
        IntegralExchangeActivity exchange = exchangeFirstItem(store(home, "50.0"));
        TestSupport.click(exchange, R.id.btn_exchange);
        awaitToast("兑换成功");
        // 50 − 50 leaves 0.
        assertEquals(0, score());
        IntegralStoreActivity store = store(home, "0.0");
        // With 0 points the same item is no longer affordable, so its button starts nothing.
        TestSupport.click(row(store.findViewById(R.id.data_list_view), 0).findViewById(R.id.btn_exchange));
        assertNull(shadowOf(store).getNextStartedActivity());
    }

    /** Scrolling hands a row view to another item: the view takes that item's button, not the old one's. */
    @Test
    public void aRecycledStoreRowFollowsItsNewItem() {
        IntegralStoreActivity store = store(home(), "120.0");
        ListView list = store.findViewById(R.id.data_list_view);
        // Builds one view for each item, with no recycling, to hand back to the adapter as
        // convertViews below.
        View affordable = list.getAdapter().getView(0, null, list);
        View unaffordable = list.getAdapter().getView(1, null, list);
        // The affordable item's view is reused for the 500-point item; its button must now refuse.
        TestSupport.click(list.getAdapter().getView(1, affordable, list).findViewById(R.id.btn_exchange));
        assertNull(shadowOf(store).getNextStartedActivity());
        View button = list.getAdapter().getView(0, unaffordable, list).findViewById(R.id.btn_exchange);
        // Reused for the affordable item, the button must take that item's enabled colour and
        // start the exchange.
        assertEquals(0xff1e88e5, ((ColorDrawable) button.getBackground()).getColor());
        TestSupport.click(button);
        assertEquals(IntegralExchangeActivity.class.getName(), shadowOf(store).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTypedQuantitySetsTheTotalAndTheButtonsGoOnFromIt() {
        IntegralExchangeActivity exchange = exchangeFirstItem(store(home(), "120.0"));
        TestSupport.type(exchange, R.id.exchange_number, "3");
        // Typing 3 sets the total to 3 × 50 = 150.
        assertEquals("150", TestSupport.text(exchange, R.id.total_integral));
        // btnLeft counts down from the typed 3, to 2 and a total of 100.
        TestSupport.click(exchange, R.id.btnLeft);
        assertEquals("2", TestSupport.text(exchange, R.id.exchange_number));
        assertEquals("100", TestSupport.text(exchange, R.id.total_integral));
        TestSupport.click(exchange, R.id.btn_exchange);
        awaitToast("兑换成功");
        // 120 − 100 = 20, so the exchange used the quantity typed and then lowered, not the
        // default of 1.
        assertEquals(20, score());
    }

    /**
     * Opens the apply tab, clicks one of its sub-tab buttons, and finds the sub-tab's fragment in
     * the apply fragment's child manager.
     */
    Fragment applyTab(HomeActivity home, int tabId, int childId) {
        TestSupport.click(home, R.id.main_apply_btn);
        Fragment apply = home.getSupportFragmentManager().findFragmentById(R.id.apply_fragment);
        TestSupport.click(apply.getView().findViewById(tabId));
        return apply.getChildFragmentManager().findFragmentById(childId);
    }

    @Test
    public void applyTabListsTheVipProducts() {
        // The fragment's view is the list itself, and takes the id of its <fragment> tag.
        ListView list = (ListView) applyTab(home(), R.id.btnCenterLeft, R.id.apply_list_fragment).getView();
        // Two VIP products are expected, each priced per month.
        TestSupport.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("平安短信", text(row(list, 0), R.id.title_text));
        assertEquals("10/月", text(row(list, 0), R.id.price_text));
        assertEquals("考试与成绩", text(row(list, 1), R.id.title_text));
    }

    /** Apply tab "订购" → BuyVip; picks the parent's second child and waits for her products. */
    BuyVipActivity buyVipForSecondChild(HomeActivity home) {
        TestSupport.click(home, R.id.main_apply_btn);
        Fragment apply = home.getSupportFragmentManager().findFragmentById(R.id.apply_fragment);
        TestSupport.click(apply.getView().findViewById(R.id.header_right_btn));
        BuyVipActivity buy = TestSupport.next(home, BuyVipActivity.class);
        RadioGroup children = buy.findViewById(R.id.radiogroup);
        ListView list = buy.findViewById(R.id.data_list_view);
        // Two radio buttons for the parent's children and two products for the preselected child
        // show the screen has loaded.
        TestSupport.idleUntil(() -> children.getChildCount() == 2 && list.getChildCount() == 2);
        // The radio labels carry two leading spaces before the child's name.
        assertEquals("  王小明", ((RadioButton) children.getChildAt(0)).getText().toString());
        // Lets the first child's answers arrive before switching, so a late answer cannot replace
        // the second child's list.
        TestSupport.idleUntilAnswered();
        TestSupport.click(children.getChildAt(1));
        // Waits until the list's first product belongs to stu2, showing the switch reloaded the
        // list.
        TestSupport.idleUntil(() -> "stu2".equals(((UserBuyListInfo) list.getAdapter().getItem(0)).childId));
        return buy;
    }

    @Test
    @Config(shadows = PostingWebView.class)
    public void buyingVipPostsTheTickedProductsQuantitiesAndTotalToThePaymentPage() {
        BuyVipActivity buy = buyVipForSecondChild(home());
        ListView list = buy.findViewById(R.id.data_list_view);
        // Ticks the first product and raises its quantity twice, from 1 to 3, then ticks the
        // second at quantity 1: 3 × 10.0 + 1 × 15.0 = 45.0.
        TestSupport.click(row(list, 0).findViewById(R.id.checkbox));
        TestSupport.click(row(list, 0).findViewById(R.id.btnRight));
        TestSupport.click(row(list, 0).findViewById(R.id.btnRight));
        TestSupport.click(row(list, 1).findViewById(R.id.checkbox));
        assertEquals("3", text(row(list, 0), R.id.buy_apply_number));
        assertEquals("总计 ： 45.0 元", TestSupport.text(buy, R.id.total_price));
        TestSupport.click(buy, R.id.btn_pay);
        BuyToPayActivity pay = TestSupport.next(buy, BuyToPayActivity.class);

        WebView web = pay.findViewById(R.id.webview);
        PostingWebView posted = Shadow.extract(web);
        // The order is posted to the server's VIP next-step address, not fetched with a GET.
        assertEquals(server.baseUrl() + "/cloudApp/vip/next", posted.url);
        String data = new String(posted.data, StandardCharsets.UTF_8);
        // The body is form style: "requestJson=" followed by the order as JSON.
        assertTrue(data.startsWith("requestJson="));
        JsonObject order = JsonParser.parseString(data.substring("requestJson=".length())).getAsJsonObject();
        assertEquals("stu2", order.get("childId").getAsString());
        assertEquals("u1001", order.get("uid").getAsString());
        // money_total carries the total label's display text, not a bare number.
        assertEquals("总计 ： 45.0 元", order.get("money_total").getAsString());
        JsonArray lines = order.getAsJsonArray("expros");
        assertEquals(2, lines.size());
        assertEquals("vp1 3 10.0", line(lines.get(0).getAsJsonObject()));
        assertEquals("vp2 1 15.0", line(lines.get(1).getAsJsonObject()));
        // Posting the order records no purchase on the server.
        assertEquals(0, server.list("purchases").size());

        shadowOf(web).getWebViewClient().onPageStarted(web, "appcall://dismiss", null);
        assertTrue(pay.isFinishing());
    }

    static String line(JsonObject line) {
        // One order line as "product quantity unit price", for example "vp1 3 10.0".
        return line.get("proId").getAsString() + " " + line.get("shopTime").getAsString() + " " + line.get("orgPrice").getAsString();
    }

    @Test
    public void payingWithNoProductTickedIsRefusedAndAQuantityStaysAtLeastOne() {
        BuyVipActivity buy = buyVipForSecondChild(home());
        // Nothing ticked, so paying is refused with a toast.
        TestSupport.click(buy, R.id.btn_pay);
        assertEquals("请选择购买产品", ShadowToast.getTextOfLatestToast());
        View sms = row(buy.findViewById(R.id.data_list_view), 0);
        TestSupport.click(sms.findViewById(R.id.checkbox));
        // btnLeft at quantity 1 leaves it at 1, and the total stays 10.0.
        TestSupport.click(sms.findViewById(R.id.btnLeft));
        assertEquals("1", text(sms, R.id.buy_apply_number));
        assertEquals("总计 ： 10.0 元", TestSupport.text(buy, R.id.total_price));
        // Unticking removes the product from the total, giving 0.0.
        TestSupport.click(sms.findViewById(R.id.checkbox));
        assertEquals("总计 ： 0.0 元", TestSupport.text(buy, R.id.total_price));
        // Clears the earlier toast so the next check cannot pass on the old one.
        ShadowToast.reset();
        TestSupport.click(buy, R.id.btn_pay);
        assertEquals("请选择购买产品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(buy).getNextStartedActivity());
    }

    /** A purchase as only test code may make one: months of a product for a child, paid on a day. */
    void purchase(String product, int months, String payTime) {
        // Written straight into the server's purchases for stu1, with shopTime as months in string
        // form and payTime as an ISO date.
        JsonObject purchase = new JsonObject();
        purchase.addProperty("uid", "u1001");
        purchase.addProperty("stuId", "stu1");
        purchase.addProperty("product", product);
        purchase.addProperty("shopTime", String.valueOf(months));
        purchase.addProperty("payTime", payTime);
        server.list("purchases").add(purchase);
    }

    @Test
    public void openedServicesListTheUnexpiredPurchasesAndTheBottomPullShowsTheNextPage() {
        // One purchase expired long ago (1 month from 2015), then 12 current ones for 2 months: 11
        // sms, and attendance last.
        purchase("sms", 1, "2015-01-01");
        for (int i = 0; i < 12; i++) {
            purchase(i == 11 ? "attendance" : "sms", 2, LocalDate.now().toString());
        }
        Fragment opened = applyTab(home(), R.id.btnCentercenter, R.id.record_already_fragment);
        ListView list = opened.getView().findViewById(R.id.data_list_view);
        // The list is longer than the screen, so the adapter's count is awaited rather than the
        // views on screen.
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 10);
        // The attendance purchase, added last, heads the first page.
        assertEquals("考试与成绩", rowText(list, 0, R.id.title_text));
        assertEquals("王小明", rowText(list, 0, R.id.object_text));
        // The expiry shown is the pay date plus the months bought: today plus 2 months.
        assertEquals(LocalDate.now().plusMonths(2).toString(), rowText(list, 0, R.id.buyrecordTime_text));
        ((SwipyRefreshLayout.OnRefreshListener) opened).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // The 12 current purchases minus the 10 on page one leave 2; the count of 2, not 12, shows
        // the next page replaces the list, and the expired purchase is left out.
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("平安短信", rowText(list, 1, R.id.title_text));
    }

    /** A request that finds no server stops the pull's spinner. */
    @Test
    public void openedServicesThatFailToLoadStopTheSpinner() {
        Fragment opened = applyTab(home(), R.id.btnCentercenter, R.id.record_already_fragment);
        // Lets the first load finish before going offline, so its answer cannot land during the
        // failing refresh.
        TestSupport.idleUntilAnswered();
        SwipyRefreshLayout swipy = opened.getView().findViewById(R.id.swipyrefreshlayout);
        TestSupport.offline(ApplyAppServerUrl.class, "ALREADY_PRODUCTS_TWO", () -> {
            // Clears earlier toasts so the awaited one comes from the failed refresh.
            ShadowToast.reset();
            swipy.setRefreshing(true);
            ((SwipyRefreshLayout.OnRefreshListener) opened).onRefresh(SwipyRefreshLayoutDirection.TOP);
            awaitToast("获取数据失败");
            assertFalse(swipy.isRefreshing());
        });
    }

    @Test
    public void purchaseHistoryListsEveryPurchaseAndTheBottomPullShowsTheNextPage() {
        // Sixteen purchases: one from 2015 for 3 months and 15 current ones; the history keeps
        // expired ones.
        purchase("sms", 3, "2015-01-01");
        for (int i = 0; i < 15; i++) {
            purchase("attendance", 1, LocalDate.now().toString());
        }
        Fragment history = applyTab(home(), R.id.btnCenterRight, R.id.buy_record_fragment);
        ListView list = history.getView().findViewById(R.id.data_list_view);
        // A history page holds 15 rows, so the first page is the 15 current purchases.
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 15);
        assertEquals("考试与成绩", rowText(list, 0, R.id.title_text));
        ((SwipyRefreshLayout.OnRefreshListener) history).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        // The bottom pull shows the one remaining purchase, the 2015 one, in place of the first
        // page.
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("平安短信", rowText(list, 0, R.id.title_text));
        assertEquals("3个月", rowText(list, 0, R.id.content_text));
        assertEquals("2015-01-01", rowText(list, 0, R.id.buyrecordTime_text));
        // The price is the months times the monthly price: 3 × 10 = 30.0.
        assertEquals("￥30.0", rowText(list, 0, R.id.buyrecordPrice_text));
    }
}
