/*
 * Lets a screen run logout and related session checks by forwarding each call to the user
 * repository or the API service repository. logout starts the data clear on the view model's scope
 * combined with the IO dispatcher, logs one LOGOUT event, and returns the repository's error
 * LiveData; the other methods are single delegations with no state of their own.
 */
package com.pridalor.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import app.prefs.AppPreferences;

import com.pridalor.core.network.ApiServiceRepository;
import com.pridalor.core.repository.UserBaseRepository;

import java.util.Map;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import tracking.TrackerLogger;

public final class LogoutViewModel extends IRLViewModel {
    private final UserBaseRepository userRepository;
    private final CoroutineDispatcher ioDispatcher;
    private final AppPreferences cacheManager;
    private final TrackerLogger developerTracker;
    private final ApiServiceRepository apiServiceRepository;

    public LogoutViewModel(
        final UserBaseRepository userBaseRepository,
        final CoroutineDispatcher ioDispatcher,
        final AppPreferences cacheManager,
        final TrackerLogger developerTracker,
        final ApiServiceRepository apiServiceRepository
    ) {
        this.userRepository = userBaseRepository;
        this.ioDispatcher = ioDispatcher;
        this.cacheManager = cacheManager;
        this.developerTracker = developerTracker;
        this.apiServiceRepository = apiServiceRepository;
    }

    /**
     * Clears the current user's data in the view model scope on the IO dispatcher
     * and reports a LOGOUT event with the current error, if any.
     *
     * @return A LiveData holding the error raised while clearing the data
     */
    public final LiveData<Throwable> logout() {
        CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(this);
        // Adding ioDispatcher to the scope's context keeps the view model scope's job, so work the
        // repository runs with this context is cancelled with the view model while running on the
        // IO dispatcher.
        LiveData<Throwable> errorLD = userRepository.clearCurrentUserData(coroutineScope.getCoroutineContext().plus(this.ioDispatcher));

        // The value is read once, right after the call returns, so the logged reason is whatever
        // the LiveData holds at that moment.
        Throwable throwable = errorLD.getValue();
        String exceptionMsg;
        // Falls back when there is no throwable or it has no message; for example a null value
        // logs reason "error: Unknown exception".
        if (throwable == null || (exceptionMsg = throwable.getMessage()) == null) {
            exceptionMsg = "Unknown exception";
        }
        Map<String, String> params = MapsKt.mapOf(
            TuplesKt.to("reason", "error: " + exceptionMsg)
        );
        developerTracker.logInfo("LOGOUT", params);

        return errorLD;
    }

    /**
     * Only asks the repository to mark the update modal as shown; nothing else is cleared here.
     */
    public final void clearSession() {
        this.userRepository.markUpdateModalShown();
    }

    public final void notifyServerLogout(Long retriesCount) {
        this.apiServiceRepository.retryHealthCheck(retriesCount);
    }

    /**
     * Returns the repository's shouldShowUpdateModal result unchanged.
     */
    public final boolean isLoggedIn() {
        return this.userRepository.shouldShowUpdateModal();
    }
}
