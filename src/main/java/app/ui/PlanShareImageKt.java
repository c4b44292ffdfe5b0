/*
 * Draws a 720×1280 PNG share card for a plan, saves it through FileUtils.saveImageUri and returns
 * the resulting Uri. Glide loads the plan image and a circular icon with submit().get(), which
 * blocks the calling thread. The image is centred vertically, and the icon overlaps its upper-left
 * corner. Below the image, the title, the date text and the link are stacked, each one placed from
 * the previous layout's height plus spacing.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Layout;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import app.util.FileUtils;

import com.bumptech.glide.Glide;
import com.pridalor.core.model.event.IRLRecurringEvent;
import com.pridalor.core.model.event.Plan;
import com.pridalor.ui.helper.InviteUtils;

import java.util.Date;

import res.R;

public final class PlanShareImageKt {
   public static final Uri createShareImage(Plan plan, Context context, String providerAuth) throws Throwable {
      float spacing = context.getResources().getDimension(R.dimen.share_image_spacing);
      int iconSize = context.getResources().getDimensionPixelSize(R.dimen.share_image_icon_size);
      // The image width leaves half an icon of margin on each side of the 720-pixel canvas. For
      // example, an 80 px icon gives width 640, and at 16:9 the height is 360.
      int imageWidth = 720 - iconSize;
      String title = plan.getTitle();
      InviteUtils inviteUtils = InviteUtils.INSTANCE;
      Date startDate = plan.getStartDate();
      Date endDate = plan.getEndDate();
      boolean startTimeSet = plan.isStartTimeSet();
      boolean endTimeSet = plan.isEndTimeSet();
      IRLRecurringEvent recurring = plan.getRecurring();
      // 1.7777778 is 16/9, so the height is the width at a 16:9 ratio; for example, 640 /
      // 1.7777778 is truncated to 360.
      int imageHeight = (int)((float)imageWidth / 1.7777778F);
      // The seventh argument is formatDateRange's default: the time is shown.
      String dateText = inviteUtils.formatDateRange(context, startDate, endDate, startTimeSet, endTimeSet, recurring, true);
      int linkTextRes = R.string.share_link_text;
      Object[] formatArgs = new Object[1];
      String shareUrl = plan.getShareUrl();
      // A plan without a share url formats the link text with an empty string.
      formatArgs[0] = shareUrl == null ? "" : shareUrl;
      String linkText = context.getString(linkTextRes, formatArgs);
      Typeface boldTypeface = Typeface.DEFAULT_BOLD;
      Typeface regularTypeface = Typeface.DEFAULT;
      Bitmap image = Glide.with(context).asBitmap().override(imageWidth, imageHeight).centerCrop().load(plan.getImageUrl()).submit().get();
      Bitmap icon = Glide.with(context).asBitmap().override(iconSize, iconSize).circleCrop().load(R.drawable.share_image_icon).submit().get();
      // Flag 1 is Paint.ANTI_ALIAS_FLAG, and the same flag is passed to the TextPaint below.
      Paint paint = new Paint(1);
      Bitmap bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bmp);
      canvas.drawColor(ContextCompat.getColor(context, R.color.share_image_background));
      // Offsetting by half an icon centres the image horizontally: 40 + 640 + 40 = 720 in the
      // example.
      float left = (float)iconSize / 2.0F;
      float centerY = 1280 / 2.0F;
      // imageHeight / 2 uses integer division before the float conversion, so an odd height drops
      // half a pixel; for example, 361 gives 180.
      float halfImageHeight = imageHeight / 2;
      float imageTop = centerY - halfImageHeight;
      canvas.drawBitmap(image, left, imageTop, paint);
      float iconOffset = spacing / 2;
      int halfIconSize = iconSize / 2;
      // The icon's top sits half an icon above the image top, moved down by half the spacing. Its
      // left edge is at half the spacing, so it overlaps the image's top-left corner.
      canvas.drawBitmap(icon, iconOffset, imageTop - halfIconSize + iconOffset, paint);
      TextPaint textPaint = new TextPaint(1);
      textPaint.setColor(ContextCompat.getColor(context, R.color.share_image_title));
      textPaint.setTypeface(boldTypeface);
      textPaint.setTextSize(context.getResources().getDimension(R.dimen.share_image_title_text_size));
      // Each text block is drawn inside save, translate and restore, so its layout draws at the
      // origin and the next block starts from an untranslated canvas.
      canvas.save();
      float titleTop = centerY + halfImageHeight + spacing;
      // Text width is 720 minus half an icon. With the left offset of half an icon, text can reach
      // the right edge: 40 + 680 = 720 in the example.
      int textWidth = 720 - halfIconSize;
      Layout titleLayout = TextUtilsKt.buildStaticLayout(title, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
      canvas.translate(left, titleTop);
      titleLayout.draw(canvas);
      canvas.restore();
      canvas.save();
      // Each block's top is the previous top plus that block's laid-out height plus spacing. A
      // title that wraps to more lines therefore pushes the date and link down.
      float dateTop = titleTop + (titleLayout.getHeight() + spacing);
      // The date reuses the title's paint color. Only the typeface and text size change here.
      textPaint.setTypeface(regularTypeface);
      textPaint.setTextSize(context.getResources().getDimension(R.dimen.share_image_body_text_size));
      Layout dateLayout = TextUtilsKt.buildStaticLayout(dateText, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
      canvas.translate(left, dateTop);
      dateLayout.draw(canvas);
      canvas.restore();
      canvas.save();
      float linkTop = dateTop + (spacing + dateLayout.getHeight());
      // The link keeps the regular typeface and body text size and changes only the color.
      textPaint.setColor(ContextCompat.getColor(context, R.color.share_image_link));
      Layout linkLayout = TextUtilsKt.buildStaticLayout(linkText, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
      canvas.translate(left, linkTop);
      linkLayout.draw(canvas);
      canvas.restore();
      return FileUtils.INSTANCE.saveImageUri(context, bmp, Bitmap.CompressFormat.PNG, providerAuth);
   }
}
