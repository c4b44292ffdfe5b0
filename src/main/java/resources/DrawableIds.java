package resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class DrawableIds {
    public static final int ic_metadata_audio = co.pridalor.android.R.drawable.ic_metadata_audio;
    public static final int ic_metadata_event = co.pridalor.android.R.drawable.ic_metadata_event;
    public static final int ic_metadata_gif = co.pridalor.android.R.drawable.ic_metadata_gif;
    public static final int ic_metadata_group = co.pridalor.android.R.drawable.ic_metadata_group;
    public static final int ic_metadata_image = co.pridalor.android.R.drawable.ic_metadata_image;
    public static final int ic_metadata_poll = co.pridalor.android.R.drawable.ic_metadata_poll;
    public static final int ic_metadata_prompt = co.pridalor.android.R.drawable.ic_metadata_prompt;
    public static final int ic_metadata_video = co.pridalor.android.R.drawable.ic_metadata_video;

    private DrawableIds() {
    }
}
