/*
 * Describes where a state view comes from: either a layout resource id to inflate on demand, or a
 * ready View instance reused every time. MultiStateLayout tells the two apart with instanceof and
 * builds or fetches the view accordingly. Both kinds compare by their single field.
 */
package com.pridalor.ui.widget.multistatelayout;

import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class StateSource {
    private StateSource() {
    }
    
    /**
     * The marker argument is ignored; this constructor only forwards to the private one so the
     * nested subclasses have one to call.
     */
    public StateSource(DefaultConstructorMarker marker) {
        this();
    }
    
    /**
     * Equal when the resource ids match, and the hash is the id itself, so two sources for one
     * layout are interchangeable.
     */
    public static final class Layout2 extends StateSource {
        private final int layoutResId;
        
        public Layout2(int layoutResId) {
            super((DefaultConstructorMarker) null);
            this.layoutResId = layoutResId;
        }
        
        public final int getLayoutResId() {
            return this.layoutResId;
        }
        
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Layout2)) {
                return false;
            }
            Layout2 layout = (Layout2) other;
            return this.layoutResId == layout.layoutResId;
        }
        
        @Override
        public int hashCode() {
            return this.layoutResId;
        }
        
        @Override
        public String toString() {
            return "Layout(layoutResId=" + this.layoutResId + ')';
        }
    }
    
    /**
     * Holds one View that MultiStateLayout attaches directly, so the same view object is reused
     * each time its state is shown.
     */
    public static final class InteractiveView extends StateSource {
        private final View view;
        
        public InteractiveView(View view) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
        }
        
        public final View getView() {
            return this.view;
        }
        
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof InteractiveView)) {
                return false;
            }
            InteractiveView interactiveView = (InteractiveView) other;
            // Equality delegates to the held view's equals, and the hash to its hashCode.
            if (!Intrinsics.areEqual(this.view, interactiveView.view)) {
                return false;
            }
            return true;
        }
        
        @Override
        public int hashCode() {
            return this.view.hashCode();
        }
        
        @Override
        public String toString() {
            return "InteractiveView(view=" + this.view + ')';
        }
    }
}
