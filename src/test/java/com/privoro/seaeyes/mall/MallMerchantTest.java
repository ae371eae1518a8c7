/*
 * Runs the merchant flows through their screens against the test server's user and shop data. The
 * first test removes the user's isMerchant flag and shows that entering is refused until the terms
 * box is ticked. It then adds a dive shop, which the shop page lists as not reviewed. The second
 * test sets the flag and fills the product form with a category, a name, a cover and one picture,
 * each picture answered through pickImage. It then follows the product from the shop list to its
 * detail page.
 */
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
import com.privoro.seaeyes.activity.MyShopAddProductActivity;
import androidx.recyclerview.widget.RecyclerView;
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
        // Removing the flag makes the user a non-merchant, so the enter step has something to
        // change.
        server.store.find("user", "userId", "10001").remove("isMerchant");
        PageNavigator.openMerchantsEnter(host());
        MerchantsEnterActivity enter = next(MerchantsEnterActivity.class);
        // the terms must be accepted first
        tap(enter, R.id.tv_enter);
        // Half a second of main-looper time lets any delayed navigation or request run before
        // checking that neither happened.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(server.store.find("user", "userId", "10001").has("isMerchant"));

        tap(enter, R.id.iv_me_check);
        tap(enter, R.id.tv_enter);
        // peek leaves the started intent in place so that next can still take it as
        // MyShopActivity.
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(1, server.store.find("user", "userId", "10001").get("isMerchant").getAsInt());
        MyShopActivity shop = next(MyShopActivity.class);

        tap(shop, R.id.tv_enter);
        // The enter button on the shop opens a choice dialog, and the dive shop entry is found by
        // its label string.
        until(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shop.getString(R.string.label_me_diver_shop)) != null);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shop.getString(R.string.label_me_diver_shop));
        MyShopAddShopActivity add = next(MyShopAddShopActivity.class);
        ((TextView) add.findViewById(R.id.add_shop_name)).setText("Harbor Divers");
        ((TextView) add.findViewById(R.id.add_shop_phone)).setText("5550122");
        ((TextView) add.findViewById(R.id.et_add_shop_address)).setText("3 Pier Lane");
        tap(add, R.id.add_shop_commit);
        until(add::isFinishing);

        untilShows(shop, "Harbor Divers");
        // The new shop is listed with the not-reviewed label, before any review.
        untilShows(shop, shop.getString(R.string.label_me_not_reviewed));
    }

    /** What the phone's gallery (the picture selector's screen) hands back: one picked image file. */
    private static void pickImage() throws Exception {
        java.io.File file = java.io.File.createTempFile("pick", ".png");
        // A real 1080 by 1920 bitmap is encoded to PNG, so any code that decodes the picked file
        // gets a valid image.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/png");
        // The selector's static listener is waited for, answered with the one picture and then
        // cleared, so the next pickImage waits for the selector to open again.
        until(() -> com.luck.picture.lib.config.PictureSelectionConfig.listener != null);
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(new java.util.ArrayList<>(java.util.Collections.singletonList(media)));
        com.luck.picture.lib.config.PictureSelectionConfig.listener = null;
    }

    @Test
    public void merchantAddsAProduct() throws Exception {
        // Setting the flag to 1 skips the entering step that the other test covers.
        server.store.find("user", "userId", "10001").addProperty("isMerchant", 1);
        // Camera is granted along with storage, so no permission request holds up the cover or
        // picture taps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        PageNavigator.openMyShop(host(), "10001", "me");
        MyShopActivity shop = next(MyShopActivity.class);
        tap(shop, R.id.tv_enter);
        until(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shop.getString(R.string.label_product)) != null);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shop.getString(R.string.label_product));
        MyShopAddProductActivity add = next(MyShopAddProductActivity.class);
        assertFalse(add.findViewById(R.id.add_product_commit).isEnabled()); // a fresh form can't be sent

        // The category list arrives by request, and tapping the picker before it is filled would
        // leave nothing to confirm.
        until(() -> !add.categoryPickerData.getItems().isEmpty());
        tap(add, R.id.add_product_category);
        // Confirming the picker without scrolling takes whichever category it shows first.
        tap(add.categoryPicker.getContentView().findViewById(R.id.tv_ok));
        ((TextView) add.findViewById(R.id.add_product_name)).setText("Reef hook");
        tap(add, R.id.add_product_cover_no);
        pickImage();
        Thread.sleep(1000); // the picture selector opens once a second at most
        // The picture tile found inside the recycler view opens the selector for product pictures,
        // separate from the cover.
        tap(root(add).findViewById(R.id.add_product_recyclerview).findViewById(R.id.fiv));
        pickImage();
        // More than the enabled button is awaited: the cover's remote path and exactly one
        // uploaded picture URL must also be in, so commit sends both uploads.
        until(() -> add.findViewById(R.id.add_product_commit).isEnabled() && !add.coverPicRemote.isEmpty() && add.uploadImageUrls != null && add.uploadImageUrls.size() == 1);
        tap(add, R.id.add_product_commit);
        until(add::isFinishing);
        // the shop lists it, and it opens as a product (a merchant's product has no brand)
        untilShows(shop, "Reef hook");
        tapText(root(shop), "Reef hook");
        untilShows(next(com.privoro.seaeyes.activity.DeviceDetailActivity.class), "Reef hook");
    }
}
