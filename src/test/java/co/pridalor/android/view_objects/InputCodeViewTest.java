/*
 * Checks that InputCodeView paints its text in the colours its caller sets. Once attached, its
 * paint holds the normal colour. After setColors and a full measure, layout and draw, the paint
 * holds the error colour.
 */
package co.pridalor.android.view_objects;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import co.pridalor.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputCodeViewTest {

    @Test
    public void drawsTheCodeInTheColoursOfTheStateTheCallerGives() {
        // setup() takes the activity through create, start and resume, so the view is attached to
        // a live window once it is set as content.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InputCodeView view = new InputCodeView(activity, null);
        activity.setContentView(view);
        view.setText("1234");
        // attached: the normal colours
        assertEquals(activity.getColor(R.color.irl_comet_700), view.getPaint().getColor());

        // the verification screen's error state
        view.setColors(R.color.irl_error_500, R.color.irl_error_500);
        // Exact 400 by 100 specs and a layout of the same size give the view a real area to draw
        // into. The bitmap-backed canvas lets draw run with no screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 100);
        view.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)));
        assertEquals(activity.getColor(R.color.irl_error_500), view.getPaint().getColor());
    }
}
