package factories.chat;

import androidx.paging.i_2;

import app.social.DataItem;

import chat.repository.ThreadMessagesRepository;

import co.pridalor.android.features.chat.threads.ui.pagination.ParentAndThreadMessagesPagingMapper;

import com.pridalor.core.SuspendingWorkUseCase;

import kotlinx.coroutines.flow.d_2;
import kotlinx.coroutines.l0_2;

import o40.c_2;

import v40.l_2;

public final class ParentAndThreadMessagesPagingUseCase extends SuspendingWorkUseCase<ParentAndThreadMessagesPagingUseCase.ParentAndThreadMessagesParams, d_2<i_2<DataItem>>> {
  private final ThreadMessagesRepository repository;

  private final ParentAndThreadMessagesPagingMapper mapper;

  public ParentAndThreadMessagesPagingUseCase(ThreadMessagesRepository repository,
      ParentAndThreadMessagesPagingMapper mapper) {
    l_2.k(repository, "repository");
    l_2.k(mapper, "mapper");
    this.repository = repository;
    this.mapper = mapper;
  }

  @Override
  public Object mapToPagingFlow(ParentAndThreadMessagesParams params,
      c_2<? super d_2<i_2<DataItem>>> continuation2) {
    // The repository query uses both channel id and scope. The mapper receives the continuation,
    // and its result is returned unchanged.
    return mapper.mapPagingData(repository.getParentAndThreadMessages(params.getChannelId(), params.getScope()), continuation2);
  }

  /**
   * Two params are equal only when both channel id and scope are equal by their own equals.
   */
  public static final class ParentAndThreadMessagesParams {
    private final String channelId;

    private final l0_2 scope;

    public ParentAndThreadMessagesParams(String channelId, l0_2 scope) {
      l_2.k(channelId, "channelId");
      l_2.k(scope, "scope");
      this.channelId = channelId;
      this.scope = scope;
    }

    public final String getChannelId() {
      return this.channelId;
    }

    public final l0_2 getScope() {
      return this.scope;
    }

    public boolean equals(Object obj) {
      if (this != obj) {
        if (obj instanceof ParentAndThreadMessagesParams) {
          ParentAndThreadMessagesParams parentAndThreadMessagesParams = (ParentAndThreadMessagesParams) obj;
          if (!l_2.f(this.channelId, parentAndThreadMessagesParams.channelId)) {
            return false;
          }
          if (!l_2.f(this.scope, parentAndThreadMessagesParams.scope)) {
            return false;
          }
          return true;
        }
        return false;
      }
      return true;
    }

    public int hashCode() {
      // Both fields are dereferenced, so neither may be null. Example: a channel id hash of 2 and
      // a scope hash of 5 give 2*31+5 = 67. Larger values wrap on int overflow.
      return (this.channelId.hashCode() * 31) + this.scope.hashCode();
    }

    public String toString() {
      // Prints as "Params(...)", not as the class name.
      return "Params(channelId=" + this.channelId + ", scope=" + this.scope + ")";
    }
  }
}
