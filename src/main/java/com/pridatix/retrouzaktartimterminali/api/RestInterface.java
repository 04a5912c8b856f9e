/*
 * Declares the Retrofit calls as POSTs carrying a RequestBody. The three list calls share the
 * "default" path and differ only in the response type Gson builds, while log creation posts to
 * "logcreate" and keeps the raw body.
 */
package com.pridatix.retrouzaktartimterminali.api;

import com.pridatix.retrouzaktartimterminali.Common.RequestBody;
import com.pridatix.retrouzaktartimterminali.Models.TartimLogModel;
import com.pridatix.retrouzaktartimterminali.Models.UrunGrupModel;
import com.pridatix.retrouzaktartimterminali.Models.UrunModel;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RestInterface {

    @POST("default")
    Call<List<UrunModel>> getUrunler(@Body RequestBody request);

    @POST("default")
    Call<List<UrunGrupModel>> getUrunGrupList(@Body RequestBody request);

    @POST("default")
    Call<List<TartimLogModel>> getTartimLogList(@Body RequestBody request);

    @POST("logcreate")
    Call<ResponseBody> createTartimLog(@Body RequestBody request);

}
