package com.privoro.seaeyes.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.MerchantsEnterActivity;
import com.privoro.seaeyes.activity.MyShopActivity;
import com.privoro.seaeyes.activity.MyShopAddShopActivity;
import com.privoro.seaeyes.utils.PageNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Merchants: entering (after accepting the terms), then adding a dive shop that waits for review in the merchant's own shop. */
@RunWith(RobolectricTestRunner.class)
public class MallMerchantTest extends MallTestBase {

    @Test
    public void merchantAddsADiveShopThatWaitsForReview() {
        server.store.find("user", "userId", "10001").remove("isMerchant");
        PageNavigator.openMerchantsEnter(host());
        MerchantsEnterActivity enter = next(MerchantsEnterActivity.class);
        // the terms must be accepted first
        tap(enter, R.id.tv_enter);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(server.store.find("user", "userId", "10001").has("isMerchant"));

        tap(enter, R.id.iv_me_check);
        tap(enter, R.id.tv_enter);
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(1, server.store.find("user", "userId", "10001").get("isMerchant").getAsInt());
        MyShopActivity shop = next(MyShopActivity.class);

        tap(shop, R.id.tv_enter);
        try { until(() -> ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shop.getString(R.string.label_me_diver_shop)) != null); } finally { System.out.println("DLG " + ShadowDialog.getLatestDialog()); if (ShadowDialog.getLatestDialog() != null) dump(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ""); dump(root(shop), ""); }
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shop.getString(R.string.label_me_diver_shop));
        MyShopAddShopActivity add = next(MyShopAddShopActivity.class);
        ((TextView) add.findViewById(R.id.add_shop_name)).setText("Harbor Divers");
        ((TextView) add.findViewById(R.id.add_shop_phone)).setText("5550122");
        ((TextView) add.findViewById(R.id.et_add_shop_address)).setText("3 Pier Lane");
        tap(add, R.id.add_shop_commit);
        until(add::isFinishing);

        untilShows(shop, "Harbor Divers");
        untilShows(shop, shop.getString(R.string.label_me_not_reviewed));
    }
}
