package resources;

/** String ids read through this holder: each field is the app's R id of the string of that name. */
public final class StringRes {
    public static final int all_recurring_plans = co.pridalor.android.R.string.all_recurring_plans;
    public static final int apply_this_change_to = co.pridalor.android.R.string.apply_this_change_to;
    public static final int only_this_plan = co.pridalor.android.R.string.only_this_plan;
    public static final int privacyAndVisibility = co.pridalor.android.R.string.privacy_and_visibility;
    public static final int privacy_and_visibility_saved = co.pridalor.android.R.string.privacy_and_visibility_saved;
    public static final int eventPrivacyTitle = co.pridalor.android.R.string.event_privacy_title;
    public static final int eventPrivacySubtitle = co.pridalor.android.R.string.event_privacy_subtitle;
    public static final int eventPrivacyPublicLabel = co.pridalor.android.R.string.event_privacy_public_label;
    public static final int eventPrivacyPrivateLabel = co.pridalor.android.R.string.event_privacy_private_label;
    public static final int eventPrivacyHint = co.pridalor.android.R.string.event_privacy_hint;
    public static final int requested_label = co.pridalor.android.R.string.requested_label;
    public static final int confirmed_attendee = co.pridalor.android.R.string.confirmed_attendee;
    public static final int invited_attendee = co.pridalor.android.R.string.invited_attendee;
    public static final int self_label = co.pridalor.android.R.string.self_label;
    public static final int emoji_reactor_self = co.pridalor.android.R.string.emoji_reactor_self;
    public static final int search_section_top = co.pridalor.android.R.string.top;
    public static final int search_section_groups = co.pridalor.android.R.string.groups;
    public static final int search_section_events = co.pridalor.android.R.string.events;
    public static final int search_section_people = co.pridalor.android.R.string.people;
    public static final int search_section_action = co.pridalor.android.R.string.see_all;
}
