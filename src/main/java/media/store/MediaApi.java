/*
 * Suspending download call: given a URL and MIME type, it resumes with a Flow of NetworkResult
 * values, and it may throw UnknownException.
 */
package media.store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridalor.core.network.NetworkResult;
import com.pridalor.core.repository.UnknownException;

public interface MediaApi {
    @Nullable
    Object downloadMedia(@NonNull String downloadUrl, String mimeType, @NonNull kotlin.coroutines.Continuation<? super kotlinx.coroutines.flow.Flow<? extends NetworkResult>> $completion) throws UnknownException;
}
