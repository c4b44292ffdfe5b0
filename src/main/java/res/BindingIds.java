package res;

/** Data-binding property ids of the image picker module: _all is 0, the others follow in name order. */
public class BindingIds {
    public static final int _all = 0;
    public static final int showEmptyState = 1;
    public static final int viewModel = 2;
}
