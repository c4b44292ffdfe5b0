/*
 * Hosts the profile settings screens in a Navigation component graph and keeps the toolbar's title
 * and navigation icon in step with the current destination. restoreState inflates the layout and
 * obtains the NavController of a nav host added under "PROFILE_NAV_TAG". It then registers
 * navListener and sets the graph with the intent's extras. When extras exist, it reopens the
 * edit-profile destination with them. The listener reads the binding through getBinding, so the
 * binding has to be set before the listener is added. The home button walks up the graph and
 * closes the activity once there is nothing left to go up to.
 */
package co.pridalor.android.features.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import co.pridalor.android.R;

import com.pridalor.ui.activity.BaseActivity;

import dagger.android.AndroidInjector;

import app.databinding.ActivityProfileSettingsBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.android.util.NavigationFragmentHelper;

import app.ui.common2.FragmentNavigationKt;

import app.profile.updateemail.UpdateEmailFragmentArgs;

public final class ProfileSettingsActivity extends BaseActivity
{
    public static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    private ActivityProfileSettingsBinding binding;

    private NavController navController;

    /**
     * Titles come from each destination's label. The close icon appears only on edit profile, and
     * the back icon appears everywhere else.
     */
    private final NavController.OnDestinationChangedListener navListener;

    public ProfileSettingsActivity()
    {
        super();
        this.navListener = new NavController.OnDestinationChangedListener()
        {
            @Override
            public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle)
            {
                Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(destination, "destination");
                // Applied first so that every destination gets a title, which the update-email
                // branch may override right after.
                ProfileSettingsActivity.this.setTitle(destination.getLabel());
                int destinationId = destination.getId();
                if(destinationId == R.id.editProfileFragment)
                {
                    ActivityProfileSettingsBinding currentBinding = ProfileSettingsActivity.getBinding(ProfileSettingsActivity.this);
                    if(currentBinding == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        currentBinding = null;
                    }
                    currentBinding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_close);
                }
                else if(destinationId == R.id.updateEmailFragment)
                {
                    ActivityProfileSettingsBinding currentBinding = ProfileSettingsActivity.getBinding(ProfileSettingsActivity.this);
                    if(currentBinding == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        currentBinding = null;
                    }
                    currentBinding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
                    // Without arguments, the update-email screen keeps its label as the title.
                    if(bundle == null)
                    {
                        return;
                    }
                    Activity activity = ProfileSettingsActivity.this;
                    // The isAddCollegeEmail argument picks between the school title and the plain
                    // email title.
                    if(UpdateEmailFragmentArgs.fromBundle(bundle).getIsAddCollegeEmail())
                    {
                        activity.setTitle(R.string.add_your_school);
                        return;
                    }
                    activity.setTitle(R.string.email);
                }
                else
                {
                    ActivityProfileSettingsBinding currentBinding = ProfileSettingsActivity.getBinding(ProfileSettingsActivity.this);
                    if(currentBinding == null)
                    {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        currentBinding = null;
                    }
                    currentBinding.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
                }
            }
        };
    }

    /**
     * Static accessor that the anonymous listener uses to read the private binding.
     */
    public static final ActivityProfileSettingsBinding getBinding(ProfileSettingsActivity profileSettingsActivity)
    {
        return profileSettingsActivity.binding;
    }

    @Override
    public int getLayoutResId()
    {
        // View id of the content container.
        return R.id.content_activity;
    }

    @Override
    public AndroidInjector<Object> androidInjector()
    {
        // Hands Dagger's androidInjector lookup the injector that BaseActivity holds.
        return this.getAndroidInjector();
    }

    @Override
    public void restoreState(Bundle savedInstanceState)
    {
        ActivityProfileSettingsBinding inflatedBinding = ActivityProfileSettingsBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, "inflate(layoutInflater)");
        this.binding = inflatedBinding;
        if(inflatedBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflatedBinding = null;
        }
        LinearLayout root = inflatedBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        // The content view is set here, so the nav host container and the toolbar exist only after
        // restoreState has run.
        this.setContentView(root);
        NavigationFragmentHelper helper = NavigationFragmentHelper.INSTANCE;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // default-argument bridge: mask 16 leaves the fifth argument at its default
        NavController controller = NavigationFragmentHelper.showNavigationFragment$default(helper, fragmentManager, "PROFILE_NAV_TAG", R.xml.profile_graph, R.id.navHostFragment, null, 16, null).getNavController();
        this.navController = controller;
        NavController graphController = null;
        if(controller == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mNavController");
            controller = null;
        }
        // NavController calls a newly added listener at once if a destination is already current,
        // which is another reason the binding is assigned above.
        controller.addOnDestinationChangedListener(this.navListener);
        NavController currentController = this.navController;
        if(currentController == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("mNavController");
        }
        else
        {
            graphController = currentController;
        }
        graphController.setGraph(R.xml.profile_graph, this.getIntent().getExtras());
        // The nav host has set this same graph already, and setGraph keeps an equal graph with the
        // start destination's first (empty) arguments: the start destination opens again with the
        // extras, so that an action such as CHANGE_EMAIL reaches it.
        if(this.getIntent().getExtras() != null)
        {
            // Popping up to the graph id inclusively clears the start destination that setGraph
            // opened. Back or Up from this copy then leaves the activity instead of returning to
            // the earlier copy.
            graphController.navigate(R.id.editProfileFragment, this.getIntent().getExtras(), new NavOptions.Builder().setPopUpTo(R.id.profile_graph, true).build());
        }
        ActivityProfileSettingsBinding currentBinding = this.binding;
        if(currentBinding == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        // Until the toolbar becomes the action bar, getSupportActionBar may be null. For that
        // reason setTitle checks for null when the listener fires during graph setup.
        this.setSupportActionBar(currentBinding.toolbar);
        FragmentNavigationKt.configureBackButton(this);
    }

    @Override
    public void release()
    {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        NavController controller;
        Intrinsics.checkNotNullParameter(item, "item");
        if(item.getItemId() == android.R.id.home)
        {
            NavController currentController = this.navController;
            if(currentController == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("mNavController");
                controller = null;
            }
            else
            {
                controller = currentController;
            }
            // navigateUp returns false at the graph's start destination, and the activity then
            // finishes instead of leaving the press unhandled.
            if(!controller.navigateUp())
            {
                this.finish();
            }
            // Returning true consumes the home press so the base class does not handle it as well.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title)
    {
        // Forwards the title to the action bar as well, when one is set, so titles set by
        // navListener appear in the toolbar.
        super.setTitle(title);
        ActionBar actionBar = this.getSupportActionBar();
        if(actionBar != null)
        {
            actionBar.setTitle(title);
        }
    }

    public static final class Companion
    {
        private Companion()
        {
        }

        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }
    }
}
