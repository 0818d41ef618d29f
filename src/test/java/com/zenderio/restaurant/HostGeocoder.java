package com.zenderio.restaurant;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The host device's geocoder: every position resolves to one street address, as a device with a
 * geocoder backend would answer.
 */
@Implements(Geocoder.class)
public class HostGeocoder {

    /**
     * Reporting a geocoder keeps the app on its address lookup path.
     */
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // maxResults is ignored: every lookup gets exactly this one address at the queried
        // coordinates. MoreTest expects this line in the header.
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, "12 Market Street, Springfield");
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return Collections.singletonList(address);
    }
}
