/*
 * Shows a month header in a plan list. bind formats the item's date as a month name and sets a
 * background drawable for that month. When the item has no date, it shows a soon label on a slate
 * background instead. The twelve drawables sit in a static list indexed by calendar month, and the
 * static block builds that list before the factory.
 */
package app.ui.plans;

import app.databinding.MonthHeaderBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.DateExtensionsKt;

import app.ui.items.DateItem;

import co.pridalor.android.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class MonthViewHolder extends RecyclerView.ViewHolder {
  private final Context context;

  private final MonthHeaderBinding binding;

  private static final ArrayList<Integer> monthIcons;

  public static final Factory factory;

  public static final int spacing = 8;

  public MonthViewHolder(Context context, MonthHeaderBinding binding) {
    super(binding.getRoot());
    this.context = context;
    this.binding = binding;
  }

  public final void bind(DateItem dateItem) {
    final MonthHeaderBinding views = this.binding;
    Date date = dateItem.getDate();
    // Calendar.getInstance uses the default time zone, so the month shown follows the device's
    // time zone.
    final Calendar calendar = Calendar.getInstance();
    Unit shown;
    if (date != null) {
      calendar.setTime(date);
      views.monthText.setText(DateExtensionsKt.formatMonthName(date));
      final View monthView = views.monthText;
      // Field 2 is Calendar.MONTH, which is zero-based; a March date gives 2 and selects ic_march,
      // the third entry.
      final Object icon = monthIcons.get(calendar.get(2));
      monthView.setBackgroundResource(((Number)icon).intValue());
      // shown records that the date branch ran, and it stays null only when the date is missing.
      shown = Unit.INSTANCE;
    } else {
      shown = null;
    }

    // No date: show the "soon" label
    if (shown == null) {
      views.monthText.setText(this.context.getText(R.string.soon));
      // Setting a color replaces any month drawable left from an earlier bind of this recycled
      // holder.
      views.monthText.setBackgroundColor(this.context.getResources().getColor(R.color.irl_slate));
    }
  }

  static {
    // The entries must stay in order from January to December to match the zero-based month index.
    monthIcons = CollectionsKt.arrayListOf(new Integer[] {R.drawable.ic_january, R.drawable.ic_february,
        R.drawable.ic_march, R.drawable.ic_april, R.drawable.ic_may, R.drawable.ic_june, R.drawable.ic_july,
        R.drawable.ic_august, R.drawable.ic_september, R.drawable.ic_october, R.drawable.ic_november,
        R.drawable.ic_december});
    factory = new Factory();
  }

  public static final class Factory {
    public final MonthViewHolder create(Context context, ViewGroup parent) {
      final MonthHeaderBinding inflate = MonthHeaderBinding.inflate(LayoutInflater.from(context), parent, false);
      return new MonthViewHolder(context, inflate);
    }

    private Factory() {
    }

  }
}
