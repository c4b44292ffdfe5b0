package resources;

/** Plural ids read through this holder: each field is the app's R id of the plural of that name. */
public final class PluralRes {
    public static final int count_label = co.pridalor.android.R.plurals.count_label;

    private PluralRes() {
    }
}
