// Stand-in for the Naver Map SDK's CameraAnimation, because the SDK is not served by Maven Central.
// Only the value DlgLocationMap uses.
package com.naver.maps.map;

public enum CameraAnimation {
    Easing
}
