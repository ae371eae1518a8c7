/*
 * Walks the dive-ticket screens under Robolectric against a BackendServer whose store holds the
 * orders these screens change. Both tests keep the stored JsonObject and re-read its status as the
 * server changes it. The first test books a shop's product, raises the quantity, commits and pays,
 * then checks the order stays at status 1. It also checks that the order is listed with its price
 * and total, and is cancelled with a reason to status 4. The second test inserts a paid order at
 * status 2, ten newer copies and a use record. It then checks the pay result screen, paging in my
 * bookings, the use record, a refund to status 5 and the refund progress screen.
 */
package com.privoro.seaeyes.activity;

import static com.privoro.seaeyes.activity.DivingTestSupport.await;
import static com.privoro.seaeyes.activity.DivingTestSupport.follow;
import static com.privoro.seaeyes.activity.DivingTestSupport.open;
import static com.privoro.seaeyes.activity.DivingTestSupport.row;
import static com.privoro.seaeyes.activity.DivingTestSupport.settle;
import static com.privoro.seaeyes.activity.DivingTestSupport.signedIn;
import static com.privoro.seaeyes.activity.DivingTestSupport.tap;
import static com.privoro.seaeyes.activity.DivingTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.fragment.BookingFragment;
import com.privoro.seaeyes.wxapi.WXPayEntryBeforeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;

/** Dive tickets: booking a shop's product, paying (never paid through the stand-ins), bookings, uses and refunds. */
@RunWith(RobolectricTestRunner.class)
public class DiveBookingFlowTest {

    @Test
    public void bookingAProductPlacesAnOrderThatStaysUnpaid() throws Exception {
        BackendServer server = signedIn();
        // shopId s1 is the shop whose two products are listed, and the paid ticket below belongs
        // to the same shop.
        BookingDetailActivity shop = open(BookingDetailActivity.class, "shopId", "s1");
        RecyclerView products = shop.findViewById(R.id.recycler_view);
        await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        // The buy button must be laid out with a height and carry the diving_buy text before it is
        // tapped.
        android.widget.TextView buy = row(products, 0).findViewById(R.id.tv_buy);
        assertTrue(buy.getHeight() > 0 && buy.getText().toString().equals(shop.getString(R.string.diving_buy)));
        tap(buy);

        ConfirmOrderActivity confirm = follow(ConfirmOrderActivity.class);
        // This single tap on iv_add is why the stored buyNum is 2. At ¥60 each, the order money is
        // 2 × 60 = 120.
        tap(confirm.findViewById(R.id.iv_add));
        tap(confirm.findViewById(R.id.tv_commit));
        PayOrderActivity pay = follow(PayOrderActivity.class);
        // The order id handed to the pay screen is the key used to find the stored order.
        String orderId = pay.getIntent().getStringExtra("orderId");
        JsonObject order = server.store.find("diveOrder", "orderId", orderId);
        assertEquals(2, order.get("buyNum").getAsInt());
        assertEquals(120.0, order.get("orderMoney").getAsDouble(), 0.001);

        tap(pay.findViewById(R.id.rl_alipay_pay));
        tap(pay.findViewById(R.id.tv_save));
        // the payment stand-in answers "cancelled": the result screen hears so, and the order stays unpaid
        WXPayEntryBeforeActivity result = follow(WXPayEntryBeforeActivity.class);
        // The result screen must show mall_pay_failed, and the stored status must still be 1.
        assertTrue(texts(result).contains(result.getString(R.string.mall_pay_failed)));
        assertEquals(1, order.get("status").getAsInt());

        // my bookings show the unit price and the order's total
        MyBookingActivity bookings = open(MyBookingActivity.class);
        // A one-slot array lets the lambda hand back the fragment it finds.
        BookingFragment[] all = {null};
        // The search runs inside await, so it repeats until some BookingFragment has an adapter
        // with rows.
        await(() -> {
            for (Fragment f : bookings.getSupportFragmentManager().getFragments()) {
                if (f instanceof BookingFragment && ((BookingFragment) f).orderAdapter != null
                        && ((BookingFragment) f).orderAdapter.getItemCount() > 0) all[0] = (BookingFragment) f;
            }
            return all[0] != null;
        });
        String listed = texts(row(all[0].getView().findViewById(R.id.recycler_view), 0));
        // listed is passed as the failure message, so a mismatch reports the whole row text. The
        // unit price of ¥60 times buyNum 2 gives the total of ¥120.
        assertTrue(listed, listed.contains("¥60 | ") && listed.contains("Total：¥120 | "));

        // the unpaid order is cancelled from its detail with a reason
        OrderDetailActivity detail = open(OrderDetailActivity.class, "orderId", orderId);
        await(() -> texts(detail).contains("Two boat dives"));
        // S0416 must appear as a whole shown string; the " | " after it marks where it ends.
        assertTrue(texts(detail).contains(detail.getString(R.string.S0416) + " | "));
        // tv_left_control opens the reasons dialog, where the first reason is picked and then
        // committed.
        tap(detail.findViewById(R.id.tv_left_control));
        Dialog reasons = ShadowDialog.getLatestDialog();
        tap(row(reasons.findViewById(R.id.recycler_view), 0));
        tap(reasons.findViewById(R.id.tv_commit));
        // Once cancelled, the stored order must read status 4, with a remark equal to S0483.
        await(() -> order.get("status").getAsInt() == 4);
        assertEquals(detail.getString(R.string.S0483), order.get("remark").getAsString());
    }

    /** A paid ticket, as the payment service would leave it; only a test marks an order paid. */
    private static JsonObject paidTicket(BackendServer server) {
        // insert returns the stored object, so later status changes made by the server can be read
        // from this same object.
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "D-paid");
        order.addProperty("itemId", "T-paid");
        order.addProperty("userId", "10001");
        order.addProperty("shopId", "s1");
        order.addProperty("shopName", "Blue Reef Dive Center");
        order.addProperty("shopCover", "");
        order.addProperty("productId", "p2");
        order.addProperty("productName", "Ten-dive package");
        order.addProperty("productCover", "");
        order.addProperty("company", "dives");
        order.addProperty("count", 10);
        order.addProperty("buyNum", 1);
        order.addProperty("orderMoney", 280.0);
        order.addProperty("type", "2");
        order.addProperty("status", 2);
        order.addProperty("createdTime", "2026-12-01 10:00:00");
        order.addProperty("effectiveDate", "2099-12-31");
        return server.store.insert("diveOrder", order);
    }

    /**
     * At mdpi one dp is one pixel, so the screen is 360 by 640 pixels, and each 600-pixel drag
     * below covers most of its height.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void paidTicketIsListedUsedAndRefunded() throws Exception {
        BackendServer server = signedIn();
        JsonObject order = paidTicket(server);
        for (int i = 0; i < 10; i++) { // ten newer orders: the paid ticket is the 11th booking
            // Each copy keeps the paid ticket's fields but gets its own orderId, itemId and
            // product name. Any id copied from the stored ticket is dropped first.
            JsonObject newer = order.deepCopy();
            newer.remove("id");
            newer.addProperty("orderId", "D-newer" + i);
            newer.addProperty("itemId", "T-newer" + i);
            newer.addProperty("productName", "Two boat dives");
            server.store.insert("diveOrder", newer);
        }
        // One use of two dives is recorded against T-paid, and the use record screen must list it
        // by its time.
        JsonObject use = new JsonObject();
        use.addProperty("itemId", "T-paid");
        use.addProperty("useCount", 2);
        use.addProperty("createdTime", "2026-12-02 08:00:00");
        server.store.insert("orderUse", use);

        // the pay result screen of a paid order shows its ticket code, and its View order opens the order
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), com.privoro.seaeyes.wxapi.WXPayEntryBeforeActivity.class)
                .putExtra("payType", 2).putExtra("payState", 0).putExtra("orderNo", "D-paid");
        // With payState 0 and orderNo D-paid, the result screen must show the order number, and
        // its tv_select_order must open the order detail.
        com.privoro.seaeyes.wxapi.WXPayEntryBeforeActivity result = open(com.privoro.seaeyes.wxapi.WXPayEntryBeforeActivity.class, paid);
        await(() -> texts(result).contains("D-paid"));
        tap(result.findViewById(R.id.tv_select_order));
        MainActivity.pendingMineTab = false; // (no main screen here to take it)
        OrderDetailActivity detail = follow(OrderDetailActivity.class);
        await(() -> texts(detail).contains("Ten-dive package"));

        // my bookings show ten; the list pulled past its end shows the 11th
        MyBookingActivity bookings = open(MyBookingActivity.class);
        BookingFragment[] all = {null};
        await(() -> {
            for (Fragment f : bookings.getSupportFragmentManager().getFragments()) {
                // Only the status 0 fragment holding exactly ten rows counts: that is the first
                // page, before the older paid ticket.
                if (f instanceof BookingFragment && ((BookingFragment) f).status == 0 && ((BookingFragment) f).orderAdapter != null
                        && ((BookingFragment) f).orderAdapter.getItemCount() == 10) all[0] = (BookingFragment) f;
            }
            return all[0] != null;
        });
        RecyclerView list = all[0].getView().findViewById(R.id.recycler_view);
        // The list is dragged upward by 600 pixels at most five times, stopping as soon as the
        // count leaves 10. Then the 11th row, at index 10, must be the paid ticket.
        for (int i = 0; i < 5 && all[0].orderAdapter.getItemCount() == 10; i++) {
            com.privoro.seaeyes.AppRunner.drag(list, 0, -600);
            settle();
        }
        assertEquals(11, all[0].orderAdapter.getItemCount());
        assertTrue(texts(row(list, 10)).contains("Ten-dive package"));

        // itemId T-paid matches the inserted use record.
        UseRecordActivity uses = open(UseRecordActivity.class, "itemId", "T-paid");
        await(() -> texts(uses).contains("2026-12-02 08:00:00"));

        // detail is still the order screen opened from the pay result, and its right control
        // starts the refund.
        tap(detail.findViewById(R.id.tv_right_control));
        ApplyRefundActivity refund = follow(ApplyRefundActivity.class);
        tap(refund.findViewById(R.id.tv_refund_reason));
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Reason row 1 is picked this time, then the dialog and the refund form are both
        // committed.
        tap(row(reasons.findViewById(R.id.recycler_view), 1));
        tap(reasons.findViewById(R.id.tv_commit));
        tap(refund.findViewById(R.id.tv_commit));
        // The refund screen finishing marks the submit as done, and the stored order must then
        // read status 5.
        await(refund::isFinishing);
        assertEquals(5, order.get("status").getAsInt());

        // Opened for D-paid, the progress screen must show S0453.
        RefundProgressActivity progress = open(RefundProgressActivity.class, "orderId", "D-paid");
        await(() -> texts(progress).contains(progress.getString(R.string.S0453)));
    }
}
