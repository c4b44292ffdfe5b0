package peopleevents

import app.social.EventInteraction

/** The people search field's text changed (DiscoveryPeopleContent; DiscoveryPeopleFragment searches it). */
data class Search(val query: String) : EventInteraction
