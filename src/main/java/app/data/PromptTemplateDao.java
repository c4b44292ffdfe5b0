/*
 * Suspending lookups of the category lists for poll templates and for prompt templates.
 */
package app.data;

import com.pridalor.core.model.prompts.PromptTemplateCategory;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface PromptTemplateDao {
    Object fetchPollCategories(Continuation<? super List<PromptTemplateCategory>> continuation);

    Object fetchPromptCategories(Continuation<? super List<PromptTemplateCategory>> continuation);
}
