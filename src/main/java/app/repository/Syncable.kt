package app.repository

/** Something that brings local state in line with the server once it can be reached. */
interface Syncable {

    suspend fun sync()
}
