/*
 * Walks the mall's buying flows screen by screen, against the test server's store: buy now and
 * cart checkout to an order, then payment cancelled or answered as paid through the WeChat entry
 * screen. It also covers the order list and detail, the pay window's countdown, tracking, and
 * addresses and remarks. Each test seeds or clears the store tables it counts on and opens its
 * first screen through PageNavigator. It then takes each following screen as it is started, so the
 * checks also prove which screen each button opens.
 */
package com.privoro.seaeyes.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.MallGoodsDetailActivity;
import com.privoro.seaeyes.activity.MallOrderPayActivity;
import com.privoro.seaeyes.activity.MallSubmitOrderActivity;
import com.privoro.seaeyes.activity.OrderActivity;
import com.privoro.seaeyes.activity.MallOrderRemarkActivity;
import com.privoro.seaeyes.bean.MallSubmitAddressBean;
import com.privoro.seaeyes.bean.MallSubmitOrderBean;
import android.widget.TextView;
import com.privoro.seaeyes.activity.MallOrderSignForActivity;
import com.privoro.seaeyes.activity.MallMyShopOrderInfoDetailActivity;
import com.privoro.seaeyes.activity.MallPaySuccessActivity;
import com.privoro.seaeyes.activity.MallShoppingCartActivity;
import com.privoro.seaeyes.utils.PageNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.privoro.seaeyes.utils.UserPrefs;
import com.privoro.seaeyes.wxapi.WXPayEntryActivity;
import org.robolectric.shadows.ShadowDialog;

/** Goods, cart, order, pay, order list and after-sale, through the screens as the program opens them. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderFlowTest extends MallTestBase {

    @Test
    public void buyNowPlacesAnUnpaidOrder() {
        PageNavigator.openMallGoodsDetail(host(), 1);
        MallGoodsDetailActivity detail = next(MallGoodsDetailActivity.class);
        // The goods page must show both the name and the default address before buy now, since the
        // order screen is then expected to show the same address.
        until(() -> shows(root(detail), "Reef mask") && shows(root(detail), "1 Wharf Road"));
        untilShows(detail, "Silicone"); // the attribute table comes after the detail pictures
        tap(detail, R.id.goods_detail_buy_now);
        // Buy now opens the sku sheet as the latest dialog, and confirming it with its preset
        // choice starts the order screen.
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.tv_sku_confirm));

        MallSubmitOrderActivity submit = next(MallSubmitOrderActivity.class);
        until(() -> shows(root(submit), "1 Wharf Road"));
        // The order count is read right before submit, so the check after it proves that exactly
        // one order was created.
        int orders = server.store.table("mallOrder").size();
        tap(submit, R.id.order_submit);
        until(() -> submit.isFinishing());
        MallOrderPayActivity pay = next(MallOrderPayActivity.class);
        assertEquals(orders + 1, server.store.table("mallOrder").size());
        String orderSn = pay.orderSn;
        root(pay); // the amount above the pay methods, Pay now below them
        assertTrue(pay.findViewById(R.id.pay_total_money).getBottom() <= pay.findViewById(R.id.pay_alipay_layout).getTop()
                && pay.findViewById(R.id.pay_confirm).getTop() >= pay.findViewById(R.id.pay_wechat_layout).getBottom());

        // the payment stand-in answers cancelled: the unpaid orders open, and the order waits there to be paid
        tap(pay, R.id.pay_confirm);
        until(pay::isFinishing);
        OrderActivity list = next(OrderActivity.class);
        untilShows(list, list.getString(R.string.mall_sb_060));
        // Status 1 is the unpaid state that the cancelled payment leaves the order in.
        assertEquals(1, server.store.find("mallOrder", "orderSn", orderSn).get("status").getAsInt());
        tapText(root(list), "Pay now"); // the button that says so pays
        // The reopened pay screen carries the same order number, so paying from the list pays the
        // existing order and does not create a new one.
        assertEquals(orderSn, next(MallOrderPayActivity.class).orderSn);
    }

    @Test
    public void cartCheckoutPaidShowsPaySuccessAndTheOrder() {
        // Clearing the cart makes a size of 1 prove that one line was added, and makes the
        // emptiness check after payment meaningful.
        server.store.table("mallCart").clear();
        PageNavigator.openMallGoodsDetail(host(), 2);
        MallGoodsDetailActivity detail = next(MallGoodsDetailActivity.class);
        untilShows(detail, "Open-heel fins");
        until(() -> shows(root(detail), "1 Wharf Road"));
        tap(detail, R.id.goods_detail_add_shopping_cart);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sku_confirm));
        until(() -> server.store.table("mallCart").size() == 1);

        tap(detail, R.id.goods_detail_shopping_cart_layout);
        MallShoppingCartActivity cart = next(MallShoppingCartActivity.class);
        untilShows(cart, "Open-heel fins");
        tap(cart, R.id.shopping_cart_bottom_button);
        MallSubmitOrderActivity submit = next(MallSubmitOrderActivity.class);
        untilShows(submit, "1 Wharf Road");
        tap(submit, R.id.order_submit);
        until(submit::isFinishing);

        MallOrderPayActivity pay = next(MallOrderPayActivity.class);
        tap(pay, R.id.pay_wechat_layout);
        tap(pay, R.id.pay_confirm);
        // The pay screen stores the order id in UserPrefs when it hands off to WeChat, and waiting
        // for that means the hand-off has happened before the entry screen is built.
        until(() -> UserPrefs.getInstance(pay).getMallOrderId() == pay.orderId);
        // WeChat (the served SDK, no app on this machine) answers through its entry screen; here the test answers paid
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        // errCode 0 is the WeChat SDK's success code, and extData carries the order number back.
        paid.errCode = 0;
        paid.extData = pay.orderSn;
        entry.onResp(paid);
        until(entry::isFinishing);
        MallPaySuccessActivity success = next(MallPaySuccessActivity.class);
        untilShows(success, "89.00");
        // The paid cart lines must be gone from the store once the payment succeeds.
        assertTrue(server.store.table("mallCart").isEmpty());

        // This action on the success screen opens the paid order's detail.
        tap(success, R.id.pay_success_type_1);
        MallMyShopOrderInfoDetailActivity order = next(MallMyShopOrderInfoDetailActivity.class);
        untilShows(order, "Open-heel fins");
    }

    /** A cart quantity cleared to retype it reads 1, and the digit typed next replaces that 1. */
    @Test
    public void clearedCartQuantityTakesTheNextDigit() {
        // One cart line, sku 21 of the fins with quantity 2 and chooise 1, is seeded directly, so
        // the cart opens with a known number to clear.
        server.store.table("mallCart").clear();
        com.google.gson.JsonObject line = new com.google.gson.JsonObject();
        line.addProperty("userId", "10001");
        line.addProperty("productId", 2);
        line.addProperty("skuId", 21);
        line.addProperty("quantity", 2);
        line.addProperty("chooise", 1);
        server.store.insert("mallCart", line);
        PageNavigator.openMallShoppingCart(host());
        MallShoppingCartActivity cart = next(MallShoppingCartActivity.class);
        untilShows(cart, "Open-heel fins");
        TextView field = cart.findViewById(R.id.tv_goods_sum);
        // Clearing makes the screen put 1 back. The replace writes 3 over the current selection,
        // which gives "3" only if that 1 is selected; a bare cursor beside it would give "13" or
        // "31".
        field.getEditableText().clear();
        android.text.Editable sum = field.getEditableText();
        sum.replace(android.text.Selection.getSelectionStart(sum), android.text.Selection.getSelectionEnd(sum), "3");
        assertEquals("3", field.getText().toString());
    }

    /** Leaving the pay screen warns with the time left of the order's pay window (seconds from its creation), or that it has run out. */
    @Test
    public void leavingThePayScreenTellsTheTimeLeftToPay() {
        long now = System.currentTimeMillis();
        // The order was created 1000 seconds ago with an 1800-second window, leaving 800 seconds,
        // or 13 whole minutes (800 / 60 = 13.3). So the warning must read mall_sb_210, then 13,
        // then mall_sb_208.
        PageNavigator.openMallOrderPay(host(), 1, 9, "SE9", "35.00", String.valueOf(now - 1000 * 1000L), 1800, 1, 1);
        MallOrderPayActivity pay = next(MallOrderPayActivity.class);
        // onKeyDown is called directly with a back key so the warning dialog is raised without a
        // real key event.
        pay.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                pay.getString(R.string.mall_sb_210) + "13" + pay.getString(R.string.mall_sb_208)));

        // Created 1801 seconds ago, one second past the 1800-second window, this order has run
        // out, so the dialog shows mall_sb_045 and no time left.
        PageNavigator.openMallOrderPay(host(), 1, 9, "SE9", "35.00", String.valueOf(now - 1801 * 1000L), 1800, 1, 1);
        MallOrderPayActivity expired = next(MallOrderPayActivity.class);
        expired.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(dialog, pay.getString(R.string.mall_sb_045)));
        assertFalse(shows(dialog, pay.getString(R.string.mall_sb_210)));
        // Leaving with an expired window still only warns; the screen stays open.
        assertFalse(expired.isFinishing());
    }

    /** The order page counts the pay window down from the order's creation; when it runs out the order reads closed, and Buy again opens the goods. */
    @Test
    public void anUnpaidOrderClosesWhenItsPayWindowRunsOut() {
        // The order is set unpaid and dated 25 minutes back, under both createdAt as a number and
        // createTime as a string.
        long placed = System.currentTimeMillis() - 25 * 60 * 1000L;
        com.google.gson.JsonObject order = server.store.find("mallOrder", "id", "1");
        order.addProperty("status", 1);
        order.addProperty("createdAt", placed);
        order.addProperty("createTime", String.valueOf(placed));
        PageNavigator.openMallMyShopOrderInfoDetail(host(), 1);
        MallMyShopOrderInfoDetailActivity detail = next(MallMyShopOrderInfoDetailActivity.class);
        // After 25 minutes the countdown must read 00:04: with some seconds, just under five
        // minutes left.
        untilShows(detail, detail.getString(R.string.mall_sb_060) + " 00:04:");
        // Idling five minutes of main-looper time runs the countdown past zero without waiting in
        // real time.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(5));
        untilShows(detail, detail.getString(R.string.mall_sb_087));
        // Once the window has run out, mall_sb_081 shows alongside the mall_sb_087 button, and
        // that button opens goods 1, the reef mask.
        assertTrue(shows(root(detail), detail.getString(R.string.mall_sb_081)));
        tapText(root(detail), detail.getString(R.string.mall_sb_087));
        untilShows(next(MallGoodsDetailActivity.class), "Reef mask");
    }

    @Test
    public void shippedOrderShowsItsTracking() {
        // Opens order 1's tracking, whose traces come from the served order data.
        PageNavigator.openMallOrderSignFor(host(), 1, 1);
        MallOrderSignForActivity tracking = next(MallOrderSignForActivity.class);
        untilShows(tracking, "Out for delivery");
        untilShows(tracking, "SF100200300");
        // a parcel with traces shows the address once, in its courier panel
        root(tracking);
        assertFalse(tracking.findViewById(R.id.order_sign_for_delivery_address_2).isShown());
    }

    /** Without an address from the goods page the order screen offers the user's addresses in a sheet; a remark comes back from its editor. */
    @Test
    public void orderGetsAPickedAddressAndARemark() {
        java.util.ArrayList<MallSubmitOrderBean> goods = new java.util.ArrayList<>();
        goods.add(new MallSubmitOrderBean("oss/mall/fins1.png", "Open-heel fins", "M", "79.00", "1", "", 21, 0));
        PageNavigator.openSubmitOrder(host(), 2, new MallSubmitAddressBean(), goods, 1);
        MallSubmitOrderActivity submit = next(MallSubmitOrderActivity.class);
        until(() -> ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Reef Diver") != null);
        tap(tappable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rl_address));
        untilShows(submit, "1 Wharf Road");
        // a tap on the shown address offers the addresses again
        View address = submit.findViewById(R.id.tv_address);
        while (!address.isClickable() && address.getParent() instanceof View) address = (View) address.getParent();
        tap(address);
        until(() -> ShadowDialog.getLatestDialog().isShowing());
        // Dismissing the re-offered sheet leaves the picked address in place for the submit below.
        ShadowDialog.getLatestDialog().dismiss();

        tap(tappable(root(submit), R.id.order_remarks_layout));
        MallOrderRemarkActivity remark = next(MallOrderRemarkActivity.class);
        ((TextView) remark.findViewById(R.id.et_introduce)).setText("Leave at the dive shop");
        tap(remark, R.id.order_submit);
        // Robolectric does not pass a result between activities by itself, so the remark screen's
        // result code and intent are handed to the order screen for the request it started.
        org.robolectric.Shadows.shadowOf(submit).receiveResult(org.robolectric.Shadows.shadowOf(submit).getNextStartedActivityForResult().intent,
                org.robolectric.Shadows.shadowOf(remark).getResultCode(), org.robolectric.Shadows.shadowOf(remark).getResultIntent());
        untilShows(submit, "Leave at the dive shop");

        tap(submit, R.id.order_submit);
        until(submit::isFinishing);
        // The newest order, last in the table, must carry the remark as its note.
        assertEquals("Leave at the dive shop", server.store.table("mallOrder").get(server.store.table("mallOrder").size() - 1).get("note").getAsString());
    }

    /** The address sheet, open while the order screen is re-created (turned), closes; the new screen offers its own. */
    @Test
    public void theAddressSheetClosesWhenTheOrderScreenIsRecreated() {
        java.util.ArrayList<MallSubmitOrderBean> goods = new java.util.ArrayList<>();
        goods.add(new MallSubmitOrderBean("oss/mall/fins1.png", "Open-heel fins", "M", "79.00", "1", "", 21, 0));
        PageNavigator.openSubmitOrder(host(), 2, new MallSubmitAddressBean(), goods, 1);
        MallSubmitOrderActivity submit = next(MallSubmitOrderActivity.class);
        until(() -> ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Reef Diver") != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // recreate destroys this screen and builds a new one, which has no address either and so
        // opens its own sheet.
        submit.recreate();
        until(submit::isDestroyed);
        // A new latest dialog that is showing proves the re-created screen offered its sheet.
        until(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing());
        // Counting the showing dialogs that hold the address name must give 1: the old sheet has
        // closed and only the new one remains.
        long shown = ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && withText(d.getWindow().getDecorView(), "Reef Diver") != null).count();
        assertEquals(1, shown);
    }
}
