/*
 * Swaps the search view background between an active and an idle drawable as the query field gains
 * or loses focus, and still passes each focus event on to a listener set by the caller. The
 * constructor installs the internal listener through the superclass setter, while the overridden
 * setter only stores the caller's listener, which the internal one calls after updating the
 * background.
 */
package com.pridalor.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import app.ui.ContextKt;



public final class IRLSearchView extends SearchView {
    private EditText searchEditText;
    private OnFocusChangeListener userFocusListener;
    private final OnFocusChangeListener internalFocusListener = (OnFocusChangeListener) (new OnFocusChangeListener() {
        public final void onFocusChange(View focusedView, boolean hasFocus) {
            Drawable drawable;
            // Active while focused or while an unfocused field still holds text; for example
            // losing focus with query "ab" keeps the active background, and only an empty or null
            // query goes idle.
            if (hasFocus) {
                Context context = IRLSearchView.this.getContext();
                drawable = ContextKt.getDrawable(context, R.drawable.background_active);
            } else {
                CharSequence query = IRLSearchView.this.getQuery();
                if (query != null && query.length() != 0) {
                    Context context = IRLSearchView.this.getContext();
                    drawable = ContextKt.getDrawable(context, R.drawable.background_active);
                } else {
                    Context context = IRLSearchView.this.getContext();
                    drawable = ContextKt.getDrawable(context, R.drawable.background_idle);
                }
            }

            IRLSearchView.this.setBackground(drawable);
            OnFocusChangeListener listener = IRLSearchView.this.userFocusListener;
            if (listener != null) {
                listener.onFocusChange(focusedView, hasFocus);
            }
        }
    });

    public IRLSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calling super bypasses the override below, which would otherwise only store the internal
        // listener and never install it.
        super.setOnQueryTextFocusChangeListener(this.internalFocusListener);
        // The lookup can return null, so each use of searchEditText checks for null first.
        this.searchEditText = (EditText) this.findViewById(R.id.search_src_text);

        EditText editText = this.searchEditText;
        if (editText != null) {
            editText.setSelectAllOnFocus(true);
        }
    }

    public final void selectAllText() {
        EditText editText = this.searchEditText;
        if (editText != null) {
            CharSequence text = editText.getText();
            if (text != null && text.length() != 0) {
                editText.setSelection(0, text.length());
            }
        }

    }

    public final EditText getSearchEditText() {
        return this.searchEditText;
    }

    /**
     * A replacement EditText does not get setSelectAllOnFocus from here; only the view found in
     * the constructor has it set.
     */
    public final void setSearchEditText(EditText editText) {
        this.searchEditText = editText;
    }

    @Override
    public void setOnQueryTextFocusChangeListener(OnFocusChangeListener listener) {
        this.userFocusListener = listener;
    }
}
