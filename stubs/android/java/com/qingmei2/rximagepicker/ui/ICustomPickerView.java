// Stand-in for RxImagePicker's picker view (com.qingmei2.rximagepicker is not served): a headless
// fragment that, once displayed, opens Android's own image picker (ACTION_GET_CONTENT for images)
// and hands each picked image on to pickImage()'s observers as a Result, then completes; a cancelled
// pick completes with no result.
package com.qingmei2.rximagepicker.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qingmei2.rximagepicker.entity.Result;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class ICustomPickerView extends Fragment {
    private static final int REQUEST_PICK = 0x1f0;
    private final PublishSubject<Result> results = PublishSubject.create();

    /** Adds this picker to the activity's container; the system picker opens when it is created. */
    public void display(FragmentActivity activity, int containerId, Object configuration) {
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, this).commit();
    }

    public Observable<Result> pickImage() {
        return results;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        if (resultCode == Activity.RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) results.onNext(new Result(clip.getItemAt(i).getUri()));
            } else if (data.getData() != null) {
                results.onNext(new Result(data.getData()));
            }
        }
        results.onComplete();
    }
}
