/*
 * Suspending use case that loads one page of a user's events by forwarding a user key and an event
 * filter to a UserDataSource, which yields a NextPageMarker. Callers package both inputs in
 * Params, a value class whose fields are null-checked. doWork unpacks them and hands on the
 * continuation, so both suspension and the result come from the data source.
 */
package features.createinvite;

import app.people.UserDataSource;

import com.pridalor.core.SuspendingWorkUseCase;
import com.pridalor.core.api.EventFilter;
import com.pridalor.core.model.NextPageMarker;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class UserEventsPageUseCase extends SuspendingWorkUseCase<UserEventsPageUseCase.Params, NextPageMarker> {
    private final UserDataSource userDataSource;

    public static final class Params {
        private final EventFilter filter;
        private final String userKey;

        public Params(String str, EventFilter eventFilter) {
            Intrinsics.checkNotNullParameter(str, "userKey");
            Intrinsics.checkNotNullParameter(eventFilter, "filter");
            this.userKey = str;
            this.filter = eventFilter;
        }

        public final EventFilter getFilter() {
            return this.filter;
        }

        public final String getUserKey() {
            return this.userKey;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Params)) {
                return false;
            }
            Params other = (Params) obj;
            if (!Intrinsics.areEqual(this.userKey, other.userKey)) {
                return false;
            }
            // The filter is compared with != rather than equals, so two Params match only when
            // they hold the same EventFilter instance.
            if (this.filter != other.filter) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return (this.userKey.hashCode() * 31) + this.filter.hashCode();
        }

        @Override
        public String toString() {
            return "Params(userKey=" + this.userKey + ", filter=" + this.filter + ")";
        }
    }

    public UserEventsPageUseCase(UserDataSource userDataSource) {
        Intrinsics.checkNotNullParameter(userDataSource, "userDataSource");
        this.userDataSource = userDataSource;
    }

    @Override
    public Object doWork(Params params, Continuation<? super NextPageMarker> continuation) {
        // Returns whatever the data source returns for this continuation, which under Kotlin's
        // suspend convention may be the suspension marker rather than a NextPageMarker.
        return this.userDataSource.getEventsPage(params.getUserKey(), params.getFilter(), continuation);
    }
}
