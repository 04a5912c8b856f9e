/*
 * Checks that weighing logs stored through one ApiService are sent to logcreate by a later one,
 * and are not sent a second time.
 */
package com.pridatix.retrouzaktartimterminali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pridatix.retrouzaktartimterminali.Models.TartimLogModel;
import com.pridatix.retrouzaktartimterminali.api.ApiService;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class LogQueueTest extends ErpServiceTestBase {

    /** The next weighing that reached logcreate, or null when none comes within the time. */
    private String nextLog(long millis) throws InterruptedException {
        // Skips other requests, such as list refreshes, until a logcreate arrives or a single wait
        // times out.
        for (String request; (request = requests.poll(millis, TimeUnit.MILLISECONDS)) != null; ) {
            if (request.startsWith("/logcreate")) return request;
        }
        return null;
    }

    @Test
    public void storedLogsAreSentAfterAStartAndOnlyOnce() throws Exception {
        pair();
        app.getApiServisi().addTartimLogList(new TartimLogModel("8690001", 1, 10, 2.5));
        app.getApiServisi().addTartimLogList(new TartimLogModel("8690003", 2, 20, 1));
        // Both logs are stored locally before any send is requested.
        assertEquals(2, app.getApiServisi().getList(TartimLogModel[].class, 4).size());

        // A new start builds a new ApiService, which has read no logs yet.
        app.setParams(paramsJson());
        ApiService api = app.getApiServisi();
        api.sendAllTartimLog();
        // The order of sending is not checked, only that both barcodes arrive.
        String sent = nextLog(5000) + nextLog(5000);
        assertTrue(sent, sent.contains("8690001") && sent.contains("8690003"));

        // Waits until no stored log still has Durumu 0, so the second send finds nothing left to
        // send.
        waitFor(() -> !app.getUserPreferences("tartimloglist", "").contains("\"Durumu\":0"));
        api.sendAllTartimLog();
        assertNull(nextLog(500));
    }
}
