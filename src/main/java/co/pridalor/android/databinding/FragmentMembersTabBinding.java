/*
 * Wraps an already inflated members-tab layout. bind looks up the close button, the tabs and the
 * pager by id under the given root, casts that root to LinearLayout and keeps all four. There is
 * no inflate here, so the caller inflates the layout and passes its root view.
 */
package co.pridalor.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import co.pridalor.android.R;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of fragment_members_tab: the members sheet's close button, tabs and pager.
 */
public final class FragmentMembersTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentMembersTabBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMembersTabBinding bind(@NonNull View rootView) {
        // The root must be the layout's LinearLayout root or the cast throws. Each child is then
        // searched for by id beneath it.
        return new FragmentMembersTabBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.closeButton),
                rootView.findViewById(R.id.tabLayout),
                rootView.findViewById(R.id.viewPager));
    }
}
