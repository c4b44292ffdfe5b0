/*
 * Gives typed access to a LinearLayout root with one RecyclerView, found by the id mSuggestionsRV
 * and exposed as suggestionsList. bind is the only way to build it, and it throws with the id's
 * resource name when the list is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class SuggestionsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RecyclerView suggestionsList;

    private SuggestionsBinding(
            @NonNull LinearLayout root,
            @NonNull RecyclerView suggestionsList) {
        this.root = root;
        this.suggestionsList = suggestionsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SuggestionsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Set before the lookup, so the error below can name it.
            id = R.id.mSuggestionsRV;
            RecyclerView suggestionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (suggestionsList == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException rather than
            // with the missing-view error.
            return new SuggestionsBinding((LinearLayout) rootView, suggestionsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
