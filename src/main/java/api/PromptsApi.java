/*
 * Declares one suspending Retrofit call that fetches prompt categories, decoded into the same type
 * PollsApi uses.
 */
package api;

import com.pridalor.core.model.prompts.PromptTemplateCategory;
import com.pridalor.core.model.response.RawResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;

/** Retrofit interface for prompt-related API calls. */
public interface PromptsApi {

    /**
     * Templates are always requested through the query fixed in the URL.
     */
    @GET("v3/prompts/categories?with_templates=true")
    Object getPromptCategories(Continuation<? super Response<RawResponse<List<PromptTemplateCategory>>>> cont);
}
