/*
 * Fetches one page of a user's profile groups through the user repository and wraps the outcome in
 * Result2, so callers get Success or Error instead of an exception. The params hierarchy picks the
 * query. The three sample variants fix a filter, use a page size of 3, set the purge flag and
 * leave the page marker null. ProfileGroupsParams takes the caller's filter, marker and purge flag
 * and keeps the default page size of 50.
 */
package co.pridalor.android.features.profile.usecase

import app.chat.getSimpleClassName
import app.result.Result2
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.api.FilterProfileGroup
import com.pridalor.core.model.group.Group
import tracking.TrackerLogger

class FetchProfileGroupsUseCase constructor(
    private val userRepository: UserRepository,
    private val developerTracker: TrackerLogger,
) : SuspendingWorkUseCase<FetchProfileGroupsUseCase.FetchProfileGroupsParams, Result2<List<Group>>>() {

    /**
     * When pageMarker is null, the marker is built from pageSize. For example,
     * CommonSampleGroupsParams("k") sends "limit:3", and ProfileGroupsParams with a null marker
     * sends "limit:50". A non-null marker is passed through unchanged, and pageSize is then
     * unused.
     */
    override suspend fun doWork(params: FetchProfileGroupsParams): Result2<List<Group>> {
        return try {
            val groups = userRepository.fetchProfileGroups(
                query = params.userKey,
                group = params.filter,
                // Without a page marker the request is limited to the page size
                nextPageMarker = params.pageMarker ?: "limit:${params.pageSize}",
                purge = params.shouldDeletePreviousData,
            )
            Result2.Success(groups)
        } catch (throwable: Throwable) {
            // Any failure from the repository is logged under this use case's simple class name
            // and then returned as Result2.Error, so doWork does not rethrow.
            developerTracker.logThrowable(this.getSimpleClassName(), throwable)
            Result2.Error(throwable) as Result2<List<Group>>
        }
    }

    /**
     * The base properties are open so that subclasses can redeclare them as data-class or
     * constructor properties. pageSize is not open and can only be set through this constructor.
     */
    sealed class FetchProfileGroupsParams(
        open val userKey: String,
        open val filter: FilterProfileGroup,
        val pageSize: Int = 50,
        open val pageMarker: String? = null,
        open val shouldDeletePreviousData: Boolean = false,
    ) {
        /**
         * As a data class, its equals and hashCode use only userKey, the one primary-constructor
         * property. The same holds for the other two sample variants.
         */
        data class CommonSampleGroupsParams(override val userKey: String) :
            FetchProfileGroupsParams(
                userKey = userKey,
                filter = FilterProfileGroup.COMMON,
                pageSize = 3,
                shouldDeletePreviousData = true,
            )

        data class PublicSampleGroupsParams(override val userKey: String) :
            FetchProfileGroupsParams(
                userKey = userKey,
                filter = FilterProfileGroup.PUBLIC,
                pageSize = 3,
                shouldDeletePreviousData = true,
            )

        data class PublicCreatedSampleGroupsParams(override val userKey: String) :
            FetchProfileGroupsParams(
                userKey = userKey,
                filter = FilterProfileGroup.PUBLIC_CREATED,
                pageSize = 3,
                shouldDeletePreviousData = true,
            )

        /**
         * This is a plain class with hand-written toString, equals and hashCode over its four
         * constructor properties. pageSize is left out of all three because this subclass always
         * keeps the default of 50.
         */
        class ProfileGroupsParams(
            override val userKey: String,
            override val filter: FilterProfileGroup,
            override val pageMarker: String?,
            override val shouldDeletePreviousData: Boolean,
        ) : FetchProfileGroupsParams(
            userKey = userKey,
            filter = filter,
            pageMarker = pageMarker,
            shouldDeletePreviousData = shouldDeletePreviousData,
        ) {
            override fun toString(): String =
                "ProfileGroupsParams(userKey=$userKey, filter=$filter, pageMarker=$pageMarker, shouldDeletePreviousData=$shouldDeletePreviousData)"

            /**
             * Two instances are equal only when all four fields match, and an instance of another
             * params subtype is never equal to this one.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ProfileGroupsParams) return false
                if (userKey != other.userKey) return false
                if (filter != other.filter) return false
                if (pageMarker != other.pageMarker) return false
                if (shouldDeletePreviousData != other.shouldDeletePreviousData) return false
                return true
            }

            /**
             * Each field is folded in with multiplier 31. A null marker contributes 0 and the flag
             * contributes 1 or 0, which keeps hashCode consistent with equals.
             */
            override fun hashCode(): Int {
                var result = userKey.hashCode()
                result = 31 * result + filter.hashCode()
                result = 31 * result + (pageMarker?.hashCode() ?: 0)
                result = 31 * result + (if (shouldDeletePreviousData) 1 else 0)
                return result
            }
        }
    }
}
