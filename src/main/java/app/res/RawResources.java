package app.res;

/**
 * Raw resource ids read through this holder. Nothing in the app reads these texts yet; each points
 * at an empty text resource of its own name.
 */
public final class RawResources {
    public static final int primaryRaw = co.pridalor.android.R.raw.primary_raw;
    public static final int secondaryRaw = co.pridalor.android.R.raw.secondary_raw;

    private RawResources() {
    }
}
