/*
 * Binds a curated-events promotion card to an Account and an enabled flag. When enabled, the card
 * shows the action button and avatar, hides the name text, and has no margin or corner radius.
 * When disabled, it shows the reverse with a medium margin and the default radius. Taps on the two
 * buttons go through onItemClick by index to the account. Setters mark dirtyFlags and request a
 * rebind, and executeBindings clears the flags and applies only the groups those flags select. The
 * status and detail texts are filled from HTML string resources only on a full rebind.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.click.IndexedClickListener;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pridalor.ui.databinding.BindingAdapterUtilsKt;
import com.pridalor.ui.databinding.TextViewKt;

import subscription.ui.Account;

public class CuratedEventsCardBinding extends SubscribeAccountsItemBinding implements IndexedClickListener.IndexedClickHandler {
  private static final ViewDataBinding.IncludedLayouts sCallbacksUnused = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Registering mTitleTxt under 7 makes mapBindings store that view in slot 7, which is why the
    // constructor passes map[7] to the superclass.
    sViewsWithIds.put(R.id.mTitleTxt, 7);
  }
  // bit 0: enabled, bit 1: account, bit 2: rebind everything
  private long dirtyFlags = -1L;
  // views
  private final MaterialCardView card;
  private final MaterialButton button;
  private final View.OnClickListener buttonClickListener;
  private final View.OnClickListener cardClickListener;

  public CuratedEventsCardBinding(DataBindingComponent c, View root) {
    // 8 is the length of the view array, slots 0 to 7, which covers every index read in the
    // constructor.
    this(c, root, ViewDataBinding.mapBindings(c, root, 8, sCallbacksUnused, sViewsWithIds));
  }

  private CuratedEventsCardBinding(DataBindingComponent c, View root, Object[] map) {
    super(c
        , root, 0
        , (MaterialButton) map[1]
        , (ImageView) map[2]
        , (TextView) map[3]
        , (TextView) map[7]
        , (TextView) map[4]
        , (TextView) map[5]
    );
    // mapBindings found these views through their layout tags; once the references are held, the
    // tags are cleared.
    this.actionButton.setTag(null);
    this.avatarImage.setTag(null);
    this.nameText.setTag(null);
    this.card = (MaterialCardView) map[0];
    this.card.setTag(null);
    this.button = (MaterialButton) map[6];
    this.button.setTag(null);
    this.statusText.setTag(null);
    this.detailText.setTag(null);
    setRootTag(root);
    // Index 1 goes to actionButton, which calls onCarouselMoreTapped; index 2 goes to button, which
    // calls onSeeAllTapped.
    this.buttonClickListener = new IndexedClickListener(this, 1);
    this.cardClickListener = new IndexedClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 2 by itself passes both masks used in executeBindings (0x5 and 0x4), so one bit
        // forces every view update.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final void onItemClick(int index, View view) {
    // Only indexes 1 and 2 do anything; any other index is ignored. In both branches a null
    // account makes the tap do nothing.
    if (index != 1) {
      if (index == 2) {
        Account account = this.account;
        if (account != null) {
          account.onSeeAllTapped();
        }
      }
    } else {
      Account account = this.account;
      if (account != null) {
        account.onCarouselMoreTapped();
      }
    }
  }

  @Override
  public void setEnabled(Boolean Enabled) {
    this.enabled = Enabled;
    synchronized (this) {
        dirtyFlags |= 0x1L;
    }
    // 14 is the id that setVariable maps to setEnabled.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setAccount(Account Account) {
    this.account = Account;
    synchronized (this) {
        // Bit 1 is not tested by any mask in executeBindings: no view shows the account, and
        // onItemClick reads the field when the tap happens.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    Boolean enabled = this.enabled;
    float cardMargin = 0f;
    boolean baseEnabled = false;
    boolean enabledNot = false;
    float cardCornerRadius = 0f;
    // Mask 0x5 is bit 0 (enabled) or bit 2 (full rebind). safeUnbox turns a null enabled into
    // false, so null gives the disabled look.
    if ((dirtyFlags & 0x5L) != 0) {
        baseEnabled = ViewDataBinding.safeUnbox(enabled);
        if((dirtyFlags & 0x5L) != 0) {
            if(baseEnabled) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }

        boolean enabled5 = !baseEnabled;
        Resources cardResources = this.card.getResources();

        // For example, enabled true gives R.dimen.zero for both margin and radius; false or null
        // gives margin_medium and cardview_default_radius. getDimension returns the values in
        // pixels.
        cardMargin = baseEnabled ? cardResources.getDimension(R.dimen.zero) : cardResources.getDimension(R.dimen.margin_medium);
        cardCornerRadius = baseEnabled ? this.card.getResources().getDimension(R.dimen.zero) : this.card.getResources().getDimension(R.dimen.cardview_default_radius);
        // enabledNot is the negation of baseEnabled, so nameText is shown exactly when the action
        // button and avatar are hidden.
        enabledNot = ViewDataBinding.safeUnbox(enabled5);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.actionButton, baseEnabled);
        BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.avatarImage, baseEnabled);
        BindingAdapterUtilsKt.setVisibleOrGoneFlag(this.nameText, enabledNot);
        BindingAdapterUtilsKt.setMarginsDp(this.card, cardMargin);
        this.card.setRadius(cardCornerRadius);
    }
    // The listeners and the two HTML texts depend only on bit 2, so they are applied once per
    // invalidateAll and not when enabled or account changes.
    if ((dirtyFlags & 0x4L) != 0) {
        this.actionButton.setOnClickListener(buttonClickListener);
        this.button.setOnClickListener(cardClickListener);
        TextView statusText = this.statusText;
        // The string resource goes through setHtmlText instead of plain setText, so markup inside
        // the resource is rendered.
        TextViewKt.setHtmlText(statusText, statusText.getResources().getString(R.string.get_curated_events));
        TextView detailText = this.detailText;
        TextViewKt.setHtmlText(detailText, detailText.getResources().getString(R.string.never_miss_your_favorites));
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (66 == variableId) {
            setAccount((Account) variable);
        }
        else {
            variableSet = false;
        }
        // Returns false for any id other than 14 or 66, so the caller knows this layout did not
        // take the variable.
        return variableSet;
    }
}
