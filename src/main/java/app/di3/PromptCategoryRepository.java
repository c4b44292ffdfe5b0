package app.di3;

import com.pridalor.core.model.prompts.PromptTemplateCategory;

import app.data.PromptTemplateDao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Thin pass-through over PromptTemplateDao; holds no state of its own, so every call reaches the
 * DAO.
 */
public final class PromptCategoryRepository {
    private final PromptTemplateDao source;

    public PromptCategoryRepository(PromptTemplateDao source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
    }

    /**
     * Compiled suspend form: the result is either the category list or the coroutine suspension
     * marker. It delegates to fetchPromptCategories.
     */
    public final Object loadPromptCategories(Continuation<? super List<PromptTemplateCategory>> continuation) {
        return this.source.fetchPromptCategories(continuation);
    }

    /**
     * Same suspend contract, but routed to fetchPollCategories rather than fetchPromptCategories. Keep the two
     * entry points distinct.
     */
    public final Object loadCachedPromptCategories(Continuation<? super List<PromptTemplateCategory>> continuation) {
        return this.source.fetchPollCategories(continuation);
    }
}
