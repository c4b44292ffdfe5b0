/*
 * Binds a section header row that has a title and an optional view-all button. bind sets the
 * title, shows or hides the button and wires its click to an optional callback. bindWithDefaults
 * fills omitted arguments from a bit mask before it delegates to bind. Views are looked up once in
 * the constructor, and the static factory inflates the header layout.
 */
package app.ui.plans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class InviteHeaderViewHolder extends RecyclerView.ViewHolder {
  private TextView headerText;

  private MaterialButton viewAllButton;

  public static final Factory factory = new Factory();

  public static final int spacing = 8;

  public InviteHeaderViewHolder(View itemView) {
    super(itemView);
    final View findViewById = itemView.findViewById(R.id.header_txt);
    this.headerText = (TextView)findViewById;
    // findViewById returns null when the layout has no such button, so bind checks for null before
    // it touches the button.
    viewAllButton = (MaterialButton) itemView.findViewById(R.id.viewAllBtn);
  }


  // Applies defaults for arguments whose bit is set in mask: 2 = visible (false), 4 = onViewAllClick (null)
  public static void bindWithDefaults(InviteHeaderViewHolder $this, String header, boolean visible, Function0 onViewAllClick, int i, Object $noName) {
    // For example, i = 6 sets both bits, so the button is hidden and tapping it does nothing; i =
    // 0 keeps the passed values.
    visible=(0x00000002 & i)!=0?false:visible;
    onViewAllClick=(0x00000004 & i)!=0?null:onViewAllClick;
    $this.bind(header,visible,onViewAllClick);
  }

  private static final void onViewAllClick(Function0 $onViewAllClick, View it) {
    // A null callback makes the tap a no-op, while the listener itself stays attached.
    if ($onViewAllClick != null) {
      $onViewAllClick.invoke();
    }
  }

  public final void bind(String header, boolean visible, Function0<Unit> onViewAllClick) {
    this.headerText.setText(header);
    View button = (View)this.viewAllButton;
    if (button != null) {
      byte visibility;
      if (visible) {
        visibility = View.VISIBLE;
      } else {
        // Hidden uses INVISIBLE rather than GONE, so the header keeps its layout space.
        visibility = View.INVISIBLE;
      }

      button.setVisibility(visibility);
    }

    button = (View)this.viewAllButton;
    if (button != null) {
      // The listener is replaced on every bind, so a recycled holder never keeps an earlier
      // callback.
      button.setOnClickListener((view)-> onViewAllClick(onViewAllClick, view));
    }
  }

  public static final class Factory {
    public final InviteHeaderViewHolder create(Context context, ViewGroup parent) {
      final View view = LayoutInflater.from(context).inflate(R.layout.invite_header_item, parent, false);
      Object holderFactory = InviteHeaderViewHolder.factory;
      return new InviteHeaderViewHolder(view);
    }

    private Factory() {
    }

  }
}
