/*
 * Drives the launcher through pairing against the mock service. scanQr builds SplashActivity
 * unpaired, checks that it asked for the camera permission and launched the capture screen, then
 * feeds a QR text back as the scan result. A valid code must pair the app and fill the product and
 * group caches. A text that is not params must leave everything unpaired. An already paired launch
 * waits one second and then opens the product list.
 */
package com.pridatix.retrouzaktartimterminali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class PairingTest extends ErpServiceTestBase {

    /** Starts the launcher unpaired and hands the camera's QR text back to it. */
    private SplashActivity scanQr(String text) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]
                .equals(Manifest.permission.CAMERA));
        Intent scan = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Hands the scanner's answer straight back, since Robolectric does not run the camera
        // activity.
        shadowOf(splash).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, text));
        return splash;
    }

    @Test
    public void unpairedLaunchPairsByQrAndFillsTheCache() throws Exception {
        scanQr(paramsJson());

        assertEquals("7", App.PARAMS.firmaid);
        assertNotNull(app.getApiServisi());
        // The two list requests may arrive in either order, so both are joined before checking.
        String first = requests.poll(5, TimeUnit.SECONDS) + requests.poll(5, TimeUnit.SECONDS);
        assertTrue(first, first.contains("\"istek\":\"urungruplist\"") && first.contains("\"istek\":\"urunlist\""));
        // deviceid comes from the Android id fixed in the base class.
        assertTrue(first, first.contains("\"firmaid\":\"7\",\"deviceid\":\"cihaz-1\""));
        waitFor(() -> app.getApiServisi().getUrunList(false).size() == 2);
        assertEquals(5, app.getApiServisi().getUrunGrupList().get(0).ErpId.intValue());
    }

    @Test
    public void qrTextThatIsNotParamsLeavesTheTerminalUnpaired() {
        scanQr("not a pairing code");

        assertEquals("Cihaz eşleşmesi başarısız!", ShadowToast.getTextOfLatestToast());
        // A failed pairing leaves an empty params string stored rather than none.
        assertEquals("", app.getUserPreferences("params", "x"));
        assertNull(App.PARAMS);
        assertNull(app.getApiServisi());
    }

    @Test
    public void pairedLaunchOpensTheProductListAfterOneSecond() {
        pair();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing starts immediately; the next activity waits on a one-second delay on the main
        // looper.
        assertNull(shadowOf(splash).getNextStartedActivity());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UrunListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
