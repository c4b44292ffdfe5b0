package app.data;

import com.pridalor.core.model.prompts.PromptTemplateCategory;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Both lookups return a list of PromptTemplateCategory.
 */
public interface PromptTemplateDao {
    Object getCategories(Continuation<? super List<PromptTemplateCategory>> continuation);

    Object fetchCategories(Continuation<? super List<PromptTemplateCategory>> continuation);
}
