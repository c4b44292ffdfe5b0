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
import kotlin.jvm.internal.Intrinsics;

/**
 * Activity that shows the people explore section inside its sub-content container.
 */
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
            ExploreSectionFragment.Companion fragmentCompanion = ExploreSectionFragment.Companion;
            IRLExploreSection.Companion companion = IRLExploreSection.Companion;
            String string = context.getString(R.string.people);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.people)");
            // Builds a section titled with the localized people string under the fixed key
            // "SECTION_DISCOVER_PEOPLE". Mask 28 (bits 4, 8, 16) makes the last three arguments
            // fall back to their defaults, so the 0 passed is ignored.
            IRLExploreSection section = IRLExploreSection.Companion.create(companion, string, "SECTION_DISCOVER_PEOPLE", 0, null, null, 28, null);
            // Mask 30 leaves every argument except the section at its default. Mask 4 defaults
            // only the third flag, so true is passed on as given.
            return ExploreSectionFragment.Companion.newInstance(fragmentCompanion, new LegacyExploreSection(section, null, null, null, null, 30, null), true, false, 4, null);
        }
    }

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
        setContentView(R.layout.activity_people);
        showPeopleSection();
    }

    @Override
    public void restoreState(Bundle state) {
    }

    @Override
    public void release() {
    }
}
