// Stand-in for the Naver Map SDK's CameraPosition, because the SDK is not served by Maven Central.
// Only the member DlgLocationMap reads (target).
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

public class CameraPosition {

    public final LatLng target;

    public CameraPosition(LatLng target) {
        this.target = target;
    }
}
