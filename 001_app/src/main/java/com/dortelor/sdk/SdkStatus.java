package com.dortelor.sdk;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * What the SDK needs to detect, read from the device when the status is asked for. Detection is
 * expected once the SDK is initialized and the location permission and setting are on; the other
 * fields tell why it may still fall short.
 */
@DontObfuscate
public final class SdkStatus {

    @DontObfuscate
    public enum DetectionStatus { DISABLED, EXPECTED_UNDER_NORMAL_CONDITIONS, ENABLED_BUT_BLOCKED }

    @DontObfuscate
    public enum LocationSetting { ENABLED, DISABLED }

    @DontObfuscate
    public enum QuotaStatus { OK, WARNING, EXCEEDED }

    public final DetectionStatus detectionStatus;
    public final boolean canDetect;
    /** This build has no remote switch for the SDK, so it stays enabled. */
    public final boolean isRemoteEnabled = true;
    public final boolean isLocationPermGranted;
    public final boolean isActivityRecognitionPermGranted;
    public final LocationSetting locationSetting;
    public final boolean isAirplaneModeEnabled;
    public final boolean isLocationAvailable;
    public final boolean isAccelPresent;
    public final boolean isGyroPresent;
    public final boolean isGpsPresent;
    public final boolean isGooglePlayServicesMissing;
    public final boolean isBatteryOptimizationEnabled;
    public final boolean isBatterySavingEnabled;
    public final boolean isBackgroundProcessingRestricted;
    /** The SDK keeps no transfer or storage budget of its own. */
    public final QuotaStatus wifiQuotaStatus = QuotaStatus.OK;
    public final QuotaStatus mobileQuotaStatus = QuotaStatus.OK;
    public final QuotaStatus diskQuotaStatus = QuotaStatus.OK;

    SdkStatus(Context context, InitState initState) {
        isLocationPermGranted = granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Activity recognition became a runtime permission in Android 10.
        isActivityRecognitionPermGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || granted(context, Manifest.permission.ACTIVITY_RECOGNITION);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean locationOn = locations != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? locations.isLocationEnabled()
                : locations.isProviderEnabled(LocationManager.GPS_PROVIDER) || locations.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        locationSetting = locationOn ? LocationSetting.ENABLED : LocationSetting.DISABLED;
        isLocationAvailable = isLocationPermGranted && locationOn;
        isAirplaneModeEnabled = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        isAccelPresent = sensors != null && sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
        isGyroPresent = sensors != null && sensors.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null;
        PackageManager packages = context.getPackageManager();
        isGpsPresent = packages.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
        isGooglePlayServicesMissing = !installed(packages, "com.google.android.gms");
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        isBatteryOptimizationEnabled = power != null && !power.isIgnoringBatteryOptimizations(context.getPackageName());
        isBatterySavingEnabled = power != null && power.isPowerSaveMode();
        ActivityManager activities = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        isBackgroundProcessingRestricted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && activities != null && activities.isBackgroundRestricted();
        canDetect = initState == InitState.INITIALIZED && isLocationAvailable;
        detectionStatus = initState != InitState.INITIALIZED ? DetectionStatus.DISABLED
                : canDetect ? DetectionStatus.EXPECTED_UNDER_NORMAL_CONDITIONS : DetectionStatus.ENABLED_BUT_BLOCKED;
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean installed(PackageManager packages, String name) {
        try {
            packages.getPackageInfo(name, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
