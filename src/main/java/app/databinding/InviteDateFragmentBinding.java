/*
 * Drives the invite date screen from two variables. The first is a SelectDateTimeViewModel, whose
 * properties and InviteDate LiveData are observed; the second is a SelectDateTimeFragment, which
 * only receives clicks. Setters and observers set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and updates only the views whose mask overlaps
 * them, so the switches, calendar, date texts and repeat button follow the current InviteDate.
 * Four click listeners, attached on the full rebind, route through onItemClick by index to the
 * fragment's time picker, recurrence picker or save action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import app.click.IndexedClickListener;
import app.avatar2.ImageViewsKt;
import co.pridalor.android.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.pridalor.core.model.InviteDate;
import com.pridalor.core.model.event.IRLRecurringEvent;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;
import com.pridalor.ui.databinding.TextViewKt;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import invite.datepicker.SelectDateTimeFragment;
import invite.datepicker.SelectDateTimeViewModel;

import java.util.Date;

public class InviteDateFragmentBinding extends CalendarBinding implements IndexedClickListener.IndexedClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have ids but no expressions, mapped to slots 13 to 16 of the bindings array
     * so mapBindings can place them. The remaining slots are found through the layout's binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.mSoonContainer, 14);
        sViewsWithIds.put(R.id.mSoonTxt, 15);
        sViewsWithIds.put(R.id.timeImg, 16);
    }
    // views
    private final LinearLayout mboundView0;
    /**
     * mboundView10 shows the frequency icon, mboundView12 is the view whose click calls
     * saveInvite, and mboundView5 is the container whose visibility follows timeContainerVisible.
     */
    private final ImageView mboundView10;
    private final MaterialButton mboundView12;
    private final LinearLayout mboundView5;
    // listeners
    private final View.OnClickListener mCallback4;
    /**
     * Each listener carries the index that onItemClick switches on: 1 for valueText, 2 for
     * headerText, 3 for doneButton and 4 for mboundView12.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public InviteDateFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the size of the bindings array, one slot per view from index 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private InviteDateFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for the InviteDate LiveData and slot
        // 1 for the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (SwitchCompat) bindings[4]
            , (LinearLayout) bindings[3]
            , (MaterialCalendarView) bindings[1]
            , (TextView) bindings[8]
            , (MaterialButton) bindings[11]
            , (LinearLayout) bindings[9]
            , (SwitchCompat) bindings[2]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[16]
            , (MaterialToolbar) bindings[13]
            );
        // Clearing the tags that mapBindings used to find the views leaves each view's tag free
        // for other code.
        this.mainSwitch.setTag(null);
        this.mainSwitchContainer.setTag(null);
        this.calendarView.setTag(null);
        this.headerText.setTag(null);
        this.doneButton.setTag(null);
        this.notificationsContainer.setTag(null);
        this.notificationsSwitch.setTag(null);
        this.valueText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (MaterialButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.hintText.setTag(null);
        // setRootTag ties this binding to the root view so the base class can find the binding
        // from that view again.
        setRootTag(root);
        mCallback4 = new IndexedClickListener(this, 4);
        mCallback3 = new IndexedClickListener(this, 3);
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback2 = new IndexedClickListener(this, 2);
        // invalidateAll runs last, after every view and listener exists, so the first pass can
        // touch all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. Every mask tested in executeBindings includes it,
                // so one pass rewrites all views and attaches the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike setDateModel, this registers no observer, because the fragment is read only when a
     * click arrives in onItemClick.
     */
    @Override
    public void setEventModel(SelectDateTimeFragment EventModel) {
        this.eventModel = EventModel;
        synchronized(this) {
            // Bit 0x4 appears in no mask, so this causes no view update. The callbacks read
            // eventModel when clicked.
            mDirtyFlags |= 0x4L;
        }
        // 33 is the id that setVariable routes to this setter.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setDateModel(SelectDateTimeViewModel DateModel) {
        // Registers the model as local field 1 so its property changes come back through
        // onFieldChange. Passing a new model moves the registration to it.
        updateRegistration(1, DateModel);
        this.dateModel = DateModel;
        synchronized(this) {
            // 0x2 is in every data mask, so a new model refreshes all model-driven views. The next
            // pass also points the LiveData registration at the new model's InviteDate data.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 0 for the LiveData and 1 for the model.
        // Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDateModelInviteDateData((LiveData<InviteDate>) object, fieldId);
            case 1 :
                return onChangeDateModel((SelectDateTimeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDateModelInviteDateData(LiveData<InviteDate> DateModelInviteDateData, int fieldId) {
        // fieldId 0 means the whole value changed, which is all a LiveData reports, so any new
        // InviteDate sets 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateModel(SelectDateTimeViewModel DateModel, int fieldId) {
        // 0 means the whole model changed and is treated like a new model. 68, 70 and 82 are
        // single properties, each given its own bit so only the views that use it refresh. For
        // example, 82 sets 0x20, which only masks 0x7b, 0x63 and 0x62 contain, so it updates the
        // repeat text, the notifications switch and the frequency icon. 68 and 70 reach only the
        // calendar range, through 0x5b.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so the whole pass works on one instance.
        SelectDateTimeViewModel dateModel = this.dateModel;
        Date maxDate;
        Date minDate;
        int valueTextColor;
        Date rangeEndDate;
        Date startDate;
        boolean noRecurringEvent;
        boolean calendarVisible;
        boolean allowOverlap;
        boolean isRecurring;
        Date endDate;
        boolean startTimeSelected;
        boolean endTimeSelected;
        IRLRecurringEvent recurringEvent;

        // 0x7b is every bit except 0x4. When none of them is set, the values fall back to null and
        // false, and no later block runs, since each later mask lies within 0x7b.
        if ((dirtyFlags & 0x7bL) != 0) {
            // The calendar's limits are read only when its range will be redrawn under 0x5b.
            if ((dirtyFlags & 0x5bL) != 0 && dateModel != null) {
                maxDate = dateModel.getEndDate();
                minDate = dateModel.getCurrentDate();
            } else {
                maxDate = null;
                minDate = null;
            }
            if ((dirtyFlags & 0x63L) != 0) {
                if (dateModel != null) {
                    recurringEvent = dateModel.getRecurringEvent();
                } else {
                    recurringEvent = null;
                }
                // This value is applied only under 0x62, which is the same test used here. A
                // change to the InviteDate alone (0x1) leaves it false and unused.
                noRecurringEvent = (dirtyFlags & 0x62L) != 0 && recurringEvent == null;
            } else {
                noRecurringEvent = false;
                recurringEvent = null;
            }
            LiveData<InviteDate> dateModelInviteDateData;
            if (dateModel != null) {
                dateModelInviteDateData = dateModel.getInviteDateData();
            } else {
                dateModelInviteDateData = null;
            }
            // Registering on each pass follows the model: if the model or its LiveData changed,
            // observation moves to the new LiveData, and a null one removes it. Data binding
            // observes LiveData only once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, dateModelInviteDateData);
            InviteDate dateModelInviteDateDataGetValue;
            if (dateModelInviteDateData != null) {
                dateModelInviteDateDataGetValue = dateModelInviteDateData.getValue();
            } else {
                dateModelInviteDateDataGetValue = null;
            }
            if ((dirtyFlags & 0x43L) != 0) {
                boolean dateRangeValid;
                // A non-null value implies a non-null model, since the LiveData was read from it,
                // so the dateModel call below does not meet a null model.
                if (dateModelInviteDateDataGetValue != null) {
                    allowOverlap = dateModelInviteDateDataGetValue.isAllDay();
                    isRecurring = dateModel.getRecurringEvent() != null;
                    endDate = dateModelInviteDateDataGetValue.getEndDate();
                    endTimeSelected = dateModelInviteDateDataGetValue.getEndTimeSet();
                    startTimeSelected = dateModelInviteDateDataGetValue.getStartTimeSet();
                    dateRangeValid = dateModelInviteDateDataGetValue.isEndNotBeforeStart();
                } else {
                    allowOverlap = false;
                    isRecurring = false;
                    endTimeSelected = false;
                    startTimeSelected = false;
                    dateRangeValid = false;
                    endDate = null;
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    // These bits go on the local copy only and last just for this pass.
                    dirtyFlags |= dateRangeValid ? 0x400L : 0x200L;
                }
                // A recurring event hides the calendar, the main switch container and the
                // notifications container. For example, a non-recurring invite that is not all-day
                // shows all three plus mboundView5.
                calendarVisible = !isRecurring;
                // an invalid range is shown in red
                valueTextColor = dateRangeValid ? 0 : ViewDataBinding.getColorFromResource(valueText, R.color.dark_red);
                if ((dirtyFlags & 0x43L) != 0) {
                    if (calendarVisible) {
                        // 0x100 marks a visible calendar within this pass and is checked again
                        // when timeContainerVisible is worked out.
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                endDate = null;
                valueTextColor = 0;
                calendarVisible = false;
                allowOverlap = false;
                isRecurring = false;
                endTimeSelected = false;
                startTimeSelected = false;
            }
            // The range end is fetched only for a pass that redraws the calendar. startDate is
            // always read, because the value text and the repeat text also use it.
            rangeEndDate = (dirtyFlags & 0x5bL) != 0 && dateModelInviteDateDataGetValue != null ? dateModelInviteDateDataGetValue.getEndDate() : null;
            startDate = dateModelInviteDateDataGetValue != null ? dateModelInviteDateDataGetValue.getStartDate() : null;
        } else {
            startDate = null;
            maxDate = null;
            rangeEndDate = null;
            endDate = null;
            minDate = null;
            recurringEvent = null;
            valueTextColor = 0;
            calendarVisible = false;
            allowOverlap = false;
            isRecurring = false;
            noRecurringEvent = false;
            endTimeSelected = false;
            startTimeSelected = false;
        }
        // Within the 0x43 case, a visible calendar has just set 0x100, so this reduces to
        // calendarVisible && !allowOverlap. Outside that case it is false and not applied.
        boolean timeContainerVisible = (dirtyFlags & 0x43L) != 0
                ? (calendarVisible ? ((dirtyFlags & 0x100L) != 0 ? !allowOverlap : false) : false)
                : false;

        // Runs when the InviteDate, the model or everything changed. endDate feeds headerText and
        // startDate feeds valueText, and each is shown only when its time was set; hintText
        // follows the end time flag too.
        if ((dirtyFlags & 0x43L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mainSwitch, allowOverlap);
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.mainSwitchContainer, calendarVisible);
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.calendarView, calendarVisible);
            TextViewKt.setDateText(this.headerText, endDate);
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.headerText, endTimeSelected);
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.notificationsContainer, calendarVisible);
            CompoundButtonBindingAdapter.setChecked(this.notificationsSwitch, isRecurring);
            TextViewKt.setDateText(this.valueText, startDate);
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.valueText, startTimeSelected);
            TextViewKt.setTextColorOrDefault(this.valueText, valueTextColor);
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.mboundView5, timeContainerVisible);
            BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.hintText, endTimeSelected);
        }
        if ((dirtyFlags & 0x5bL) != 0) {
            // minDate and maxDate come from the model's current and end dates. startDate and
            // rangeEndDate come from the invite.
            BindingAdapterUtilsKt.bindCalendarDateRange(this.calendarView, minDate, maxDate, startDate, rangeEndDate);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners never change, so they are attached only on a full rebind; the handler
            // reads the variables at click time.
            this.headerText.setOnClickListener(mCallback2);
            this.doneButton.setOnClickListener(mCallback3);
            this.valueText.setOnClickListener(mCallback1);
            this.mboundView12.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            // The repeat label depends on the recurring event and the start date, so it follows
            // the model, property 82 and the InviteDate.
            TextViewKt.setRepeatText(this.doneButton, recurringEvent, startDate);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // With a recurring event and an InviteDate present, the switch ends up checked
            // (isRecurring above) and disabled here.
            this.notificationsSwitch.setEnabled(noRecurringEvent);
            ImageViewsKt.setFrequencyIcon(this.mboundView10, recurringEvent);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                SelectDateTimeFragment eventModel = this.eventModel;
                SelectDateTimeViewModel dateModel = this.dateModel;
                if (eventModel != null && dateModel != null) {
                    LiveData<InviteDate> dateModelInviteDateData = dateModel.getInviteDateData();
                    if (dateModelInviteDateData != null) {
                        InviteDate dateModelInviteDateDataGetValue = dateModelInviteDateData.getValue();
                        if (dateModelInviteDateDataGetValue != null) {
                            eventModel.showTimePicker(dateModelInviteDateDataGetValue.getStartDate() , true , false);
                        }
                    }
                }
                break;
            }
            case 2: {
                SelectDateTimeFragment eventModel = this.eventModel;
                SelectDateTimeViewModel dateModel = this.dateModel;
                if (eventModel != null && dateModel != null) {
                    LiveData<InviteDate> dateModelInviteDateData = dateModel.getInviteDateData();
                    if (dateModelInviteDateData != null) {
                        InviteDate dateModelInviteDateDataGetValue = dateModelInviteDateData.getValue();
                        if (dateModelInviteDateDataGetValue != null) {
                            eventModel.showTimePicker(dateModelInviteDateDataGetValue.getEndDate() , false , true);
                        }
                    }
                }
                break;
            }
            case 3: {
                SelectDateTimeFragment eventModel = this.eventModel;
                // Cases 3 and 4 need only the fragment, so they work before any model is set.
                if (eventModel != null) {
                    eventModel.showRecurrencePicker();
                }
                break;
            }
            case 4: {
                SelectDateTimeFragment eventModel = this.eventModel;
                if (eventModel != null) {
                    eventModel.saveInvite();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 inviteDateData, 0x2 dateModel, 0x4 eventModel, 0x8/0x10/0x20 dateModel properties, 0x40 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for an id this layout does not declare, so a caller can tell the variable was
     * not applied. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (33 == variableId) {
            setEventModel((SelectDateTimeFragment) variable);
        }
        else if (118 == variableId) {
            setDateModel((SelectDateTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
