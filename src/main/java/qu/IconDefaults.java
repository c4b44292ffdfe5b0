package qu;

/** Default icons of the chat's item rows: the app's R id of each drawable. */
public final class IconDefaults {
    public static final int addEmojiIcon = co.pridalor.android.R.drawable.ic_add_new_reaction;

    private IconDefaults() {
    }
}
