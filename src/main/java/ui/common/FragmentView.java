package ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface FragmentView {
    View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle);

    void bindView(View view);

    void onDestroyView2();

    /**
     * data is untyped, so implementations must cast it themselves.
     */
    void onDataLoaded(Object data);

    void refresh();
}
