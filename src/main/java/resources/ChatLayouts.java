package resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class ChatLayouts {
    public static final int action_buttons = co.pridalor.android.R.layout.action_buttons;
    public static final int composer = co.pridalor.android.R.layout.chat_media_item;
    public static final int recycler_list = co.pridalor.android.R.layout.recycler_list;
    public static final int secondary_recycler_list = co.pridalor.android.R.layout.secondary_recycler_list;

    private ChatLayouts() {
    }
}
