/*
 * List item for one piece of metadata, identified by a type. It carries optional text, an editable
 * flag, a render scope, a switch-button placeholder and a payload that can be changed later.
 * hasSameContent matches items by type alone, while equals also compares data, canModify and
 * payload. renderScope and switchButtonScope take part in neither check.
 */
package app.ui.items;

import app.social.DataItem;

import com.pridalor.core.model.items.MetaDataType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MetaDataItem extends DataItem {
    private final MetaDataType type;
    private final String data;
    private boolean canModify;

    private final ChatListEntry renderScope;
    /**
     * Changed after construction through setPayload and read by equals, so setting it can change
     * whether two items are equal.
     */
    private Object payload;
    private final Placeholder switchButtonScope;

    public MetaDataItem(MetaDataType type, String data, boolean canModify, ChatListEntry renderScope, Placeholder switchButtonScope) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(renderScope, "renderScope");
        this.type = type;
        this.data = data;
        this.canModify = canModify;
        this.renderScope = renderScope;
        this.switchButtonScope = switchButtonScope;
    }

    public /* synthetic */ MetaDataItem(MetaDataType metaDataType, String str, boolean z, ChatListEntry chatListEntry, Placeholder placeholder, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set mask bit marks an omitted argument: bit 2 makes data null, 4 makes canModify
        // false, 8 makes renderScope Header.INSTANCE and 16 makes switchButtonScope null. For
        // example, mask 6 gives null data and false canModify while keeping the passed scope and
        // placeholder.
        this(metaDataType, (i & 2) != 0 ? null : str, (i & 4) != 0 ? false : z, (i & 8) != 0 ? ChatListEntry.Header.INSTANCE : chatListEntry, (i & 16) != 0 ? null : placeholder);
    }

    public final boolean getCanModify() {
        return this.canModify;
    }

    public final String getData() {
        return this.data;
    }

    public final ChatListEntry getRenderScope() {
        return this.renderScope;
    }

    public final Object getPayload() {
        return this.payload;
    }

    public final Placeholder getSwitchButtonScope() {
        return this.switchButtonScope;
    }

    public final MetaDataType getType() {
        return this.type;
    }

    public final void setPayload(Object obj) {
        this.payload = obj;
    }

    @Override
    public boolean hasSameContent(DataItem other) {
        // Only the type is compared, so two items of the same type with different data or payload
        // still count as the same content.
        return (other instanceof MetaDataItem) && this.type == ((MetaDataItem) other).type;
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof MetaDataItem)
                && this.type == ((MetaDataItem) other).type
                && Intrinsics.areEqual(this.data, ((MetaDataItem) other).data)
                && this.canModify == ((MetaDataItem) other).canModify
                && Intrinsics.areEqual(this.payload, ((MetaDataItem) other).payload);
    }

    @Override
    public int hashCode() {
        // payload is left out of the hash although equals reads it. Equal items still hash alike,
        // because every field used here is also compared in equals.
        MetaDataType metaDataType = this.type;
        int hashCode = metaDataType.hashCode() * 31;
        String str = this.data;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        boolean z = this.canModify;
        // canModify adds 1 when true and 0 when false. A null data adds 0.
        int i = z ? 1 : 0;
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "MetaDataItem(type=" + this.type + ", data=" + this.data + ", canModify=" + this.canModify + ", renderScope=" + this.renderScope + ", switchButtonScope=" + this.switchButtonScope + ")";
    }
}
