package co.pridalor.android.features.compliance.repository;

import com.pridalor.core.model.compliance.ComplianceMessageResponse;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface ComplianceRepository {

  /**
   * The response comes back through the continuation; the Object return is either the response or
   * the coroutine suspension marker.
   */
  Object getComplianceMessageFromServer(boolean forceUpdate, Continuation<? super ComplianceMessageResponse> continuation);

  Flow<ComplianceMessageResponse> complianceMessageFlow();

  final class ComplianceRepositoryDefaults {
    /**
     * Bit 1 of mask marks forceUpdate as omitted, which then defaults to true. A non-null
     * superMarker is always rejected with an exception.
     */
    public static Object getComplianceMessageFromServer$default(ComplianceRepository complianceRepository, boolean forceUpdate, Continuation continuation, int mask, Object superMarker) {
      if (superMarker != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getComplianceMessageFromServer");
      } else if ((mask & 1) != 0) {
        forceUpdate = true;
      }
      return complianceRepository.getComplianceMessageFromServer(forceUpdate, continuation);
    }
  }
}
