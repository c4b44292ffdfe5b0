/*
 * Turns a channel's thread-message stream into a paged flow of DataItem by asking
 * ThreadMessagesRepository for the stream and passing it through
 * ParentAndThreadMessagesPagingMapper. Callers supply a ParentAndThreadMessagesParams holding the
 * channel id and the CoroutineScope, and both are forwarded unchanged to the repository. The
 * params class is a value holder whose equality and hash cover both fields.
 */
package factories.chat;

import androidx.paging.PagingData;

import app.social.DataItem;

import threads.ThreadMessagesRepository;

import co.pridalor.android.features.chat.threads.ui.pagination.ParentAndThreadMessagesPagingMapper;

import com.pridalor.core.SuspendingWorkUseCase;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class ParentAndThreadMessagesPagingUseCase extends SuspendingWorkUseCase<ParentAndThreadMessagesPagingUseCase.ParentAndThreadMessagesParams, Flow<PagingData<DataItem>>> {
  private final ThreadMessagesRepository repository;

  private final ParentAndThreadMessagesPagingMapper mapper;

  /**
   * Both collaborators are checked for null up front, so a missing dependency fails at
   * construction rather than inside doWork.
   */
  public ParentAndThreadMessagesPagingUseCase(ThreadMessagesRepository repository,
      ParentAndThreadMessagesPagingMapper mapper) {
    Intrinsics.checkNotNullParameter(repository, "repository");
    Intrinsics.checkNotNullParameter(mapper, "mapper");
    this.repository = repository;
    this.mapper = mapper;
  }

  @Override
  public Object doWork(ParentAndThreadMessagesParams params,
      Continuation<? super Flow<PagingData<DataItem>>> continuation2) {
    // The repository call happens first, then the mapper's suspending map receives the same
    // continuation. Whatever map returns, including a suspension marker, goes back to the
    // SuspendingWorkUseCase caller as it is.
    return mapper.map(repository.getThreadMessagesStream(params.getChannelId(), params.getScope()), continuation2);
  }

  public static final class ParentAndThreadMessagesParams {
    private final String channelId;

    private final CoroutineScope scope;

    public ParentAndThreadMessagesParams(String channelId, CoroutineScope scope) {
      Intrinsics.checkNotNullParameter(channelId, "channelId");
      Intrinsics.checkNotNullParameter(scope, "scope");
      this.channelId = channelId;
      this.scope = scope;
    }

    public final String getChannelId() {
      return this.channelId;
    }

    public final CoroutineScope getScope() {
      return this.scope;
    }

    /**
     * Two params are equal only when both channelId and scope are equal, so the same channel under
     * two different scopes counts as different.
     */
    public boolean equals(Object obj) {
      if (this != obj) {
        if (obj instanceof ParentAndThreadMessagesParams) {
          ParentAndThreadMessagesParams parentAndThreadMessagesParams = (ParentAndThreadMessagesParams) obj;
          if (!Intrinsics.areEqual(this.channelId, parentAndThreadMessagesParams.channelId)) {
            return false;
          }
          if (!Intrinsics.areEqual(this.scope, parentAndThreadMessagesParams.scope)) {
            return false;
          }
          return true;
        }
        return false;
      }
      return true;
    }

    public int hashCode() {
      // The hash follows equals: the channelId hash times 31, plus the scope hash. The
      // constructor's null checks keep both hashCode calls from failing.
      return (this.channelId.hashCode() * 31) + this.scope.hashCode();
    }

    public String toString() {
      return "Params(channelId=" + this.channelId + ", scope=" + this.scope + ")";
    }
  }
}
