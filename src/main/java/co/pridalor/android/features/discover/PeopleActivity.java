/*
 * Activity that shows a single people explore section. onCreate sets the activity_people layout,
 * then showPeopleSection configures the back button and puts a fragment into the
 * content_sub_activity container. Companion.createPeopleFragment builds that fragment around an
 * IRLExploreSection whose item lists are all empty. restoreState and release do nothing.
 */
package co.pridalor.android.features.discover;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import co.pridalor.android.R;
import co.pridalor.android.features.explore.detail.ExploreSectionFragment;

import com.pridalor.core.model.explore.IRLExploreSection;
import com.pridalor.core.model.explore.LegacyExploreSection;
import com.pridalor.ui.activity.BaseActivity;

import app.ui.common2.FragmentNavigationKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PeopleActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ExploreSectionFragment createPeopleFragment(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            String string = context.getString(R.string.people);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.people)");
            // Builds a section titled with the localized people string under the fixed key
            // "SECTION_DISCOVER_PEOPLE", with create's default priority and gradient.
            IRLExploreSection section = IRLExploreSection.Companion.create(string, "SECTION_DISCOVER_PEOPLE", -1, "25ad7b", "40c58c");
            // The section holds no items yet; search shown, toolbar hidden.
            return ExploreSectionFragment.Companion.newInstance(new LegacyExploreSection(section, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), true, false);
        }
    }

    /**
     * Uses replace rather than add, so calling this again swaps out the current fragment instead
     * of stacking a new one. No back-stack entry is added.
     */
    public void showPeopleSection() {
        FragmentNavigationKt.configureBackButton(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "supportFragmentManager.beginTransaction()");
        fragmentTransaction.replace(R.id.content_sub_activity, Companion.createPeopleFragment(this));
        fragmentTransaction.commit();
    }

    @Override
    public int getLayoutResId() {
        return R.id.content_activity;
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // Must run before showPeopleSection so the content_sub_activity container exists when the
        // transaction executes.
        setContentView(R.layout.activity_people);
        // state is not checked. After recreation the fragment manager restores the old fragment,
        // and this call then replaces it with a fresh one.
        showPeopleSection();
    }

    @Override
    public void restoreState(Bundle state) {
    }

    @Override
    public void release() {
    }
}
