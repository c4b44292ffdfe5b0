/*
 * Dagger factory whose get() builds a fresh EmojiParser on every call, while the factory itself is
 * a single instance held in a nested class.
 */
package app.emoji2;

import com.pridalor.core.model.chat.emoji.EmojiParser;

import dagger.internal.Factory;

public final class EmojiFactory implements Factory<EmojiParser> {
  @Override
  public EmojiParser get() {
    return newInstance();
  }

  public static EmojiFactory getInstance() {
    return InstanceHolder.getInstance();
  }

  public static EmojiParser newInstance() {
    return new EmojiParser();
  }

  private static final class InstanceHolder {
    /**
     * Created once by the JVM, the first time InstanceHolder is used.
     */
    private static final EmojiFactory INSTANCE = new EmojiFactory();

    static EmojiFactory getInstance() {
      return InstanceHolder.INSTANCE;
    }
  }
}
