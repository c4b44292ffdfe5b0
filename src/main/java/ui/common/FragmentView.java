/*
 * Component contract where only createView is required; binding, teardown, data delivery and
 * refresh default to empty bodies.
 */
package ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface FragmentView {
    View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    default void bindView(View view) {}

    default void onDestroyView2() {}

    default void onDataLoaded(Object data) {}

    default void refresh() {}
}
