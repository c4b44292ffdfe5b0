/*
 * Shows a suggested group together with the viewer's invited flag, and reports an invite change as
 * a payload.
 */
package app.ui.items;

import app.social.DataItem;
import com.pridalor.core.model.group.SuggestedGroup;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestedGroupItem extends DataItem {
    private final boolean isInvited;
    private final SuggestedGroup suggestedGroup;

    public SuggestedGroupItem(SuggestedGroup suggestedGroup, boolean isInvited) {
        Intrinsics.checkNotNullParameter(suggestedGroup, "suggestedGroup");
        this.suggestedGroup = suggestedGroup;
        this.isInvited = isInvited;
    }

    @Override
    public boolean isSameAs(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // The argument must be a SuggestedGroupItem; any other DataItem fails this cast with a
        // ClassCastException.
        SuggestedGroupItem suggestedGroupItem = (SuggestedGroupItem) other;
        // Same means an equal invited flag and isSameContent on the two groups.
        return suggestedGroupItem.isInvited == this.isInvited && this.suggestedGroup.isSameContent(suggestedGroupItem.suggestedGroup);
    }

    public final SuggestedGroup getSuggestedGroup() {
        return this.suggestedGroup;
    }

    @Override
    public boolean hasSameContent(DataItem other) {
        // Content identity uses isSameSuggestedGroup and ignores the invited flag.
        return (other instanceof SuggestedGroupItem) && this.suggestedGroup.isSameSuggestedGroup(((SuggestedGroupItem) other).suggestedGroup);
    }

    public Object getChangePayload(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Only a change of invited flag yields a payload. Example: this item invited and the other
        // not gives Boolean.TRUE; equal flags or another item type give null.
        if (!(other instanceof SuggestedGroupItem) || ((SuggestedGroupItem) other).isInvited == this.isInvited) {
            return null;
        }
        return Boolean.valueOf(this.isInvited);
    }
}
