package composables;

import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Properties of a modal bottom sheet.
 *
 * @param initialState The initial value of the state
 * @param sheetState The state of the bottom sheet.
 * @param dismissOnBackPress Whether the bottom sheet can be dismissed by pressing the back
 *   button.
 */
public final class ModalBottomSheetProperties {
   public static final ModalBottomSheetProperties.Companion Companion;
   public static final int sheetStateVersion;
   /**
    * initialState has no getter; it only feeds equals, hashCode and toString.
    */
   private final ModalBottomSheetValue initialState;
   private final ModalBottomSheetState sheetState;
   private final boolean dismissOnBackPress;

   public ModalBottomSheetProperties(ModalBottomSheetValue initialState, ModalBottomSheetState sheetState, boolean dismissOnBackPress) {
      Intrinsics.checkNotNullParameter((Object)initialState, "initialState");
      Intrinsics.checkNotNullParameter((Object)sheetState, "sheetState");
      this.initialState = initialState;
      this.sheetState = sheetState;
      this.dismissOnBackPress = dismissOnBackPress;
   }

   // Applies the default for every argument whose bit is set in mask.
   public ModalBottomSheetProperties(ModalBottomSheetValue initialState, ModalBottomSheetState sheetState, boolean dismissOnBackPress, int mask, DefaultConstructorMarker marker) {
      // Bit 1 gives Hidden and bit 4 gives true. Bit 2 replaces sheetState with the result of
      // ModalBottomSheetKt.e, called with the already resolved initial value, so a defaulted state
      // uses the same value as initialState even when that was defaulted too.
      this((mask & 1) != 0 ? ModalBottomSheetValue.Hidden : initialState,
            (mask & 2) != 0 ? ModalBottomSheetKt.e((mask & 1) != 0 ? ModalBottomSheetValue.Hidden : initialState, null, null, false, 14, null) : sheetState,
            (mask & 4) != 0 ? true : dismissOnBackPress);
   }

   /**
    * Mask 7 applies every default, so the false passed here becomes dismissOnBackPress true and
    * the nulls never reach the checked constructor.
    */
   public ModalBottomSheetProperties() {
      this((ModalBottomSheetValue)null, (ModalBottomSheetState)null, false, 7, (DefaultConstructorMarker)null);
   }

   public final boolean isDismissOnBackPress() {
      return this.dismissOnBackPress;
   }

   public final ModalBottomSheetState getSheetState() {
      return this.sheetState;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ModalBottomSheetProperties)) {
         return false;
      }
      ModalBottomSheetProperties properties = (ModalBottomSheetProperties)other;
      if (this.initialState != properties.initialState) {
         return false;
      }
      // Compared with equals, so two separately created sheet states count as different unless
      // their own equals says otherwise.
      if (!Intrinsics.areEqual(this.sheetState, properties.sheetState)) {
         return false;
      }
      return this.dismissOnBackPress == properties.dismissOnBackPress;
   }

   public int hashCode() {
      int initialStateHash = this.initialState.hashCode();
      int sheetStateHash = this.sheetState.hashCode();
      int dismissOnBackPressHash = this.dismissOnBackPress ? 1 : 0;

      return (initialStateHash * 31 + sheetStateHash) * 31 + dismissOnBackPressHash;
   }

   public String toString() {
      return "ModalBottomSheetProperties(initialState=" + this.initialState + ", sheetState=" + this.sheetState + ", dismissOnBackPress=" + this.dismissOnBackPress + ")";
   }

   static {
      Companion = new ModalBottomSheetProperties.Companion((DefaultConstructorMarker)null);
      // Copied once when the class is initialized; later changes to the source are not seen.
      sheetStateVersion = ModalBottomSheetState.e;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
