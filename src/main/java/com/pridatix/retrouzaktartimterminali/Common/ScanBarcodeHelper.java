/*
 * Registration in the constructor and launching in scan are split because an Activity Result
 * launcher must be registered before the activity is started. After that, scan may be called any
 * number of times, and each result goes to whichever listener is set at that moment.
 */
package com.pridatix.retrouzaktartimterminali.Common;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;

import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

/**
 * Scans a QR code or barcode with the camera and hands the scanned text to the listener. Create it
 * in the activity's onCreate: the result callback is registered there.
 */
public class ScanBarcodeHelper {

    public interface ScanResultListener {
        void onScanResult(String text);
    }

    private final ActivityResultLauncher<ScanOptions> launcher;
    /**
     * Checked when the result arrives, so a listener set after construction still gets scans.
     */
    private ScanResultListener mlistener;

    public ScanBarcodeHelper(ComponentActivity activity) {
        launcher = activity.registerForActivityResult(new ScanContract(), result -> {
            // A cancelled scan has no contents and hands nothing on.
            if (result.getContents() != null && mlistener != null) {
                mlistener.onScanResult(result.getContents());
            }
        });
    }

    public void setOnResultListener(ScanResultListener listener) {
        this.mlistener = listener;
    }

    public void scan() {
        launcher.launch(new ScanOptions());
    }
}
