package app.data;

import com.pridalor.core.model.prompts.PromptTemplateCategory;

import java.util.List;

import o40.c_2;

/**
 * Both lookups return a list of PromptTemplateCategory.
 */
public interface PromptTemplateDao {
    Object getCategories(c_2<? super List<PromptTemplateCategory>> continuation);

    Object fetchCategories(c_2<? super List<PromptTemplateCategory>> continuation);
}
