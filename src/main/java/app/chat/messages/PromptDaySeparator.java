/*
 * Item that marks a day boundary by its startOfDay value; equality and hashing use only that
 * value, so two separators with the same start compare equal and hash alike.
 */
package app.chat.messages;

import app.social.DataItem;

public final class PromptDaySeparator extends DataItem {

  private final long startOfDay;

  public PromptDaySeparator(long startOfDay) {
    this.startOfDay = startOfDay;
  }

  public final long getStartOfDay() {
    return this.startOfDay;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PromptDaySeparator)) return false;
    return this.startOfDay == ((PromptDaySeparator) other).startOfDay;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(this.startOfDay);
  }

  @Override
  public String toString() {
    return "PromptDaySeparator(startOfDay=" + this.startOfDay + ')';
  }
}
