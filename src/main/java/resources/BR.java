package resources;

/** Data-binding property ids of the shared UI module: _all is 0, the others follow in name order. */
public class BR {
    public static final int _all = 0;
    public static final int integerValue = 1;
    public static final int stringValue = 2;
    public static final int title = 3;
}
