package res;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class AppColors {
    public static final int emptySectionText = co.pridalor.android.R.color.emptySectionText;

    private AppColors() {
    }
}
