/*
 * The field names must match the JSON keys baseurl and firmaid, because Gson maps fields by name.
 */
package com.pridatix.retrouzaktartimterminali.Common;

/**
 * Pairing parameters, parsed by Gson from the JSON of the scanned QR code.
 */
public class AppParams {
    public String baseurl;
    public String firmaid;
}
