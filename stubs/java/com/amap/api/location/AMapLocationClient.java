/*
 * Stands in for the AMap location SDK's client (com.amap.api:location): the served jar's client
 * needs the SDK's privacy calls, its service and AMap's servers, none of which run under
 * Robolectric. This class shadows the jar's one (it comes first on the class path); the jar's
 * AMapLocation, AMapLocationClientOption and AMapLocationListener are used as they are.
 * A location comes from Android's LocationManager: the best last-known fix of the enabled
 * providers, else the first fix reported after startLocation; with isNeedAddress, its province and
 * city come from Android's Geocoder.
 */
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    /** AMap's error code for "no location could be had" (no provider on, or no permission). */
    private static final int ERROR_LOCATION_FAILED = 13;
    private static final int ERROR_NO_PERMISSION = 12;

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private static boolean privacyShown;
    private static boolean privacyAgreed;
    private final Geocoder geocoder;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(located(location));
            if (option.isOnceLocation()) {
                stopLocation();
            }
        }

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

    /**
     * Builds even when the privacy calls were never made; AMap's client throws from its
     * constructor until privacy is shown and agreed.
     */
    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("Context参数不能为null");
        }
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        geocoder = Geocoder.isPresent() ? new Geocoder(context.getApplicationContext()) : null;
    }

    /** The app's privacy notice was shown (and included the location SDK); kept only. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    /** The user agreed to the privacy notice; kept only. */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Reports the best last-known fix at once, else listens to the enabled providers for the next one. */
    @SuppressLint("MissingPermission")
    public void startLocation() {
        try {
            List<String> providers = locationManager.getProviders(true);
            Location best = null;
            for (String provider : providers) {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getAccuracy() < best.getAccuracy())) {
                    best = l;
                }
            }
            if (best != null) {
                deliver(located(best));
                if (option.isOnceLocation()) {
                    return;
                }
            }
            if (providers.isEmpty()) {
                deliverError(ERROR_LOCATION_FAILED, "no location provider is on");
                return;
            }
            started = true;
            for (String provider : providers) {
                locationManager.requestLocationUpdates(provider, Math.max(option.getInterval(), 1000L), 0f, updates,
                        Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            deliverError(ERROR_NO_PERMISSION, "location permission missing");
        }
    }

    public void stopLocation() {
        if (started) {
            started = false;
            locationManager.removeUpdates(updates);
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The fix as an AMapLocation, with province and city when an address is asked for and found. */
    private AMapLocation located(Location fix) {
        // Coordinates stay the platform's WGS-84 values, while AMap reports GCJ-02 coordinates
        // inside mainland China.
        AMapLocation location = new AMapLocation(fix);
        if (option.isNeedAddress() && geocoder != null) {
            try {
                List<Address> addresses = geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    location.setProvince(address.getAdminArea());
                    location.setCity(address.getLocality());
                    location.setDistrict(address.getSubLocality());
                    location.setCountry(address.getCountryName());
                }
            } catch (IOException | IllegalArgumentException e) {
                // no address: the fix is reported without one
            }
        }
        return location;
    }

    private void deliverError(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        deliver(location);
    }

    private void deliver(AMapLocation location) {
        handler.post(() -> {
            AMapLocationListener l = listener;
            if (l != null) {
                l.onLocationChanged(location);
            }
        });
    }
}
