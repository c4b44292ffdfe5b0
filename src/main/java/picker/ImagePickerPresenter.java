package picker;

import androidx.fragment.app.Fragment;

/**
 * The image picker's presenter, written from its caller: the binding of fragment_image_picker
 * (ToolbarRecyclerBinding) takes it as its view model and hands it the action button's click.
 * ImagePickerActivity, which hosts the picker as a fragment, stays out of the build (its picker
 * library is not served).
 */
public class ImagePickerPresenter extends Fragment {

    public void onActionButtonClick() {
        // The action button ends the picking, as the host's back press does.
        requireActivity().onBackPressed();
    }
}
