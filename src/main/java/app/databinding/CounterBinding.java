/*
 * Gives typed access to a layout whose root is a LinearLayoutCompat holding two TextViews, counter
 * and counterName. bind is the only factory: it finds each child by id and throws on the first one
 * that is absent, naming that id. The root appears twice in the result, as the private root
 * returned by getRoot and as the public counterContainer.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class CounterBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat root;

    @NonNull
    public final TextView counter;

    @NonNull
    public final TextView counterName;

    @NonNull
    public final LinearLayoutCompat counterContainer;

    private CounterBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull TextView counter,
            @NonNull TextView counterName,
            @NonNull LinearLayoutCompat counterContainer) {
        this.root = root;
        this.counter = counter;
        this.counterName = counterName;
        this.counterContainer = counterContainer;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static CounterBinding bind(@NonNull View rootView) {
        // Tracks the id being searched, so the error after the block names the first view that was
        // not found.
        int id;
        missingId:
        {
            id = R.id.counter;
            TextView counter = (TextView) ViewBindings.findChildViewById(rootView, R.id.counter);
            if (counter != null) {
                id = R.id.counterName;
                TextView counterName = (TextView) ViewBindings.findChildViewById(rootView, R.id.counterName);
                if (counterName != null) {
                    // The root view itself is the container, so no lookup is needed for it. A root
                    // of another type throws ClassCastException here.
                    LinearLayoutCompat counterContainer = (LinearLayoutCompat) rootView;
                    return new CounterBinding(counterContainer, counter, counterName, counterContainer);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If only the counterName lookup failed, the message carries a name of the form
        // package:id/counterName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
