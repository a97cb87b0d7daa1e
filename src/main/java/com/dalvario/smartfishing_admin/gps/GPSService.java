/*
 * A started service that registers one listener with the GPS and network providers and removes it
 * in onDestroy. Each fix overwrites the static lastLoc and is posted on the default EventBus, so
 * other code can read the latest location or subscribe to changes.
 */
package com.dalvario.smartfishing_admin.gps;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

import com.dalvario.smartfishing_admin.data.EventData;

import org.greenrobot.eventbus.EventBus;

/**
 * Follows the device location. Each fix is kept in lastLoc and posted as event GPS_CHANGE with
 * the Location. Without a location permission the service stops at once.
 */
public class GPSService extends Service {

    private static final long MIN_TIME = 1000;

    /**
     * Static so it can be read without binding to the service; it stays null until a fix or a
     * last-known location arrives.
     */
    public static Location lastLoc;

    private LocationManager locationManager;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            lastLoc = location;
            EventBus.getDefault().post(new EventData(EventData.EVENTBUS_TYPE.GPS_CHANGE, location));
        }

        // abstract before API 30
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Either fine or coarse permission is enough to go on; the service stops only when both
        // are denied.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            stopSelf();
            return;
        }
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // requestLocationUpdates throws for a provider the device lacks, so absent providers
            // are skipped.
            if (!locationManager.getAllProviders().contains(provider)) continue;
            // GPS is tried first, so a network last-known fix is used only if GPS had none.
            if (lastLoc == null) lastLoc = locationManager.getLastKnownLocation(provider);
            // At most one update per second per provider, with no minimum distance; callbacks run
            // on the main looper, since onCreate runs there.
            locationManager.requestLocationUpdates(provider, MIN_TIME, 0, locationListener);
        }
    }

    @Override
    public void onDestroy() {
        // locationManager is null when onCreate stopped for lack of permission.
        if (locationManager != null) locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
