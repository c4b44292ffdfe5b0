/*
 * Wraps a section-header layout: a text view and a top divider inside a LinearLayout root. inflate
 * creates the layout and delegates to bind, which finds both children by id and throws if either
 * is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.pridalor.ui.widget.BaseTextView;

public final class SectionHeaderBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final BaseTextView textView;
    public final View topDivider;

    private SectionHeaderBinding(LinearLayout rootView,
                                 BaseTextView textView,
                                 View topDivider) {
        this.rootView = rootView;
        this.textView = textView;
        this.topDivider = topDivider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SectionHeaderBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates detached and adds the view to the parent only when asked, so the binding's root
        // is the header itself. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.cell_section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SectionHeaderBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress: a missing text view reports R.id.textView, and a
        // missing divider reports R.id.top_divider.
        missingId:
        {
            id = R.id.textView;
            BaseTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.top_divider;
                View topDivider = ViewBindings.findChildViewById(rootView, id);
                if (topDivider != null) {
                    return new SectionHeaderBinding((LinearLayout) rootView, textView, topDivider);
                }
            }
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
