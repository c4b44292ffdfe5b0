/*
 * Hosts the Google Calendar setting screen in one fragment container and keeps the toolbar in step
 * with whatever fragment is on top. onCreate inflates the binding, installs its toolbar as the
 * action bar and then calls showCalendarFragment. That method reuses a fragment already registered
 * under the tag "GoogleCalendarSettingFragment", or builds a new one from the intent's re-auth
 * flag. createIntent writes that flag, and the flag is read only when no tagged fragment exists. A
 * back-stack listener hides the action bar when the topmost fragment carries the subscription
 * screen's tag and shows it for any other fragment.
 */
package co.pridalor.android.features.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.pridalor.android.R;
import co.pridalor.android.features.onboarding.calendar.GoogleCalendarSettingFragment;
import co.pridalor.android.features.subscription.SubscriptionFragment;

import com.pridalor.ui.activity.BaseActivity;

import app.databinding.CalendarSettingBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.common2.FragmentNavigationKt;

public final class CalendarSettingActivity extends BaseActivity
{
    public static final Companion Companion = new Companion(null);

    public static final int $stable;

    private CalendarSettingBinding binding;

    /**
     * The fragment last placed in mMainContent. showCalendarFragment sets it on every call, either
     * to the fragment the FragmentManager already holds or to a newly built one.
     */
    private GoogleCalendarSettingFragment calendarFragment;

    // Hides the action bar while the subscription screen is on top, shows it otherwise.
    private static final void updateActionBarForFragment(FragmentManager fragmentManager, CalendarSettingActivity this$0)
    {
        ActionBar supportActionBar;
        Intrinsics.checkNotNullParameter(fragmentManager, "$fragmentManager");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // An empty fragment list leaves the action bar as it is. The check also keeps
        // getLastIndex, which is -1 for an empty list, from being used as an index.
        if(fragmentManager.getFragments().size() > 0)
        {
            List<Fragment> fragments = fragmentManager.getFragments();
            List<Fragment> fragment = fragmentManager.getFragments();
            Intrinsics.checkNotNullExpressionValue(fragment, "fragmentManager.fragments");
            // Only the last fragment in the manager's list is treated as the top one, and it is
            // compared by tag with SubscriptionFragment's TAG.
            if(Intrinsics.areEqual(fragments.get(CollectionsKt.getLastIndex(fragment)).getTag(), SubscriptionFragment.Companion.getTAG()))
            {
                supportActionBar = this$0.getSupportActionBar();
                if(supportActionBar != null)
                {
                    supportActionBar.hide();
                }
            }
            else
            {
                supportActionBar = this$0.getSupportActionBar();
                if(supportActionBar != null)
                {
                    supportActionBar.show();
                }
            }
        }
    }

    @Override
    public int getLayoutResId()
    {
        // Returns the view id of the fragment container, the same id that showCalendarFragment
        // replaces into.
        return R.id.mMainContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        CalendarSettingBinding binding;
        CalendarSettingBinding calendarSettingBinding = CalendarSettingBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(calendarSettingBinding, "inflate(layoutInflater)");
        this.binding = calendarSettingBinding;
        if(calendarSettingBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            calendarSettingBinding = null;
        }
        ConstraintLayout root = calendarSettingBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // The binding's root becomes the content view before the toolbar is used, because the
        // toolbar lives inside that inflated layout.
        setContentView(root);
        CalendarSettingBinding currentBinding = this.binding;
        if(currentBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        else
        {
            binding = currentBinding;
        }
        // Installing the toolbar as the support action bar lets updateActionBarForFragment hide
        // and show it. Without it, getSupportActionBar may return null and both calls are skipped.
        setSupportActionBar(binding.toolbar);
        FragmentNavigationKt.configureBackButton(this);
        // Runs after setContentView, so the mMainContent container exists by the time the
        // transaction executes.
        this.showCalendarFragment();
    }

    @Override
    public void restoreState(Bundle savedInstanceState)
    {
    }

    @Override
    public void release()
    {
    }

    public void showCalendarFragment()
    {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");
        // After a configuration change or a process restore, the FragmentManager recreates the
        // fragment under this tag, so that fragment is reused instead of building another.
        Fragment fragment = fragmentManager.findFragmentByTag("GoogleCalendarSettingFragment");
        if(fragment != null)
        {
            this.calendarFragment = (GoogleCalendarSettingFragment)fragment;
        }
        if(fragment == null)
        {
            Intent intent = this.getIntent();
            boolean flag = false;
            if(intent != null)
            {
                // Defaults to false when the extra is absent.
                flag = intent.getBooleanExtra("EXT_NEED_RE_AUTH", false);
            }
            // The extra is removed once read. A fragment built later from the same intent, once no
            // tagged fragment exists, therefore starts with the flag false.
            this.getIntent().removeExtra("EXT_NEED_RE_AUTH");
            this.calendarFragment = GoogleCalendarSettingFragment.Companion.newInstance(flag);
        }
        GoogleCalendarSettingFragment settingFragment = this.calendarFragment;
        Intrinsics.checkNotNull(settingFragment);
        // findFragmentByTag looks up this same tag on the next call. commit is asynchronous, so
        // the fragment is attached later on the main thread.
        transaction.replace(R.id.mMainContent, settingFragment, "GoogleCalendarSettingFragment").commit();
        // Each call registers another listener. Every back-stack change then re-checks the tag of
        // the top fragment.
        fragmentManager.addOnBackStackChangedListener(() -> CalendarSettingActivity.updateActionBarForFragment(fragmentManager, this));
    }

    public static final class Companion
    {
        public static Intent createIntent(Context context, boolean needReAuth)
        {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, CalendarSettingActivity.class);
            // The key must match the one showCalendarFragment reads and then removes.
            intent.putExtra("EXT_NEED_RE_AUTH", needReAuth);
            return intent;
        }

        private Companion()
        {
        }

        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }
    }

    static
    {
        $stable = 8;
    }
}
