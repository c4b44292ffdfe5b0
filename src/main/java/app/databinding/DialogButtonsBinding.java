/*
 * Abstract data binding base for a dialog with a positive and a negative button and two dividers.
 * It stores the views and holds title, message and button strings for subclasses to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    /**
     * Protected for subclasses to fill; the constructor leaves all four strings null.
     */
    protected String titleText;
    protected String messageText;
    protected String positiveText;
    protected String negativeText;

    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final View topDivider;
    public final View bottomDivider;

    protected DialogButtonsBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton positiveButton, MaterialButton negativeButton, View topDivider, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);

        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
