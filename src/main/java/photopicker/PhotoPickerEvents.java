package photopicker;

import app.core.CroppingData;

import java.io.File;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

/**
 * an interface for handling photo picker clicks or actions.
 */
public interface PhotoPickerEvents {
  /**
   * Each method returns a callback instead of handling the event, and the caller invokes what it
   * gets back. The Integer passed to the image count callback is the count value.
   */
  Function1<CroppingData, Unit> onImageSelected();

  Function1<File, Unit> onFileSelected();

  Function1<Integer, Unit> onImageCountChanged();

  Function0<Unit> onCameraClicked();

  Function0<Unit> onGalleryClicked();

  Function1<String, Unit> onTextSelected();

  Function0<Unit> onBackClicked();

  Function0<Unit> onDoneClicked();

  Function0<Unit> onCropClicked();

  Function1<String, Unit> onUrlSelected();
}
