/*
 * Dagger factory for ChatChannelCache with no dependencies; every get() builds a new, empty cache
 * rather than reusing one.
 */
package app.people;

public final class ChatChannelCacheFactory implements dagger.internal.Factory<ChatChannelCache> {

    public static ChatChannelCacheFactory getInstance() {
        return Holder.getInstance();
    }

    public static ChatChannelCache newInstance() {
        return new ChatChannelCache();
    }

    @Override
    public ChatChannelCache get() {
        return newInstance();
    }

    /**
     * The JVM loads this class, and so creates the shared factory, only on the first getInstance()
     * call, and only once.
     */
    private static final class Holder {

        private static final ChatChannelCacheFactory instance = new ChatChannelCacheFactory();

        static ChatChannelCacheFactory getInstance() {
            return instance;
        }
    }
}
