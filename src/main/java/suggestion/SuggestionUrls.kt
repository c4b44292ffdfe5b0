package suggestion

import com.pridalor.core.model.event.SuggestionsData

/** The suggested cover pictures of the suggestions: each filter's full-screen image. */
fun SuggestionsData.toSuggestionUrls(): Array<String> = filters.map { it.fullScreenImage }.toTypedArray()
