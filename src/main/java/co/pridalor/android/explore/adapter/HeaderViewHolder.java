/*
 * Renders the header row for one search-results section. Companion.create inflates the row layout
 * without attaching it. bind is then called for each position to fill in the section title, a "see
 * all" button wired to the given callback, and a top separator that appears only above sections
 * after the first. Because the holder is recycled, bind sets every piece of view state it touches
 * on each call rather than relying on what the previous bind left.
 */
package co.pridalor.android.explore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.explore.domain.entities.SearchSection;

import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.extentions.ViewKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.explore.model.SearchResultSectionHeader;

import app.avatar2.ActionRowBinding;

import co.pridalor.android.R;

/**
 * View holder for the section header.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
  public static final HeaderViewHolder.Companion Companion = new HeaderViewHolder.Companion(null);
  public static final int $stable = 8;
  private final ActionRowBinding binding;

  public HeaderViewHolder(ActionRowBinding binding) {
    super((View)binding.getRoot());
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.binding = binding;
  }

  /**
   * Maps each of the four sections to its string resource. Any other value throws
   * NoWhenBranchMatchedException, and a null section throws as soon as the switch reads it.
   */
  private String getSectionTitle(SearchSection section) {
    int restId;
    switch (section) {
      case TOP:
        restId = R.string.top;
        break;
      case GROUPS:
        restId = R.string.groups;
        break;
      case EVENTS:
        restId = R.string.events;
        break;
      case PEOPLE:
        restId = R.string.people;
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    String title = this.itemView.getResources().getString(restId);
    Intrinsics.checkNotNullExpressionValue(title, "itemView.resources.getString(restId)");
    return title;
  }

  /**
   * Fills every view the row shows; the section title is resolved from the item's section through
   * getSectionTitle.
   */
  public final void bind(SearchResultSectionHeader headerItem, int sectionNumber, Function0<Unit> seeMoreClicked) {
    Intrinsics.checkNotNullParameter(headerItem, "headerItem");
    ActionRowBinding rowBinding = this.binding;
    rowBinding.labelText.setText((CharSequence)this.getSectionTitle(headerItem.getSection()));
    MaterialButton button = rowBinding.button;
    Intrinsics.checkNotNullExpressionValue(button, "actionButton");
    ViewKt.setShown((View)button, true);
    rowBinding.button.setText((CharSequence)this.itemView.getResources().getString(R.string.see_all));
    // The button itself is always enabled. Whether a tap does anything is left to the isEnabled
    // flag passed to setClickableWithAction below.
    rowBinding.button.setEnabled(true);
    button = rowBinding.button;
    Intrinsics.checkNotNullExpressionValue(button, "actionButton");
    // The item's isEnabled flag and the seeMoreClicked callback are both handed to
    // setClickableWithAction.
    ViewKt.setClickableWithAction((View)button, headerItem.isEnabled(), seeMoreClicked);
    // Clears any background the row view carries, so the header is drawn without one.
    this.itemView.setBackground(null);
    View space = rowBinding.separatorTop;
    Intrinsics.checkNotNullExpressionValue(space, "space");
    // Section 0 hides the separator, so the first header sits flush at the top; section 1 and
    // every later one show it.
    ViewKt.setShown(space, sectionNumber > 0);
  }

  public static final class Companion {
    public static HeaderViewHolder create(Context context, ViewGroup parent) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because RecyclerView adds the item view to the parent itself.
      ActionRowBinding binding = ActionRowBinding.inflate(LayoutInflater.from(context), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026(context), parent, false)");
      return new HeaderViewHolder(binding);
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
