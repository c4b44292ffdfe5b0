/*
 * Exposes PreviewMediaViewModel's simple class name, computed once at class initialization, as a
 * tag.
 */
package app.chat.factories;

import co.pridalor.android.features.chat.media.PreviewMediaViewModel;

public final class PreviewMediaTagHolder {
  private static final String tag;

  static {
    tag = PreviewMediaViewModel.class.getSimpleName();
  }

  public static final String getTag() {
    return tag;
  }
}
