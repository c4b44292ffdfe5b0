/*
 * Declares a binding with three buttons and five bindable values: a boxed flag, three BubbleAction
 * values (primary, secondary, tertiary) and a FriendCopyOption state. The setters are abstract and
 * implemented by a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bubble.BubbleAction;
import app.bubble.FriendCopyOption;

import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unchecked")
public abstract class ThreeButtonBinding extends ViewDataBinding {

   /**
    * These buttons carry no nullness annotation, so callers should not assume each one is present.
    */
   public final MaterialButton firstButton;
   public final MaterialButton secondButton;
   public final MaterialButton thirdButton;
   @Bindable
   protected Boolean flag;
   @Bindable
   protected BubbleAction primaryData;
   @Bindable
   protected BubbleAction secondaryData;
   @Bindable
   protected BubbleAction tertiaryData;
   @Bindable
   protected FriendCopyOption stateData;


    /**
     * Buttons are assigned in parameter order. Since all three share a type, a subclass must pass
     * them as first, second and third.
     */
    protected ThreeButtonBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton firstButton
        , MaterialButton secondButton
        , MaterialButton thirdButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
            this.secondButton = secondButton;
            this.thirdButton = thirdButton;
    }

    public abstract void setPrimaryData(@Nullable BubbleAction primaryData);

    public abstract void setSecondaryData(@Nullable BubbleAction secondaryData);

    public abstract void setTertiaryData(@Nullable BubbleAction tertiaryData);

    public abstract void setStateData(@Nullable FriendCopyOption stateData);

}
