/*
 * Maps Firestore document change kinds onto the app's DataChangedType: ADDED to ADDED, MODIFIED to
 * UPDATED and REMOVED to DELETED.
 */
package app.chat.model;

import com.google.firebase.firestore.DocumentChange;
import com.pridalor.core.model.DataChangedType;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class FirestoreChangeTypesKt {
   @NotNull
   public static final DataChangedType toDataChangedType(@NotNull DocumentChange.Type type) {
      DataChangedType dataChangedType;
      switch(type) {
      case ADDED:
         dataChangedType = DataChangedType.ADDED;
         break;
      case MODIFIED:
         dataChangedType = DataChangedType.UPDATED;
         break;
      case REMOVED:
         dataChangedType = DataChangedType.DELETED;
         break;
      // Any other constant throws here; a null type throws NullPointerException at the switch
      // before this point is reached.
      default:
         throw new NoWhenBranchMatchedException();
      }

      return dataChangedType;
   }
}
