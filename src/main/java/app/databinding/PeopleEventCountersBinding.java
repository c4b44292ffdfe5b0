/*
 * Holds the views of a counters layout: three counter rows for attending, interested and invited,
 * each wrapped in its own CounterBinding. inflate creates the layout and delegates to bind. bind
 * looks up each child by id in order and builds the nested bindings, throwing if any is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class PeopleEventCountersBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final CounterBinding attendingView;
    public final CounterBinding interestedView;
    public final CounterBinding invitedView;

    private PeopleEventCountersBinding(ConstraintLayout rootView,
                                       CounterBinding attendingView,
                                       CounterBinding interestedView,
                                       CounterBinding invitedView) {
        this.rootView = rootView;
        this.attendingView = attendingView;
        this.interestedView = interestedView;
        this.invitedView = invitedView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PeopleEventCountersBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so bind always receives the
        // layout's own root. Passing attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.people_event_counters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PeopleEventCountersBinding bind(View rootView) {
        int id;
        // id always holds the last id looked up, so after a failed lookup the exception names that
        // view.
        missingId:
        {
            id = R.id.attending;
            View attending = ViewBindings.findChildViewById(rootView, id);
            if (attending != null) {
                CounterBinding attendingView = CounterBinding.bind(attending);
                id = R.id.interested;
                View interested = ViewBindings.findChildViewById(rootView, id);
                if (interested != null) {
                    CounterBinding interestedView = CounterBinding.bind(interested);
                    id = R.id.invited;
                    View invited = ViewBindings.findChildViewById(rootView, id);
                    if (invited != null) {
                        CounterBinding invitedView = CounterBinding.bind(invited);
                        // The root is cast to ConstraintLayout, so a root of another type throws
                        // ClassCastException.
                        return new PeopleEventCountersBinding((ConstraintLayout) rootView, attendingView,
                                                              interestedView, invitedView);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        String missingId2 = rootView.getResources().getResourceName(id);
        // Worked case: if attending and interested are found but invited is not, id is
        // R.id.invited and its resource name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
