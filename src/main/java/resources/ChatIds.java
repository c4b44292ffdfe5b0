package resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class ChatIds {
    public static final int attachments_layout = co.pridalor.android.R.id.attachments_layout;
    public static final int avatar_image = co.pridalor.android.R.id.avatar_image;
    public static final int cancel_button = co.pridalor.android.R.id.cancel_button;
    public static final int close_image = co.pridalor.android.R.id.close_image;
    public static final int composer_container = co.pridalor.android.R.id.composer_container;
    public static final int divider_view = co.pridalor.android.R.id.divider_view;
    public static final int duration_text = co.pridalor.android.R.id.duration_text;
    public static final int end_space = co.pridalor.android.R.id.end_space;
    public static final int error_image = co.pridalor.android.R.id.error_image;
    public static final int frame_container = co.pridalor.android.R.id.frame_container;
    public static final int hint_text = co.pridalor.android.R.id.hint_text;
    public static final int icon_image = co.pridalor.android.R.id.icon_image;
    public static final int media_button = co.pridalor.android.R.id.media_button;
    public static final int message_input = co.pridalor.android.R.id.message_input;
    public static final int message_text = co.pridalor.android.R.id.message_text;
    public static final int pause_image = co.pridalor.android.R.id.pause_image;
    public static final int play_image = co.pridalor.android.R.id.play_image;
    public static final int primary_button = co.pridalor.android.R.id.primary_button;
    public static final int reply = co.pridalor.android.R.id.reply;
    public static final int retry_button = co.pridalor.android.R.id.retry_button;
    public static final int save_image = co.pridalor.android.R.id.save_image;
    public static final int secondary_button = co.pridalor.android.R.id.secondary_button;
    public static final int send_button = co.pridalor.android.R.id.send_button;
    public static final int share_image = co.pridalor.android.R.id.share_image;
    public static final int speed_image = co.pridalor.android.R.id.speed_image;
    public static final int start_space = co.pridalor.android.R.id.start_space;
    public static final int time_text = co.pridalor.android.R.id.time_text;
    public static final int title_text = co.pridalor.android.R.id.title_text;
    public static final int voice_button = co.pridalor.android.R.id.voice_button;
    public static final int waveform_bar = co.pridalor.android.R.id.waveform_bar;

    private ChatIds() {
    }
}
