/*
 * Feeds a view pager exactly two pages, each an ActivitiesFragment built from its position, with a
 * title per page. It also remembers the fragment the pager last made primary.
 */
package com.pridalor.notification.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.pridalor.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivitiesPagerAdapter extends FragmentPagerAdapter {

    public static final Companion Companion = new Companion(null);
    private final Context context;
    private int pageCount;
    private Fragment currentFragment;

    public ActivitiesPagerAdapter(FragmentManager fm, Context mContext) {
        // Behavior flag 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
        // the visible page is resumed and the others stay started.
        super(fm, 1);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNull(fm);
        this.context = mContext;
        // Fixed at two pages; getPageTitle treats position 0 as the first page and any other
        // position as the second.
        this.pageCount = 2;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object obj) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(obj, "obj");
        super.setPrimaryItem(container, position, obj);
        // The pager passes the object from instantiateItem, so only a Fragment is kept; any other
        // object leaves the previous value in place.
        if (obj instanceof Fragment) {
            this.currentFragment = (Fragment) obj;
        }
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment is attached yet for the position,
        // so each call returns a new instance.
        return ActivitiesFragment.Companion.newInstance(position);
    }

    @Override
    public String getPageTitle(int position) {
        return position == 0 ? this.context.getString(R.string.page_title_first) : this.context.getString(R.string.page_title_second);
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
