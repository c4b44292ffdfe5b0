package com.pridalor.ui.widget.components.group

/** A group's subtitle line: its member count and its second detail, joined; null when both are missing. */
fun formatSubtitle(memberCopy: String?, detail: String?): String? =
    listOfNotNull(memberCopy, detail?.takeIf { it.isNotBlank() }).takeIf { it.isNotEmpty() }?.joinToString(" · ")
