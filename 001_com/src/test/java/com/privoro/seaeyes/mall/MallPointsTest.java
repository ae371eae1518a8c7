package com.privoro.seaeyes.mall;

import static org.junit.Assert.assertEquals;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.ConfirmExchangeActivity;
import com.privoro.seaeyes.activity.ExchangeSuccessActivity;
import com.privoro.seaeyes.activity.IntegralActivity;
import com.privoro.seaeyes.activity.MyPointsActivity;
import com.privoro.seaeyes.activity.MyScoreActivity;
import com.privoro.seaeyes.activity.PointsMallActivity;
import com.privoro.seaeyes.activity.PointsProductDetailsActivity;
import com.privoro.seaeyes.activity.PointsProductExchangeDetailsActivity;
import com.privoro.seaeyes.utils.PageNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Points: the points mall and an exchange for points, the daily sign-in, and the points ledger. */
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
        untilShows(confirm, "1 Wharf Road");
        tap(confirm, R.id.tv_exchange);
        until(confirm::isFinishing);
        assertEquals(before - 100, points());

        ExchangeSuccessActivity success = next(ExchangeSuccessActivity.class);
        tap(success, R.id.tv_select_order);
        untilShows(next(PointsProductExchangeDetailsActivity.class), "Dive log book");
    }

    @Test
    public void signInEarnsPointsThatTheLedgerLists() {
        server.store.table("scoreSign").clear();
        int before = points();
        PageNavigator.openMyPoints(hostFragment());
        MyPointsActivity myPoints = next(MyPointsActivity.class);
        untilShows(myPoints, myPoints.getString(R.string.label_sign_in));
        tap(myPoints, R.id.bt_sign_in);
        until(() -> points() == before + 5);
        until(() -> !myPoints.findViewById(R.id.bt_sign_in).isEnabled());
        untilShows(myPoints, String.valueOf(before + 5));

        tap(myPoints, R.id.rl_receipts_payments_exchange_record);
        untilShows(next(IntegralActivity.class), "Sign-in");
    }

    /** The older points page: its navigator (app.analytics.Navigator.openMyScore) is out of the build, so it opens as that call would. */
    @Test
    public void olderScorePageShowsThePointsAndTheGoods() {
        MyScoreActivity score = org.robolectric.Robolectric.buildActivity(MyScoreActivity.class).setup().get();
        untilShows(score, "Dive log book");
        untilShows(score, String.valueOf(points()));
    }
}
