/*
 * Dagger factory for ChatChannelParser. The holder class creates one factory instance lazily,
 * while get() and createParser() build a new, field-less parser on each call.
 */
package chatchannel;

import dagger.internal.Factory;

public final class ChatChannelParserFactory implements Factory<ChatChannelParser> {

    private static final class SingletonHolder {
        private static final ChatChannelParserFactory INSTANCE = new ChatChannelParserFactory();

        static ChatChannelParserFactory instance() {
            return INSTANCE;
        }
    }

    public static ChatChannelParserFactory getInstance() {
        return SingletonHolder.instance();
    }

    public static ChatChannelParser createParser() {
        return new ChatChannelParser();
    }

    @Override
    public ChatChannelParser get() {
        return createParser();
    }
}
