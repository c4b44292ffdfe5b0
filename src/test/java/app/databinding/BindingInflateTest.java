/*
 * Inflates several of the app's data-binding layouts under Robolectric and checks that the
 * generated bindings hold the inflated views and apply their variables. It also checks the views
 * that the Kotlin binding adapters drive, by calling those adapters directly. Each test inflates
 * from the application context with no parent and sets the app theme first where the layout needs
 * it. Variable changes reach the views only after executePendingBindings, so assertions read the
 * views after that call.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.test.core.app.ApplicationProvider;

import com.pridalor.core.model.group.MembershipState;
import com.pridalor.ui.extentions.MaterialButtonKt;
import com.pridalor.ui.widget.PillButtonState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void accountFragmentLayoutInflatesWithItsViewsBound() {
        Context context = ApplicationProvider.getApplicationContext();
        // A null parent with attachToParent false leaves the root detached, so the test reads the
        // binding alone.
        AccountFragmentBinding binding = AccountFragmentBinding.inflate(LayoutInflater.from(context), null, false);

        assertTrue(binding.getRoot() instanceof ScrollView);
        assertNotNull(binding.errorTextView);
        assertNotNull(binding.fullNameLine);
        binding.fullNameEditText.setText("Ada Lovelace");
        // The field and the id lookup must give the same instance: the binding keeps references to
        // the inflated views, not copies.
        assertSame(binding.fullNameEditText, binding.getRoot().findViewById(co.pridalor.android.R.id.fullNameEditText));
    }

    @Test
    public void actionItemLayoutBindsItsTaggedViews() {
        Context context = ApplicationProvider.getApplicationContext();
        // DataBindingUtil asks the app's DataBinderMapperImpl for the binding class of the layout's tag.
        ActionItemCopyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                co.pridalor.android.R.layout.action_item, null, false);
        View root = binding.getRoot();

        binding.setText("Copy link");
        binding.setEnabled(false);
        // Bindings apply variable changes on a later frame; without this call the text and enabled
        // state would still be the layout's defaults.
        binding.executePendingBindings();

        // The bound label is the root's second child, taken by position because it is read through
        // the root and not through a binding field.
        TextView text = (TextView) ((ViewGroup) root).getChildAt(1);
        assertEquals("Copy link", text.getText().toString());
        assertFalse(text.isEnabled());
        assertFalse(root.isClickable());
        // Generated bindings clear the binding tags they set on views while binding, so the root's
        // tag is null afterwards.
        assertNull(root.getTag());
        assertSame(root.findViewById(co.pridalor.android.R.id.copiedTextView), binding.actionText);
    }

    @Test
    public void joinRowPillButtonShowsTheMembershipOfTheGroup() {
        Context context = ApplicationProvider.getApplicationContext();
        // Set before inflating so that the theme attributes the layout refers to can resolve.
        context.setTheme(co.pridalor.android.R.style.AppTheme);
        GroupItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                co.pridalor.android.R.layout.cell_join_a_group_item, null, false);

        // Same string pair on each call; only the membership state changes the button's state and
        // label.
        MaterialButtonKt.bindPillButton(binding.actionButton, MembershipState.NOT_A_MEMBER,
                co.pridalor.android.R.string.join, co.pridalor.android.R.string.joined);
        assertEquals(PillButtonState.DEFAULT, binding.actionButton.getState());
        assertEquals("Join", binding.actionButton.getText().toString());

        // A pending request shows the completed look, labelled as the way to cancel it.
        MaterialButtonKt.bindPillButton(binding.actionButton, MembershipState.MEMBERSHIP_PENDING,
                co.pridalor.android.R.string.join, co.pridalor.android.R.string.joined);
        assertEquals(PillButtonState.COMPLETED, binding.actionButton.getState());
        assertEquals("Cancel", binding.actionButton.getText().toString());

        // Only the label is checked here, which becomes the joined string.
        MaterialButtonKt.bindPillButton(binding.actionButton, MembershipState.IS_A_MEMBER,
                co.pridalor.android.R.string.join, co.pridalor.android.R.string.joined);
        assertEquals("Joined", binding.actionButton.getText().toString());
    }

    @Test
    public void pinCodeTitleNamesTheNumberOrTheEmailAsPinCodeFragmentHandsThemOn() {
        // PinCodeFragment sets the view model's phone to the e-mail, its countryCode to the number and its email to the
        // number's country; PinCodeBindingImpl hands on (countryCode, email, phone).
        TextView title = new TextView(ApplicationProvider.getApplicationContext());
        // Country and number given, no email: the number shows; with only the email given, the
        // email shows instead.
        com.pridalor.ui.databinding.TextViewKt.setPinCodeTitle(title, "2025550123", "US", null);
        assertEquals("Enter the code we sent to 2025550123", title.getText().toString());
        com.pridalor.ui.databinding.TextViewKt.setPinCodeTitle(title, null, null, "ann@example.com");
        assertEquals("Enter the code we sent to ann@example.com", title.getText().toString());
    }

    @Test
    public void viewMoreItemTakesTheBottomLineBackgroundOnceExpandedIsSetByItsVariableId() {
        Context context = ApplicationProvider.getApplicationContext();
        context.setTheme(co.pridalor.android.R.style.AppTheme);
        ViewMoreItemBinding binding = ViewMoreItemBinding.inflate(LayoutInflater.from(context), null, false);

        // The raw variable id is used as it stands; setVariable returns true only when this
        // binding accepts that id.
        assertTrue(binding.setVariable(36, true));
        binding.executePendingBindings();
        // A background is present only after the pending bindings have run.
        assertNotNull(binding.getRoot().getBackground());
    }
}
