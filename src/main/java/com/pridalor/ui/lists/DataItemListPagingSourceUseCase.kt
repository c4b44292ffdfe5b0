/*
 * Turns Params into a paging flow of DataItems by building a Pager over objects of type O, with an
 * optional RemoteMediator, and expanding each loaded object through mapToDataItems. By default
 * that wraps the single result of mapToDataItem, which subclasses must supply.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.pridalor.ui.lists

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.RemoteMediator
import androidx.paging.flatMap
import app.social.DataItem
import kotlinx.coroutines.flow.map
import usecase.PagingUseCase

abstract class DataItemListPagingSourceUseCase<O : Any> : PagingUseCase<DataItemListPagingSourceUseCase.Params<O>, DataItem>() {

    class Params<O : Any>(val scopeList: ScopeList,
                          val remoteMediator: RemoteMediator<Int, O>?,
                          val pagingSource: () -> PagingSource<Int, O>)
    {
        /**
         * Page size is taken from scopeList.threshold, and placeholders are enabled.
         */
        val pagingConfig = PagingConfig(
            pageSize = scopeList.threshold,
            enablePlaceholders = true,
            jumpThreshold = scopeList.jumpThreshold())
    }

    /* support for:
     * - mapping full objects to DataItems
     * - Optional Mediator
     */

    private val Params<O>.pager get() = Pager(
        config = pagingConfig,
        remoteMediator = remoteMediator,
        pagingSourceFactory = pagingSource)

    /**
     * The pager getter builds a new Pager on every access, so each call returns an independent
     * flow.
     */
    override fun createPagingFlow(params: Params<O>) = params.pager.flow.map { pagingData ->
        pagingData.flatMap { mapToDataItems(it, params) }
    }

    /**
     * Override this to emit several DataItems per object; returning an empty list drops the object
     * from the page.
     */
    open suspend fun mapToDataItems(item: O, params: Params<O>): List<DataItem> {
        return listOf(mapToDataItem(item, params))
    }

    abstract suspend fun mapToDataItem(item: O, params: Params<O>): DataItem
}
