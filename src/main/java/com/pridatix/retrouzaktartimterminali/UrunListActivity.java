/*
 * Main product list: a RecyclerView fed by UrunAdapter, filtered as the user types, with
 * pull-to-refresh reloading the data. A barcode from the camera scanner or from pressing Enter in
 * the search field goes through onScanResult. It looks the product up through the ApiService and
 * either opens its detail screen or shows a not-found message. Each return to this screen clears
 * the search text and filter.
 */
package com.pridatix.retrouzaktartimterminali;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pridatix.retrouzaktartimterminali.Adapters.UrunAdapter;
import com.pridatix.retrouzaktartimterminali.Common.ScanBarcodeHelper;
import com.pridatix.retrouzaktartimterminali.Models.UrunModel;

public class UrunListActivity extends BaseActivity implements ScanBarcodeHelper.ScanResultListener {
    SwipeRefreshLayout swipeRefreshLayout;
    ImageButton btnScanBarcode;
    EditText txtFind;
    RecyclerView rsycUrunList;
    UrunAdapter adapter;
    ScanBarcodeHelper scanHelper;

    /**
     * Declared again here, hiding BaseActivity.app; onCreate assigns it the same Application
     * object.
     */
    App app;
    /**
     * Points to the most recently created list screen until that screen is destroyed.
     */
    public static Activity mainActivity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urun_list);

        mainActivity = this;
        app = (App) getApplication();

        adapter = new UrunAdapter(this);
        adapter.setOnClickListener(this::onItemClick);

        scanHelper = new ScanBarcodeHelper(this);
        scanHelper.setOnResultListener(this);
        swipeRefreshLayout = findViewById(R.id.activity_urun_list_swipeRefreshLayout);
        rsycUrunList = findViewById(R.id.activity_urun_list_rsycUrunList);
        rsycUrunList.setLayoutManager(new LinearLayoutManager(this));
        rsycUrunList.setHasFixedSize(true);
        rsycUrunList.setAdapter(adapter);

        btnScanBarcode = findViewById(R.id.activity_urun_list_btnScanBarcode);
        btnScanBarcode.setOnClickListener(view -> scanHelper.scan());

        txtFind = findViewById(R.id.activity_urun_list_txtFind);
        // The text is read before the current key is applied. Only Enter is consumed; every other
        // key reaches the field.
        txtFind.setOnKeyListener((v, keyCode, event) -> {
            String EditTextvalue = txtFind.getText().toString();

            // Only the ACTION_DOWN of Enter submits; Enter's ACTION_UP and every other event fall
            // through to the filter branch.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                    (keyCode == KeyEvent.KEYCODE_ENTER)) {
                onScanResult(EditTextvalue);
                return true;
            } else {
                adapter.setFilter(EditTextvalue);
                txtFind.requestFocus();
                return false;
            }
        });

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is stopped at once rather than after the reload.
            swipeRefreshLayout.setRefreshing(false);
            adapter.setData(true);
        });

    }

    @Override
    protected void onResume() {
        // Runs on every return, including after the detail screen finishes, so the list comes back
        // unfiltered with an empty, focused search field.
        adapter.setFilter("");
        txtFind.setText("");
        txtFind.requestFocus();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // If screen A is destroyed after screen B was created, mainActivity keeps pointing at B.
        if (mainActivity == this)
            mainActivity = null;
        super.onDestroy();
    }

    public void onItemClick(UrunModel urunModel) {

        Intent intent = new Intent(this, UrunDetayActivity.class);
        // UrunDetayActivity reads this back with getIntExtra under the same key.
        intent.putExtra("urunId", urunModel.ErpId);
        startActivity(intent);
    }


    @Override
    public void onScanResult(String barcode) {
        // Empty input, such as Enter on a blank search field, does nothing.
        if (barcode.isEmpty()) {
            return;
        }
        UrunModel urunModel = app.getApiServisi().getUrunByBarcode(barcode);
        // An unknown barcode clears the field so the next scan or entry starts fresh.
        if (urunModel == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_barkod_bulunamadi), Toast.LENGTH_SHORT).show();
            txtFind.setText("");
            txtFind.requestFocus();
            return;
        }
        onItemClick(urunModel);
    }

}
