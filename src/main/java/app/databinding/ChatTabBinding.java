/*
 * Wraps the fragment_chat_tab layout, whose root must be a LinearLayout holding a
 * ScalableTabLayout and a ViewPager2. inflate builds the view tree and hands it to bind. bind
 * looks up each required child by id and fails at once, naming the missing id's resource, when one
 * is absent. The resulting object keeps only view references and does no data binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.pridalor.ui.widget.ScalableTabLayout;

public final class ChatTabBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ScalableTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private ChatTabBinding(
            @NonNull LinearLayout root,
            @NonNull ScalableTabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatTabBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind sees the detached tree. Attachment, if
        // requested, happens in the next step through addView.
        View root = inflater.inflate(R.layout.fragment_chat_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatTabBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that when a lookup fails the exception can
        // name that view.
        int id;
        missingId:
        {
            id = R.id.tabLayout;
            ScalableTabLayout tabLayout = (ScalableTabLayout) ViewBindings.findChildViewById(rootView, R.id.tabLayout);
            if (tabLayout != null) {
                id = R.id.viewPager;
                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager);
                if (viewPager != null) {
                    return new ChatTabBinding((LinearLayout) rootView, tabLayout, viewPager);
                }
            }
            // Reached only when a lookup returned null. Leaving the labelled block falls through
            // to the error below.
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
