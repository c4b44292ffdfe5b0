/*
 * Binds one plan row in the home plans list: its time, title, calendar color bar, creator credit,
 * join status icon and row click. The creator comes from the parent invite when one exists.
 * CreatorInfo then decides whether the creator row shows, which name it displays and which object
 * feeds the profile image. userId is fixed for each holder and is passed on so that the viewer's
 * own plans show no creator.
 */
package app.ui.plans;

import app.databinding.HomePlansInviteBinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.CompactNumbersKt;

import app.media.ImageSize;

import app.ui.items.InviteItem;

import co.pridalor.android.R;

import com.pridalor.core.model.event.Plan;
import com.pridalor.core.model.user.Friend;
import com.pridalor.ui.databinding.TextViewKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class PlanItemViewHolder extends RecyclerView.ViewHolder {
  private final long userId;

  private final HomePlansInviteBinding binding;

  public PlanItemViewHolder(long userId, HomePlansInviteBinding binding) {
    super(binding.getRoot());
    this.userId = userId;
    this.binding = binding;
  }

  private static final void onSelectClick(Function0 $onSelectListener, View it) {
    $onSelectListener.invoke();
  }

  public final void bind(Context context, InviteItem item, Function0<Unit> onSelectListener) {
    final HomePlansInviteBinding views = this.binding;
    final Plan plan = item.getPlan();
    // The separator is left null, so the time is formatted in lower case (the callee's defaults).
    final CharSequence displayTime = plan.getDisplayTime(context, item.getDate2(), null, true);
    int creatorVisibility = 0;
    // Time row is GONE when there is no display time, and VISIBLE otherwise.
    if ((displayTime == null || displayTime.length() == 0 ? 1 : 0) != 0) {
      views.timeTxt.setVisibility(View.GONE);
    } else {
      views.timeTxt.setText(displayTime);
      views.timeTxt.setVisibility(View.VISIBLE);
    }

    // The row is set visible again on every bind, so a recycled holder is never left hidden.
    views.container.setVisibility(View.VISIBLE);
    final Drawable dr = views.verticalDivider.getBackground();
    // Only a GradientDrawable background takes the plan's color, and any other drawable keeps its
    // own. Color.parseColor throws IllegalArgumentException for a string it cannot parse.
    if (dr instanceof GradientDrawable) {
      ((GradientDrawable)dr).setColor(Color.parseColor(plan.getCalendarHexcolor()));
    }

    views.titleTxt.setText(plan.getTitle());
    Friend creator = plan.getCreator();
    // A plan that has a parent invite credits the invite's creator instead of its own.
    final Plan invite = plan.getParentInvite();
    if (invite != null) {
      creator = invite.getCreator();
    }

    final CreatorInfo creatorInfo = CreatorInfo.factory.create(context, creator, plan, userId);
    if (!creatorInfo.isVisible()) {
      // 8 is View.GONE. The value stays 0, which is View.VISIBLE, when the creator is visible.
      creatorVisibility = 8;
    }

    views.creatorInfoGroup.setVisibility(creatorVisibility);
    final TextView textViewCreatorName = views.textViewCreatorName;
    TextViewKt.setHtmlText(textViewCreatorName, creatorInfo.getName());
    views.profileImage.bindImage(creatorInfo.getCreator(), ImageSize.Small.INSTANCE);
    // Status flags: 4 = joined, 16 = interested
    int iconStatus;
    // Joined is checked first, so a status of 20 that carries both flags shows the joined icon.
    if (CompactNumbersKt.hasFlag(Integer.valueOf(item.getStatus()), 4)) {
      iconStatus = R.drawable.ic_joined_timeline;
    } else if (CompactNumbersKt.hasFlag(Integer.valueOf(item.getStatus()), 16)) {
      iconStatus = R.drawable.ic_interested_timeline;
    } else {
      iconStatus = R.drawable.ic_unjoined_timeline;
    }

    views.joinStatusIcon.setImageResource(iconStatus);
    // The click listener is replaced on every bind, so only the latest callback fires.
    views.container.setOnClickListener((view)-> onSelectClick(onSelectListener, view));
  }
}
