/*
 * Declares the binding for the empty synced-calendar item: one button and an AddCalendarListener
 * item variable set through setItem, with static helpers that inflate the item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import listeners.AddCalendarListener;
import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

public abstract class EmptySyncedCalendarBinding extends ViewDataBinding {
    public final MaterialButton button;

    protected AddCalendarListener mItem;

    protected EmptySyncedCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         MaterialButton button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setItem(AddCalendarListener item);

    public static EmptySyncedCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptySyncedCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates synced_calendar_empty_item and builds its binding. The cast
        // requires that layout's binding to extend this class.
        return ((EmptySyncedCalendarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.synced_calendar_empty_item, root, attachToRoot, component));
    }
}
