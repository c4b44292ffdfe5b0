package res;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class ViewResIds {
    public static final int audio_note_tooltip = co.pridalor.android.R.layout.audio_note_tooltip;

    private ViewResIds() {
    }
}
