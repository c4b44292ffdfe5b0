package design;

/** Resource ids read through this holder: the tooltip's local template preview and its placeholder. */
public final class Effect {
    public static final int TEMPLATE_WEBP = co.pridalor.android.R.drawable.welnovel_placeholder;
    public static final int PLACEHOLDER = co.pridalor.android.R.drawable.default_placeholder;

    private Effect() {
    }
}
