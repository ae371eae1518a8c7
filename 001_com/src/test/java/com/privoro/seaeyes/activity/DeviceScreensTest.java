package com.privoro.seaeyes.activity;

import static com.privoro.seaeyes.activity.DivingTestSupport.await;
import static com.privoro.seaeyes.activity.DivingTestSupport.follow;
import static com.privoro.seaeyes.activity.DivingTestSupport.open;
import static com.privoro.seaeyes.activity.DivingTestSupport.row;
import static com.privoro.seaeyes.activity.DivingTestSupport.signedIn;
import static com.privoro.seaeyes.activity.DivingTestSupport.texts;
import static org.junit.Assert.assertEquals;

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

    @Before
    public void setUp() throws Exception {
        signedIn();
    }

    @Test
    public void equipmentPageOpensAProductsDetail() throws Exception {
        DeviceActivity page = open(DeviceActivity.class);
        await(() -> page.deviceAdapter.getData().size() > 0 && page.brandAdapter.getData().size() > 0);
        int computer = -1;
        for (int i = 0; i < page.deviceAdapter.getData().size(); i++) {
            if (page.deviceAdapter.getData().get(i).getDivingProductName().equals("AquaLab D5 dive computer")) computer = i;
        }
        row(page.deviceRecyclerView, computer).performClick();

        DeviceDetailActivity detail = follow(DeviceDetailActivity.class);
        await(() -> texts(detail).contains("Air, nitrox and gauge modes."));
    }

    @Test
    public void categoryListShowsOnlyThatCategorysProducts() throws Exception {
        DeviceListActivity list = open(DeviceListActivity.class, "typeId", "c2");
        await(() -> list.deviceAdapter.getData().size() > 0);
        for (ProductBean product : list.deviceAdapter.getData()) assertEquals("ReefLine low-volume mask", product.getDivingProductName());
    }

    @Test
    public void brandListOpensTheBrandWithItsProducts() throws Exception {
        BrandListActivity brands = open(BrandListActivity.class);
        await(() -> brands.brandAdapter.getData().size() == 2);
        RecyclerView rows = brands.findViewById(R.id.recycler_view);
        row(rows, 1).performClick();

        BrandDetailActivity brand = follow(BrandDetailActivity.class);
        await(() -> brand.adapter != null && brand.adapter.getData().size() == 2);
        await(() -> texts(brand).contains("Masks and fins for warm water."));
    }
}
