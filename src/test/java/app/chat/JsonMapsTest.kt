package app.chat

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules by which the parsers read the server's JSON maps (chat messages, users, activities). */
class JsonMapsTest {

    @Test
    fun numbersComeFromIntsDoublesAndTextAndBadTextIsRefused() {
        val json = mapOf<String, Any?>("id" to 3.9, "count" to "42", "size" to 7, "bad" to "abc")
        assertEquals(3L, json.getLong("id"))
        assertEquals(42L, json.getLong("count"))
        assertEquals(7, json.getInt("size"))
        assertEquals(0, json.getInt("missing"))
        assertEquals(5L, json.getLongOrDefault("bad", 5L))
        assertTrue(runCatching { json.getLong("bad") }.exceptionOrNull() is IllegalStateException)
        // a user id that is no number is reported as no user id instead of failing the parse
        assertNull(mapOf<String, Any?>("user_id" to "x7").getUserId())
        assertEquals(12L, mapOf<String, Any?>("user_id" to 12.0).getUserId())
    }

    @Test
    fun fallbackKeysAreReadWhenTheFirstKeyGivesNothing() {
        val json = mapOf<String, Any?>("userId" to 8, "name" to "null", "title" to "Picnic", "first" to "")
        assertEquals(8L, json.getLongOrKey("user_id", "userId"))
        assertEquals("Picnic", json.getString("name", "title"))
        assertTrue(runCatching { json.getString("name") }.exceptionOrNull() is NoSuchElementException)
        // a key that is present but empty gives null, not the default
        assertNull(json.getStringOrDefault("first", "x"))
        assertEquals("x", json.getStringOrDefault("last", "x"))
        assertEquals(listOf("a", "2", "2.5"), mapOf<String, Any?>("l" to listOf("a", 2L, 2.5, 3)).getStringList("l"))
    }

    @Test
    fun onlyExactOneOrTrueIsTruthy() {
        val json = mapOf<String, Any?>("a" to "1", "b" to "true", "c" to "TRUE", "d" to 2, "e" to 1.0)
        assertTrue(json.getBoolean("a"))
        assertTrue(json.getBoolean("b"))
        assertFalse(json.getBoolean("c"))
        assertFalse(json.getBoolean("d"))
        assertTrue(json.getBoolean("e"))
        assertTrue(json.getBoolean("missing", keyIfEmpty = "a"))
    }
}
