package co.pridalor.android.features.compliance.repository

import com.pridalor.core.model.compliance.ComplianceMessageResponse
import kotlinx.coroutines.flow.Flow

interface ComplianceRepository {

    /** With forceSave, a message that the server returns is also cached. */
    suspend fun getComplianceMessageFromServer(forceSave: Boolean = true): ComplianceMessageResponse?

    fun complianceMessageFlow(): Flow<ComplianceMessageResponse>
}
