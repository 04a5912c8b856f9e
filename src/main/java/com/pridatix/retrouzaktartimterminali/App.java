/*
 * Holds process-wide state: on start it loads the pairing parameters saved as JSON under the
 * "params" preference. Only when they parse does it read the Android ID and build the ApiService.
 * setParams stores a new JSON string and reruns the same load, so a scanned pairing takes effect
 * without a restart. Until a load succeeds, PARAMS, DEVICE_ID and the ApiService stay null.
 */
package com.pridatix.retrouzaktartimterminali;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pridatix.retrouzaktartimterminali.Common.AppParams;
import com.pridatix.retrouzaktartimterminali.api.ApiService;

public class App extends Application {
    private ApiService apiServisi;
    private SharedPreferences sharedPreferences;

    public static Context appContext;
    public static String DEVICE_ID;
    public static AppParams PARAMS;

    public static final String[] PERMISSIONS = {android.Manifest.permission.CAMERA};


    /**
     * sharedPreferences is assigned in init, so this and setUserPreferences work only after
     * onCreate has run.
     */
    public String getUserPreferences(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public void setUserPreferences(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    private void init() {
        sharedPreferences = getSharedPreferences("appdata", Context.MODE_PRIVATE);
        App.appContext = getApplicationContext();
        String str = getUserPreferences("params", "");
        // With nothing stored, init stops here and leaves PARAMS, DEVICE_ID and apiServisi unset.
        if ("".equals(str)) {
            return;
        }

        try {
            Gson gson = new Gson();
            App.PARAMS = gson.fromJson(str, AppParams.class);
        } catch (Exception e) {
            // Unparseable JSON is wiped, so the next load takes the empty path instead of failing
            // again.
            this.setUserPreferences("params", "");
            Toast.makeText(getApplicationContext(), "Cihaz eşleşmesi başarısız!", Toast.LENGTH_SHORT).show();
            return;
        }

        App.DEVICE_ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        this.apiServisi = new ApiService(this);
    }

    public void setParams(String _qr) {
        this.setUserPreferences("params", _qr);
        this.init();
    }

    public ApiService getApiServisi() {
        return apiServisi;
    }

    public String getAndroidId() {
        return App.DEVICE_ID;
    }

    public String getBaseUrl() {
        return App.PARAMS.baseurl;
    }

    public String getFirmaId() {
        return App.PARAMS.firmaid;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }


}
