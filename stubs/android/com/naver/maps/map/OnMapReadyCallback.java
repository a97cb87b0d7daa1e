// Stand-in for the Naver Map SDK's OnMapReadyCallback, because the SDK is not served by Maven Central.
package com.naver.maps.map;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {

    void onMapReady(@NonNull NaverMap naverMap);
}
