/*
 * Holds one weighing record: the caller passes barcode, product, unit and quantity, while
 * initializers add device id, a random reference and the current time as day-month-year
 * hours:minutes.
 */
package com.pridatix.retrouzaktartimterminali.Models;

import com.pridatix.retrouzaktartimterminali.App;
import com.pridatix.retrouzaktartimterminali.Common.Tools;

public class TartimLogModel {

    public String AppId = "";
    public String DeviceId = App.DEVICE_ID;
    public String LogRef = Tools.GetRandomUUIDToString();
    public String Tarih = Tools.GetDateTimeFormatNowToString("dd-MM-yyyy HH:mm");
    public String Barkod;
    public Integer UrunId;
    public Integer BirimId;
    public Double Miktar;
    /**
     * Starts at 0, which ApiService reads as not yet sent; it becomes 1 once the server accepts
     * the record.
     */
    public Integer Durumu = 0;

    public TartimLogModel(String Barkod, int UrunId, int BirimId, double Miktar) {
        this.Barkod = Barkod;
        this.UrunId = UrunId;
        this.BirimId = BirimId;
        this.Miktar = Miktar;
    }

}
