package app.explore.model

/**
 * One hashtag of a topic, known by its name; two tags are the same tag when their names are.
 */
data class Interaction(val name: String)
