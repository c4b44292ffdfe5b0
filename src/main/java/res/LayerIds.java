package res;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class LayerIds {
    public static final int TINT_LAYER = co.pridalor.android.R.id.tint_layer;

    private LayerIds() {
    }
}
