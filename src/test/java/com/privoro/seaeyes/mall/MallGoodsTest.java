/*
 * Opens a goods' page from the test server's data and checks its reviews, its collect button and
 * the mall's customer service screen. mask() opens goods 1 and asserts that its name is laid out
 * on the first screen before each goods test goes on. The collect test then reads the store to see
 * what was saved.
 */
package com.privoro.seaeyes.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.MallGoodsDetailActivity;
import com.privoro.seaeyes.activity.MallServiceActivity;
import com.privoro.seaeyes.activity.MallUserEvaluationListActivity;
import com.privoro.seaeyes.activity.OrderGoodsCollectActivity;
import com.privoro.seaeyes.utils.PageNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A goods' page: its users' reviews, collecting it into the user's collection; and the mall's customer service. */
@RunWith(RobolectricTestRunner.class)
public class MallGoodsTest extends MallTestBase {

    private MallGoodsDetailActivity mask() {
        PageNavigator.openMallGoodsDetail(host(), 1);
        MallGoodsDetailActivity detail = next(MallGoodsDetailActivity.class);
        untilShows(detail, "Reef mask");
        // the goods' name is on the first screen, under its pictures
        int[] at = new int[2];
        // The window position is read once untilShows has passed. y must be above 0 and below 1920
        // for the name to be in view without scrolling.
        withText(root(detail), "Reef mask").getLocationInWindow(at);
        assertTrue(at[1] > 0 && at[1] < 1920);
        return detail;
    }

    @Test
    public void reviewsOpenInTheirOwnList() {
        MallGoodsDetailActivity detail = mask();
        untilShows(detail, "Clear view, no leaks");
        untilShows(detail, "(2)"); // and the reviews' count, which the list's tabs get, came in its own reply
        // The tapped layout opens the full review list, which must show a review that is not
        // checked on the goods page.
        tap(tappable(root(detail), R.id.goods_detail_layout_2));
        MallUserEvaluationListActivity reviews = next(MallUserEvaluationListActivity.class);
        untilShows(reviews, "Strap is a bit short");
    }

    @Test
    public void collectedGoodsShowInTheCollection() {
        // Clearing the collection first makes a size of 1 prove that the tap saved exactly one
        // row.
        server.store.table("mallCollect").clear();
        MallGoodsDetailActivity detail = mask();
        tap(tappable(root(detail), R.id.goods_detail_collect));
        until(() -> server.store.table("mallCollect").size() == 1);
        // The saved row carries the goods' sku, 11 for the reef mask, and not the goods id 1.
        assertEquals(11, server.store.table("mallCollect").get(0).get("skuId").getAsInt());

        PageNavigator.openOrderGoodsCollect(host());
        untilShows(next(OrderGoodsCollectActivity.class), "Reef mask");
    }

    @Test
    public void customerServiceGreetsAndAnswersItsQuestions() {
        PageNavigator.openMallService(host(), null);
        MallServiceActivity service = next(MallServiceActivity.class);
        untilShows(service, "Hi, how can we help with your order?");
        untilShows(service, "How do I return an item?");
        // Tapping a listed question brings its answer into the same screen.
        tapText(root(service), "How do I return an item?");
        untilShows(service, "Apply for after-sale within 7 days of receipt.");
    }
}
