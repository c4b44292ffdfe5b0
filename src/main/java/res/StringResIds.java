package res;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class StringResIds {
    public static final int microphone_action_never_ask = co.pridalor.android.R.string.microphone_action_never_ask;
    public static final int permission_need = co.pridalor.android.R.string.permission_need;
    public static final int typingMany = co.pridalor.android.R.string.typingMany;
    public static final int typingOne = co.pridalor.android.R.string.typingOne;
    public static final int typingThree = co.pridalor.android.R.string.typingThree;
    public static final int typingTwo = co.pridalor.android.R.string.typingTwo;

    private StringResIds() {
    }
}
