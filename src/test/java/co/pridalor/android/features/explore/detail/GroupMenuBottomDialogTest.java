/*
 * Shows the group menu sheet in a bare activity and checks the options it builds for a joined
 * member of an explore group. It then checks that tapping a row hands that option to the callback.
 */
package co.pridalor.android.features.explore.detail;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;
import co.pridalor.android.features.group.groupdetail.GroupDetailScope;
import com.pridalor.core.model.group.JoinStatus;
import com.pridalor.ui.adapter.BasicSheetItem;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GroupMenuBottomDialogTest {

    @Test
    public void exploreGroupMenuOffersInviteToAMemberAndHandsTheTappedOptionBack() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-slot array is used because a Java lambda can write only through an effectively
        // final local.
        BasicSheetItem[] tapped = new BasicSheetItem[1];
        GroupMenuBottomDialog sheet = GroupMenuBottomDialog.Companion.newInstance(
                0, new GroupDetailScope.ExploreScope(7L, JoinStatus.JOINED), null, item -> {
                    tapped[0] = item;
                    // The callback is a Kotlin function that returns Unit, so Java must return
                    // Unit.INSTANCE.
                    return kotlin.Unit.INSTANCE;
                });
        sheet.showNow(activity.getSupportFragmentManager(), "group_menu");
        // a tap within the first second of uptime counts as a double tap
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        RecyclerView list = sheet.requireView().findViewById(R.id.recyclerView);
        // The list is measured and laid out at a fixed 1000 by 2000 so it binds its rows; without
        // layout, getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);

        // invite friends (a joined member may invite), share, report
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        // Runs what the click posted to the main looper before the tapped item is read.
        ShadowLooper.idleMainLooper();
        assertEquals(R.string.invite_friends, tapped[0].getId());
    }
}
