package picker;

import com.qingmei2.rximagepicker.ui.ICustomPickerView;

/**
 * The image picker's presenter, written from its caller: the binding of fragment_image_picker
 * (ToolbarRecyclerBinding) takes it as its view model and hands it the action button's click.
 * ImagePickerActivity hosts it as its picker view (RxImagePicker's, a stand-in in stubs/): the
 * images picked reach the activity through pickImage().
 */
public class ImagePickerPresenter extends ICustomPickerView {

    public void onActionButtonClick() {
        // The action button ends the picking, as the host's back press does.
        requireActivity().onBackPressed();
    }
}
