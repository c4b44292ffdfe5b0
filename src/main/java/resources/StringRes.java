package resources;

/** String ids read through this holder: each field is the app's R id of the string of that name. */
public final class StringRes {
    public static final int all_recurring_plans = co.pridalor.android.R.string.all_recurring_plans;
    public static final int apply_this_change_to = co.pridalor.android.R.string.apply_this_change_to;
    public static final int only_this_plan = co.pridalor.android.R.string.only_this_plan;
}
