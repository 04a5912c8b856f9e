/*
 * Drives the product detail screen the way a user reaches it: pair, open the list, tap a row, then
 * start UrunDetayActivity with the intent the list produced. send presses the send button and
 * takes the request that reached the mock service. It checks that the request went to logcreate,
 * that the queued message was toasted and that the screen closed. It then decodes the weighing
 * from the content field of the request envelope. The tests check the fields shown for a product
 * and how the quantity and the picked unit reach the log.
 */
package com.pridatix.retrouzaktartimterminali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pridatix.retrouzaktartimterminali.Common.RequestBody;
import com.pridatix.retrouzaktartimterminali.Models.TartimLogModel;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class UrunDetayTest extends ErpServiceTestBase {
    private UrunDetayActivity detay;

    /** Opens the detail as a tap on the product list does. */
    private void open(int position) {
        pair();
        UrunListActivity liste = Robolectric.buildActivity(UrunListActivity.class).setup().get();
        RecyclerView urunler = liste.findViewById(R.id.activity_urun_list_rsycUrunList);
        // Rows appear only after the cached list is bound, so this waits until both products are
        // laid out.
        waitFor(() -> urunler.getChildCount() == 2);
        urunler.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(liste).getNextStartedActivity();
        detay = Robolectric.buildActivity(UrunDetayActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) detay.findViewById(id)).getText().toString();
    }

    /** Presses send and returns the weighing that reached the service's logcreate. */
    private TartimLogModel send() throws InterruptedException {
        requests.clear();
        detay.findViewById(R.id.activity_urun_detay_btnLogGonder).performClick();
        // A recorded entry is the path, a space, then the body, so it is split at the first space
        // only.
        String[] request = requests.poll(5, TimeUnit.SECONDS).split(" ", 2);
        assertEquals("/logcreate", request[0]);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(detay.getString(R.string.msg_gonderim_sirasina_eklendi), ShadowToast.getTextOfLatestToast());
        assertTrue(detay.isFinishing());
        Gson gson = new Gson();
        // The weighing is JSON carried inside the content string, so it is decoded twice.
        return gson.fromJson(gson.fromJson(request[1], RequestBody.class).content, TartimLogModel.class);
    }

    @Test
    public void showsTheProductAndSendsQuantityOneAtOnce() throws Exception {
        open(1);
        assertEquals("Armut", text(R.id.activity_urun_detay_txtUrunAdi));
        assertEquals("U2", text(R.id.activity_urun_detay_txtUrunKodu));
        assertEquals("15.0", text(R.id.activity_urun_detay_txtUrunFiyat));
        assertEquals("Sarı", text(R.id.activity_urun_detay_txtUrunIcerik));
        // Armut has a single unit, and the unit list is hidden for it.
        assertEquals(View.INVISIBLE, detay.findViewById(R.id.activity_urun_detay_rsycBirimList).getVisibility());

        TartimLogModel log = send();
        assertEquals("8690003", log.Barkod);
        assertEquals(2, log.UrunId.intValue());
        assertEquals(20, log.BirimId.intValue());
        // Without touching the stepper, the quantity starts at 1.
        assertEquals(1.0, log.Miktar, 0);
        assertEquals(0, log.Durumu.intValue());
    }

    @Test
    public void stepperAndPickedUnitGoIntoTheWeighing() throws Exception {
        open(0);
        EditText miktar = detay.findViewById(R.id.numerik_left_right_edtValue);
        detay.findViewById(R.id.numerik_left_right_btnEksilt).performClick();
        // Decreasing from 1 still shows 1.0, so the stepper does not go below 1.
        assertEquals("1.0", miktar.getText().toString());
        miktar.setText("3");
        detay.findViewById(R.id.numerik_left_right_btnEksilt).performClick();
        detay.findViewById(R.id.numerik_left_right_btnEksilt).performClick();
        detay.findViewById(R.id.numerik_left_right_btnArtir).performClick();
        // 3 minus two steps is 1, plus one step is 2, shown as a double.
        assertEquals("2.0", miktar.getText().toString());

        RecyclerView birimler = detay.findViewById(R.id.activity_urun_detay_rsycBirimList);
        waitFor(() -> birimler.getChildCount() == 2);
        TextView kasa = birimler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rsyc_birim_list_gorunum_txtBirimAdi);
        assertEquals("Kasa", kasa.getText().toString());
        // Picking Kasa switches both the barcode and BirimId to those of unit 11.
        kasa.performClick();

        TartimLogModel log = send();
        assertEquals("8690002", log.Barkod);
        assertEquals(11, log.BirimId.intValue());
        assertEquals(2.0, log.Miktar, 0);
    }
}
