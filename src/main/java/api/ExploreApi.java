/*
 * Declares explore-screen GETs that each take a next_page_marker for paging. All but
 * getExploreGroups also merge an extraParams QueryMap into the query string. List parameters use
 * bracketed names, and Retrofit sends one repeated pair per element. getExplore and
 * getTrendingChatMessages use paths with a leading slash, which Retrofit resolves from the host
 * root and which drops any path in the base URL. The others resolve under the base URL's path.
 */
package api;

import com.pridalor.android.core.data.entities.json.explore.ExploreCategoriesJson;
import com.pridalor.android.core.data.entities.json.explore.ExploreJson;
import com.pridalor.android.core.data.entities.json.explore.ExploreSectionJson;
import com.pridalor.android.core.data.entities.json.explore.TrendingChatMessagesJson;
import com.pridalor.android.core.data.entities.json.groups.GroupJson;
import com.pridalor.core.model.response.RawResponse;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ExploreApi {
    /**
     * For example, entityTypes ["a","b"] becomes entity_types[]=a&entity_types[]=b. An empty or
     * null list adds no pair.
     */
    @GET("/v3/explore")
    Object getExplore(@Query("entity_types[]") List<String> entityTypes, @Query("next_page_marker") String nextPageMarker, @QueryMap Map<String, Object> extraParams, Continuation<? super Response<ExploreJson>> continuation);

    /**
     * Adds the category filter as repeated category_ids[] pairs next to the entity types, in the
     * same way.
     */
    @GET("/v3/explore/trending")
    Object getTrendingChatMessages(@Query("category_ids[]") List<Long> categoryIds, @Query("entity_types[]") List<String> entityTypes, @Query("next_page_marker") String nextPageMarker, @QueryMap Map<String, Object> extraParams, Continuation<? super Response<TrendingChatMessagesJson>> continuation);

    @GET("filter?")
    Object getExploreCategories(@Query("category_ids[]") List<Long> categoryIds, @Query("entity_types[]") List<String> entityTypes, @Query("next_page_marker") String nextPageMarker, @QueryMap Map<String, Object> extraParams, Continuation<? super Response<ExploreCategoriesJson>> continuation);

    /**
     * The section key is the entire relative path. Retrofit percent-encodes a slash in a Path
     * value, so a key cannot address a nested path.
     */
    @GET("{section_key}")
    Object getExploreSection(@Path("section_key") String sectionKey, @Query("entity_types[]") List<String> entityTypes, @Query("next_page_marker") String nextPageMarker, @QueryMap Map<String, Object> extraParams, Continuation<? super Response<ExploreSectionJson>> continuation);

    /**
     * Unlike the other explore calls, this one takes no extra parameters and wraps its group list
     * in a RawResponse.
     */
    @GET("groups")
    Object getExploreGroups(@Query("next_page_marker") String nextPageMarker, Continuation<? super Response<RawResponse<List<GroupJson>>>> continuation);
}
