/*
 * Tests the delivery-address screens against the server store. The list must show a stored street
 * and fill most of the page. Adding an address keeps save off until a region is picked through
 * three levels of a bottom sheet, and the saved record carries the picked city name and district
 * code. A second test recreates the add screen while the sheet is open and checks that no sheet
 * with the region list stays showing.
 */
package com.privoro.seaeyes.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.AddAddressActivity;
import com.privoro.seaeyes.activity.AddressListActivity;
import com.privoro.seaeyes.utils.PageNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Delivery addresses: the list, and adding one with its region picked level by level. */
@RunWith(RobolectricTestRunner.class)
public class MallAddressTest extends MallTestBase {

    @Test
    public void addedAddressWithAPickedRegionJoinsTheList() {
        PageNavigator.openAddressList(host());
        AddressListActivity list = next(AddressListActivity.class);
        untilShows(list, "1 Wharf Road");
        // the rows fill the page, in the container that shows them or the empty state
        assertTrue(list.findViewById(R.id.recycler_view).getHeight() > root(list).getHeight() / 2);
        tap(list, R.id.tv_add_address);
        AddAddressActivity add = next(AddAddressActivity.class);
        // The label is the first child of the switch's parent, so this checks that the switch with
        // id sb_new_fans is labelled as the set-default option.
        assertEquals(add.getString(R.string.label_set_default), ((TextView) ((android.view.ViewGroup) add.findViewById(R.id.sb_new_fans).getParent()).getChildAt(0)).getText().toString());
        ((TextView) add.findViewById(R.id.et_name)).setText("Buddy Diver");
        ((TextView) add.findViewById(R.id.et_number)).setText("5550111");
        ((TextView) add.findViewById(R.id.et_address)).setText("2 Beach Walk");
        // With name, number and street filled in but no region picked, save stays disabled.
        assertFalse(add.findViewById(R.id.tv_save).isEnabled());

        tap(add, R.id.tv_area);
        until(() -> ShadowDialog.getLatestDialog() != null);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Each level of the sheet appears only after the previous one is tapped, so each tap waits
        // for its text first.
        until(() -> withText(sheet, "Hawaii") != null);
        tapText(sheet, "Hawaii");
        until(() -> withText(sheet, "Honolulu") != null);
        tapText(sheet, "Honolulu");
        until(() -> withText(sheet, "Waikiki") != null);
        tapText(sheet, "Waikiki");
        // The region field shows the three picked names joined by spaces.
        untilShows(add, "Hawaii Honolulu Waikiki");

        tap(add, R.id.tv_save);
        // The screen finishing is the sign that the save succeeded.
        until(add::isFinishing);
        // The saved record is found by its street, and it must hold the picked city's name and the
        // district code from the region data.
        JsonObject saved = server.store.find("mallAddress", "address", "2 Beach Walk");
        assertEquals("Honolulu", saved.get("cityName").getAsString());
        assertEquals("WK", saved.get("areaCode").getAsString());
    }

    /** The region sheet, open while the add-address screen is re-created (turned), closes instead of crashing the screen. */
    @Test
    public void theRegionSheetClosesWhenTheScreenIsRecreated() {
        PageNavigator.openAddAddressForResult(host(), 0);
        AddAddressActivity add = next(AddAddressActivity.class);
        tap(add, R.id.tv_area);
        until(() -> ShadowDialog.getLatestDialog() != null && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Hawaii") != null);
        add.recreate();
        // recreate replaces the instance, and the old one must be destroyed before the dialogs are
        // inspected.
        until(add::isDestroyed);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Any dialog that is still showing with the region list fails the test.
            assertFalse(d.isShowing() && withText(d.getWindow().getDecorView(), "Hawaii") != null);
        }
    }
}
