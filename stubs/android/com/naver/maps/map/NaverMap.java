// Stand-in for the Naver Map SDK's NaverMap, because the SDK is not served by Maven Central.
// Only the members DlgLocationMap uses. No map is drawn: it keeps the camera position, and a camera
// move is applied at once, then reports the end of the move and the camera stop.
package com.naver.maps.map;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class NaverMap {

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<OnCameraIdleListener> idleListeners = new ArrayList<>();
    // Before the first move the camera looks at 0,0.
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0));
    private double minZoom;
    private double maxZoom;

    @NonNull
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMinZoom(double minZoom) {
        this.minZoom = minZoom;
    }

    public void setMaxZoom(double maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void addOnCameraIdleListener(@NonNull OnCameraIdleListener listener) {
        idleListeners.add(listener);
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(@NonNull CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target);

        if (update.finishCallback != null) update.finishCallback.onCameraUpdateFinish();
        for (OnCameraIdleListener listener : new ArrayList<>(idleListeners)) {
            listener.onCameraIdle();
        }
    }
}
