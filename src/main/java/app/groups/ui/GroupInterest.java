package app.groups.ui;

/**
 * One interest tag of a group's detail: its emoji and its text, shown as an EmojiLabelView.
 */
public final class GroupInterest {
    private final String emoji;
    private final String text;

    public GroupInterest(String emoji, String text) {
        this.emoji = emoji;
        this.text = text;
    }

    public final String getEmoji() {
        return this.emoji;
    }

    public final String getText() {
        return this.text;
    }
}
