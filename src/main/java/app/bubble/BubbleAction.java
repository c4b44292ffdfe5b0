/*
 * Immutable value describing one bubble action: an icon id, a text id and an enabled flag. equals
 * and hashCode both use all three fields, so two actions built from the same values compare equal
 * and hash alike.
 */
package app.bubble;

public final class BubbleAction {
  private final int iconId;

  private final int textId;

  private final boolean isEnabled;

  public BubbleAction(int iconId, int textId, boolean isEnabled) {
    this.iconId = iconId;
    this.textId = textId;
    this.isEnabled = isEnabled;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BubbleAction)) {
      return false;
    }
    BubbleAction bubbleAction = (BubbleAction) obj;
    return this.iconId == bubbleAction.iconId && this.textId == bubbleAction.textId && this.isEnabled == bubbleAction.isEnabled;
  }

  public final int getIconId() {
    return this.iconId;
  }

  public final int getTextId() {
    return this.textId;
  }

  @Override
  public int hashCode() {
    // Example: iconId 2, textId 3, enabled gives (2*31+3)*31 = 2015, plus 1 = 2016.
    int result = ((this.iconId * 31) + this.textId) * 31;
    int enabledHash = this.isEnabled ? 1 : 0;
    if (enabledHash != 0) {
      enabledHash = 1;
    }
    return result + enabledHash;
  }

  public final boolean isEnabled() {
    return this.isEnabled;
  }

  @Override
  public String toString() {
    return "BubbleAction(iconId=" + this.iconId + ", textId=" + this.textId + ", isEnabled=" + this.isEnabled + ")";
  }
}
