// Stand-in for the Naver Map SDK's LatLng, because the SDK is not served by Maven Central.
// Only the members DlgLocationMap uses.
package com.naver.maps.geometry;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
