package com.privoro.seaeyes.activity;

import static com.privoro.seaeyes.activity.DivingTestSupport.await;
import static com.privoro.seaeyes.activity.DivingTestSupport.follow;
import static com.privoro.seaeyes.activity.DivingTestSupport.open;
import static com.privoro.seaeyes.activity.DivingTestSupport.row;
import static com.privoro.seaeyes.activity.DivingTestSupport.signedIn;
import static com.privoro.seaeyes.activity.DivingTestSupport.texts;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.privoro.seaeyes.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.BackendServer;

/** Diving certificates: the list opens a certificate's details, and editing it sends it back for review. */
@RunWith(RobolectricTestRunner.class)
public class DivingCertificateTest {

    @Test
    public void certificateIsListedShownAndEdited() throws Exception {
        BackendServer server = signedIn();
        JsonObject cert = new JsonObject();
        cert.addProperty("userId", "10001");
        cert.addProperty("certNo", "PADI-0042");
        cert.addProperty("orgName", "PADI");
        cert.addProperty("levelName", "Open Water Diver");
        cert.addProperty("status", 2);
        JsonArray pics = new JsonArray();
        pics.add("cert/front.png");
        pics.add("cert/back.png");
        cert.add("picList", pics);
        server.store.insert("cert", cert);

        MyDivingCertificateActivity list = open(MyDivingCertificateActivity.class);
        await(() -> list.adapter.getData().size() == 1);
        row(list.findViewById(R.id.recycler_view), 0).performClick();

        DivingCertificateDetailsActivity details = follow(DivingCertificateDetailsActivity.class);
        await(() -> texts(details).contains("PADI-0042"));
        details.findViewById(R.id.bt_edit).performClick();

        AddOrModifyDivingCertificateActivity edit = follow(AddOrModifyDivingCertificateActivity.class);
        EditText number = edit.findViewById(R.id.et_certificate_id);
        await(() -> number.getText().toString().equals("PADI-0042"));
        number.setText("PADI-0043");
        edit.findViewById(R.id.bt_commit).performClick();
        await(() -> cert.get("certNo").getAsString().equals("PADI-0043"));
        assertEquals(0, cert.get("status").getAsInt());
    }
}
