package fragments;

import androidx.fragment.app.Fragment;

/**
 * Gives access to a fragment whose type T is bounded to Fragment subclasses.
 */
public interface FragmentHolder<T extends Fragment> {
    T getFragment2();
}
