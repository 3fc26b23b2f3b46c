package com.mt;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * What a host app and its phone give the SDK, set through Robolectric's shadows.
 */
public final class TestHost {

    /**
     * Gives the app these meta-data entries, as key, value pairs.
     */
    public static void putMetaData(Context context, String... keyValues) {
        Bundle metaData = new Bundle();
        // keyValues must have an even length; a trailing key without a value throws.
        for (int i = 0; i < keyValues.length; i += 2) {
            metaData.putString(keyValues[i], keyValues[i + 1]);
        }
        // Replaces the app's whole meta-data bundle, so earlier entries are lost.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
    }

    /**
     * Grants READ_PHONE_STATE and puts a ready SIM with this IMSI and device id into the phone.
     */
    public static ShadowTelephonyManager readySim(Context context, String imsi, String deviceId) {
        shadowOf((Application) context.getApplicationContext()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowTelephonyManager sim = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        sim.setSimState(TelephonyManager.SIM_STATE_READY);
        sim.setSubscriberId(imsi);
        sim.setDeviceId(deviceId);
        // Returned so a test can change the phone further.
        return sim;
    }

    /**
     * Runs the main looper's tasks until done holds, for ten seconds at most.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // On timeout this returns quietly, and the caller's results.get(0) then fails.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The sleep gives the request thread time to run, and idle runs whatever it posted to
            // the main looper.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
