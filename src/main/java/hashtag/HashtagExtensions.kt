/*
 * Reports whether any listed hashtag's name equals the given name exactly.
 */
package hashtag

import com.pridalor.core.model.hashtag.IRLHashtag

fun List<IRLHashtag>.containsHashtagName(name: String): Boolean = any { it.name == name }
