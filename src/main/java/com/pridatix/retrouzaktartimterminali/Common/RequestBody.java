/*
 * Builds the common envelope for service calls, filling its identity fields from the App
 * singleton.
 */
package com.pridatix.retrouzaktartimterminali.Common;

import com.pridatix.retrouzaktartimterminali.App;

/**
 * What every call to the service carries: the request name (which list the shared "default" path
 * answers), the terminal's firma id and device id, and any content.
 */
public class RequestBody {
    public String istek;
    public String firmaid;
    public String deviceid;
    public String content;

    /**
     * firmaid and deviceid are read from the app at call time, and content stays null until the
     * caller sets it.
     */
    public static RequestBody getNewInstance(String istek) {
        App app = (App) App.appContext;
        RequestBody request = new RequestBody();
        request.istek = istek;
        request.firmaid = app.getFirmaId();
        request.deviceid = app.getAndroidId();
        return request;
    }
}
