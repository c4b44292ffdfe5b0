package memixdata

/** The welnovel feature's stored settings (WelnoVelDataStoreImpl over a preferences DataStore). */
interface WelnoVelDataStore {
    suspend fun getPrileLorTimestamp(): Long?

    suspend fun setPrileLorTimestamp(timestamp: Long)

    suspend fun getInstallationId(): String

    suspend fun clearStore()
}
