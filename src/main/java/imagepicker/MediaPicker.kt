package imagepicker

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import co.pridalor.imagepicker.ui.ImagePickerActivity
import com.qingmei2.rximagepicker.ui.ActivityPickerViewController
import io.reactivex.Observable
import pickerresult.PickedItem

/**
 * Opens the app's picker screen (ImagePickerActivity) and hands on what is picked there, one item
 * at a time, until the screen closes. The screen stands on the picker stand-in of stubs/, which
 * opens Android's own picker, so the configuration's limits are the system picker's.
 */
class MediaPicker {
    fun pick(activity: FragmentActivity, configuration: ImagePickerConfiguration): Observable<PickedItem> {
        val results = ActivityPickerViewController.Companion.getInstance().pickImage()
        activity.startActivity(Intent(activity, ImagePickerActivity::class.java))
        return results.map { PickedItem(it.uri) }
    }
}
