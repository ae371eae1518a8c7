package com.privoro.seaeyes;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The host's geocoder (no geocoding service is reached from here): the place at any position is the locality
 * that the setting seaeyes.locality names, and none when it is unset. Registered for every test and run in
 * robolectric.properties.
 */
@Implements(Geocoder.class)
public class ShadowSettingGeocoder {

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> places = new ArrayList<>();
        String locality = System.getProperty("seaeyes.locality");
        if (locality != null && maxResults > 0) {
            Address place = new Address(Locale.getDefault());
            place.setLatitude(latitude);
            place.setLongitude(longitude);
            place.setLocality(locality);
            places.add(place);
        }
        return places;
    }
}
