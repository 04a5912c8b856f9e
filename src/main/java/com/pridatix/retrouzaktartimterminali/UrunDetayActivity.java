/*
 * Shows one product chosen by the "urunId" extra and lets the user pick a quantity and, when the
 * product has several units, a unit. It then queues a weighing log for it and closes. The unit
 * starts as the product's BirimId and changes only through the unit list. The log's barcode is
 * looked up from the unit selected at click time.
 */
package com.pridatix.retrouzaktartimterminali;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatix.retrouzaktartimterminali.Adapters.BirimAdapter;
import com.pridatix.retrouzaktartimterminali.Common.Tools;
import com.pridatix.retrouzaktartimterminali.Models.TartimLogModel;
import com.pridatix.retrouzaktartimterminali.Models.UrunModel;
import com.pridatix.retrouzaktartimterminali.Views.NumerikLeftRight;

public class UrunDetayActivity extends BaseActivity {
    TextView txtUrunAdi;
    TextView txtUrunKodu;
    TextView txtUrunFiyat;
    TextView txtUrunIcerik;
    ImageButton btnLogGonder;
    /**
     * miktar changes only through the value-change listener, which also takes the initial "1".
     */
    double miktar = 0;
    int birimId;
    private NumerikLeftRight urunMiktar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urun_detay);

        // A missing extra yields 0, which is passed to getUrunById as is.
        int urunId = getIntent().getIntExtra("urunId", 0);
        UrunModel urunModel = app.getApiServisi().getUrunById(urunId);

        birimId = urunModel.BirimId;

        View nmrVw = findViewById(R.id.activity_urun_detay_nmrUrunMiktar);
        urunMiktar = new NumerikLeftRight(nmrVw);
        urunMiktar.setOnValueChangeListener(deger -> {
            miktar = deger;
        });
        urunMiktar.setTextValue("1");

        txtUrunAdi = findViewById(R.id.activity_urun_detay_txtUrunAdi);
        txtUrunAdi.setText(urunModel.UrunAdi);

        txtUrunKodu = findViewById(R.id.activity_urun_detay_txtUrunKodu);
        txtUrunKodu.setText(urunModel.UrunKodu);

        txtUrunFiyat = findViewById(R.id.activity_urun_detay_txtUrunFiyat);
        // The price always comes from the default unit; choosing another unit below updates only
        // birimId, not this text.
        txtUrunFiyat.setText(String.valueOf(urunModel.getDefaultBirim().Fiyat1));

        txtUrunIcerik = findViewById(R.id.activity_urun_detay_txtUrunIcerik);

        txtUrunIcerik.setSelected(true);
        txtUrunIcerik.setText(urunModel.Aciklama);

        btnLogGonder = findViewById(R.id.activity_urun_detay_btnLogGonder);
        btnLogGonder.setOnClickListener(view -> {
            // Read when the button is pressed, so picking a second unit sends that unit's Barkod
            // and id together with the current miktar.
            String barkod = urunModel.getBirim(birimId).Barkod;

            TartimLogModel log = new TartimLogModel(barkod, urunId, birimId, miktar);
            app.getApiServisi().sendLog(log);
            Tools.ShowTostMessage(app.getString(R.string.msg_gonderim_sirasina_eklendi));
            finish();
        });

        RecyclerView rsyAdet = findViewById(R.id.activity_urun_detay_rsycBirimList);

        // The unit picker appears only with two or more units. With one, INVISIBLE hides the list
        // but keeps its layout space, and birimId stays at the product's own unit.
        if (urunModel.Birimler.size() > 1) {
            rsyAdet.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            rsyAdet.setHasFixedSize(true);

            BirimAdapter adapter = new BirimAdapter(this, urunModel);
            adapter.setOnClickListener(birimErpId -> {
                birimId = birimErpId;
            });
            rsyAdet.setAdapter(adapter);
        } else {
            rsyAdet.setVisibility(View.INVISIBLE);
        }
    }
}
