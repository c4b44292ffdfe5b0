/*
 * Declares the Retrofit service for the templates, search shortcuts and image upload endpoints.
 * Each method takes a Continuation, so it is a Kotlin suspend function. Each returns a Response
 * wrapper, which lets callers read the HTTP status and error body instead of getting an exception
 * on a non-2xx reply. WelnoVelApiDefaults holds the default-argument bridges: each set bit in the
 * caller's mask swaps the matching argument for its default before the interface method is called.
 */
package co.pridalor.android.data;

import com.pridalor.android.welnovel.data.json.ImageUploadResponseJson;
import com.pridalor.android.welnovel.data.json.JsonWelnoVelGenerationResponse;
import com.pridalor.android.welnovel.data.json.JsonWelnoVelSearchShortcutsResponse;
import com.pridalor.android.welnovel.data.json.JsonWelnoVelTemplatesResponse;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WelnoVelApi {

   /**
    * A POST that carries only the path id and two query parameters, with no request body.
    */
   @POST("templates/{id}")
   Object getWelnoVelMetadata(@Path("id") String id, @Query("format") String format, @Query("text") String text,
         Continuation<? super Response<JsonWelnoVelGenerationResponse>> continuation);

   @GET("templates")
   Object getWelnoVelTemplates(@Query("text") String text, @Query("q") String q, @Query("filter_curated") Boolean filterCurated,
         @Query("limit") Integer limit, Continuation<? super Response<JsonWelnoVelTemplatesResponse>> continuation);

   /** The search shortcuts the discover screen offers (on the app's backend: CoreModule builds this on the base URL). */
   @GET("v3/welnovel/search-shortcuts")
   Object getWelnoVelSearchShortcuts(Continuation<? super Response<JsonWelnoVelSearchShortcutsResponse>> continuation);

   /** An image file's bytes as the body; answers the image's id. */
   @POST("images")
   Object uploadImage(@Body RequestBody body, Continuation<? super Response<ImageUploadResponseJson>> continuation);

   public static final class WelnoVelApiDefaults {
      // Applies the default "format" value when bit 2 of the mask is set
      public static Object getWelnoVelMetadata$default(WelnoVelApi api, String id, String format, String text, Continuation continuation, int mask, Object superCall) {
         if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWelnoVelMetadata");
         } else {
            // Bit 1 stands for id and bit 4 for text, and neither has a default here. With mask 2
            // the call goes out with format=webp and the id and text as given.
            if ((mask & 2) != 0) {
               format = "webp";
            }

            return api.getWelnoVelMetadata(id, format, text, continuation);
         }
      }

      // Replaces every argument whose mask bit is set with null
      public static Object getWelnoVelTemplates$default(WelnoVelApi api, String text, String q, Boolean filterCurated, Integer limit, Continuation continuation, int mask, Object superCall) {
         if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWelnoVelTemplates");
         } else {
            // Each bit maps to one argument in order: 1 text, 2 q, 4 filterCurated, 8 limit. Mask
            // 12 nulls filterCurated and limit, so only text and q reach the query string; mask 15
            // requests plain "templates" with no query at all.
            if ((mask & 1) != 0) {
               text = null;
            }

            if ((mask & 2) != 0) {
               q = null;
            }

            if ((mask & 4) != 0) {
               filterCurated = null;
            }

            if ((mask & 8) != 0) {
               limit = null;
            }

            return api.getWelnoVelTemplates(text, q, filterCurated, limit, continuation);
         }
      }
   }
}
