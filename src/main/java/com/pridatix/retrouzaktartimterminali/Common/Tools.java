/*
 * Small static helpers: random UUID strings, the current time formatted with a pattern in the
 * default locale, and toasts posted to the main looper.
 */
package com.pridatix.retrouzaktartimterminali.Common;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.pridatix.retrouzaktartimterminali.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class Tools {

    public static String GetRandomUUIDToString() {
        return UUID.randomUUID().toString();
    }

    public static String GetDateTimeFormatNowToString(String pattern) {
        // A new formatter on every call means no SimpleDateFormat, which is not thread-safe, is
        // shared between callers.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Callable from any thread, network callbacks included: the Toast is shown on the main thread.
     */
    public static void ShowTostMessage(String text) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(App.appContext, text, Toast.LENGTH_SHORT).show());
    }
}
