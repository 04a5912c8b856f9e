/*
 * Gives each Robolectric test a local MockWebServer plus the steps to pair the app with it. Before
 * each test the static pairing state is cleared, the device id is fixed and a dispatcher is
 * installed. The dispatcher logs every request into requests as its path plus body, and answers
 * according to the istek field in the body. Subclasses call pair to get a ready app, read requests
 * to check what was sent, and use waitFor to let main-looper callbacks run.
 */
package com.pridatix.retrouzaktartimterminali;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Plays the ERP service on 127.0.0.1 for the app under test, and records what it is sent. */
@RunWith(RobolectricTestRunner.class)
public abstract class ErpServiceTestBase {
    /**
     * Two products: Elma has units 10 and 11 and Armut only unit 20, and each product's BirimId
     * names one of its own units.
     */
    static final String URUNLER = "[{\"ErpId\":1,\"UrunKodu\":\"U1\",\"UrunAdi\":\"Elma\",\"Aciklama\":\"Kırmızı\","
            + "\"BirimId\":10,\"Birimler\":[{\"ErpId\":10,\"Tanim\":\"KG\",\"Barkod\":\"8690001\",\"Fiyat1\":12.5},"
            + "{\"ErpId\":11,\"Tanim\":\"Kasa\",\"Barkod\":\"8690002\",\"Fiyat1\":200.0}]},"
            + "{\"ErpId\":2,\"UrunKodu\":\"U2\",\"UrunAdi\":\"Armut\",\"Aciklama\":\"Sarı\","
            + "\"BirimId\":20,\"Birimler\":[{\"ErpId\":20,\"Tanim\":\"KG\",\"Barkod\":\"8690003\",\"Fiyat1\":15.0}]}]";

    final MockWebServer server = new MockWebServer();
    final LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<>();
    /**
     * Volatile because the dispatcher reads it on MockWebServer's thread while the test sets it.
     */
    volatile boolean urunListFails;
    App app;

    @Before
    public void startService() throws Exception {
        // PARAMS is static, so without this a pairing from an earlier test would carry into the
        // next one.
        App.PARAMS = null;
        app = (App) RuntimeEnvironment.getApplication();
        // Fixes the Android id so tests can match deviceid "cihaz-1" in request bodies.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "cihaz-1");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                requests.add(request.getPath() + " " + body);
                if (body.contains("\"istek\":\"urunlist\"")) {
                    return urunListFails ? new MockResponse().setResponseCode(500)
                            : new MockResponse().setBody(URUNLER);
                }
                if (body.contains("\"istek\":\"urungruplist\"")) {
                    return new MockResponse().setBody("[{\"ErpId\":5,\"GrupAdi\":\"Meyve\"}]");
                }
                // Any other request, such as logcreate, gets an empty 200 reply.
                return new MockResponse();
            }
        });
        // Port 0 picks a free port, which server.url then reports.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void stopService() throws Exception {
        server.shutdown();
    }

    String paramsJson() {
        // server.url("/") ends with a slash, as the Retrofit base URL needs.
        return "{\"baseurl\":\"" + server.url("/") + "\",\"firmaid\":\"7\"}";
    }

    /** Pairs the app with this service and waits until the products are cached. */
    void pair() {
        app.setParams(paramsJson());
        // getUserPreferences returns the "[]" default while no product list is saved, so this
        // waits until the first urunlist answer is stored.
        waitFor(() -> !app.getUserPreferences("urunlist", "[]").equals("[]"));
    }

    /** Runs the main looper until the condition holds; network callbacks come on OkHttp's thread. */
    static void waitFor(BooleanSupplier condition) {
        // A five-second ceiling; each round idles the main looper and then sleeps 20 ms, giving
        // OkHttp's thread time to deliver.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
