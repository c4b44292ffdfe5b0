/*
 * Reports screenshots to subclasses by watching the device's external image store while the
 * fragment is started. The observer is built once in the constructor, registered in onStart and
 * unregistered in onStop, so change callbacks arrive only between those two calls. For each change
 * it checks the injected PermissionStore, turns the uri into a file path, and keeps paths that
 * contain "screenshot" in any letter case. Subclasses override onScreenshotTaken and
 * onPermissionDenied, which do nothing here.
 */
package com.pridalor.ui.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import java.util.Locale;
import java.util.Objects;

import app.util.FileUtils;
import appsupport.PermissionStore;

public class ScreenshotObserverFragment extends InjectableFragment {
    /**
     * Last path passed to onScreenshotTaken, used to drop a repeat of the same file.
     */
    private String lastPath;
    private final ContentObserver screenshotObserver;

	/**
	 * Injected before use; getPermissionHelper throws until it is set, and each change callback
	 * reads it.
	 */
	@javax.inject.Inject
	public PermissionStore permissionHelper;

    public ScreenshotObserverFragment() {
        super();
        // A Handler made with no arguments uses the looper of the thread that builds the fragment,
        // so onChange runs on that thread.
        Handler handler = new Handler();
        screenshotObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                super.onChange(selfChange, uri);
                // Without permission every change calls onPermissionDenied, and lastPath is left
                // as it was.
                if (checkPermission()) {
                    if (uri != null) {
                        FileUtils fileUtils = FileUtils.INSTANCE;
                        Context context = requireContext();
                        String path = fileUtils.getPathFromUri2(context, uri);
                        // Report each new screenshot file only once
                        if (path != null && containsScreenshotKeyword(path) && !Objects.equals(path, lastPath)) {
                            // Only the single latest path is kept, so changes for A, A, B, A
                            // report A, B, A: a path is skipped only when it directly repeats.
                            lastPath = path;
                            onScreenshotTaken(path);
                        }
                    }
                } else {
                    onPermissionDenied();
                }

            }
        };
    }

    private boolean checkPermission() {
        return getPermissionHelper().isPermissionGranted();
    }

    @Override
    public void onStart() {
        super.onStart();
        ContentResolver contentResolver = requireContext().getContentResolver();
        if (contentResolver != null) {
            // The true flag also reports changes to uris below the images collection, such as
            // single items.
            contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, screenshotObserver);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        ContentResolver contentResolver = requireContext().getContentResolver();
        // Unregistering here pairs with registering in onStart, so one observer is never added
        // twice.
        if (contentResolver != null) {
            contentResolver.unregisterContentObserver(screenshotObserver);
        }
    }

    protected void onPermissionDenied() {

    }

    /**
     * Matching uses the default locale's lower case, so "Screenshot_1.png" and "SCREENSHOTS/a.png"
     * both match.
     */
    private boolean containsScreenshotKeyword(String filePath) {
        Locale locale = Locale.getDefault();
        String lowerCase = filePath.toLowerCase(locale);
        return lowerCase.contains("screenshot");
    }

    protected void onScreenshotTaken(String path) {
    }

    public final PermissionStore getPermissionHelper() {
		PermissionStore permissionStore = permissionHelper;
		if (permissionStore != null) return permissionStore;
		throw new IllegalStateException("permissionHelper has not been initialized");
    }


}
