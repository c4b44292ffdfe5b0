package com.pridalor.core.model.report

/** What a report is about; each has its own list of report reasons. */
enum class EntityType {
    USER,
    GROUP,
    EVENT,
}
