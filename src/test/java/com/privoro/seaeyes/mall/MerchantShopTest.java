/*
 * Drives a merchant's shop pages against the backend server's store. The first test fills the
 * add-shop form: it picks a country on the country list screen and hands that screen's result back
 * to the form, feeds a cover photo to the picture selector's listener, commits, and then checks
 * the stored shop row and the shop list. The other tests open a copied product from a merchant's
 * list, size a cover frame from a picture's shape, and count grid tiles through adapter
 * notifications. Rows the tests insert are deleted again in finally blocks, even when an assertion
 * fails.
 */
package com.privoro.seaeyes.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.DeviceDetailActivity;
import com.privoro.seaeyes.activity.MyShopActivity;
import com.privoro.seaeyes.activity.MyShopAddShopActivity;
import com.privoro.seaeyes.activity.MyShopSelectCountryActivity;
import com.privoro.seaeyes.utils.PageNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

/** A merchant's shop form with its country picked from the country list, and the merchant's listing of it and of a product. */
@RunWith(RobolectricTestRunner.class)
public class MerchantShopTest extends MallTestBase {

    @Test
    public void shopWithAPickedCountryIsStoredAndListed() throws Exception {
        // User 10001 is flagged as a merchant on the server's user row before any screen asks for
        // it.
        server.store.find("user", "userId", "10001").addProperty("isMerchant", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        PageNavigator.openMyShop(host(), "10001", "me");
        MyShopActivity shop = next(MyShopActivity.class);
        // Type 3 is passed here, and the stored row is later expected to carry type 3, so the form
        // must hand this argument on to the server.
        PageNavigator.openMyShopAddShop(shop, 3, false, "");
        MyShopAddShopActivity form = next(MyShopAddShopActivity.class);
        // The label chips tapped below exist only once organizationList has been filled, so the
        // test waits for it.
        until(() -> form.organizationList != null);

        // the country row says what it asks for
        assertEquals(form.getString(R.string.S0062), ((TextView) form.findViewById(R.id.add_shop_address_type)).getHint().toString());
        tap(form, R.id.add_shop_address_type);
        // Robolectric only records the intent started for a result. The country screen is built
        // here from that intent, and its result is later fed back to the form by hand with
        // receiveResult.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        MyShopSelectCountryActivity countries = Robolectric.buildActivity(MyShopSelectCountryActivity.class, picker.intent).setup().get();
        untilShows(countries, "菲律宾");
        tapText(root(countries), "菲律宾");
        // The bar's right-hand button confirms the picked row and sets the result intent that is
        // read on the next line.
        tap(countries, R.id.m_bar_tv_right);
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(countries).getResultIntent());
        assertEquals("菲律宾", ((TextView) form.findViewById(R.id.add_shop_address_type)).getText().toString());

        ((TextView) form.findViewById(R.id.add_shop_name)).setText("Moalboal Resort");
        ((TextView) form.findViewById(R.id.et_add_shop_address)).setText("Panagsama Road");
        ((TextView) form.findViewById(R.id.add_shop_introduce)).setText("Rooms by the reef");
        // tapText climbs from the label's text view to its nearest clickable ancestor, so the chip
        // itself takes the tap.
        tapText(form.findViewById(R.id.add_shop_labels_organization), "PADI");
        tapText(form.findViewById(R.id.add_shop_labels_language), "English");
        // the chosen label's word reads on its chip, which stands out from the others' chips
        View organizations = form.findViewById(R.id.add_shop_labels_organization);
        TextView padi = (TextView) withText(organizations, "PADI");
        // 4.5 to 1 is the usual minimum contrast for body text; the chosen chip's word must reach
        // it against the chip's colour.
        assertTrue(ColorUtils.calculateContrast(padi.getCurrentTextColor(), chip(padi)) >= 4.5);
        // SSI is never tapped, so its chip shows the unchosen state and must differ in colour from
        // the chosen one.
        assertNotEquals(chip(withText(organizations, "SSI")), chip(padi));
        tap(form, R.id.add_shop_cover_no);
        // Tapping the cover tile starts the picture selection; its static result listener is then
        // called directly with one cropped photo, as the album would call it.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(photo()));
        // Waits both for the cover's upload reply, which sets remoteCoverUrl, and for the commit
        // button to become enabled.
        until(() -> !form.remoteCoverUrl.isEmpty() && form.findViewById(R.id.add_shop_commit).isEnabled());
        tap(form, R.id.add_shop_commit);
        // Finishing the form is the sign that the commit went through.
        until(form::isFinishing);

        // Found by the name typed above. The PH country code can only come from the picked
        // country, because no code was typed.
        JsonObject stored = server.store.find("divingShop", "divingShopName", "Moalboal Resort");
        try {
            assertEquals("PH", stored.get("countryCode").getAsString());
            assertEquals(3, stored.get("type").getAsInt());
            assertEquals("PADI", stored.getAsJsonArray("organ").get(0).getAsString());
            // The shop screen opened at the start must list the new shop without being built
            // again.
            untilShows(shop, "Moalboal Resort");
        } finally {
            // the dive shop lists of other tests show every stored shop
            server.store.delete("divingShop", "divingShopName", "Moalboal Resort");
        }
    }

    /** A product in the merchant's list opens the product's screen. */
    @Test
    public void aListedProductOpensAsAProduct() {
        // A copy of product e3 under a new id and owner 10002 gives that merchant's list a product
        // with a known name.
        JsonObject product = server.store.find("equipmentProduct", "id", "e3").deepCopy();
        product.addProperty("id", "e30");
        product.addProperty("userId", "10002");
        product.addProperty("divingProductName", "Buddy's fins");
        server.store.insert("equipmentProduct", product);
        try {
            PageNavigator.openMyShop(host(), "10002", "Dive Buddy");
            MyShopActivity shop = next(MyShopActivity.class);
            untilShows(shop, "Buddy's fins");
            tapText(root(shop), "Buddy's fins");
            // The product's row opens DeviceDetailActivity and passes the product id in the "id"
            // extra.
            assertEquals("e30", next(DeviceDetailActivity.class).getIntent().getStringExtra("id"));
        } finally {
            server.store.delete("equipmentProduct", "id", "e30");
        }
    }

    /** A shop cover is framed at most twice as tall as wide when the picture is tall, and at least half as tall when it is wide. */
    @Test
    public void shopCoverFrameFollowsThePicturesShape() {
        Activity host = host();
        com.facebook.drawee.view.SimpleDraweeView cover = new com.facebook.drawee.view.SimpleDraweeView(host);
        // The frame starts at 0 by 0, and loadCoverImage sets both its width and its height from
        // the given picture size.
        cover.setLayoutParams(new android.view.ViewGroup.LayoutParams(0, 0));
        com.privoro.seaeyes.adapter.MyShopListAdapter adapter = new com.privoro.seaeyes.adapter.MyShopListAdapter(new java.util.ArrayList<>());
        adapter.loadCoverImage(cover, "shop/cover.png", host, 3000, 1000);
        // 3000 against 1000 is a ratio of 3, which lies beyond the cap, so the height is held at
        // twice the width.
        assertEquals(2 * cover.getLayoutParams().width, cover.getLayoutParams().height);
        adapter.loadCoverImage(cover, "shop/cover.png", host, 1000, 3000);
        // The reverse sizes give a ratio of one third, which is raised to one half.
        assertEquals(cover.getLayoutParams().width / 2, cover.getLayoutParams().height);
    }

    /** Taking a picture out of a full grid brings the add tile back, as many tiles as the grid then counts. */
    @Test
    public void removingFromAFullPictureGridBringsBackTheAddTile() {
        com.privoro.seaeyes.photo.adapter.MyShopGridImageAdapter grid = new com.privoro.seaeyes.photo.adapter.MyShopGridImageAdapter(host(), null);
        // A maximum of 2 and two pictures make the grid full, so the starting count includes no
        // add tile.
        grid.setMaxSize(2);
        grid.setData(new java.util.ArrayList<>(java.util.Arrays.asList(new LocalMedia(), new LocalMedia())));
        // tiles starts at the adapter's count and then moves only with the inserted and removed
        // notifications. Example: 2, minus one removed picture, plus one inserted add tile, gives
        // 2, the same as getItemCount. A missing insert notice would leave tiles one short.
        int[] tiles = {grid.getItemCount()};
        grid.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                tiles[0] += count;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                tiles[0] -= count;
            }
        });
        grid.removeItem(0);
        assertEquals(grid.getItemCount(), tiles[0]);
    }

    /** The colour of a label's chip as it shows now (chosen or not): a one-colour picture or shape. */
    private static int chip(View label) {
        // getCurrent picks, from a state list, the drawable for the label's present state, chosen
        // or not.
        Drawable chip = label.getBackground().getCurrent();
        // A bitmap chip's colour is read from its top-left pixel, and a shape chip's from the
        // default of its fill colour list.
        return chip instanceof BitmapDrawable ? ((BitmapDrawable) chip).getBitmap().getPixel(0, 0)
                : ((GradientDrawable) chip).getColor().getDefaultColor();
    }

    /** A photo on the phone, as the album hands it over (cropped, as the cover picker crops). */
    private static LocalMedia photo() throws Exception {
        // A small blank JPEG in the app cache; only the existence of a real file at the given
        // paths matters.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        // The path, the real path and the cut path all name the same file, so whichever one the
        // form uploads from exists.
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCutPath(file.getPath());
        media.setMimeType("image/jpeg");
        return media;
    }
}
