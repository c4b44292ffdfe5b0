package com.pridalor.core.model.people;

import android.content.Context;
import android.os.Parcelable;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public interface IRLContactDataToInvite extends Parcelable {

    String getCustomName();

    int getType();

    String getValue();

    boolean isPhone();

    String getName(Context context);

    Map<String, Object> toParams();

    boolean isSameContent(Object other);

    // Default implementations for the interface methods
    final class InviteEquality {

        /**
         * Matches only on value, type and custom name. Anything that is not an
         * IRLContactDataToInvite never matches.
         */
        public static boolean isSameContact(IRLContactDataToInvite self, Object other) {
            if (other instanceof IRLContactDataToInvite) {
                IRLContactDataToInvite o = (IRLContactDataToInvite) other;
                return Intrinsics.areEqual(o.getValue(), self.getValue())
                        && o.getType() == self.getType()
                        && Intrinsics.areEqual(o.getCustomName(), self.getCustomName());
            }
            return false;
        }

        /**
         * Fallback answer: always false, whatever the contact holds.
         */
        public static boolean isPhone(IRLContactDataToInvite self) {
            return false;
        }
    }
}
