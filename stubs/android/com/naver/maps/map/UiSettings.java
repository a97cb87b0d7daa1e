// Stand-in for the Naver Map SDK's UiSettings, because the SDK is not served by Maven Central.
// Only the setters DlgLocationMap calls; there are no map controls to apply them to, so they are kept.
package com.naver.maps.map;

public class UiSettings {

    private boolean zoomControlEnabled = true;
    private boolean logoClickEnabled = true;
    private int logoGravity;
    private final int[] logoMargin = new int[4];

    public void setZoomControlEnabled(boolean enabled) {
        zoomControlEnabled = enabled;
    }

    public void setLogoClickEnabled(boolean enabled) {
        logoClickEnabled = enabled;
    }

    public void setLogoGravity(int gravity) {
        logoGravity = gravity;
    }

    public void setLogoMargin(int left, int top, int right, int bottom) {
        logoMargin[0] = left;
        logoMargin[1] = top;
        logoMargin[2] = right;
        logoMargin[3] = bottom;
    }
}
