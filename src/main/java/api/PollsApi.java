/*
 * Declares one suspending Retrofit call that fetches poll categories as a list of
 * PromptTemplateCategory.
 */
package api;

import com.pridalor.core.model.prompts.PromptTemplateCategory;
import com.pridalor.core.model.response.RawResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;

/** Retrofit interface for poll-related API calls. */
public interface PollsApi {

    /**
     * with_templates=true is fixed in the URL, so templates are always requested.
     */
    @GET("v3/polls/categories?with_templates=true")
    Object getPollCategories(Continuation<? super Response<RawResponse<List<PromptTemplateCategory>>>> cont);
}
