// Stand-in for the Naver Map SDK's CameraUpdate, because the SDK is not served by Maven Central.
// Only the members DlgLocationMap uses. NaverMap.moveCamera applies it.
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

public class CameraUpdate {

    public interface FinishCallback {
        void onCameraUpdateFinish();
    }

    public interface CancelCallback {
        void onCameraUpdateCancel();
    }

    final LatLng target;
    CameraAnimation animation;
    FinishCallback finishCallback;
    // The stand-in map moves at once, so no move is ever interrupted and this is never called.
    CancelCallback cancelCallback;

    private CameraUpdate(LatLng target) {
        this.target = target;
    }

    public static CameraUpdate scrollTo(LatLng target) {
        return new CameraUpdate(target);
    }

    public CameraUpdate animate(CameraAnimation animation) {
        this.animation = animation;
        return this;
    }

    public CameraUpdate finishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
        return this;
    }

    public CameraUpdate cancelCallback(CancelCallback cancelCallback) {
        this.cancelCallback = cancelCallback;
        return this;
    }
}
