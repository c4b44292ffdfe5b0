/*
 * Declares the views of a date and time picker screen: a month calendar, a header with icon, hint
 * and value texts, two switch rows, a toolbar and a done button. It also declares two bindable
 * variables and leaves their setters to a concrete subclass. The class has no inflate or bind
 * method of its own, so an instance comes from the data binding library for the layout. The caller
 * then supplies the fragment and the view model through setEventModel and setDateModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import invite.datepicker.SelectDateTimeFragment;
import invite.datepicker.SelectDateTimeViewModel;

public abstract class CalendarBinding extends ViewDataBinding {

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final MaterialButton doneButton;

  /**
   * This variable holds a SelectDateTimeFragment reference and is filled through setEventModel,
   * while dateModel below holds the SelectDateTimeViewModel.
   */
  protected SelectDateTimeFragment eventModel;

  protected SelectDateTimeViewModel dateModel;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final SwitchCompat mainSwitch;

  @NonNull
  public final LinearLayout mainSwitchContainer;

  @NonNull
  public final LinearLayout notificationsContainer;

  @NonNull
  public final LinearLayout notificationsRow;

  @NonNull
  public final SwitchCompat notificationsSwitch;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * The parameters arrive in a different order from the field declarations, and a subclass must
   * follow this constructor's order. Its two SwitchCompat, three LinearLayout and four TextView
   * arguments would still compile if transposed.
   */
  protected CalendarBinding(@NonNull Object component, @NonNull View root, int localFieldId,
      @NonNull SwitchCompat mainSwitch, @NonNull LinearLayout mainSwitchContainer,
      @NonNull MaterialCalendarView calendarView, @NonNull TextView headerText,
      @NonNull MaterialButton doneButton, @NonNull LinearLayout notificationsContainer,
      @NonNull SwitchCompat notificationsSwitch, @NonNull LinearLayout notificationsRow,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView hintText,
      @NonNull ImageView headerIcon, @NonNull MaterialToolbar toolbar) {
    super(component, root, localFieldId);
    this.mainSwitch = mainSwitch;
    this.mainSwitchContainer = mainSwitchContainer;
    this.calendarView = calendarView;
    this.headerText = headerText;
    this.doneButton = doneButton;
    this.notificationsContainer = notificationsContainer;
    this.notificationsSwitch = notificationsSwitch;
    this.notificationsRow = notificationsRow;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.headerIcon = headerIcon;
    this.toolbar = toolbar;
  }

  public abstract void setEventModel(@Nullable SelectDateTimeFragment eventModel);

  public abstract void setDateModel(@Nullable SelectDateTimeViewModel dateModel);
}
