/*
 * Wraps a flow so that each collected value is read as a list of current-user groups, turned into
 * group items by GroupDataSourceImpl.buildGroupItems and emitted downstream.
 */
package com.pridalor.core.datasources.group

import com.pridalor.core.model.items.GroupItem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import app.group4.CurrentUserGroup

class GroupsFromUserFlow(private val flow: Flow<Any>, private val impl: GroupDataSourceImpl) : Flow<List<GroupItem>> {

        public override suspend fun collect(collector: FlowCollector<List<GroupItem>>): Unit =
            flow.collect { value: Any ->
                collector.emit(impl.buildGroupItems(value as List<CurrentUserGroup>))
            }
    }
