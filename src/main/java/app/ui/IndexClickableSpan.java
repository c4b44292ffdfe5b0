/*
 * A ClickableSpan that passes its fixed index to a callback when tapped, so several spans in one
 * text can share one handler and still be told apart. Its text is drawn without the underline
 * ClickableSpan adds by default.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexClickableSpan extends ClickableSpan {
   private final int index;
   private final Function1<Integer, Unit> onClick;

   public IndexClickableSpan(int index, Function1<? super Integer, Unit> onClick) {
      super();
      this.index = index;
      this.onClick = (Function1)onClick;
   }

   @Override
   public void onClick(View widget) {
      this.onClick.invoke(this.index);
   }

   @Override
   public void updateDrawState(TextPaint paint) {
      super.updateDrawState(paint);
      // This runs after super.updateDrawState so the link color it applies is kept and only the
      // underline is turned off.
      paint.setUnderlineText(false);
   }
}
