/*
 * Describes a product with its group, texts, image names and the units it is sold in, and finds
 * one of those units by id.
 */
package com.pridatix.retrouzaktartimterminali.Models;

import java.io.Serializable;
import java.util.List;

public class UrunModel implements Serializable {

    public Integer ErpId;
    public Integer GrupId;

    public String UrunKodu;
    public String UrunAdi;
    public String Aciklama;

    public Integer BirimId;
    public List<UrunBirimModel> Birimler;

    public List<String> Resimler;

    /**
     * Scans Birimler in order and returns the first unit whose ErpId equals birimId, or null when
     * none match.
     */
    public UrunBirimModel getBirim(int birimId) {
        for (UrunBirimModel item : Birimler) {
            if (item.ErpId == birimId)
                return item;
        }
        return null;
    }

    /**
     * BirimId names the default unit; the result is null if no listed unit carries that id.
     */
    public UrunBirimModel getDefaultBirim() {
        return getBirim(BirimId);
    }

}
