/*
 * Looks up three child views of an account layout and holds them with their ScrollView root for
 * direct access. A caller either inflates the fragment_account layout through inflate, which then
 * calls bind, or passes an already inflated view to bind. bind checks each required view in a
 * fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import co.pridalor.android.R;

public final class AccountFragmentBinding implements androidx.viewbinding.ViewBinding {

    private final ScrollView root;

    public final TextView errorTextView;
    public final EditText fullNameEditText;
    public final View fullNameLine;

    private AccountFragmentBinding(ScrollView root, TextView errorTextView, EditText fullNameEditText, View fullNameLine) {
        this.root = root;
        this.errorTextView = errorTextView;
        this.fullNameEditText = fullNameEditText;
        this.fullNameLine = fullNameLine;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Searches the children of view for each id in turn. view itself must be a ScrollView, or the
     * cast at construction throws ClassCastException.
     */
    public static AccountFragmentBinding bind(View view){
        // id tracks the view currently looked up, for the error message
        int id = R.id.errorTextView;
        TextView errorTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.errorTextView);
        if (errorTextView != null) {
            id = R.id.fullNameEditText;
            EditText fullNameEditText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fullNameEditText);
            if (fullNameEditText != null) {
                id = R.id.fullNameLine;
                View fullNameLine = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.fullNameLine);
                if (fullNameLine != null) {
                        return new AccountFragmentBinding((ScrollView) view, errorTextView, fullNameEditText, fullNameLine);

                }
            }
        }

        // Reached only when a lookup returned null. For example, if fullNameEditText is absent, id
        // still holds R.id.fullNameEditText and the message names it.
        String missingView = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }


    public static AccountFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false lets parent supply layout parameters without adding the
        // view. The view is added below only on request, so attachToParent true needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.fragment_account, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
