/*
 * Shows a Naver map in a dialog and lets the user pick a location by moving the camera, displaying
 * the address under the camera centre and returning it on confirm. When the map is ready, initMap
 * centres on the GPSService last fix if there is one, otherwise on fixed fallback coordinates.
 * Every finished camera move copies the camera target into lat and lng and resolves its address
 * through FishingManager.getAddress into locationData. Confirm sends a NetworkData built from
 * those fields. A GPS event with code 25 recentres the map when no fix was known before.
 */
package com.dalvario.smartfishing_admin.view.dialog;

import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraAnimation;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.UiSettings;
import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseDlgFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.DlgLocationMapBinding;
import com.dalvario.smartfishing_admin.gps.GPSService;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.FishingManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 위치 지도
 */
public class DlgLocationMap extends BaseDlgFragment {

    private DlgLocationMapBinding binding;

    private DialogListener dlgListener;
    public void setDialogSetting(DialogListener dlgListener) {
        this.dlgListener = dlgListener;
    }

    /**
     * This is set only in onMapReady. initMap and moveCamera use it without a null check, so they
     * run only after the map is ready.
     */
    public NaverMap nvMap;
    /**
     * Holds the current camera target, written by initMap, by the my-location button and by every
     * camera-settle callback, and read by confirm.
     */
    private double lat;
    private double lng;

    /**
     * Holds the last known device location, or null until one is known; it gates the my-location
     * button.
     */
    private Location currentLatLng;
    /**
     * Holds the address data for lat and lng, replaced on every camera settle and read by confirm.
     */
    private NetworkData locationData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransTheme);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The dialog is registered here and unregistered in onDestroyView, so GPS events reach it
        // only while its view exists.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        binding = DlgLocationMapBinding.inflate(inflater, container, false);

        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();

        return binding.getRoot();
    }

    @Override
    public void init() {

        binding.llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Coordinates come from lat and lng, not from locationData, and are stored as
                // strings; for example 35.1 becomes "35.1".
                // no address resolved yet
                if (locationData == null) return;

                NetworkData nd = new NetworkData();
                nd.address = locationData.address;
                nd.latitude = "" + lat;
                nd.longitude = "" + lng;
                nd.sido = locationData.sido;
                nd.gugun = locationData.gugun;

                dismiss();

                DlgData data = new DlgData();
                data.dlgData = nd;
                data.dlgBtnType = 1;
                if (dlgListener != null) dlgListener.onSendDlgData(data);
            }
        });

        binding.txtMyAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // no GPS fix yet
                if (currentLatLng == null) return;

                // This moves to the stored fix rather than a fresh reading; the camera finish
                // callback then refreshes the address.
                lat = currentLatLng.getLatitude();
                lng = currentLatLng.getLongitude();
                moveCamera();

            }
        });

        // The map fragment must exist in the dialog layout under map_fragment. getMapAsync
        // delivers the map later, so no map setup happens inside init itself.
        MapFragment mapFragment = (MapFragment)getChildFragmentManager().findFragmentById(R.id.map_fragment);
        mapFragment.getMapAsync(new OnMapReadyCallback() {

            @Override
            public void onMapReady(@NonNull NaverMap nMap) {
                nvMap = nMap;
                initMap();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    public void initMap() {

        UiSettings uiSettings = nvMap.getUiSettings();
        // Zoom buttons and logo clicks are turned off, and zoom is limited to the range 5 to 20.
        uiSettings.setZoomControlEnabled(false);
        uiSettings.setLogoClickEnabled(false);

        uiSettings.setLogoGravity(Gravity.BOTTOM | Gravity.LEFT);
        uiSettings.setLogoMargin(10, 0, 0, 10);

        nvMap.setMinZoom(5.0);
        nvMap.setMaxZoom(20.0);

        // This fires whenever the camera stops, including after the user drags the map, so the
        // shown address follows the map centre.
        nvMap.addOnCameraIdleListener(new NaverMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                LatLng latLng = nvMap.getCameraPosition().target;
                lat = latLng.latitude;
                lng = latLng.longitude;

                currentAddr();
            }
        });

        if(GPSService.lastLoc != null) {
            currentLatLng = GPSService.lastLoc;
            lat = GPSService.lastLoc.getLatitude();
            lng = GPSService.lastLoc.getLongitude();
        } else {
            // These fallback coordinates are used when there is no fix; currentLatLng stays null,
            // so the my-location button does nothing until a GPS event arrives.
            lat = 37.5609447;
            lng = 126.9795475;
        }
        moveCamera();
    }

    public void moveCamera() {
        // The finish callback re-reads the actual camera target instead of reusing lat and lng,
        // then refreshes the address; a cancelled move does nothing.
        CameraUpdate cameraUpdate = CameraUpdate.scrollTo(new LatLng(lat, lng))
                .animate(CameraAnimation.Easing)
                .finishCallback(() -> {
                    LatLng latlng = nvMap.getCameraPosition().target;
                    lat = latlng.latitude;
                    lng = latlng.longitude;

                    currentAddr();
                })
                .cancelCallback(() -> {});
        nvMap.moveCamera(cameraUpdate);
    }

    private void currentAddr() {
        locationData = null;
        // The address is resolved from the current lat and lng and its text is shown under the
        // map.
        locationData = FishingManager.getAddress(baseActivity, lat, lng);
        binding.txtAddress.setText(locationData.address);
    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation2;
    }

    @Override
    public void onNetworkStart(int requestId) {

    }

    @Override
    public void onNetworkEnd(int requestId, NetworkJson networkJson) {

    }

    @Override
    public void onNetworkFail(int requestId, NetworkJson networkJson) {

    }

    @Subscribe
    public void onEvent(EventData eventData) {

        if(eventData.getEvent() == 25)
        {
            Debug.showDebug(">>>> GPS_CHANGE");

            // A GPS event recentres the map only while no fix is known and the map is ready; once
            // currentLatLng is set, later events leave the camera where the user put it.
            if(currentLatLng == null && nvMap != null){
                currentLatLng = (Location)eventData.getData();
                lat = GPSService.lastLoc.getLatitude();
                lng = GPSService.lastLoc.getLongitude();
                moveCamera();
            }
        }
    }
}
