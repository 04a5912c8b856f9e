/*
 * Holds one sellable unit of a product as Gson reads it from JSON, each field bound to the key of
 * the same name, and is Serializable like the UrunModel listing it.
 */
package com.pridatix.retrouzaktartimterminali.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UrunBirimModel  implements Serializable {

    /**
     * UrunModel.getBirim matches a requested unit id against this value.
     */
    @SerializedName("ErpId")
    public Integer ErpId;
    @SerializedName("Kod")
    public String Kod;
    @SerializedName("Tanim")
    public String Tanim;
    @SerializedName("Barkod")
    public String Barkod;
    @SerializedName("Fiyat1")
    public Double Fiyat1;
    @SerializedName("Fiyat2")
    public Double Fiyat2;
    @SerializedName("Fiyat3")
    public Double Fiyat3;
    @SerializedName("Fiyat4")
    public Double Fiyat4;
    @SerializedName("Fiyat5")
    public Double Fiyat5;

}
