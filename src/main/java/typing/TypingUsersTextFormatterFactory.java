/*
 * Dagger factory for TypingUsersTextFormatter. create wraps a Context provider. Each get reads
 * that provider once and passes the Context to newInstance, which builds a new formatter every
 * time.
 */
package typing;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TypingUsersTextFormatterFactory implements Factory<TypingUsersTextFormatter> {
    private final Provider<Context> contextProvider;

    public TypingUsersTextFormatterFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static TypingUsersTextFormatterFactory create(Provider<Context> contextProvider) {
        return new TypingUsersTextFormatterFactory(contextProvider);
    }

    public static TypingUsersTextFormatter newInstance(Context context) {
        return new TypingUsersTextFormatter(context);
    }

    @Override
    public TypingUsersTextFormatter get() {
        return newInstance(contextProvider.get());
    }
}
