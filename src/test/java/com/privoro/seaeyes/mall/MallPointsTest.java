package com.privoro.seaeyes.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.ConfirmExchangeActivity;
import com.privoro.seaeyes.activity.ExchangeSuccessActivity;
import com.privoro.seaeyes.activity.IntegralActivity;
import com.privoro.seaeyes.activity.MyPointsActivity;
import com.privoro.seaeyes.activity.MyScoreActivity;
import com.privoro.seaeyes.activity.PointsMallActivity;
import com.privoro.seaeyes.activity.PointsProductDetailsActivity;
import com.privoro.seaeyes.activity.PointsProductExchangeDetailsActivity;
import com.privoro.seaeyes.activity.ProductVideoPreviewActivity;
import com.privoro.seaeyes.utils.PageNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;
import player.CustomMediaPlayer;

/** Points: the points mall (its range tabs, a good's details and video) and an exchange for points, the daily sign-in, and the points ledger. */
@RunWith(RobolectricTestRunner.class)
public class MallPointsTest extends MallTestBase {

    private int points() {
        return server.store.table("scoreLog").stream()
                .filter(row -> row.get("userId").getAsString().equals("10001")).mapToInt(row -> row.get("score").getAsInt()).sum();
    }

    @Test
    public void exchangeForPointsShowsItsDetails() {
        int before = points();
        PageNavigator.openPointsMall(host());
        PointsMallActivity mall = next(PointsMallActivity.class);
        untilShows(mall, "Dive log book");
        tapText(root(mall), "Dive log book");

        PointsProductDetailsActivity product = next(PointsProductDetailsActivity.class);
        untilShows(product, "A waterproof log book for 60 dives");
        tap(product, R.id.bt_exchange);
        ConfirmExchangeActivity confirm = next(ConfirmExchangeActivity.class);
        until(() -> ((android.widget.TextView) confirm.findViewById(R.id.tv_address)).length() > 0);
        tap(confirm, R.id.tv_exchange);
        until(confirm::isFinishing);
        assertEquals(before - 100, points());

        ExchangeSuccessActivity success = next(ExchangeSuccessActivity.class);
        tap(success, R.id.tv_select_order);
        untilShows(next(PointsProductExchangeDetailsActivity.class), "Dive log book");

        // the points records list the exchange, and its row opens the same details
        PageNavigator.openIntegral(host(), String.valueOf(points()));
        IntegralActivity records = next(IntegralActivity.class);
        // the ledger's "spent" tab lists the points the exchange took, and none of those earned
        tap(records.tabLayout.getTabAt(2).view);
        until(() -> records.viewPager.getCurrentItem() == 2 && records.fragments.get(2).getView() != null
                && shows(root(records), "Exchange: Dive log book") && shows(records.fragments.get(2).getView(), "Exchange: Dive log book"));
        assertFalse(shows(records.fragments.get(2).getView(), "Welcome bonus"));
        tap(records, R.id.rl_exchange_record);
        untilShows(records, "Dive log book");
        tapText(records.findViewById(R.id.rv_exchange_record), "Dive log book");
        untilShows(next(PointsProductExchangeDetailsActivity.class), "Dive log book");
    }

    @Test
    public void signInEarnsPointsThatTheLedgerLists() {
        server.store.table("scoreSign").clear();
        int before = points();
        PageNavigator.openMyPoints(hostFragment());
        MyPointsActivity myPoints = next(MyPointsActivity.class);
        // the calendar shows the week of today
        androidx.recyclerview.widget.RecyclerView calendar = myPoints.findViewById(R.id.rv_calendar);
        until(() -> calendar.getAdapter().getItemCount() == 7);
        assertTrue(shows(root(myPoints), myPoints.getString(R.string.label_today)));
        tap(myPoints, R.id.bt_sign_in);
        until(() -> points() == before + 5);
        until(() -> !myPoints.findViewById(R.id.bt_sign_in).isEnabled());
        untilShows(myPoints, String.valueOf(before + 5));

        tap(myPoints, R.id.rl_receipts_payments_exchange_record);
        IntegralActivity ledger = next(IntegralActivity.class);
        untilShows(ledger, "Sign-in");
        // its time is the phone's time now
        untilShows(ledger, new java.text.SimpleDateFormat("yyyy-MM-dd HH", java.util.Locale.ROOT).format(new java.util.Date()));
    }

    /** The older points page: its navigator (app.analytics.Navigator.openMyScore) is out of the build, so it opens as that call would. */
    @Test
    public void olderScorePageShowsThePointsAndTheGoods() {
        MyScoreActivity score = Robolectric.buildActivity(MyScoreActivity.class).setup().get();
        untilShows(score, "Dive log book");
        untilShows(score, String.valueOf(points()));
    }

    /** A point-range tab (0-200 here) lists only the goods whose point price lies in its range; All lists each good once again. */
    @Test
    public void rangeTabListsTheGoodsOfItsRange() {
        PageNavigator.openPointsMall(host());
        PointsMallActivity mall = next(PointsMallActivity.class);
        until(() -> mall.tabLayout.getTabCount() == 3 && mall.productAdapter.getData().size() == 2);
        tap(mall.tabLayout.getTabAt(1).view);
        until(() -> mall.productAdapter.getData().size() == 1);
        assertEquals("Dive log book", mall.productAdapter.getData().get(0).getData().getProductName());
        tap(mall.tabLayout.getTabAt(0).view);
        until(() -> mall.productAdapter.getData().size() >= 2);
        assertEquals(2, mall.productAdapter.getData().size());
    }

    /** Loading more after a full page that no further good follows keeps the goods in sight. */
    @Test
    public void loadingMorePastTheLastGoodKeepsTheGoods() {
        for (int i = 3; i <= 10; i++) {
            com.google.gson.JsonObject good = server.store.find("scoreCommodity", "id", "1").deepCopy();
            good.addProperty("id", String.valueOf(i));
            server.store.insert("scoreCommodity", good);
        }
        PageNavigator.openPointsMall(host());
        PointsMallActivity mall = next(PointsMallActivity.class);
        until(() -> mall.productAdapter.getData().size() == 10);
        android.view.View grid = root(mall).findViewById(R.id.recycler_view_device);
        until(() -> { // pulled up past its end, as a finger does
            com.privoro.seaeyes.AppRunner.drag(grid, 0, -800);
            return mall.currentPage == 2;
        });
        until(() -> mall.refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        assertEquals(10, mall.productAdapter.getData().size());
        untilShows(mall, "Dive log book");
    }

    /** A further page of goods that the network fails to bring ends its loading and is asked for again by the next load-more. */
    @Test
    public void unreachableGoodsPageIsAskedForAgain() {
        PageNavigator.openPointsMall(host());
        PointsMallActivity mall = next(PointsMallActivity.class);
        until(() -> mall.productAdapter.getData().size() == 2);
        mall.refreshLayout.setState(com.scwang.smartrefresh.layout.constant.RefreshState.Loading); // as a load-more leaves it
        mall.currentPage = 2;
        mall.onError2(app.config.UrlConstants.scoreCommodityUrl, new java.io.IOException("no network"));
        assertEquals(1, mall.currentPage);
        until(() -> mall.refreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
    }

    /** The retry on the no-network view loads the goods again. */
    @Test
    public void retryAfterANetworkErrorShowsTheGoodsAgain() {
        PageNavigator.openPointsMall(host());
        PointsMallActivity mall = next(PointsMallActivity.class);
        until(() -> mall.productAdapter.getData().size() == 2);
        mall.onError2(app.config.UrlConstants.scoreCommodityUrl, new java.io.IOException("no network"));
        tap(mall, R.id.tv_retry);
        untilShows(mall, "Dive log book");
    }

    /** Without the points for a good, the exchange is refused: nothing is spent, no order is made, and it can be sent again. */
    @Test
    public void exchangeWithTooFewPointsIsRefused() {
        int before = points(), orders = server.store.table("scoreOrder").size();
        PageNavigator.openPointsProductDetails(host(), "2");
        PointsProductDetailsActivity product = next(PointsProductDetailsActivity.class);
        untilShows(product, "A spare silicone strap");
        tap(product, R.id.bt_exchange);
        ConfirmExchangeActivity confirm = next(ConfirmExchangeActivity.class);
        until(() -> ((android.widget.TextView) confirm.findViewById(R.id.tv_address)).length() > 0);
        tap(confirm, R.id.tv_exchange);
        until(() -> confirm.findViewById(R.id.tv_exchange).isEnabled());
        assertFalse(confirm.isFinishing());
        assertEquals(before, points());
        assertEquals(orders, server.store.table("scoreOrder").size());
        assertEquals(20, server.store.find("scoreCommodity", "id", "2").get("surplusNum").getAsInt());
    }

    /** A user without a delivery address is asked for one and can't exchange until it is added. */
    @Test
    public void exchangeWaitsForADeliveryAddress() {
        server.store.find("user", "userId", "10002").addProperty("token", "buddy-token");
        com.privoro.seaeyes.utils.UserPrefs prefs = com.privoro.seaeyes.utils.UserPrefs.getInstance(com.privoro.seaeyes.MyApplication.getContext());
        prefs.setToken("buddy-token");
        prefs.setUserId("10002");
        PageNavigator.openConfirmExchange(host(), "1", "points/logbook.png", "Dive log book", 100, "0");
        ConfirmExchangeActivity confirm = next(ConfirmExchangeActivity.class);
        until(() -> confirm.findViewById(R.id.tv_empty_address).getVisibility() == android.view.View.VISIBLE
                && !confirm.findViewById(R.id.tv_exchange).isEnabled());
        assertEquals(0, ((android.widget.TextView) confirm.findViewById(R.id.tv_address)).length());
        tap(confirm, R.id.tv_empty_address);
        assertEquals(com.privoro.seaeyes.activity.AddAddressActivity.class.getName(),
                shadowOf(confirm).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** The product's playing video moves to the full-screen preview, and back to the product with its progress. */
    @Test
    public void videoPreviewTakesThePlayerAndHandsItBack() {
        PageNavigator.openPointsProductDetails(host(), "1");
        PointsProductDetailsActivity product = next(PointsProductDetailsActivity.class);
        untilShows(product, "Dive log book");
        product.videoPlayer.setUp(new JZDataSource("points/logbook.mp4", ""), 0, CustomMediaPlayer.class);
        Jzvd.CURRENT_JZVD = product.videoPlayer;

        PageNavigator.openProductVideoPreview(product, "points/logbook.mp4", 0);
        ShadowActivity.IntentForResult opened = shadowOf(product).getNextStartedActivityForResult();
        ProductVideoPreviewActivity preview = Robolectric.buildActivity(ProductVideoPreviewActivity.class, opened.intent).setup().get();
        until(() -> preview.jzvd != null);
        assertSame(preview.videoContainer, preview.jzvd.getParent());
        tap(preview, R.id.iv_back);
        assertTrue(preview.isFinishing());
        ShadowActivity result = shadowOf(preview);
        assertEquals(Activity.RESULT_OK, result.getResultCode());

        Intent data = result.getResultIntent();
        shadowOf(product).receiveResult(opened.intent, Activity.RESULT_OK, data);
        assertSame(product.videoContainer, Jzvd.CURRENT_JZVD.getParent());
        Jzvd.CURRENT_JZVD = null;
    }
}
