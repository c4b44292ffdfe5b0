/*
 * Holder-singleton Dagger factory like the message mapper's, but producing
 * PromptDiscoverCategoryMapper. create returns one shared factory, while each get builds a new
 * mapper.
 */
package irl.chat.mapping;

import dagger.internal.Factory;

public final class ChatSessionFactory implements Factory<PromptDiscoverCategoryMapper> {
  public static ChatSessionFactory create() {
    return Holder.getInstance();
  }

  public static PromptDiscoverCategoryMapper newInstance() {
    return new PromptDiscoverCategoryMapper();
  }

  @Override
  public PromptDiscoverCategoryMapper get() {
    return newInstance();
  }

  /**
   * JVM class-initialization rules make the first create call build this instance exactly once,
   * even across threads.
   */
  private static final class Holder {
    private static final ChatSessionFactory instance = new ChatSessionFactory();
    static ChatSessionFactory getInstance() { return instance; }
  }
}
