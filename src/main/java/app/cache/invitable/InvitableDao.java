package app.cache.invitable;

import androidx.paging.PagingSource;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.model.people.IRLInvitableIndex;
import com.pridalor.core.model.people.Invitable;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

/**
 * the abstract class to handle invitable data. It can load invitables, persist invitables,
 * count number of invitables and delete invitables.
 *
 * @param database : [IRLDatabase] the room database class.
 */
public abstract class InvitableDao {
  public InvitableDao( IRLDatabase database) {
    // A null database fails here, at construction.
    Intrinsics.checkNotNullParameter(database, "database");
    this.database = database;
  }

  /**
   * The methods taking a Continuation are Kotlin suspend functions in compiled form, so they
   * return Object: either the result or a suspension marker. The result itself arrives through the
   * continuation.
   */
  private final IRLDatabase database;

  /**
   * a abstract method to page the invitables.
   */
  public abstract PagingSource<Integer, Invitable> pageInvitables( IRLInvitableIndex.TargetType targetType,  String ownerKey, String searchTerm);

  /**
   * a abstract method to observe invitables from the data base.
   */
  public abstract Flow<List<Invitable>> observeInvitables( IRLInvitableIndex.TargetType targetType,  String ownerKey, String searchTerm);

  /**
   * a abstract method to load invitables from the data base.
   */
  public abstract  Object loadInvitables( IRLInvitableIndex.TargetType targetType,  String ownerKey, String searchTerm,  Continuation<? super List<Invitable>> continuation);

  /**
   * a abstract method to count the number of invitables present for the search term.
   */
  public abstract  Object countInvitables( IRLInvitableIndex.TargetType targetType,  String ownerKey, String searchTerm,  Continuation<? super Integer> continuation);

  /**
   * a abstract method to insert invitables.
   */
  public abstract  Object insertInvitableIndexes( List<IRLInvitableIndex> indexes,  Continuation<? super Unit> continuation);

  /**
   * a abstract method to delete invitables.
   */
  public abstract  Object deleteInvitables( IRLInvitableIndex.TargetType targetType,  String ownerKey, String source,  Continuation<? super Unit> continuation);
}
