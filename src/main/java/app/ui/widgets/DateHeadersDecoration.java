/*
 * Draws a date column beside RecyclerView items for the positions given at construction as
 * (position, item) pairs. The constructor reads colour, font, padding, margin and text sizes from
 * the DateHeaders style, then pre-builds one StaticLayout per pair into a map keyed by adapter
 * position. onDraw walks visible children from the last index down, draws each child's own header,
 * then draws the nearest earlier header over the topmost visible item so a header stays pinned at
 * the top. Every layout shares one TextPaint whose alpha drawHeader sets before each draw.
 */
package app.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.social.DataItem;
import app.ui.items.InviteItem;
import app.util.LogUtils;

import kotlin.ranges.RangesKt;

import co.pridalor.android.R;

import com.pridalor.ui.extentions.ViewKt;

import org.threeten.bp.DateTimeUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public final class DateHeadersDecoration extends RecyclerView.ItemDecoration {
    private final StyleSpan boldSpan;
    private final Context context;
    private final AbsoluteSizeSpan dateSizeSpan;
    private final int dateTextSize;
    /**
     * Day of month without zero padding, e.g. 7 rather than 07.
     */
    private final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("d");
    /**
     * Short weekday text, upper-cased later before display.
     */
    private final DateTimeFormatter weekFormatter = DateTimeFormatter.ofPattern("EEE");
    /**
     * Keyed by adapter position; filled once in the constructor and not updated afterwards.
     */
    private final Map<Integer, StaticLayout> headerLayouts;
    private final TextPaint textPaint;
    private final AbsoluteSizeSpan weekSizeSpan;
    private final int weekTextSize;
    /**
     * Used both as the width of every header layout and, in right-to-left layout, to place that
     * column at the right edge.
     */
    private final int endMargin;
    /**
     * Minimum distance from the list's top for any header, and also the gap between an item's top
     * and its header.
     */
    private final int topPadding;

    public DateHeadersDecoration(Context context, List<? extends Pair<Integer, ? extends DataItem>> sessions) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        this.context = context;
        // Style 1 is Typeface.BOLD; this one span object is applied to every bold run.
        this.boldSpan = new StyleSpan(1);
        // Indices into R.styleable.DateHeader used below: 0 colour, 1 top padding, 2 end margin,
        // 3 font, 4 date size, 5 weekday size.
        TypedArray ta = context.obtainStyledAttributes(R.style.DateHeaders, R.styleable.DateHeader);
        Intrinsics.checkNotNullExpressionValue(ta, "context.obtainStyledAttr…ble.DateHeader,\n        )");
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        TextPaint textPaint = new TextPaint(1);
        textPaint.setColor(androidx.core.content.res.TypedArrayKt.getColorOrThrow(ta, 0));
        // Any failure resolving the font, including a missing font attribute, is swallowed and the
        // paint keeps its default typeface.
        try {
            Typeface typeface = ResourcesCompat.getFont(context, androidx.core.content.res.TypedArrayKt.getResourceIdOrThrow(ta, 3));
            textPaint.setTypeface(typeface);
        } catch (Exception ignored) {
        }
        this.textPaint = textPaint;
        // The OrThrow reads make the constructor fail when the end margin or either text size is
        // missing from the style, while top padding falls back to 0.
        this.endMargin = androidx.core.content.res.TypedArrayKt.getDimensionPixelSizeOrThrow(ta, 2);
        this.topPadding = ta.getDimensionPixelSize(1, 0);
        this.dateTextSize = androidx.core.content.res.TypedArrayKt.getDimensionPixelSizeOrThrow(ta, 4);
        this.weekTextSize = androidx.core.content.res.TypedArrayKt.getDimensionPixelSizeOrThrow(ta, 5);
        // Recycled only after every attribute has been read; the spans below use the stored sizes,
        // not the array.
        ta.recycle();
        this.dateSizeSpan = new AbsoluteSizeSpan(this.dateTextSize);
        this.weekSizeSpan = new AbsoluteSizeSpan(this.weekTextSize);
        // One layout per (position, item) pair; if a position appears twice, toMap keeps the later
        // pair's layout.
        Collection<Pair<Integer, StaticLayout>> headers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sessions, 10));
        for (Pair<Integer, ? extends DataItem> session : sessions) {
            headers.add(TuplesKt.to(session.getFirst(), createHeaderLayout(session.getSecond())));
        }
        this.headerLayouts = MapsKt.toMap(headers);
    }

    /**
     * Builds two centred lines, the bold day number over the upper-cased weekday, or a single bold
     * 'soon' line when the invite has no date; any other item, or an invite with its date hidden,
     * yields a layout with empty text.
     */
    private final StaticLayout createHeaderLayout(DataItem dataItem) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        if ((dataItem instanceof InviteItem) && !((InviteItem) dataItem).getPlan().isDateHidden()) {
            ZoneId zoneId = ZoneId.systemDefault();
            Intrinsics.checkNotNullExpressionValue(zoneId, "systemDefault()");
            ZonedDateTime startTime = toZonedDateTime(((InviteItem) dataItem).getDate2(), zoneId);
            if (startTime != null) {
                SpannableStringBuilder builder = spannableString;
                AbsoluteSizeSpan dateSpan = this.dateSizeSpan;
                StyleSpan styleSpan = this.boldSpan;
                int dateStart = builder.length();
                builder.append((CharSequence) this.dateFormatter.format(startTime));
                // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, and each span covers only the run just
                // appended.
                builder.setSpan(dateSpan, dateStart, builder.length(), 17);
                builder.setSpan(styleSpan, dateStart, builder.length(), 17);
                // The line break puts the weekday on a second line under the day number.
                builder.append((CharSequence) System.lineSeparator());
                AbsoluteSizeSpan weekSpan = this.weekSizeSpan;
                int weekStart = builder.length();
                String weekDay = this.weekFormatter.format(startTime);
                Intrinsics.checkNotNullExpressionValue(weekDay, "weekFormatter.format(startTime)");
                // toUpperCase() uses the default locale, e.g. Mon becomes MON.
                String upperCase = weekDay.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
                builder.append((CharSequence) upperCase);
                builder.setSpan(weekSpan, weekStart, builder.length(), 17);
            } else {
                // No start time: show a bold "soon" label instead of the date.
                SpannableStringBuilder builder = spannableString;
                AbsoluteSizeSpan weekSpan = this.weekSizeSpan;
                StyleSpan styleSpan = this.boldSpan;
                int soonStart = builder.length();
                builder.append((CharSequence) this.context.getString(R.string.soon));
                builder.setSpan(weekSpan, soonStart, builder.length(), 17);
                builder.setSpan(styleSpan, soonStart, builder.length(), 17);
            }
        }
        // The layout is endMargin pixels wide, so the text is centred within that column.
        return createStaticLayout(spannableString, this.textPaint, this.endMargin, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
    }

    /**
     * Returns null for a null date, which sends createHeaderLayout to the 'soon' label.
     */
    private final ZonedDateTime toZonedDateTime(Date date, ZoneId zoneId) {
        if (date != null) {
            ZonedDateTime zonedDateTime = ZonedDateTime.ofInstant(DateTimeUtils.toInstant(date), zoneId);
            if (zonedDateTime != null) {
                return zonedDateTime;
            }
        }
        return null;
    }

    private final StaticLayout createStaticLayout(CharSequence source, TextPaint textPaint, int width, Layout.Alignment align, float spacingMult, float spacingAdd, boolean includePadding) {
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(source, 0, source.length(), textPaint, width);
        builder.setAlignment(align);
        // The builder takes the added spacing first and the multiplier second, the reverse of this
        // method's parameter order.
        builder.setLineSpacing(spacingAdd, spacingMult);
        builder.setIncludePad(includePadding);
        StaticLayout staticLayoutBuild = builder.build();
        Intrinsics.checkNotNullExpressionValue(staticLayoutBuild, "obtain(source, 0, source…udepad)\n        }.build()");
        return staticLayoutBuild;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Nothing is drawn when there are no header positions or no attached children.
        if (!this.headerLayouts.isEmpty() && parent.getChildCount() != 0) {
            boolean isRtl = ViewKt.isRtl(parent);
            // In right-to-left layout the canvas is shifted so the header column of width
            // endMargin sits at the right edge; e.g. width 1080 and endMargin 120 shift x by 960.
            if (isRtl) {
                c.save();
                c.translate(parent.getWidth() - this.endMargin, 0.0f);
            }
            int topMargin = this.topPadding;
            View topChild = null;
            // MAX_VALUE is a sentinel so the first visible child with a valid position becomes the
            // top child.
            int topChildPosition = Integer.MAX_VALUE;
            // Position of the header drawn last in the loop; stays -1 while none has been drawn.
            int currentHeaderPosition = -1;
            // Children are visited bottom-up, so this tells whether the child below drew a header.
            boolean nextHasHeader = false;
            for (int i = parent.getChildCount() - 1; -1 < i; i--) {
                View child = parent.getChildAt(i);
                if (child == null) {
                    LogUtils.debug("DateHeadersDecoration", StringsKt.trimMargin("View is null. Index: " + i + ", childCount: " + parent.getChildCount() + ",|RecyclerView.State: " + state, "|"));
                } else {
                    // Skips children lying wholly below or wholly above the list's bounds.
                    if (!(child.getY() > ((float) parent.getHeight())) && !(child.getY() + ((float) child.getHeight()) < 0.0f)) {
                        int position = parent.getChildAdapterPosition(child);
                        // Negative adapter positions, such as those of items being removed, are
                        // ignored.
                        if (position >= 0) {
                            if (position < topChildPosition) {
                                topChildPosition = position;
                                topChild = child;
                            }
                            StaticLayout headerLayout = this.headerLayouts.get(Integer.valueOf(position));
                            if (headerLayout != null) {
                                // The child's own header fades with the child's alpha, and is
                                // clamped inside its item when the child drawn just before it also
                                // had a header.
                                drawHeader(c, child, topMargin, headerLayout, child.getAlpha(), nextHasHeader);
                                currentHeaderPosition = position;
                                nextHasHeader = true;
                            } else {
                                nextHasHeader = false;
                            }
                        }
                    }
                }
            }
            // If the topmost visible item has no header of its own, the nearest earlier header is
            // drawn over it at full alpha, pinned at the top; it is pushed up only when the item
            // right after the top one has a header, e.g. top position 5 with a header drawn at 6.
            if (topChild != null && topChildPosition != currentHeaderPosition) {
                StaticLayout headerLayout2 = findHeaderLayout(topChildPosition);
                if (headerLayout2 != null) {
                    drawHeader(c, topChild, topMargin, headerLayout2, 1.0f, currentHeaderPosition - topChildPosition == 1);
                }
            }
            if (isRtl) {
                c.restore();
            }
        }
    }

    /**
     * Places a header at its item's top plus padding but never above topMargin, so it stays at the
     * top while the item scrolls off.
     */
    private final void drawHeader(Canvas c, View view, int topMargin, StaticLayout headerLayout, float alpha, boolean isSticky) {
        int headerTop;
        int viewTop = (int) view.getY();
        int viewBottom = viewTop + view.getHeight();
        // Example: viewTop -120 and topPadding 16 give max(-104, 16) = 16; with view height 200
        // and header height 60 a sticky header instead gets min(16, 80 - 60 - 16) = 4, moving up
        // as the item leaves.
        int yPosition = RangesKt.coerceAtLeast(viewTop + this.topPadding, topMargin);
        if (isSticky) {
            // Keep the header inside its own item so the next header can push it up.
            headerTop = RangesKt.coerceAtMost(yPosition, viewBottom - headerLayout.getHeight() - this.topPadding);
        } else {
            headerTop = yPosition;
        }
        // Alpha 0..1 becomes 0..255 on the paint every layout was built with, so the value also
        // stays in effect for later draws until set again.
        this.textPaint.setAlpha((int) (alpha * 255));
        // restoreToCount in finally undoes the translation even if drawing throws.
        int saveCount = c.save();
        c.translate(0.0f, headerTop);
        try {
            headerLayout.draw(c);
        } finally {
            c.restoreToCount(saveCount);
        }
    }

    /**
     * Returns the layout for the greatest header position strictly below itemPosition, or null;
     * e.g. keys 0, 4, 9 with item 7 give 4, and item 0 gives null. The keys are sorted again on
     * every call.
     */
    private final StaticLayout findHeaderLayout(int itemPosition) {
        for (Object key : CollectionsKt.sortedDescending(this.headerLayouts.keySet())) {
            int position = ((Number) key).intValue();
            if (position < itemPosition) {
                return this.headerLayouts.get(Integer.valueOf(position));
            }
        }
        return null;
    }
}
