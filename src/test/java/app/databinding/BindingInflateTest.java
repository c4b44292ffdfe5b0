package app.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ScrollView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void accountFragmentLayoutInflatesWithItsViewsBound() {
        Context context = ApplicationProvider.getApplicationContext();
        AccountFragmentBinding binding = AccountFragmentBinding.inflate(LayoutInflater.from(context), null, false);

        assertTrue(binding.getRoot() instanceof ScrollView);
        assertNotNull(binding.errorTextView);
        assertNotNull(binding.fullNameLine);
        binding.fullNameEditText.setText("Ada Lovelace");
        assertSame(binding.fullNameEditText, binding.getRoot().findViewById(co.pridalor.android.R.id.fullNameEditText));
    }
}
