/*
 * Draws thread-reply guide strokes behind the RecyclerView's items. The constructor works out the
 * geometry once from resources: the stroke's x position and how far below each item's top it
 * starts. onDraw walks the visible children and looks each one up in the adapter. For chat items,
 * it draws either a plain vertical line or a line topped by an upward arrowhead, depending on the
 * item's reply indicator state.
 */
package chat.threads.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;
import co.pridalor.android.features.chat.threads.ui.adapter.ThreadMessageAdapter;

import com.pridalor.core.model.items.ChatItem;
import com.pridalor.core.presentation.chat.viewstates.threadreplies.ReplyIndicatorState;

import kotlin.jvm.internal.Intrinsics;

import app.social.DataItem;

import app.ui.ContextKt;

import app.util.DpConverter;

public final class ReplyIndicatorDecoration extends RecyclerView.ItemDecoration {
  private final Context context;

  private final ThreadMessageAdapter threadsAdapter;

  public ReplyIndicatorDecoration(Context context, ThreadMessageAdapter threadsAdapter) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(threadsAdapter, "threadsAdapter");
    this.context = context;
    this.threadsAdapter = threadsAdapter;
    Paint paint = new Paint();
    // A 1dp stroke keeps the guide thin at any screen density; STROKE style plus anti-aliasing
    // keeps the diagonal arrow strokes smooth.
    paint.setStrokeWidth(DpConverter.dpToPx(1f));
    paint.setColor(ContextKt.getColor(context, R.color.irl_comet_200));
    paint.setStyle(Paint.Style.STROKE);
    paint.setAntiAlias(true);
    this.paint = paint;
    this.arrowSize = DpConverter.dpToPx(4f);
    this.margin = context.getResources().getDimension(R.dimen.margin_medium);
    this.avatarSize = context.getResources().getDimension(R.dimen.avatar_normal);
    // The line runs through the avatar's horizontal centre, shifted right by the margin; for
    // example, a 40px avatar and 16px margin give x = 20 + 16 = 36px.
    this.lineX = avatarSize/2+margin;
    // Same measures stacked vertically: with a 40px avatar and 16px margin the line starts 56px
    // below the item's top, under the avatar.
    this.indicatorOffset = avatarSize+margin;
  }

  private final float margin;

  private final float avatarSize;

  private final float arrowSize;

  private final float lineX;

  private final float indicatorOffset;

  private final Paint paint;

  /**
   * Two short strokes from the apex (lineX, top) go down-left and down-right by arrowSize, forming
   * a caret whose tip meets the top of the vertical line.
   */
  private void drawArrow(Canvas canvas, View child, float topOffset) {
    float startX = lineX;
    float startY = child.getY()+topOffset;
    canvas.drawLine(startX, startY, startX-arrowSize, startY+arrowSize, paint);
    canvas.drawLine(startX, startY, startX+arrowSize, startY+arrowSize, paint);
  }

  private void drawVerticalLine(Canvas canvas, View child, float topOffset) {
    float startX = lineX;
    float startY = child.getY()+topOffset;
    // The line ends at the child's bottom edge, so lines on consecutive items join into one
    // continuous guide.
    float endY = (child.getY() + child.getHeight());
    canvas.drawLine(startX, startY, startX, endY, paint);
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(c, "canvas");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(state, "state");
    for(int i=parent.getChildCount()-1; -1<i; --i) {
      View view = parent.getChildAt(i);
      if(view!=null) {
        int position = parent.getChildAdapterPosition(view);
        // Children being removed or animated report NO_POSITION (-1) and are skipped, since they
        // have no adapter item.
        if(position>=0) {
          DataItem dataItem = getReplyItem(position);
          if(dataItem instanceof ChatItem) {
            ChatItem chatItem = (ChatItem) dataItem;
            ReplyIndicatorState indicatorState = chatItem.getReplyIndicatorState();
            switch(indicatorState) {
              case LINE:
                drawVerticalLine(c, view, indicatorOffset);
                break;
              case ARROW:
                // Without sender info the arrow starts at the top of the item.
                Float compositeDiff = (!chatItem.getHideSenderInfo()) ? indicatorOffset : null;
                if(compositeDiff==null) {
                  compositeDiff = 0f;
                }
                drawVerticalLine(c, view, compositeDiff);
                // The arrow uses the same start offset as the line, so its tip sits exactly on the
                // line's top end.
                drawArrow(c, view, compositeDiff);
                break;
              // Any other indicator state draws nothing for that item.
              default:
                break;
            }
          }
        }
      }
    }
  }

  /**
   * Returns null instead of throwing when the adapter lookup fails, for example on a stale
   * position during an update; onDraw's instanceof check then skips that child.
   */
  private DataItem getReplyItem(int position) {
    try {
      return threadsAdapter.getItemAt(position);
    } catch(Exception e) {
      return null;
    }
  }
}
