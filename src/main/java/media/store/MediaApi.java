package media.store;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridalor.core.network.NetworkResult;
import com.pridalor.core.repository.UnknownException;

public interface MediaApi {
    /**
     * Suspending; the eventual value is a flow of NetworkResult, and the return may be null.
     */
    @Nullable
    Object downloadMedia(@NonNull String downloadUrl, String mimeType, @NonNull o40.c_2<? super kotlinx.coroutines.flow.d_2<? extends NetworkResult>> $completion) throws UnknownException;
}
