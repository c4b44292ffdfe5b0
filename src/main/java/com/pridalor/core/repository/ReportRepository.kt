/*
 * Sends abuse reports for users, groups and events, and serves the list of report reasons, keeping
 * a local copy in the DAO. Every public method returns a cold Flow that first emits a loading
 * Resource and then one final success or error Resource, running its body on the IO dispatcher.
 * report() picks the matching private request by the kind of ReportContext. getReportReasons reads
 * the cached reasons first, then refreshes the whole cache from the API and re-reads it.
 */
package com.pridalor.core.repository

import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import app.repository.EmptyApiResponse
import app.report.ReportItem
import app.report.ReportReason
import app.report.ReportReasonDao
import api.ReportsApi
import app.util.LogUtils
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.analytics.profile.ProfileAnalyticsEvents
import com.pridalor.core.model.report.EntityType
import com.pridalor.core.model.report.ReportContext
import com.pridalor.core.model.report.ReportContext.ReportEventContext
import com.pridalor.core.model.report.ReportContext.ReportGroupContext
import com.pridalor.core.model.report.ReportContext.ReportUserContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ReportRepository(private val reportApi: ReportsApi,
                       private val reportReasonDao: ReportReasonDao,
                       private val coreAnalyticsManagerWrapper: CoreAnalyticsManagerWrapper) {


    /**
     * Nothing is sent when this is called; the API request runs again each time the returned flow
     * is collected.
     */
    private fun reportEvent(eventKey: String, reasonId: Long): Flow<Resource<Void>> = flow<Resource<Void>> {
        emit(Resource.loading(null))
        val result: Resource<Void> = try {
            val apiResult = reportApi.reportEvent(eventKey, reasonId)
            // Any response that is not an ApiErrorResponse counts as success, so a bodiless reply
            // still yields Resource.success(null).
            when (val data = ApiResult.fromResponse(apiResult)) {
                is ApiErrorResponse -> {
                    LogUtils.error("ReportRepository", data.error.message, data.error)
                    Resource.error(data.error, null)
                }
                else -> Resource.success(null)
            }
        } catch (throwable: Throwable) {
            // Thrown exceptions become an error Resource for the collector; unlike API errors,
            // they are not logged here.
            Resource.error(throwable, null)
        }
        emit(result)
    }.flowOn(Dispatchers.IO)


    /**
     * Same loading-then-result pattern as reportEvent, sending the group key instead.
     */
    private fun reportGroup(groupKey: String, reasonId: Long): Flow<Resource<Void>> = flow<Resource<Void>> {
        emit(Resource.loading(null))
        val result: Resource<Void> = try {
            val apiResult = reportApi.reportGroup(groupKey, reasonId)
            when (val data = ApiResult.fromResponse(apiResult)) {
                is ApiErrorResponse -> {
                    LogUtils.error("ReportRepository", data.error.message, data.error)
                    Resource.error(data.error, null)
                }
                else -> Resource.success(null)
            }
        } catch (throwable: Throwable) {
            Resource.error(throwable, null)
        }
        emit(result)
    }.flowOn(Dispatchers.IO)


    /**
     * Same loading-then-result pattern as reportEvent, sending the user key instead.
     */
    private fun reportUser(userKey: String, reasonId: Long): Flow<Resource<Void>> = flow<Resource<Void>> {
        emit(Resource.loading(null))
        val result: Resource<Void> = try {
            val apiResult = reportApi.reportUser(userKey, reasonId)
            when (val data = ApiResult.fromResponse(apiResult)) {
                is ApiErrorResponse -> {
                    LogUtils.error("ReportRepository", data.error.message, data.error)
                    Resource.error(data.error, null)
                }
                else -> Resource.success(null)
            }
        } catch (throwable: Throwable) {
            Resource.error(throwable, null)
        }
        emit(result)
    }.flowOn(Dispatchers.IO)


    fun getReportReasons(entityType: EntityType): Flow<Resource<List<ReportItem>>> = flow {

        // Cached reasons are read before the network call so the loading emission can already
        // carry them; an empty cache gives an empty list.
        val localReasons = reportReasonDao
            .getReasonsForEntity(entityType)
            .map { it.toReportItem() }

        emit(Resource.loading(localReasons))

        val resource: Resource<List<ReportItem>> = try {

            val apiResult = reportApi.getReportReasons()

            val result: Resource<List<ReportItem>> = when (val data = ApiResult.fromResponse(apiResult)) {

                is ApiSuccessResponse -> {

                    val dto = data.body

                    // A success with a null body skips every database write and emits success with
                    // null data.
                    val mappedResult = dto?.let { body ->

                        /**
                         * 1. save all reasons for any entity type
                         */

                        val reasons = body.reasons.mapIndexed { index, reason ->
                            ReportReason(reason.id, index, reason.content)
                        }

                        // The list index is passed as the second argument, so the third reason
                        // from the API gets 2.
                        reportReasonDao.replaceAllReasons(reasons)


                        /**
                         * 2. save reasons for specified entities
                         */

                        reportReasonDao.linkReasonsToEntity(EntityType.USER, body.users)
                        // All three entity types are linked on every refresh, whatever entityType
                        // was asked for; only the requested type is read back below.
                        reportReasonDao.linkReasonsToEntity(EntityType.EVENT, body.events)
                        reportReasonDao.linkReasonsToEntity(EntityType.GROUP, body.groups)


                        /**
                         * 3. query updated reasons from db
                         */

                        reportReasonDao
                            .getReasonsForEntity(entityType)
                            .map { it.toReportItem() }
                    }

                    Resource.success(mappedResult)
                }

                is ApiErrorResponse -> {
                    LogUtils.error("ReportRepository", data.error.message, data.error)
                    // This error carries no data, while the catch branch below keeps the cached
                    // reasons.
                    Resource.error(data.error)
                }
                else -> {
                    Resource.success(null)
                }
            }

            result

        } catch (throwable: Throwable) {
            // Exceptions from the network or the DAO writes fall back to the reasons read before
            // the request.
            Resource.error(throwable, localReasons)
        }
        emit(resource)

    }.flowOn(Dispatchers.IO)


    /**
     * The when has no else, so these three branches must cover every ReportContext for it to
     * compile.
     */
    fun report(reportContext: ReportContext, reasonId: Long): Flow<Resource<Void>> =
        when (reportContext) {
            is ReportUserContext -> {
                // The analytics event fires when report() is called, before the flow is collected
                // and whether or not the request later succeeds; group and event reports send no
                // analytics.
                coreAnalyticsManagerWrapper.trackEvent(ProfileAnalyticsEvents.ReportUser(reportContext.userId))
                reportUser(reportContext.userKey, reasonId)
            }
            is ReportGroupContext -> reportGroup(reportContext.groupKey, reasonId)
            is ReportEventContext -> reportEvent(reportContext.eventKey, reasonId)
        }



}
