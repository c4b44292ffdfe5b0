package dimens;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class TooltipDimens {
    public static final int verticalOffset = co.pridalor.android.R.dimen.verticalOffset;

    private TooltipDimens() {
    }
}
