/*
 * Plain holder for one product group rebuilt from the stored JSON list.
 */
package com.pridatix.retrouzaktartimterminali.Models;

public class UrunGrupModel {

    public Integer ErpId;
    public String GrupAdi;
    public String Resim;
    public Integer SiraNo;

}
