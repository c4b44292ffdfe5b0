/*
 * Shows ReportItem values in a RecyclerView list and forwards taps on a row to a function the
 * caller supplies. The list contents are held by an AsyncListDiffer that is built over this
 * adapter and the base class's data holder, and getDiffer hands that differ to ItemListAdapter.
 * The same listener goes to each holder through its factory in onCreateViewHolder, and
 * onBindViewHolder also sets a click handler on the holder's compose view for the item bound
 * there.
 */
package co.pridalor.android.features.report;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;

import app.report.ReportItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.common.ItemListAdapter;

public final class ReportItemAdapter extends ItemListAdapter<ReportItem, ReportItemViewHolder> {

    private final Function1<ReportItem, Unit> clickListener;

    private final AsyncListDiffer<ReportItem> differ;

    public ReportItemAdapter(Function1<? super ReportItem, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The cast only narrows the wildcard type; the function still receives ReportItem values.
        this.clickListener = (Function1<ReportItem, Unit>) listener;
        // Built once per adapter, with this adapter as the target of its list updates, so
        // getDiffer returns the same instance on every call.
        this.differ = new AsyncListDiffer<>(this, getDataHolder());
    }

    @Override
    public final void onBindViewHolder(ReportItemViewHolder reportItemViewHolder, int position) {
        Intrinsics.checkNotNullParameter(reportItemViewHolder, "holder");
        ReportItem reportItem = getItem(position);
        reportItemViewHolder.bind(reportItem);
        // The handler is replaced on every bind, so a recycled holder reports the item it now
        // shows rather than the one it showed before.
        reportItemViewHolder.getComposeView().setOnClickListener(view -> onReportClicked(this, reportItem, view));
    }

    private static final void onReportClicked(ReportItemAdapter reportItemAdapter, ReportItem reportItem, View view) {
        Intrinsics.checkNotNullParameter(reportItemAdapter, "this$0");
        Intrinsics.checkNotNullParameter(reportItem, "$reportItem");
        reportItemAdapter.clickListener.invoke(reportItem);
    }

    @Override
    public final ReportItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return ReportItemViewHolder.Companion.create(viewGroup, this.clickListener);
    }

    @Override
    public final AsyncListDiffer<ReportItem> getDiffer() {
        return this.differ;
    }
}
