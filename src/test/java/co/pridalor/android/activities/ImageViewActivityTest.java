package co.pridalor.android.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import co.pridalor.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    @Test
    public void showsTheImageViewAndBackClosesIt() {
        Intent intent = ImageViewActivity.Companion.newIntent(
                ApplicationProvider.getApplicationContext(), "http://127.0.0.1:9/plan.png");
        ImageViewActivity activity = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();

        assertTrue(activity.findViewById(R.id.mImageView) instanceof ImageView);
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
