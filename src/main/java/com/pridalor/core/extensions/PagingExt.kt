/*
 * Reads Paging load states as booleans and turns a stream of them into a remote presentation
 * state. Refresh checks read the source's refresh state, while append checks read the mediator's
 * append state. asRemotePresentationState walks a cycle driven by mediator and source refresh.
 */
package com.pridalor.core.extensions

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.scan

fun <T : Any, VH : RecyclerView.ViewHolder> PagingDataAdapter<T, VH>.hasItems() = itemCount > 0

val CombinedLoadStates.refreshState: LoadState
    get() = source.refresh

/**
 * Reads the mediator's append state; null without a mediator, so both append checks
 * return false then.
 */
val CombinedLoadStates.appendState: LoadState?
    get() = mediator?.append

fun CombinedLoadStates.isRefreshLoading() = refreshState.isLoading()

fun CombinedLoadStates.isRefreshError() = refreshState.isError()

fun CombinedLoadStates.isRefreshNotLoading() = refreshState.isNotLoading()

fun CombinedLoadStates.isAppendLoading() = appendState.isLoading()

fun CombinedLoadStates.isAppendNotLoading() = appendState.isNotLoading()

fun LoadState?.isLoading() = this is LoadState.Loading

fun LoadState?.isError() = this is LoadState.Error

fun LoadState?.isNotLoading() = this is LoadState.NotLoading

/**
 * Precondition: the source refresh state is LoadState.Error, as isRefreshError reports; any other
 * state makes the cast throw.
 */
val CombinedLoadStates.error get() = (refreshState as LoadState.Error).error

/**
 * Example: mediator refresh Loading, then source refresh Loading, then source NotLoading emits
 * INITIAL, REMOTE_LOADING, SOURCE_LOADING, PRESENTED. Without a mediator it stays INITIAL.
 * distinctUntilChanged drops repeated states.
 */
fun Flow<CombinedLoadStates>.asRemotePresentationState(): Flow<RemotePresentationState> =
    scan(initial = RemotePresentationState.INITIAL) { prevState, loadStates ->
        when (prevState) {
            RemotePresentationState.PRESENTED, RemotePresentationState.INITIAL -> if (loadStates.mediator?.refresh is LoadState.Loading) RemotePresentationState.REMOTE_LOADING else prevState
            RemotePresentationState.REMOTE_LOADING -> if (loadStates.source.refresh is LoadState.Loading) RemotePresentationState.SOURCE_LOADING else prevState
            RemotePresentationState.SOURCE_LOADING -> if (loadStates.source.refresh is LoadState.NotLoading) RemotePresentationState.PRESENTED else prevState
        }
    }.distinctUntilChanged()
