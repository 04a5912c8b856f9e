/*
 * Shared base for the app's screens. startApp asks for any missing runtime permission, then, if
 * pairing parameters are loaded, opens the product list after a one-second delay and closes the
 * current screen. Without parameters it starts a QR scan whose result is handed to App.setParams.
 * The app field is set in onCreate, so subclasses must call super.onCreate before using it.
 */
package com.pridatix.retrouzaktartimterminali;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.pridatix.retrouzaktartimterminali.Common.ScanBarcodeHelper;

public abstract class BaseActivity extends AppCompatActivity {
    protected App app;

    private void requestPermission(String permissionName, int permissionRequestCode) {
        ActivityCompat.requestPermissions(this,
                new String[]{permissionName}, permissionRequestCode);
    }

    private void requestPermissions() {
        // Request codes are 100 plus the permission's index. With the single CAMERA entry the loop
        // runs once with code 100, and the batch request below uses code 101.
        for (int i = 100; i < App.PERMISSIONS.length + 100; i++) {
            String perName = App.PERMISSIONS[i - 100];
            // A rationale dialog is shown only for permissions the platform flags as needing
            // explanation. Its OK button re-requests that one permission with its own code.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    perName)) {
                showExplanation(perName, perName, i);
            }
        }
        // The batch request is made right away, whether or not any dialog was shown.
        ActivityCompat.requestPermissions(this, App.PERMISSIONS, App.PERMISSIONS.length + 100);
    }

    private void showExplanation(String title, final String permissionName, final int permissionRequestCode) {

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.msg_izin_gerekli))
                .setMessage(title)
                .setPositiveButton("OK", (dialog, id) -> requestPermission(permissionName, permissionRequestCode))
                .create()
                .show();
    }

    public boolean allPermissionsGranted() {
        return this.hasPermissions(App.PERMISSIONS);
    }

    /**
     * Returns true only when PARAMS has been loaded; otherwise it starts a scan as a side effect
     * and returns false.
     */
    public boolean firmaIdMevcut() {
        if (App.PARAMS != null) {
            return true;
        }

        ScanQR();
        return false;
    }

    private void ScanQR() {
        ScanBarcodeHelper scanHelper = new ScanBarcodeHelper(this);
        scanHelper.setOnResultListener(_qr -> {
            app.setParams(_qr);
        });
        scanHelper.scan();
    }

    public boolean hasPermissions(String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (App) getApplication();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected void startApp() {

        Log.d(getClass().getName(), "startApp");

        // Requesting permissions does not wait for the user's answer, so the parameter check below
        // runs immediately.
        if (!this.hasPermissions(App.PERMISSIONS)) {
            requestPermissions();
        }

        if (firmaIdMevcut()) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Intent intent = new Intent(app, UrunListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }, 1000);
        }

    }
}
