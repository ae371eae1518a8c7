package com.netease.yunxin.kit.contactkit.ui.contact;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.netease.yunxin.kit.contactkit.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The contact screen puts its contact page into its container. */
@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
    @Test
    public void showsTheContactPageInItsContainer() {
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.contact_fragment_container) instanceof ContactFragment);
        assertNotNull(activity.findViewById(R.id.contact_layout));
        // the contact page lays out the kit's title bar and list
        assertNotNull(activity.findViewById(R.id.contact_title_layout));
        assertNotNull(activity.findViewById(R.id.contactList));
    }
}
