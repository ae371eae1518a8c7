/*
 * Tests LinkageWheelLayout fed from a LevelDataSource. One test turns the first wheel to the
 * second organisation and calls setData again with only the level list changed; the organisation
 * must stay chosen, and the second wheel must show the new levels from their start. The other test
 * gives only a single item list and checks that the first wheel is hidden while the second wheel
 * selects normally.
 */
package com.privoro.seaeyes.custom.wheel_picker.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import provider.LevelDataSource;

/** The certificate picker's linked wheels: the levels of a chosen organisation replace the second wheel and keep the choice. */
@RunWith(RobolectricTestRunner.class)
public class LinkageWheelLayoutTest {

    @Test
    public void turningTheOrganisationKeepsItWhileItsLevelsArrive() {
        LinkageWheelLayout layout = new LinkageWheelLayout(RuntimeEnvironment.getApplication());
        LevelDataSource data = new LevelDataSource();
        data.setOrgList(Arrays.asList("PADI", "SSI"));
        data.setLevelList(Arrays.asList("Open Water Diver", "Rescue Diver"));
        layout.setData(data);

        // Position 1 is "SSI" in the organisation list.
        layout.getFirstWheelView().setDefaultPosition(1);
        data.setLevelList(Arrays.asList("Advanced Adventurer", "Dive Guide"));
        // The same LevelDataSource object is passed again, with only its level list replaced.
        layout.setData(data);

        assertEquals("SSI", layout.getFirstWheelView().getCurrentItem());
        // The second wheel sits on index 0 of the new level list.
        assertEquals("Advanced Adventurer", layout.getSecondWheelView().getCurrentItem());
    }

    @Test
    public void aSingleListPickerHidesTheFirstWheel() {
        LinkageWheelLayout layout = new LinkageWheelLayout(RuntimeEnvironment.getApplication());
        LevelDataSource data = new LevelDataSource();
        data.setItems(Arrays.asList("E-mail", "Phone"));
        layout.setData(data);

        assertEquals(View.GONE, layout.getFirstWheelView().getVisibility());
        // A hidden first wheel has no current item at all.
        assertNull(layout.getFirstWheelView().getCurrentItem());
        layout.getSecondWheelView().setDefaultPosition(1);
        assertEquals("Phone", layout.getSecondWheelView().getCurrentItem());
        assertEquals(1, layout.getSecondWheelView().getCurrentPosition());
    }
}
