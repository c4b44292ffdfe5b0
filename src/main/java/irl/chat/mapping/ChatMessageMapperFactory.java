/*
 * Dagger factory whose one shared instance lives in a lazily loaded holder class. Every get or
 * newInstance call builds a new ChatMessageMapper.
 */
package irl.chat.mapping;

import dagger.internal.Factory;

public final class ChatMessageMapperFactory implements Factory<ChatMessageMapper> {
  public static ChatMessageMapperFactory create() {
    return Holder.getInstance();
  }

  public static ChatMessageMapper newInstance() {
    return new ChatMessageMapper();
  }

  @Override
  public ChatMessageMapper get() {
    return newInstance();
  }

  /**
   * The holder is initialized on the first create call, and JVM class initialization builds the
   * instance exactly once across threads.
   */
  private static final class Holder {
    private static final ChatMessageMapperFactory instance = new ChatMessageMapperFactory();
    static ChatMessageMapperFactory getInstance() { return instance; }
  }
}
