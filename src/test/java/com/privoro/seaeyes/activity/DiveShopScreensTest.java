/*
 * Drives the Dive tab and the dive shop screens under Robolectric, against the BackendServer that
 * signedIn starts before each test, so every test begins with a signed-in diver and the server's
 * seeded shops, regions and dive tickets. Each test opens a screen with open, openMain or follow
 * from DivingTestSupport. It then polls with await until the asynchronously loaded adapters hold
 * the expected counts. Taps go through tap or press, which clear the app's click-debounce
 * timestamp and advance the main looper by 1.1 seconds, so back-to-back taps in one test are not
 * dropped. Rows come from row, which lays the RecyclerView out at 1080x4000 before asking for a
 * view holder.
 */
package com.privoro.seaeyes.activity;

import static com.privoro.seaeyes.activity.DivingTestSupport.await;
import static com.privoro.seaeyes.activity.DivingTestSupport.follow;
import static com.privoro.seaeyes.activity.DivingTestSupport.open;
import static com.privoro.seaeyes.activity.DivingTestSupport.openMain;
import static com.privoro.seaeyes.activity.DivingTestSupport.press;
import static com.privoro.seaeyes.activity.DivingTestSupport.row;
import static com.privoro.seaeyes.activity.DivingTestSupport.signedIn;
import static com.privoro.seaeyes.activity.DivingTestSupport.tap;
import static com.privoro.seaeyes.activity.DivingTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.bean.RegionBean;
import com.privoro.seaeyes.fragment.DiveFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/** The "Dive" tab and the dive shop screens it opens: shop lists, region drawer, sort popup, search and details. */
@RunWith(RobolectricTestRunner.class)
public class DiveShopScreensTest {

    @Before
    public void setUp() throws Exception {
        // signedIn starts a fresh server and writes the token, the user id 10001 and the login
        // flag into UserPrefs, so the screens' requests go out under the seeded diver.
        signedIn();
    }

    @Test
    public void diveTabShowsRecommendedShopsAndOpensTheShopList() throws Exception {
        MainActivity main = openMain();
        // Index 1 is the Dive tab; the test does not assume the DiveFragment is attached when this
        // call returns, so the await below searches the fragment manager until one is found with
        // its adapter set.
        main.onTabSelect(1);
        // A one-slot array lets the lambda store the fragment it finds, since a captured local
        // must be effectively final.
        DiveFragment[] dive = {null};
        await(() -> {
            for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof DiveFragment) dive[0] = (DiveFragment) f;
            }
            return dive[0] != null && dive[0].adapter != null;
        });
        DiveFragment tab = dive[0];
        // The recommended strip holds two of the seeded shops, in this order, while the full list
        // opened below holds three.
        await(() -> tab.adapter.getData().size() == 2);
        assertEquals("Blue Reef Dive Center", tab.adapter.getData().get(0).getName());
        assertEquals("Coral Garden Divers", tab.adapter.getData().get(1).getName());
        // the banner strip of the tab's place
        await(() -> texts(tab.marqueeScrollView).contains("Moalboal sardine run"));

        tap(tab.shopText);
        // follow drains started intents until one names DiveShopActivity and builds the activity
        // from that intent, so the list runs with whatever extras the tab put on it.
        DiveShopActivity shops = follow(DiveShopActivity.class);
        await(() -> shops.listAdapter.getItemCount() == 3);
    }

    @Test
    public void regionPickedInTheDrawerNarrowsTheShopList() throws Exception {
        DiveShopActivity shops = open(DiveShopActivity.class);
        // Both lists must be loaded first: with an empty country list the lookup below would find
        // no row to tap.
        await(() -> shops.listAdapter.getItemCount() == 3 && shops.regionAdapter.getData().size() == 3);
        tap(shops.findViewById(R.id.tv_countries_regions));
        // (the drawer slides in as it is drawn; its list is there already)

        List<RegionBean> countries = shops.regionAdapter.getData();
        // Stays -1 if no country has that name; row then gets no holder for position -1 and the
        // tap fails with a NullPointerException.
        int thailand = -1;
        for (int i = 0; i < countries.size(); i++) if (countries.get(i).getName().equals("Thailand")) thailand = i;
        tap(row(shops.filterListView, thailand).findViewById(R.id.rl_region));
        // the country's provinces, then the province's cities, slide in over the drawer
        for (String place : new String[]{"Surat Thani", "Koh Tao"}) {
            // Each level opens a new popup window, so waiting until the latest one shows the place
            // name keeps the tap from landing on the previous level's list.
            await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                    && texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).contains(place));
            RecyclerView regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
            // Row 0 is tapped at each level, so the expected province must be listed first among
            // the country's and the expected city first among the province's.
            tap(row(regions, 0).findViewById(R.id.rl_region));
        }

        // Of the three shops only one is in the chosen city, and the city's name appears as the
        // selection tag.
        await(() -> shops.listAdapter.getItemCount() == 1);
        assertTrue(texts(row(shops.listView, 0)).contains("Coral Garden Divers"));
        assertEquals("Koh Tao", ((android.widget.TextView) shops.findViewById(R.id.tv_selection_one)).getText().toString());
        // closing the tag drops the filter again
        tap(shops.findViewById(R.id.iv_close_one));
        // Removing the tag must bring the count back to all three shops.
        await(() -> shops.listAdapter.getItemCount() == 3);
    }

    @Test
    public void ticketListSortsByTheChosenOrderAndOpensATicketShop() throws Exception {
        DiveTicketActivity tickets = open(DiveTicketActivity.class);
        RecyclerView list = tickets.findViewById(R.id.recycler_view);
        // Three rows are loaded in the default order, and row 0 must show the lowest price of the
        // shop that sells tickets.
        await(() -> tickets.mAdapter.getData().size() == 3);
        // the shop that sells tickets comes as a ticket row with its lowest price
        assertTrue(texts(row(list, 0)).contains("¥60"));

        tap(tickets.findViewById(R.id.tv_sort));
        // Nothing else has opened a popup since this screen started, so the latest popup window is
        // the sort menu.
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(sort.getContentView().findViewById(R.id.tv_publish));
        // The label is checked right after the tap, while the reordered list is awaited separately
        // below.
        assertEquals(tickets.getString(R.string.label_latest_release), ((android.widget.TextView) tickets.findViewById(R.id.tv_sort)).getText().toString());
        // After sorting by latest release, row 0 must be of item type 2 and carry a named diving
        // shop, so the new order has a different entry at the top.
        await(() -> tickets.mAdapter.getData().get(0).getItemType() == 2
                && tickets.mAdapter.getData().get(0).getData().getDivingShopName().equals("Sanya Ocean Dive Club"));

        // In the re-sorted list, row 2 is the entry that opens the booking detail screen of the
        // first seeded shop.
        tap(row(list, 2));
        BookingDetailActivity booking = follow(BookingDetailActivity.class);
        await(() -> texts(booking).contains("Blue Reef Dive Center"));
        // one tap, one screen
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void searchFindsShopsByKeywordAndOpensTheirDetails() throws Exception {
        // Touch mode makes focus behave as on a phone's screen, which the finger press on the
        // search bar below depends on.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // a phone's screen under a finger
        // With searchPageType "2" the search action leads to DiveSearchActivity, as the follow
        // below expects; the controller is kept so the same instance can later receive a new
        // intent.
        ActivityController<SearchTagActivity> tag = Robolectric.buildActivity(SearchTagActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchTagActivity.class).putExtra("searchPageType", "2")).setup();
        EditText word = tag.get().findViewById(R.id.et_search);
        word.setText("coral");
        // Fires the same editor action as the keyboard's search key.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        DiveSearchActivity search = follow(DiveSearchActivity.class);
        // diveListAdapter is checked for null first, since the await may run before the screen has
        // set it.
        await(() -> search.diveListAdapter != null && search.diveListAdapter.getItemCount() == 1);
        RecyclerView results = search.findViewById(R.id.recycler_view);
        assertTrue(texts(row(results, 0)).contains("Coral Garden Divers"));
        // one finger's tap on the search bar brings the search screen below back (as the system does for its launch mode), with the word in its field
        press(search.findViewById(R.id.et_search));
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The launch mode is read from the manifest: for singleTask the existing SearchTagActivity
        // gets the intent through its controller, otherwise a new instance is built from it;
        // either way its field must still hold the keyword.
        SearchTagActivity back = search.getPackageManager().getActivityInfo(again.getComponent(), 0).launchMode
                == ActivityInfo.LAUNCH_SINGLE_TASK ? tag.newIntent(again).get() : open(SearchTagActivity.class, again);
        assertEquals("coral", ((EditText) back.findViewById(R.id.et_search)).getText().toString());

        // results is still the search screen's list, so this opens the first result's details.
        tap(row(results, 0));
        DiveShopDetailsActivity details = follow(DiveShopDetailsActivity.class);
        await(() -> texts(details).contains("Small groups and Open Water courses every day."));
        // the shop's name first (under the cover and its back arrow), then its place, then its introduction
        String shown = texts(details);
        // indexOf gives -1 for a missing text, which can break the order check, so the whole
        // collected text is passed as the failure message.
        assertTrue(shown, shown.indexOf("Coral Garden Divers") < shown.indexOf("Koh Tao")
                && shown.indexOf("Koh Tao") < shown.indexOf("Small groups"));
        // The back arrow must have a drawable set, not just be present in the layout.
        assertTrue(((ImageView) details.findViewById(R.id.iv_back)).getDrawable() != null);

        // the other categories: tickets of the same keyword
        tap(search.topTabLayout.getTabAt(3).view);
        // Tab index 3 switches the search screen to diveQuickAdapter, which must find one entry
        // for the same keyword and show it in the same RecyclerView.
        await(() -> search.diveQuickAdapter.getItemCount() == 1);
        assertTrue(texts(row(results, 0)).contains("Coral Garden Divers"));

        // Opened directly with the keyword extra; the check needs some TextView whose text ends
        // with the label_me_roundhouse string, since texts appends " | " after each text.
        SearchDiveShopResultActivity result = open(SearchDiveShopResultActivity.class, "keyword", "sanya");
        await(() -> result.diveListAdapter.getItemCount() == 1);
        assertTrue(texts(result).contains(result.getString(R.string.label_me_roundhouse) + " | "));
    }
}
