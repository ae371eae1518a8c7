/*
 * Tests the after-sale screens for an item of order SE1700000000000. Before each test the order's
 * receipt fields are removed and all after-sale records are cleared, so the item starts as shipped
 * but not received. One test goes through the application flow and checks the stored request type
 * and status through the schedule screen. One marks the order received eight days ago and expects
 * the overdue path. One overlaps a reload on resume with a load-more and expects no duplicate
 * rows.
 */
package com.privoro.seaeyes.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.MallAfterSaleScheduleActivity;
import com.privoro.seaeyes.activity.OrderAfterSaleActivity;
import com.privoro.seaeyes.activity.OrderAfterSaleApplyActivity;
import com.privoro.seaeyes.activity.OrderAfterSaleSelectActivity;
import com.privoro.seaeyes.activity.ReturnGoodsFreightRuleActivity;
import com.privoro.seaeyes.fragment.AfterSale_1_Fragment;
import com.privoro.seaeyes.utils.PageNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** After-sale of a shipped order's item: the list, the application, its schedule, and the 7-day window after receipt. */
@RunWith(RobolectricTestRunner.class)
public class MallAfterSaleTest extends MallTestBase {
    /**
     * The order's record in the store, edited in place by the tests.
     */
    private JsonObject order;

    @Before
    public void shippedOrder() {
        order = server.store.find("mallOrder", "orderSn", "SE1700000000000");
        // Requests left by an earlier test are dropped, so the first record read later is the new
        // one.
        server.store.table("mallAfterSale").clear();
        order.remove("receivedAt");
        order.remove("receiveTime");
    }

    /** The row of the shipped order's item. */
    private View itemRow(OrderAfterSaleActivity screen) {
        untilShows(screen, "SE1700000000000");
        View row = withText(root(screen), "SE1700000000000");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    @Test
    public void applicationOpensItsScheduleAndJoinsTheOpenRequests() {
        PageNavigator.openOrderAfterSale(host());
        OrderAfterSaleActivity afterSale = next(OrderAfterSaleActivity.class);
        tap(itemRow(afterSale).findViewById(R.id.after_sale_button));

        OrderAfterSaleSelectActivity select = next(OrderAfterSaleSelectActivity.class);
        tap(select, R.id.rl_after_sale_select_4);
        // Option 4 opens the freight-rule page; the test then goes back to the select screen and
        // picks option 1.
        untilShows(next(ReturnGoodsFreightRuleActivity.class), "the shop pays the return freight");
        tap(select, R.id.rl_after_sale_select_1);
        OrderAfterSaleApplyActivity apply = next(OrderAfterSaleApplyActivity.class);
        assertTrue(!apply.findViewById(R.id.apply_button).isEnabled()); // off until a reason is chosen
        tap(apply, R.id.apply_cause);
        Dialog causes = ShadowDialog.getLatestDialog();
        // Reason 4 is chosen and confirmed, which must enable the apply button.
        tap(causes.findViewById(R.id.rb_button_4));
        tap(causes.findViewById(R.id.tv_confirm));
        tap(apply, R.id.apply_button);

        until(apply::isFinishing);
        MallAfterSaleScheduleActivity schedule = next(MallAfterSaleScheduleActivity.class);
        untilShows(schedule, apply.getString(R.string.mall_sb_203));
        // the type chosen by its words is the type stored and shown: 1, return and refund
        JsonObject request = server.store.table("mallAfterSale").get(0);
        // The new request is the only record, because the table was cleared before the test.
        assertEquals(1, request.get("type").getAsInt());
        untilShows(schedule, apply.getString(R.string.mall_sb_186));

        // once the merchant's side has agreed, the request asks for the return parcel
        request.addProperty("movedAt", System.currentTimeMillis() - 61000);
        PageNavigator.openMallAfterSaleSchedule(host(), request.get("itemId").getAsInt());
        MallAfterSaleScheduleActivity agreed = next(MallAfterSaleScheduleActivity.class);
        untilShows(agreed, apply.getString(R.string.S0054));
        assertEquals(2, request.get("status").getAsInt());
    }

    @Test
    public void sevenDaysAfterReceiptTheItemIsOverdue() {
        // 8 × 86400000 ms is eight days, one more than the 7-day window.
        long eightDaysAgo = System.currentTimeMillis() - 8 * 86400000L;
        order.addProperty("receivedAt", eightDaysAgo);
        // The receipt time is set both as a number and as a string field.
        order.addProperty("receiveTime", String.valueOf(eightDaysAgo));
        PageNavigator.openOrderAfterSale(host());
        OrderAfterSaleActivity afterSale = next(OrderAfterSaleActivity.class);
        View row = itemRow(afterSale);
        assertEquals(View.VISIBLE, row.findViewById(R.id.after_sale_overdue).getVisibility());

        // an overdue item offers customer service instead of the application
        tap(row.findViewById(R.id.after_sale_button));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), afterSale.getString(R.string.mall_sb_135)));
        // Apart from the customer-service dialog, no activity may have started.
        assertEquals(null, org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void loadMoreWhileTheListReloadsOnReturnKeepsEachItemOnce() {
        PageNavigator.openOrderAfterSale(host());
        // The screen is built from the started intent through a controller, so the test can pause
        // and resume it.
        ActivityController<OrderAfterSaleActivity> screen = Robolectric.buildActivity(OrderAfterSaleActivity.class,
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        itemRow(screen.get());
        // The first fragment is the list whose adapter is counted.
        AfterSale_1_Fragment list = (AfterSale_1_Fragment) screen.get().fragments.get(0);
        int rows = list.adapter.getItemCount();

        screen.pause().resume(); // back from another screen: the first page is asked for again
        list.onLoadMore(list.refreshLayout); // the list pulled past its end before that reply came
        // The counter lives in an array because a lambda can only capture effectively final
        // locals; the condition turns true on its 201st check.
        int[] ticks = {0};
        until(() -> ++ticks[0] > 200); // both replies have come by then
        // An unchanged row count means the load-more reply did not add the first page's items a
        // second time.
        assertEquals(rows, list.adapter.getItemCount());
    }
}
