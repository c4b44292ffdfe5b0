/*
 * Binds an already-inflated tabbed-pager layout with a LinearLayout root. bind looks up the close
 * button, tab layout, toolbar text and ViewPager2 by id and throws, naming the first missing one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.widget.ScalableTabLayout;

public final class TabbedPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final ScalableTabLayout tabLayout;

    @NonNull
    public final TextView toolbarText;

    @NonNull
    public final ViewPager2 viewPager;

    private TabbedPagerBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton closeButton,
            @NonNull ScalableTabLayout tabLayout, @NonNull TextView toolbarText,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.tabLayout = tabLayout;
        this.toolbarText = toolbarText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabbedPagerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order and stop at the first missing view, leaving its id in id. The
        // code after the block turns that id into the resource name in the exception message. For
        // example, if only the tab layout is absent, the name of R.id.tabLayout follows the
        // message prefix.
        missingId: {
            id = R.id.closeBtn;
            MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            ScalableTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbarText;
            TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
            if (toolbarText == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only after all four lookups succeed, so a missing child is reported
            // before a wrong root type.
            return new TabbedPagerBinding((LinearLayout) rootView, closeButton, tabLayout,
                    toolbarText, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
