/*
 * Exercises the equipment screens under Robolectric with a signed-in user, reading adapters and
 * views straight from the activities. Each test opens a screen with open, waits on adapter
 * contents with await, taps rows or views, and picks up the next screen with follow. Two tests
 * call the brand list's response and error callbacks by hand to check how a failed further page is
 * handled. The last test narrows the brand pavilion through its filter drawer, first by country
 * and then by category.
 */
package com.privoro.seaeyes.activity;

import static com.privoro.seaeyes.activity.DivingTestSupport.await;
import static com.privoro.seaeyes.activity.DivingTestSupport.drawn;
import static com.privoro.seaeyes.activity.DivingTestSupport.follow;
import static com.privoro.seaeyes.activity.DivingTestSupport.open;
import static com.privoro.seaeyes.activity.DivingTestSupport.row;
import static com.privoro.seaeyes.activity.DivingTestSupport.signedIn;
import static com.privoro.seaeyes.activity.DivingTestSupport.tap;
import static com.privoro.seaeyes.activity.DivingTestSupport.texts;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.ProductBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Equipment: the brands and products page, a category's products, a product's detail, the brand list and a brand's products. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest {

    /**
     * Every test starts from signedIn, so no test signs in on its own.
     */
    @Before
    public void setUp() throws Exception {
        signedIn();
    }

    @Test
    public void equipmentPageOpensAProductsDetail() throws Exception {
        DeviceActivity page = open(DeviceActivity.class);
        // Both the product and the brand adapters must hold data before the tabs and rows are
        // read.
        await(() -> page.deviceAdapter.getData().size() > 0 && page.brandAdapter.getData().size() > 0);
        // texts joins the shown strings with " | ", so this checks the three category tabs in this
        // order.
        org.junit.Assert.assertTrue(texts(page.tabLayout).contains("Dive computers | Masks | Fins | "));
        // computer stays -1 if no product has that name, and the loop keeps the last match; row is
        // then given that index.
        int computer = -1;
        for (int i = 0; i < page.deviceAdapter.getData().size(); i++) {
            if (page.deviceAdapter.getData().get(i).getDivingProductName().equals("AquaLab D5 dive computer")) computer = i;
        }
        tap(row(page.deviceRecyclerView, computer));

        DeviceDetailActivity detail = follow(DeviceDetailActivity.class);
        await(() -> texts(detail).contains("AquaLab D5 dive computer") && texts(detail).contains("Dive computers and gauges."));
        // as the phone shows it: the cover across the top, no play button without a video, the name under the cover
        // and on screen, the description under its title
        drawn(detail);
        View cover = detail.findViewById(R.id.iv_cover);
        View name = detail.findViewById(R.id.tv_device_name);
        // getLocationOnScreen fills x first and then y, so at[1] is the top edge of the name.
        int[] at = new int[2];
        name.getLocationOnScreen(at);
        // The checks assume a 1080 by 1920 pixel screen: the cover spans the full width, and the
        // name must start at or below the cover's height and end by 1920.
        assertEquals(1080, cover.getWidth());
        assertEquals(View.GONE, detail.findViewById(R.id.iv_control).getVisibility());
        org.junit.Assert.assertTrue(at[1] >= cover.getHeight() && at[1] + name.getHeight() <= 1920);
        org.junit.Assert.assertTrue(texts(detail).contains("Description | Dive computers and gauges."));
        // ll_brand opens the product's brand, whose product list is expected to hold exactly one
        // item.
        tap(detail.findViewById(R.id.ll_brand));
        BrandDetailActivity brand = follow(BrandDetailActivity.class);
        await(() -> brand.adapter != null && brand.adapter.getData().size() == 1);
    }

    @Test
    public void equipmentPageTitlesTheProductsItShows() throws Exception {
        DeviceActivity page = open(DeviceActivity.class);
        await(() -> page.deviceAdapter.getData().size() > 0);
        // Once products have loaded, the product title must be visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_product_title).getVisibility());
    }

    @Test
    public void categoryListShowsOnlyThatCategorysProducts() throws Exception {
        // typeId c2 selects one category, and every product listed must be the single mask product
        // in it.
        DeviceListActivity list = open(DeviceListActivity.class, "typeId", "c2");
        await(() -> list.deviceAdapter.getData().size() > 0);
        for (ProductBean product : list.deviceAdapter.getData()) assertEquals("ReefLine low-volume mask", product.getDivingProductName());
    }

    @Test
    public void brandListOpensTheBrandWithItsProducts() throws Exception {
        BrandListActivity brands = open(BrandListActivity.class);
        // Two brands are expected. Row 1 is the second brand, whose page must list two products
        // and show its description.
        await(() -> brands.brandAdapter.getData().size() == 2);
        RecyclerView rows = brands.findViewById(R.id.recycler_view);
        tap(row(rows, 1));

        BrandDetailActivity brand = follow(BrandDetailActivity.class);
        await(() -> brand.adapter != null && brand.adapter.getData().size() == 2);
        await(() -> texts(brand).contains("Masks and fins for warm water."));
    }

    /** A further page of brands that the server refuses is asked for again by the next load-more. */
    @Test
    public void refusedBrandPageIsAskedForAgain() throws Exception {
        BrandListActivity brands = open(BrandListActivity.class);
        await(() -> brands.brandAdapter.getData().size() == 2);
        brands.page = 2; // as a load-more leaves it
        // The response for brandListUrl carries code 2001 and a message. After it, page must drop
        // from 2 back to 1 while the two loaded brands stay listed.
        brands.onProtoResponse(app.config.UrlConstants.brandListUrl,
                com.shop.protobuf.ResponseProto.responseMessage.newBuilder().setCode("2001").setMsg("参数异常").build());
        assertEquals(1, brands.page);
        assertEquals(2, brands.brandAdapter.getData().size());
    }

    /** A further page of brands that the network fails to bring ends its loading. */
    @Test
    public void unreachableBrandPageEndsItsLoading() throws Exception {
        BrandListActivity brands = open(BrandListActivity.class);
        await(() -> brands.brandAdapter.getData().size() == 2);
        brands.mRefreshLayout.setState(com.scwang.smartrefresh.layout.constant.RefreshState.Loading); // as a load-more leaves it
        brands.page = 2;
        // An IOException for the same URL must move the refresh layout from Loading back to None.
        brands.onError2(app.config.UrlConstants.brandListUrl, new java.io.IOException("no network"));
        await(() -> brands.mRefreshLayout.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
    }

    @Test
    public void brandPavilionNarrowsBrandsByCountryAndCategory() throws Exception {
        BrandListShopActivity pavilion = open(BrandListShopActivity.class);
        RecyclerView brands = pavilion.findViewById(R.id.recycler_view);
        RecyclerView drawer = pavilion.findViewById(R.id.recycler_view_filter);
        // Both brands show before any filter is chosen.
        await(() -> brands.getAdapter().getItemCount() == 2);

        // The country tab fills the drawer with two rows. Their order is not fixed, so the row
        // showing China is found by its text.
        tap(pavilion.findViewById(R.id.tv_countries_regions));
        await(() -> drawer.getAdapter().getItemCount() == 2);
        int china = texts(row(drawer, 0)).contains("China") ? 0 : 1;
        tap(row(drawer, china).findViewById(R.id.rl_region));
        // Choosing China leaves one brand, AquaLab.
        await(() -> brands.getAdapter().getItemCount() == 1);
        assertEquals(true, texts(row(brands, 0)).contains("AquaLab"));

        tap(pavilion.findViewById(R.id.tv_type_filter));
        // The category drawer has three rows with Masks second. Choosing it after China leaves no
        // brand at all.
        await(() -> drawer.getAdapter().getItemCount() == 3 && texts(row(drawer, 1)).contains("Masks"));
        tap(row(drawer, 1).findViewById(R.id.rl_region));
        await(() -> brands.getAdapter().getItemCount() == 0);
    }
}
