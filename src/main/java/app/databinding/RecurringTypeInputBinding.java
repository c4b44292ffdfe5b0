/*
 * Wraps the views of R.layout.fragment_recurring_type_input without data binding. The layout is a
 * recurrence picker with none, daily, weekly, monthly and yearly options, an end-date switch, a
 * calendar, a save button, a scroll view and a toolbar. bind finds thirteen children by id in a
 * fixed order and throws on the first missing one. Two of those children are containers that
 * become nested bindings: RecurMonthViewBinding and WeekdaysBinding. Callers reach the views
 * inside them through recurMonthBinding and recurWeekBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class RecurringTypeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCalendarView calendarPicker;

  @NonNull
  public final TextView endDateMessageText;

  @NonNull
  public final SwitchCompat endDateSwitch;

  @NonNull
  public final CheckedTextView recurDailyContainer;

  /**
   * The field holds the nested binding for the month container, not the container view, so the
   * month views are reached through this object.
   */
  @NonNull
  public final RecurMonthViewBinding recurMonthBinding;

  @NonNull
  public final CheckedTextView recurMonthlyContainer;

  @NonNull
  public final CheckedTextView recurNoneContainer;

  /**
   * Like recurMonthBinding, this holds the nested WeekdaysBinding made from the week container,
   * not the container view.
   */
  @NonNull
  public final WeekdaysBinding recurWeekBinding;

  @NonNull
  public final CheckedTextView recurWeeklyContainer;

  @NonNull
  public final CheckedTextView recurYearlyContainer;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  private RecurringTypeInputBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCalendarView calendarPicker, @NonNull TextView endDateMessageText,
      @NonNull SwitchCompat endDateSwitch, @NonNull CheckedTextView recurDailyContainer,
      @NonNull RecurMonthViewBinding recurMonthBinding, @NonNull CheckedTextView recurMonthlyContainer,
      @NonNull CheckedTextView recurNoneContainer, @NonNull WeekdaysBinding recurWeekBinding,
      @NonNull CheckedTextView recurWeeklyContainer,
      @NonNull CheckedTextView recurYearlyContainer, @NonNull MaterialButton saveButton,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.calendarPicker = calendarPicker;
    this.endDateMessageText = endDateMessageText;
    this.endDateSwitch = endDateSwitch;
    this.recurDailyContainer = recurDailyContainer;
    this.recurMonthBinding = recurMonthBinding;
    this.recurMonthlyContainer = recurMonthlyContainer;
    this.recurNoneContainer = recurNoneContainer;
    this.recurWeekBinding = recurWeekBinding;
    this.recurWeeklyContainer = recurWeeklyContainer;
    this.recurYearlyContainer = recurYearlyContainer;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecurringTypeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added manually, so bind always receives the layout's own
    // root. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_recurring_type_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecurringTypeInputBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.mDateCalendarPicker;
      MaterialCalendarView calendarPicker = ViewBindings.findChildViewById(rootView, R.id.mDateCalendarPicker);
      if (calendarPicker == null) {
        break missingId;
      }

      id = R.id.mEndDateMessageTxt;
      TextView endDateMessageText = ViewBindings.findChildViewById(rootView, R.id.mEndDateMessageTxt);
      if (endDateMessageText == null) {
        break missingId;
      }

      id = R.id.mEndDateSwitch;
      SwitchCompat endDateSwitch = ViewBindings.findChildViewById(rootView, R.id.mEndDateSwitch);
      if (endDateSwitch == null) {
        break missingId;
      }

      id = R.id.mRecurDailyContainer;
      CheckedTextView recurDailyContainer = ViewBindings.findChildViewById(rootView, R.id.mRecurDailyContainer);
      if (recurDailyContainer == null) {
        break missingId;
      }

      id = R.id.mRecurMonthV;
      // The container is looked up here and then handed to RecurMonthViewBinding. The field keeps that
      // binding, not this view.
      View mRecurMonthV = ViewBindings.findChildViewById(rootView, R.id.mRecurMonthV);
      if (mRecurMonthV == null) {
        break missingId;
      }
      // The nested bind runs as soon as the container is found, before the later ids in this
      // method are checked.
      RecurMonthViewBinding recurMonthBinding = RecurMonthViewBinding.bind(mRecurMonthV);

      id = R.id.mRecurMonthlyContainer;
      CheckedTextView recurMonthlyContainer = ViewBindings.findChildViewById(rootView, R.id.mRecurMonthlyContainer);
      if (recurMonthlyContainer == null) {
        break missingId;
      }

      id = R.id.mRecurNoneContainer;
      CheckedTextView recurNoneContainer = ViewBindings.findChildViewById(rootView, R.id.mRecurNoneContainer);
      if (recurNoneContainer == null) {
        break missingId;
      }

      // The week container is handled like the month one: it is looked up here and passed to
      // WeekdaysBinding.bind, and the field keeps the resulting binding.
      id = R.id.mRecurWeekV;
      View mRecurWeekV = ViewBindings.findChildViewById(rootView, R.id.mRecurWeekV);
      if (mRecurWeekV == null) {
        break missingId;
      }
      WeekdaysBinding recurWeekBinding = WeekdaysBinding.bind(mRecurWeekV);

      id = R.id.mRecurWeeklyContainer;
      CheckedTextView recurWeeklyContainer = ViewBindings.findChildViewById(rootView, R.id.mRecurWeeklyContainer);
      if (recurWeeklyContainer == null) {
        break missingId;
      }

      id = R.id.mRecurYearlyContainer;
      CheckedTextView recurYearlyContainer = ViewBindings.findChildViewById(rootView, R.id.mRecurYearlyContainer);
      if (recurYearlyContainer == null) {
        break missingId;
      }

      id = R.id.mSaveBtn;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, R.id.mSaveBtn);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new RecurringTypeInputBinding((LinearLayout) rootView, calendarPicker,
          endDateMessageText, endDateSwitch, recurDailyContainer, recurMonthBinding,
          recurMonthlyContainer, recurNoneContainer, recurWeekBinding, recurWeeklyContainer,
          recurYearlyContainer, saveButton, scrollView, toolbar);
    }
    // getResourceName gives the full name of the missing id, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
