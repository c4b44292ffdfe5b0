/*
 * An emoji-capable chat input that accepts GIF content committed by the keyboard. It shows an end
 * action drawable while StringKt.isValidCharSequence accepts its text and mimexEnabled is on, and
 * it treats a tap on that drawable as submitting the text. The committed content uri and the
 * submitted text both go to the single RenderingOption listener. updateClearButton reruns after
 * text changes, after state restore and when mimexEnabled flips, so the drawable follows the
 * current text.
 */
package co.pridalor.chat.ui.widgets;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.emoji.widget.EmojiEditText;

import co.pridalor.android.R;

import com.pridalor.core.extensions.StringKt;
import com.pridalor.ui.extentions.TextViewKt;

import app.ui.Variant;

import richcontent.RenderingOption;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IRLChatEditText extends EmojiEditText {
    public static final int DEFAULT_INPUT_LIMIT = 8;
    private boolean mimexEnabled;
    private RenderingOption richContentListener;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Carries only the superclass state. The same parcelable is both the super state and
     * parcelableState; writeToParcel writes it, and createFromParcel reads it back as the new
     * super state.
     */
    public static final class SavedState extends View.BaseSavedState {

        public static final Parcelable.Creator<SavedState> CREATOR = new Creator();
        private final Parcelable parcelableState;

        public static final class Creator implements Parcelable.Creator<SavedState> {
            @Override // android.os.Parcelable.Creator
            public final SavedState createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The parcel holds just that one parcelable, so reading it with this class's
                // loader restores the whole state.
                return new SavedState(parcel.readParcelable(SavedState.class.getClassLoader()));
            }

            @Override // android.os.Parcelable.Creator
            public final SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        }

        public SavedState(Parcelable parcelable) {
            super(parcelable);
            this.parcelableState = parcelable;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.view.AbsSavedState, android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeParcelable(this.parcelableState, flags);
        }
    }

    /**
     * attrs must be non-null, so this constructor cannot create the view in code without
     * attributes.
     */
    public IRLChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        // Saving is switched on so the SavedState round trip below takes place.
        setSaveEnabled(true);
    }

    /**
     * The drawable is added only when absent, so repeated text changes do not reset it. Every
     * other case, meaning no valid text or mimexEnabled off, removes the end drawable.
     */
    private final void updateClearButton(boolean hasText) {
        if (hasText && this.mimexEnabled) {
            if (TextViewKt.getCompoundDrawableAt(this, Variant.Compact.INSTANCE) == null) {
                TextViewKt.setEndDrawableRes(this, R.drawable.end_action);
                return;
            }
            return;
        }
        TextViewKt.setEndDrawable(this, null);
    }

    @Override // android.widget.TextView
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        Intrinsics.checkNotNullParameter(outAttrs, "outAttrs");
        InputConnection onCreateInputConnection = super.onCreateInputConnection(outAttrs);
        // Advertising image/gif in the editor info tells keyboards this field accepts GIF content;
        // the wrapper then passes each commit to the callback below.
        EditorInfoCompat.setContentMimeTypes(outAttrs, new String[]{"image/gif"});
        InputConnection wrapper = InputConnectionCompat.createWrapper(onCreateInputConnection, outAttrs,
                (inputContentInfo, flags, opts) -> IRLChatEditText.onCreateInputConnection$lambda$0(this, inputContentInfo, flags, opts));
        Intrinsics.checkNotNullExpressionValue(wrapper, "createWrapper(ic, outAttrs, callback)");
        return wrapper;
    }

    /**
     * When flags grant read permission on API 25 or later, permission is requested first, and the
     * content is refused if that throws. Otherwise it returns true even with no listener, so the
     * content counts as handled.
     */
    private static final boolean onCreateInputConnection$lambda$0(IRLChatEditText this$0, InputContentInfoCompat inputContentInfo, int flags, Bundle bundle) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(inputContentInfo, "inputContentInfo");
        boolean hasPermissionFlag = true;
        if ((flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) == 0) {
            hasPermissionFlag = false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && hasPermissionFlag) {
            try {
                inputContentInfo.requestPermission();
            } catch (Exception e) {
                return false;
            }
        }
        RenderingOption renderingOption = this$0.richContentListener;
        if (renderingOption != null) {
            Uri contentUri = inputContentInfo.getContentUri();
            Intrinsics.checkNotNullExpressionValue(contentUri, "inputContentInfo.contentUri");
            renderingOption.onRichContent(contentUri);
            return true;
        }
        return true;
    }

    @Override // androidx.emoji.widget.EmojiEditText, android.widget.TextView, android.view.View
    public void onRestoreInstanceState(Parcelable parcelable) {
        // Any state not produced by onSaveInstanceState goes to the superclass unchanged.
        if (!(parcelable instanceof SavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        super.onRestoreInstanceState(((SavedState) parcelable).getSuperState());
        // The end drawable is not stored in the state, so it is recomputed from the restored text.
        updateClearButton(StringKt.isValidCharSequence(getText()));
    }

    @Override // android.widget.TextView, android.view.View
    public Parcelable onSaveInstanceState() {
        Parcelable onSaveInstanceState = super.onSaveInstanceState();
        return new SavedState(onSaveInstanceState);
    }

    @Override // android.widget.TextView
    protected void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(charSequence, start, lengthBefore, lengthAfter);
        updateClearButton(StringKt.isValidCharSequence(charSequence));
    }

    @Override // androidx.emoji.widget.EmojiEditText, android.widget.TextView, android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        boolean isVisible;
        Intrinsics.checkNotNullParameter(event, "event");
        // Tap handling applies only while an end drawable exists and is visible, and only on
        // ACTION_UP (action 1); every other event goes to the superclass.
        Drawable endDrawable = TextViewKt.getCompoundDrawableAt(this, Variant.Compact.INSTANCE);
        if (endDrawable == null || !endDrawable.isVisible()) {
            isVisible = false;
        } else {
            isVisible = true;
        }
        if (!isVisible) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() != 1) {
            return super.onTouchEvent(event);
        }
        // Example: a view at screen x 20 with width 400 and compound padding end 60, touched at
        // raw x 390, gives 370. That is at least 340, so the text is submitted and the event
        // consumed.
        float rawX = event.getRawX();
        int[] iArr = new int[2];
        getLocationOnScreen(iArr);
        // the touch x is relative to this view, so compare against its own width
        if (rawX - new Point(iArr[0], iArr[1]).x >= getWidth() - getCompoundPaddingEnd()) {
            RenderingOption renderingOption = this.richContentListener;
            if (renderingOption != null) {
                renderingOption.onTextSubmitted(getText().toString());
            }
            // The touch is consumed even with no listener set, so the superclass never sees that
            // up event.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public final void setMimexEnable(boolean enabled) {
        // Only a real change refreshes the drawable; setting the same value does nothing.
        if (this.mimexEnabled != enabled) {
            this.mimexEnabled = enabled;
            updateClearButton(StringKt.isValidCharSequence(getText()));
        }
    }

    public final void setOnRichContentListener(RenderingOption renderingOption) {
        Intrinsics.checkNotNullParameter(renderingOption, "listener");
        // A later call replaces the listener, which serves both rich content and text submission.
        this.richContentListener = renderingOption;
    }
}
