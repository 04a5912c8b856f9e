package com.pridatix.retrouzaktartimterminali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pridatix.retrouzaktartimterminali.Models.TartimLogModel;
import com.pridatix.retrouzaktartimterminali.api.ApiService;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class LogQueueTest extends ErpServiceTestBase {

    @Test
    public void queuedLogsAreKeptAndThePendingOnesSent() throws Exception {
        pair();
        ApiService api = app.getApiServisi();
        api.addTartimLogList(new TartimLogModel("8690001", 1, 10, 2.5));
        api.addTartimLogList(new TartimLogModel("8690003", 2, 20, 1));
        assertEquals(2, api.getList(TartimLogModel[].class, 4).size());

        requests.clear();
        api.sendAllTartimLog();
        String sent = requests.poll(5, TimeUnit.SECONDS) + requests.poll(5, TimeUnit.SECONDS);
        assertTrue(sent, sent.startsWith("/logcreate") && sent.contains("8690001") && sent.contains("8690003"));
    }
}
