/*
 * Abstract data binding for the sheet_share layout, exposing a CommentShareView, a RecyclerView, a
 * title TextView and a header. It also declares ShareSheetViewModel and ShareSheet variables
 * through two abstract setters. Both inflate overloads end in ViewDataBinding.inflateInternal,
 * which builds the concrete binding for the layout and returns it cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;
import co.pridalor.android.features.sharing.ShareSheet;
import co.pridalor.android.features.sharing.ShareSheetViewModel;
import co.pridalor.android.view_objects.CommentShareView;

public abstract class ShareSheetBinding extends ViewDataBinding {

	@NonNull
	public final CommentShareView commentShare;
	@NonNull
	public final RecyclerView recyclerView;
	/**
	 * header is a nested ShimmerMainBinding rather than a view, so its children are reached
	 * through that binding's own fields.
	 */
	@NonNull
	public final ShimmerMainBinding header;
	@NonNull
	public final TextView titleView;
	/**
	 * Both variables are null until their setters are called.
	 */
	@Nullable
	protected ShareSheetViewModel viewModel;
	@Nullable
	protected ShareSheet shareSheet;

	protected ShareSheetBinding(@Nullable Object bindingComponent, @NonNull View rootView, int localFieldCount, @NonNull CommentShareView commentShare, @NonNull RecyclerView recyclerView, @NonNull ShimmerMainBinding headerBinding, @NonNull TextView titleView) {
		super(bindingComponent, rootView, localFieldCount);
		this.commentShare = commentShare;
		this.recyclerView = recyclerView;
		header = headerBinding;
		this.titleView = titleView;
	}

	@NonNull
	public static ShareSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Supplies DataBindingUtil's default component, so only callers that need a specific
		// component use the deprecated four-argument overload.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ShareSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return (ShareSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sheet_share, root, attachToRoot, bindingComponent);
	}

	public abstract void setShareSheet(@Nullable ShareSheet shareSheet);

	public abstract void setViewModel(@Nullable ShareSheetViewModel viewModel);
}
