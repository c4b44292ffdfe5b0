/*
 * Binds an invite detail row that contains three included action-item layouts. This binding pushes
 * action, icon, label, handler, selection state and invitee into each of them. The listener
 * supplies a plan whose public flag hides the right button. The callback becomes the handler of
 * every button. The view model's status bits decide which buttons show their icon and which icon
 * resource id each one gets. Setters and observed-field callbacks set bits in mDirtyFlags.
 * executeBindings reads and clears those bits, updates the children group by group, then runs the
 * children's own pending bindings. Context, fragment and flag are only stored.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import co.pridalor.android.R;
import co.pridalor.android.features.createinvite.inviteaction.EventActionFragment;
import co.pridalor.android.features.createinvite.inviteaction.InviteActionFragmentHandler;
import co.pridalor.android.features.createinvite.inviteaction.InviteActionListener;
import co.pridalor.android.features.createinvite.inviteaction.InviteActionViewModel;

import app.ui.items.InviteItem;

import com.pridalor.core.model.event.Plan;

public class InviteDetailBinding2 extends InviteActionButtonsBinding {
  @Nullable
  private static final IncludedLayouts includes;

  static {
       // Four slots: the includes are registered on slot 0, the root, and slots 1 to 3 are the
       // three included action items, all built from the same layout.
       includes = new IncludedLayouts(4);
      includes.setIncludes(0,
      new String[] {"invite_detail_action_item", "invite_detail_action_item", "invite_detail_action_item"},
      new int[] {1, 2, 3},
      new int[] {R.layout.invite_detail_action_item, R.layout.invite_detail_action_item, R.layout.invite_detail_action_item});
  }
  @Nullable
  private static final SparseIntArray viewIdMap = null;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bits 0x1, 0x2 and 0x4 mark child changes, 0x8 the view model, 0x10 the listener, 0x40 the
   * callback, 0x200 a status-field change and 0x400 a full invalidation. Higher bits are set only
   * in the local copy inside executeBindings.
   */
  private long mDirtyFlags = -1L;

  public InviteDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
  }

  private InviteDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The included bindings go to the parent in slot order 3, 1, 2, with 4 as the local field
    // count. Each one is then registered through setContainedBinding so that this binding is its
    // container.
    super(bindingComponent, root, 4, (InviteActionItemBinding) bindings[3], (InviteActionItemBinding) bindings[1], (InviteActionItemBinding) bindings[2]
    );
      this.setContainedBinding(this.leftButton);
      this.setContainedBinding(this.centerButton);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setContainedBinding(this.rightButton);
    this.setRootTag(root);
    // invalidate flags to cache result
    invalidateAll();
  }

  /**
   * @inheritDoc
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // The binding is pending if it has its own dirty bits or if any of the three children
        // does.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
      if (this.centerButton.hasPendingBindings()) {
          return true;
      }
      if (this.rightButton.hasPendingBindings()) {
          return true;
      }
      if (this.leftButton.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  /**
   * @inheritDoc
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x400 is a full invalidation. It matches every mask tested in executeBindings (0x410,
        // 0x608, 0x400 and 0x440), so all child setters run on the next pass. The three children
        // are invalidated as well.
        mDirtyFlags = 1024;
    }
      this.centerButton.invalidateAll();
      this.rightButton.invalidateAll();
      this.leftButton.invalidateAll();
    requestRebind();
  }

  /**
   * @inheritDoc
   */
  @Override
  protected boolean onFieldChange(
    final int localFieldId, final Object object, final int fieldId) {
    // Local field 3 is the view model registered in setViewModel. Fields 0 to 2 go to the per-item
    // handlers, which react only to fieldId 0.
    switch (localFieldId) {
      case 0 :
        return onChangeItem0((InviteActionItemBinding) object, fieldId);
      case 1 :
        return onChangeItem1((InviteActionItemBinding) object, fieldId);
      case 2 :
        return onChangeItem2((InviteActionItemBinding) object, fieldId);
      case 3 :
        return onChangeViewModel((InviteActionViewModel) object, fieldId);
    }
    return false;
  }

  /**
   * @inheritDoc
   */
  @Override
  public void setListener(@Nullable InviteItem Listener) {
    // Sets bit 0x10, which drives the plan-visibility and invitee block. 62 is the same id that
    // setVariable uses for this setter.
    this.listener = Listener;
    synchronized (this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  /**
   * @inheritDoc
   */
  @Override
  public void setCallback(@Nullable InviteActionListener ActionListener) {
    // Bit 0x40 selects only the handler block in executeBindings.
    this.callback = ActionListener;
    synchronized (this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  /**
   * @inheritDoc
   */
  @Override
  public void setViewModel(@Nullable InviteActionViewModel ViewModel) {
    // Registers the view model as local field 3, so that its property changes reach onFieldChange.
    // Any object observed before in that slot is replaced.
    updateRegistration(3, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(116);
    super.requestRebind();
  }

  /**
   * @inheritDoc
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    InviteItem listener = this.listener;
    InviteActionListener actionListener = this.callback;
    InviteActionViewModel viewModel = this.viewModel;
    int rightButtonVisibility = 0;
    // 0x410 means the listener changed (0x10) or a full invalidation (0x400).
    if ((dirtyFlags & 0x410L) != 0) {
        Plan plan = null;
        if (listener != null) {
          // read item.plan
          plan = listener.getPlan();
        }
        boolean planPublic = false;
        if (plan != null) {
          // read item.plan.public
          planPublic = plan.isPublic();
        }

        // These bits go only into the local copy, which is discarded when the method returns.
        if ((dirtyFlags & 0x410L) != 0) {
            if (planPublic) {
                dirtyFlags |= 0x40000L;
            }
            else {
                dirtyFlags |= 0x20000L;
            }
        }

        // read item.plan.public ? View.GONE : View.VISIBLE
        rightButtonVisibility = planPublic ? View.GONE : View.VISIBLE;
    }

    boolean joined = false;
    boolean interested = false;
    boolean nextTime = false;
    int joinedStatus = 0;
    int interestedStatus = 0;
    int nextTimeStatus = 0;
    // 0x608 means a new view model (0x8), a change to its status field (0x200) or a full
    // invalidation (0x400).
    if ((dirtyFlags & 0x608L) != 0) {
        int status = 0;
        if (viewModel != null) {
          // read viewModel.status
          status = viewModel.getStatus();
        }

        // Each button tests one status bit: 4 for joined, 0x10 for interested and 0x80 for next
        // time. For example, status 0x14 makes joined and interested true and nextTime false. A
        // null view model leaves status at 0, so all three are false.
        joined = (status & 4) > 0;
        interested = (status & 0x10) > 0;
        nextTime = (status & 0x80) > 0;

        if ((dirtyFlags & 0x608L) != 0) {
            if (nextTime) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
        }
        if ((dirtyFlags & 0x608L) != 0) {
            if (joined) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
        }
        if ((dirtyFlags & 0x608L) != 0) {
            if (interested) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }
        }

        // Each state picks one of two ids: joined gives 4 or 2, interested 16 or 8, and next time
        // 128 or 4096. For status 0x14 this yields 4, 16 and 4096.
        joinedStatus = joined ? 4 : 2;
        interestedStatus = interested ? 16 : 8;
        nextTimeStatus = nextTime ? 128 : 4096;
    }
        // Action, icon and label depend on no variable, so they are set only on a full
        // invalidation.
        if ((dirtyFlags & 0x400L) != 0) {
            this.leftButton.setAction(InviteActionFragmentHandler.InviteAction.JOIN);
            this.leftButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_joined_plan_selector));
            this.leftButton.setLabel(getRoot().getResources().getString(R.string.join));
            this.centerButton.setAction(InviteActionFragmentHandler.InviteAction.INTEREST);
            this.centerButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_interested_plan_selector));
            this.centerButton.setLabel(getRoot().getResources().getString(R.string.interested));
            this.rightButton.setAction(InviteActionFragmentHandler.InviteAction.NEXT_TIME);
            this.rightButton.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_next_time_plan_selector));
            this.rightButton.setLabel(getRoot().getResources().getString(R.string.next_time));
        }
        // The same callback handler is given to all three buttons.
        if ((dirtyFlags & 0x440L) != 0) {
            this.leftButton.setHandler(actionListener);
            this.centerButton.setHandler(actionListener);
            this.rightButton.setHandler(actionListener);
        }
        // Each button shows its icon only when its own status bit is set.
        if ((dirtyFlags & 0x608L) != 0) {
            this.leftButton.setShowIcon(joined);
            this.leftButton.setIconResId(joinedStatus);
            this.centerButton.setShowIcon(interested);
            this.centerButton.setIconResId(interestedStatus);
            this.rightButton.setShowIcon(nextTime);
            this.rightButton.setIconResId(nextTimeStatus);
        }
        // Only the right button's root visibility changes; the left and center buttons keep
        // whatever visibility their layout gives them.
        if ((dirtyFlags & 0x410L) != 0) {
            this.leftButton.setInvitee(listener);
            this.centerButton.setInvitee(listener);
            this.rightButton.getRoot().setVisibility(rightButtonVisibility);
            this.rightButton.setInvitee(listener);
        }
    // The children run their pending bindings after the setters above, so the new values take
    // effect in this same pass.
    executeBindingsOn(this.centerButton);
    executeBindingsOn(this.rightButton);
    executeBindingsOn(this.leftButton);
  }

  /**
   * @inheritDoc
   */
  @Override
  public void setContext(@Nullable Context Context) {
    // Stored only: no dirty bit is set, and executeBindings does not read this field.
    this.context = Context;
  }

  /**
   * @inheritDoc
   */
  @Override
  public void setFragment(@Nullable EventActionFragment Fragment) {
    this.fragment = Fragment;
  }

  /**
   * @inheritDoc
   */
  @Override
  public void setFlag(@Nullable Boolean Flag) {
    this.flag = Flag;
  }
    private boolean onChangeItem0(InviteActionItemBinding item0, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
          this.mDirtyFlags |= 0x1L;
        }
        return true;
      }
      return false;
    }
    private boolean onChangeItem2(InviteActionItemBinding item2, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
          this.mDirtyFlags |= 0x4L;
        }
        return true;
      }
      return false;
    }
    private boolean onChangeItem1(InviteActionItemBinding item1, int fieldId) {
      if (fieldId == 0) {
        synchronized(this) {
          this.mDirtyFlags |= 0x2L;
        }
        return true;
      }
      return false;
    }
    private boolean onChangeViewModel(InviteActionViewModel ViewModel, int fieldId) {
      // fieldId 0 means the whole view model changed. fieldId 99 sets 0x200, which reruns only the
      // status-driven block.
      if (fieldId == 0) {
        synchronized(this) {
          this.mDirtyFlags |= 0x8L;
        }
        return true;
      }
      else if (fieldId == 99) {
        synchronized(this) {
          this.mDirtyFlags |= 0x200L;
        }
        return true;
      }
      return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only ids 62, 50 and 116 are accepted. Context, fragment and flag cannot be set through
        // this method.
        boolean variableSet = true;
        if (62 == variableId) {
            setListener((InviteItem) variable);
        }
        else if (50 == variableId) {
            setCallback((InviteActionListener) variable);
        }
        else if (116 == variableId) {
            setViewModel((InviteActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
