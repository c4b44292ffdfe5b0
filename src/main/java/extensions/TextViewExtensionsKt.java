/*
 * Kotlin extension compiled to a static method. It copies the text into a SpannableStringBuilder,
 * appends " # ", covers the '#' with an ImageSpan of the given drawable and sets the result on the
 * TextView.
 */
package extensions;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewExtensionsKt {
  public static final void appendImageSpan(TextView $this$appendImageSpan, Spanned spanned,
      int drawableId) {
    // A null receiver or null text throws here, before any text is built.
    Intrinsics.checkNotNullParameter($this$appendImageSpan, "<this>");
    Intrinsics.checkNotNullParameter(spanned, "text");
    // The appended " # " starts at the old length, so the '#' sits at length+1; for example, "Hi"
    // puts the '#' at index 3.
    int start = spanned.length() + 1;
    SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
    builder.append(" # ");
    builder.setSpan(new ImageSpan($this$appendImageSpan.getContext(), drawableId, 2), start, start + 1, 33);
    $this$appendImageSpan.setText(builder);
  }
}
