/*
 * Dagger factory for PromptCategoryRepository: create only wraps the DAO provider, and each get()
 * asks that provider for a PromptTemplateDao and passes it to newInstance, so every call yields a
 * new repository around whatever DAO the provider returns at that moment.
 */
package app.di3;

import dagger.internal.Factory;

import app.data.PromptTemplateDao;

import javax.inject.Provider;

public final class PromptCategoryRepositoryFactory implements Factory<PromptCategoryRepository> {
    private final Provider<PromptTemplateDao> promptTemplateDaoProvider;

    public PromptCategoryRepositoryFactory(Provider<PromptTemplateDao> provider) {
        this.promptTemplateDaoProvider = provider;
    }

    public static PromptCategoryRepositoryFactory create(Provider<PromptTemplateDao> provider) {
        return new PromptCategoryRepositoryFactory(provider);
    }

    public static PromptCategoryRepository newInstance(PromptTemplateDao promptTemplateDao) {
        return new PromptCategoryRepository(promptTemplateDao);
    }

    @Override
    public PromptCategoryRepository get() {
        return newInstance(this.promptTemplateDaoProvider.get());
    }
}
