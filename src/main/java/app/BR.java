package app;

/** Data-binding property ids of the chat options module: _all is 0, the others follow in name order. */
public class BR {
    public static final int _all = 0;
    public static final int pollKey = 1;
}
