/*
 * Keeps product, product group and weighing log lists in app preferences as JSON and refreshes
 * them from the server. Each fetch goes out asynchronously through callApi, and a successful
 * response body is serialized back to JSON and stored under the key for its request type; readers
 * rebuild lists from that stored JSON with getList. Because the read follows the request at once,
 * getUrunGrupList and getUrunList return what was stored earlier, and new data appears only on a
 * later read. Weighing logs are appended locally, saved, and sent one by one, with Durumu marking
 * those the server accepted.
 */
package com.pridatix.retrouzaktartimterminali.api;

import android.util.Log;

import com.google.gson.Gson;
import com.pridatix.retrouzaktartimterminali.App;
import com.pridatix.retrouzaktartimterminali.Common.RequestBody;
import com.pridatix.retrouzaktartimterminali.Common.Tools;
import com.pridatix.retrouzaktartimterminali.Models.TartimLogModel;
import com.pridatix.retrouzaktartimterminali.Models.UrunBirimModel;
import com.pridatix.retrouzaktartimterminali.Models.UrunGrupModel;
import com.pridatix.retrouzaktartimterminali.Models.UrunModel;
import com.pridatix.retrouzaktartimterminali.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiService {

    // API'nin Standart Metodları
    private final String[] Istekler = {"deviceinfo", "urunlist", "urungruplist", "tartimlog", "tartimloglist"};

    private RestInterface restInterface; // API Clasını oluşturduk
    private final App app; // Uygulama
    private Gson gsonhelper; // Serileştirici

    // Listeler
    private List<UrunModel> UrunList;
    private List<UrunGrupModel> UrunGrupList;
    private List<TartimLogModel> TartimLogList;

    public ApiService(App app) {
        this.app = app;
        this.gsonhelper = new Gson();
        this.restInterface = ApiClient.getClient().create(RestInterface.class);
        // Both fetches start here, so UrunGrupList and UrunList are set before any lookup method
        // can run.
        tumListeleriDoldur();
    }

    // Ön hafızada tüm listelerimizi dolduruyoruz
    private void tumListeleriDoldur() {
        getUrunGrupList();
        getUrunList(true);
    }

    // Sunucudan aldığımız yanıtı userpreferences içine kayıt ediyoruz
    private void saveContent(String content, int ApiType) {
        // An unsuccessful response arrives here as "", which leaves the stored list as it was.
        if (!content.equals(""))
            app.setUserPreferences(Istekler[ApiType], content);
    }

    // userpreferences içindeki stringi dönüştürüp geriye liste döndürüyoruz
    public <T> List<T> getList(Class<T[]> clazz, int ApiType) {
        // A missing key yields "[]", so the first run gets an empty list instead of a parse
        // failure.
        String result = app.getUserPreferences(Istekler[ApiType], "[]");
        return Arrays.asList(gsonhelper.fromJson(result, clazz));
    }

    // Sunucu isteği attık
    public <T> void callApi(Call<T> request, int ApiType) {
        request.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                String content = "";
                if (response.isSuccessful())
                    content = gsonhelper.toJson(response.body());
                saveContent(content, ApiType);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Log.d("TAG", "Response = " + t);
                Tools.ShowTostMessage(app.getString(R.string.msg_servis_baglanti_yok));
            }
        });
    }

    public List<UrunGrupModel> getUrunGrupList() {
        callApi(restInterface.getUrunGrupList(RequestBody.getNewInstance(Istekler[2])), 2);
        UrunGrupList = getList(UrunGrupModel[].class, 2);
        return UrunGrupList;
    }

    public int getFirstGrupId() {
        // An empty list gives 0; otherwise the first stored group's ErpId.
        if (UrunGrupList.size() == 0)
            return 0;
        return UrunGrupList.get(0).ErpId;
    }

    public UrunModel getUrunById(int UrunId) {
        for (UrunModel item : UrunList) {
            // equals boxes UrunId and compares by value, not by Integer identity.
            if (item.ErpId.equals(UrunId))
                return item;
        }
        return null;
    }

    public UrunModel getUrunByBarcode(String barcode) {
        for (UrunModel item : UrunList) {
            for (UrunBirimModel bitem : item.Birimler) {
                // Any unit's barcode matches, and the owning product is returned for the first hit
                // in list order.
                if (bitem.Barkod.equals(barcode))
                    return item;
            }
        }
        return null;
    }

    /**
     * With isRequest false only the stored JSON is reread, without contacting the server.
     */
    public List<UrunModel> getUrunList(boolean isRequest) {
        if (isRequest) {
            callApi(restInterface.getUrunler(RequestBody.getNewInstance(Istekler[1])), 1);
        }
        UrunList = getList(UrunModel[].class, 1);
        return UrunList;
    }

    public void addTartimLogList(TartimLogModel log) {
        // Liste henüz yüklenmediyse kayıtlı loglardan başlatıyoruz
        if (TartimLogList == null)
            TartimLogList = getList(TartimLogModel[].class, 4);
        // getList returns a fixed-size Arrays.asList view, so the list is copied into an ArrayList
        // before adding.
        TartimLogList = new ArrayList<>(TartimLogList);
        TartimLogList.add(log);
        saveChangesTartimLogList();
    }

    public void saveChangesTartimLogList() {
        String content = gsonhelper.toJson(TartimLogList);
        saveContent(content, 4);
    }

    public void sendAllTartimLog() {
        // Liste henüz yüklenmediyse kayıtlı loglardan başlatıyoruz
        if (TartimLogList == null)
            TartimLogList = getList(TartimLogModel[].class, 4);
        // Sends only entries whose Durumu is 0.
        for (TartimLogModel item : TartimLogList) {
            if (item.Durumu.equals(0))
                sendLog(item);
        }
    }

    public void sendLog(TartimLogModel item) {
        RequestBody request = RequestBody.getNewInstance(Istekler[3]);
        // The log travels as a JSON string in the request's content field.
        request.content = gsonhelper.toJson(item);
        restInterface.createTartimLog(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Kabul edilen log gönderildi olarak kaydediliyor, tekrar gönderilmesin
                if (response.isSuccessful()) {
                    // When item came from TartimLogList, as in sendAllTartimLog, this status
                    // change is part of the list saved next.
                    item.Durumu = 1;
                    if (TartimLogList != null)
                        saveChangesTartimLogList();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d("TAG", "Response = " + t);
                Tools.ShowTostMessage(app.getString(R.string.msg_servis_baglanti_yok));
            }
        });
    }

}
