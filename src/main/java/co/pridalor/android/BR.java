package co.pridalor.android;

/** Data-binding property ids of the app module: _all is 0, the others follow in name order. */
public class BR {
    public static final int _all = 0;
    public static final int countryCode = 1;
    public static final int organization = 2;
    public static final int phone = 3;
    public static final int pinCode = 4;
    public static final int schoolName = 5;
    public static final int searchQuery = 6;
}
