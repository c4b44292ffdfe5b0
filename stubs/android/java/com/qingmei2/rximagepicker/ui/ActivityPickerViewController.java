// Stand-in for RxImagePicker's ActivityPickerViewController (com.qingmei2.rximagepicker is not
// served): the one place where the picker activity's results, error and end are gathered, as an
// Observable of Result.
package com.qingmei2.rximagepicker.ui;

import com.qingmei2.rximagepicker.entity.Result;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public final class ActivityPickerViewController {
    public static final Companion Companion = new Companion();
    private static final ActivityPickerViewController INSTANCE = new ActivityPickerViewController();

    private PublishSubject<Result> results = PublishSubject.create();

    /** The results of the pick that starts now, until the picker activity ends. */
    public Observable<Result> pickImage() {
        results = PublishSubject.create();
        return results;
    }

    public void emitResult(Result result) {
        results.onNext(result);
    }

    public void emitError(Throwable error) {
        results.onError(error);
    }

    public void endPickImage() {
        results.onComplete();
    }

    public static final class Companion {
        private Companion() {
        }

        public static ActivityPickerViewController getInstance() {
            return INSTANCE;
        }
    }
}
