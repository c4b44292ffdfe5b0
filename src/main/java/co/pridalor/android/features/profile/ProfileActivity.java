/*
 * Shows one user's profile in a ProfileFragment, chosen by either a numeric user id or a user name
 * carried in the launching intent. The Companion builders write those extras. onCreate sets the
 * layout and passes the intent to loadFromIntent, which prefers the id extra and falls back to the
 * name only when the id is absent. Both paths replace whatever sits in the content_activity
 * container with a new fragment. release logs the user out when the cache manager reports that no
 * one is logged in.
 */
package co.pridalor.android.features.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import co.pridalor.android.R;
import co.pridalor.android.application.BaseApplication;

import com.pridalor.ui.activity.BaseActivity;

import app.chat.ObjectExtensionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.util.LogUtils;

public final class ProfileActivity extends BaseActivity
{
    public static final Companion Companion = new Companion(null);
    /**
     * Always true after construction, and it is the value isStatusBarTransparent reports.
     */
    private final boolean allowBack;

    public ProfileActivity()
    {
        this.allowBack = true;
    }

    private final void loadFromIntent(Intent intent)
    {
        String s;
        // hasExtra, not the 0 default, decides the id path. An intent carrying both extras
        // therefore opens by id and ignores the name.
        if(intent.hasExtra("EXTRA_USER_ID"))
        {
            this.showProfileById(intent.getLongExtra("EXTRA_USER_ID", 0));
            return;
        }
        if(intent.hasExtra("EXTRA_USER_NAME"))
        {
            s = intent.getStringExtra("EXTRA_USER_NAME");
            // A name extra that is present but null, or an intent with neither extra, leaves the
            // container empty.
            if(s != null)
            {
                this.showProfileByName(s);
            }
        }
    }

    @Override
    public int getLayoutResId()
    {
        // View id of the container that both show methods replace into.
        return R.id.content_activity;
    }

    @Override
    public boolean isStatusBarTransparent()
    {
        return this.allowBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_profile);
        // Without an intent there is nothing to load, so the activity closes itself.
        if(this.getIntent() == null)
        {
            this.finish();
            return;
        }
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        this.loadFromIntent(intent);
    }

    private final void showProfileById(long userId)
    {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        ProfileFragment fragment = ProfileFragment.Companion.newInstanceForUserId(userId);
        // replace removes any fragment already in the container, so a second load swaps the
        // profile rather than stacking another one. The transaction is not added to the back
        // stack.
        transaction.replace(this.getLayoutResId(), fragment);
        transaction.commit();
    }

    private final void showProfileByName(String userName)
    {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        ProfileFragment fragment = ProfileFragment.Companion.newInstanceForUsername(userName);
        transaction.replace(this.getLayoutResId(), fragment);
        transaction.commit();
    }

    @Override
    public void release()
    {
        try
        {
            // A logout returns early. If the check or the logout throws, the error is logged under
            // the label "activityOnResume" and the activity stays open.
            if(!this.getCacheManager().isLoggedIn())
            {
                BaseApplication.Companion.logout(this);
                return;
            }
        }
        catch(Throwable throwable)
        {
            LogUtils.error(ObjectExtensionsKt.getSimpleClassName(this), "activityOnResume", throwable);
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState)
    {
    }

    public static final class Companion
    {
        public static Intent createIntentById(Context context, long userId)
        {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, ProfileActivity.class);
            intent.putExtra("EXTRA_USER_ID", userId);
            return intent;
        }

        public static Intent createIntentByName(Context context, String username)
        {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(username, "username");
            Intent intent = new Intent(context, ProfileActivity.class);
            intent.putExtra("EXTRA_USER_NAME", username);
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
}
