/*
 * Walks the weather screens against the backend, with the user signed in by setUp before each
 * test. The DivingTestSupport helpers open activities, poll for conditions, tap views and turn the
 * next started intent into the screen it names. The search test types a partial name, waits for
 * exactly one city and follows its row to the details screen, then waits for readings and chart
 * drawing. The location test feeds a GPS fix through the shadow LocationManager and a locality
 * name through a system property, then expects the details screen to show that city.
 */
package com.privoro.seaeyes.activity;

import static com.privoro.seaeyes.activity.DivingTestSupport.await;
import static com.privoro.seaeyes.activity.DivingTestSupport.drawn;
import static com.privoro.seaeyes.activity.DivingTestSupport.follow;
import static com.privoro.seaeyes.activity.DivingTestSupport.open;
import static com.privoro.seaeyes.activity.DivingTestSupport.row;
import static com.privoro.seaeyes.activity.DivingTestSupport.settle;
import static com.privoro.seaeyes.activity.DivingTestSupport.signedIn;
import static com.privoro.seaeyes.activity.DivingTestSupport.tap;
import static com.privoro.seaeyes.activity.DivingTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import com.privoro.seaeyes.R;
import com.privoro.seaeyes.utils.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Weather: a city found by name, or the city of the device's location, opens its weather from the /json/ endpoints. */
@RunWith(RobolectricTestRunner.class)
public class WeatherScreensTest {

    @Before
    public void setUp() throws Exception {
        signedIn();
    }

    @Test
    public void searchedCityOpensItsWeather() throws Exception {
        SearchWeatherActivity search = open(SearchWeatherActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("san");
        // await polls until the adapter holds exactly one city; the query "san" must match Sanya
        // alone.
        await(() -> search.cityAdapter.getData().size() == 1);
        assertEquals("Sanya", search.cityAdapter.getData().get(0).getCity());
        tap(row(search.findViewById(R.id.recyclerView_selected), 0));

        WeatherDetailsActivity weather = follow(WeatherDetailsActivity.class);
        await(() -> texts(weather).contains("Sunny") && texts(weather).contains("1008hPa"));
        settle(); // the day's readings come in, and their charts are drawn with the hours under them
        drawn(weather);
    }

    @Test
    public void deviceLocationAddsItsCity() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The fine-location permission is granted before the screen opens, so its location request
        // is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(9.95);
        here.setLongitude(123.37);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // simulateLocation hands the fix at 9.95, 123.37 to the GPS provider, which is enabled
        // just above so the fix reaches listeners.
        shadowOf(locations).simulateLocation(here);
        // The expected city name is supplied through this property and cleared at the end, since
        // system properties persist for the rest of the test run.
        System.setProperty("seaeyes.locality", "Moalboal");
        // AppUtil's static timestamp persists across tests in the same process, so it is zeroed to
        // keep an earlier lookup time from carrying into this one.
        AppUtil.lastLocationTime = 0;

        AddWeatherActivity add = open(AddWeatherActivity.class);
        tap(add.findViewById(R.id.ll_location_city));
        WeatherDetailsActivity weather = follow(WeatherDetailsActivity.class);
        await(() -> texts(weather).contains("Moalboal") && texts(weather).contains("Partly cloudy"));
        System.clearProperty("seaeyes.locality");
    }
}
