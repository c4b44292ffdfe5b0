/*
 * Wraps the report_sheet layout: a LinearLayoutCompat root holding a cancel TextView, a report
 * MaterialButton, a RecyclerView of report items and a title TextView. inflate builds the tree
 * detached, optionally adds it to the parent, and hands it to bind. bind checks the four children
 * in a fixed order and throws on the first one that is absent, naming its resource id. The object
 * only keeps these references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

public final class ReportSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat root;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final MaterialButton reportButton;

    @NonNull
    public final RecyclerView reportItemsList;

    @NonNull
    public final TextView reportTitle;

    private ReportSheetBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull TextView cancelButton,
            @NonNull MaterialButton reportButton,
            @NonNull RecyclerView reportItemsList,
            @NonNull TextView reportTitle) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.reportButton = reportButton;
        this.reportItemsList = reportItemsList;
        this.reportTitle = reportTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static ReportSheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater does not attach the view. addView below attaches it when
        // asked, and bind sees the same tree either way.
        View root = inflater.inflate(R.layout.report_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportSheetBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a failure it holds the id of the view that was not
        // found.
        int id;
        missingId:
        {
            id = R.id.cancelButton;
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancelButton);
            if (cancelButton != null) {
                id = R.id.reportButton;
                MaterialButton reportButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.reportButton);
                if (reportButton != null) {
                    // The field is reportItemsList but the layout id is reportItemsRecyclerView,
                    // so an error at this step names reportItemsRecyclerView.
                    id = R.id.reportItemsRecyclerView;
                    RecyclerView reportItemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.reportItemsRecyclerView);
                    if (reportItemsList != null) {
                        id = R.id.reportTitle;
                        TextView reportTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.reportTitle);
                        if (reportTitle != null) {

                            // Reached only when all four lookups succeed. A root that is not a
                            // LinearLayoutCompat throws ClassCastException here.
                            return new ReportSheetBinding(
                                    (LinearLayoutCompat) rootView,
                                    cancelButton,
                                    reportButton,
                                    reportItemsList,
                                    reportTitle);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout lacking only the title gets past three lookups and fails with the
        // resource name for reportTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
