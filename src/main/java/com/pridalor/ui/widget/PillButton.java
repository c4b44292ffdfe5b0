/*
 * Shows a Material button that toggles between a default look, outlined with the default text, and
 * a completed look, in the default button style with the completed text. Both texts come from XML
 * attributes in the constructor, and each state change re-applies text and style through
 * applyState.
 */
package com.pridalor.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.extentions.ButtonStyle;
import com.pridalor.ui.extentions.MaterialButtonKt;

import res.PillButtonDefaults;

public final class PillButton extends MaterialButton {
    private String defaultText;
    private String completedText;
    private PillButtonState state = PillButtonState.DEFAULT;

    public PillButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // load style attrs
        TypedArray a = context.getTheme()
                .obtainStyledAttributes(attrs,
                        R.styleable.PillButton,
                        PillButtonDefaults.DEF_STYLE_ATTR,
                        R.style.PillButtonStyle_Base);

        try {
            // Either text is null when its attribute is not set.
            this.defaultText = a.getString(R.styleable.PillButton_defaultText);
            this.completedText = a.getString(R.styleable.PillButton_completedText);
        } finally {
            // recycling to reuse TypedArray
            a.recycle();
        }

        // Runs after the texts are read so the initial DEFAULT state shows the XML default text.
        applyState();
    }

    public PillButton(Context context, AttributeSet attrs) {
        this(context, attrs, PillButtonDefaults.DEF_STYLE_ATTR);
    }

    private void showCompletedState() {
        this.setText(this.completedText);
        MaterialButtonKt.applyButtonStyle(this, ButtonStyle.defaultStyle());
    }

    private void showDefaultState() {
        this.setText(this.defaultText);
        MaterialButtonKt.applyOutlinedStyle(this);
    }

    private void applyState() {
        switch (this.state) {
            case DEFAULT:
                this.showDefaultState();
                break;
            case COMPLETED:
                this.showCompletedState();
                break;
        }
    }

    public final String getCompletedText() {
        return this.completedText;
    }

    /**
     * Changing a text does not refresh the button; the new text appears only on the next setState
     * call that selects that state.
     */
    public final void setCompletedText(String text) {
        this.completedText = text;
    }

    public final String getDefaultText() {
        return this.defaultText;
    }

    public final void setDefaultText(String text) {
        this.defaultText = text;
    }

    public final PillButtonState getState() {
        return this.state;
    }

    public final void setState(PillButtonState value) {
        this.state = value;
        // Re-applies even when the value is unchanged, resetting text and style.
        this.applyState();
    }
}
