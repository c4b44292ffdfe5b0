/*
 * Shows the empty-list prompt for creating a plan. bind fills the message text from an
 * HTML-formatted string resource and makes a tap on that text call the supplied callback. Holders
 * are made through the static factory, which inflates the layout without attaching it to the
 * parent.
 */
package app.ui.plans;

import app.databinding.EmptyInviteListBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class CreatePlanViewHolder extends RecyclerView.ViewHolder {
  private final Context context;

  private final EmptyInviteListBinding binding;

  public static final Factory factory = new Factory();

  public static final int spacing = 8;

  public CreatePlanViewHolder(Context context, EmptyInviteListBinding binding) {
    super(binding.getRoot());
    this.context = context;
    this.binding = binding;
  }

  private static final void onCreateClick(Function0 $onCreateListener, View it) {
    $onCreateListener.invoke();
  }

  public final void bind(Function0<Unit> onCreateListener) {
    this.binding.messageText.setText(HtmlCompat.fromHtml(this.context.getString(R.string.tab_to_create_new_plan), HtmlCompat.FROM_HTML_MODE_LEGACY));
    // Each bind replaces the earlier click listener, so only the latest callback fires on a
    // recycled holder.
    this.binding.messageText.setOnClickListener((view)-> onCreateClick(onCreateListener, view));
  }

  public static final class Factory {
    public final CreatePlanViewHolder create(Context context, ViewGroup parent) {
      // attachToParent is false because the RecyclerView attaches holder views itself.
      final EmptyInviteListBinding inflate = EmptyInviteListBinding.inflate(LayoutInflater.from(context), parent, false);
      return new CreatePlanViewHolder(context, inflate);
    }

    private Factory() {
    }

  }
}
