package resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class ResourceIds {
    public static final int birthdayTitle = co.pridalor.android.R.string.birthdayTitle;
    public static final int email_type_home = co.pridalor.android.R.string.email_type_home;
    public static final int email_type_mobile = co.pridalor.android.R.string.email_type_mobile;
    public static final int email_type_other = co.pridalor.android.R.string.email_type_other;
    public static final int email_type_work = co.pridalor.android.R.string.email_type_work;
    public static final int eventSwitchGroupId = co.pridalor.android.R.id.eventSwitchGroupId;
    public static final int groupSwitchGroupId = co.pridalor.android.R.id.groupSwitchGroupId;
    public static final int metadata_audio = co.pridalor.android.R.string.metadata_audio;
    public static final int metadata_event = co.pridalor.android.R.string.metadata_event;
    public static final int metadata_gif = co.pridalor.android.R.string.metadata_gif;
    public static final int metadata_group = co.pridalor.android.R.string.metadata_group;
    public static final int metadata_image = co.pridalor.android.R.string.metadata_image;
    public static final int metadata_poll = co.pridalor.android.R.string.metadata_poll;
    public static final int metadata_prompt = co.pridalor.android.R.string.metadata_prompt;
    public static final int metadata_video = co.pridalor.android.R.string.metadata_video;
    public static final int phone_type_unknown = co.pridalor.android.R.string.phone_type_unknown;
    public static final int thirteen_and_older = co.pridalor.android.R.string.thirteen_and_older;
    public static final int today = co.pridalor.android.R.string.today;
    public static final int today_lowercase = co.pridalor.android.R.string.today_lowercase;
    public static final int tomorrow = co.pridalor.android.R.string.tomorrow;
    public static final int under_thirteen = co.pridalor.android.R.string.under_thirteen;
    public static final int weeks = co.pridalor.android.R.string.weeks;
    public static final int yesterday = co.pridalor.android.R.string.yesterday;
    public static final int yesterday_lowercase = co.pridalor.android.R.string.yesterday_lowercase;

    private ResourceIds() {
    }
}
