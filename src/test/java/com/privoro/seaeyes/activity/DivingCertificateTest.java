/*
 * Seeds one diving certificate into the BackendServer store, then walks it through the certificate
 * list, the details screen and the edit form, and finally deletes it from the details screen. The
 * edit is checked by polling the inserted cert object for the new number and a status of 0. The
 * deletion is checked by searching the store until no record has that number. The details activity
 * stays referenced after the edit form is built, so its title bar can be used for the delete step.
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

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.custom.wheel_picker.widget.LinkageWheelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;

/** Diving certificates: the list opens a certificate's details, and editing it sends it back for review. */
@RunWith(RobolectricTestRunner.class)
public class DivingCertificateTest {

    @Test
    public void certificateIsListedShownAndEdited() throws Exception {
        // The server is kept for inserting the certificate and for the final lookup.
        BackendServer server = signedIn();
        JsonObject cert = new JsonObject();
        cert.addProperty("userId", "10001");
        cert.addProperty("certNo", "PADI-0042");
        cert.addProperty("orgName", "PADI");
        cert.addProperty("levelName", "Open Water Diver");
        // The status is 2 here; after the edit is committed it must be 0.
        cert.addProperty("status", 2);
        JsonArray pics = new JsonArray();
        pics.add("cert/front.png");
        pics.add("cert/back.png");
        cert.add("picList", pics);
        // userId matches the id that signedIn writes into UserPrefs, and the list below expects
        // exactly this one entry.
        server.store.insert("cert", cert);

        MyDivingCertificateActivity list = open(MyDivingCertificateActivity.class);
        await(() -> list.adapter.getData().size() == 1);
        // Row 0 is the only certificate in the list.
        tap(row(list.findViewById(R.id.recycler_view), 0));

        DivingCertificateDetailsActivity details = follow(DivingCertificateDetailsActivity.class);
        await(() -> texts(details).contains("PADI-0042"));
        tap(details.findViewById(R.id.bt_edit));

        AddOrModifyDivingCertificateActivity edit = follow(AddOrModifyDivingCertificateActivity.class);
        EditText number = edit.findViewById(R.id.et_certificate_id);
        // The form is filled from the server first, so waiting here makes sure the new number is
        // typed over the loaded one.
        await(() -> number.getText().toString().equals("PADI-0042"));
        number.setText("PADI-0043");
        // the organization and level come from the linked wheels of the level picker
        settle();
        tap(edit.findViewById(R.id.tv_certificate_organization_and_level));
        Dialog picker = ShadowDialog.getLatestDialog();
        LinkageWheelLayout wheels = picker.findViewById(R.id.wheel_linkage);
        // A current item on the second wheel shows both linked wheels are filled; confirming
        // earlier could leave the label without a level.
        await(() -> wheels.getSecondWheelView().getCurrentItem() != null);
        tap(picker.findViewById(R.id.tv_ok));
        // The label joins the organization and the level with " / ".
        assertEquals("PADI / Open Water Diver", ((TextView) edit.findViewById(R.id.tv_certificate_organization_and_level)).getText().toString());
        tap(edit.findViewById(R.id.bt_commit));
        // The commit is confirmed when the inserted cert object carries the new number.
        await(() -> cert.get("certNo").getAsString().equals("PADI-0043"));
        assertEquals(0, cert.get("status").getAsInt());

        // the title bar's more icon offers Delete, which asks first
        android.view.View more = details.findViewById(R.id.ib_right);
        // The details screen built by follow is still in use here; its more icon must be visible
        // before it is tapped.
        org.junit.Assert.assertTrue(more.isShown());
        tap(more);
        // The latest popup window is the one the more icon opened, and its delete entry opens a
        // confirmation dialog.
        tap(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete));
        // The positive button of the latest dialog confirms the deletion.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        // find returns null once no certificate with the new number remains.
        await(() -> server.store.find("cert", "certNo", "PADI-0043") == null);
    }
}
