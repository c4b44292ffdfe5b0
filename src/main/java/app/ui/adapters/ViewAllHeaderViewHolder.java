package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.extentions.ViewKt;

import app.databinding.ListHeaderItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * List header with a title and an optional view-all button. bind shows the button and routes its
 * clicks to the given function when one is passed, hides the button otherwise, and then sets the
 * title.
 */
public final class ViewAllHeaderViewHolder extends RecyclerView.ViewHolder {
    public static final Factory Companion = new Factory(null);
    public static final int DEFAULT_SPACING = 8;
    private final ListHeaderItemBinding binding;

    public ViewAllHeaderViewHolder(ListHeaderItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * Click target for the button: the clicked view is ignored, and only the captured function
     * runs.
     */
    private static final void onViewAllClicked(Function0 function0, View view) {
        Intrinsics.checkNotNullParameter(function0, "$listener");
        function0.invoke();
    }

    public final void bind(String title, final Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(title, "title");
        // unit stays null when no function is passed and becomes Unit.INSTANCE once the button is
        // set up; the later check uses it to choose the hide branch.
        Unit unit = null;
        if (function0 != null) {
            MaterialButton materialButton = this.binding.viewAllButton;
            Intrinsics.checkNotNullExpressionValue(materialButton, "binding.viewAllButton");
            ViewKt.show(materialButton);
            // Each bind with a function replaces any earlier listener, so a recycled header calls
            // only the most recent function.
            this.binding.viewAllButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ViewAllHeaderViewHolder.onViewAllClicked(function0, view);
                }
            });
            unit = Unit.INSTANCE;
        }
        // With a null function, the button is hidden; the title is still set below in both cases.
        if (unit == null) {
            MaterialButton materialButton2 = this.binding.viewAllButton;
            Intrinsics.checkNotNullExpressionValue(materialButton2, "binding.viewAllButton");
            ViewKt.hide(materialButton2);
        }
        this.binding.titleText.setText(title);
    }

    /**
     * Helper for calls that omit the function argument: when bit 2 of the mask is set, the
     * function becomes null, so bind hides the button. With mask 0, the passed function is kept,
     * and the final argument is unused.
     */
    public static void bind$default(ViewAllHeaderViewHolder viewAllHeaderViewHolder, String str, Function0 function0, int i, Object obj) {
        if ((i & 2) != 0) {
            function0 = null;
        }
        viewAllHeaderViewHolder.bind(str, function0);
    }

    public static final class Factory {
        private Factory() {
        }

        public final ViewAllHeaderViewHolder create(Context context, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parent, "parent");
            ListHeaderItemBinding binding = ListHeaderItemBinding.inflate(LayoutInflater.from(context), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");
            return new ViewAllHeaderViewHolder(binding);
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
