/*
 * Abstract data-access layer for explore categories, where subclasses supply the queries that
 * count, test, page, insert and delete the events and groups linked to a category slug through
 * cross-reference rows. refresh is the only concrete method, and it chains two of those abstract
 * calls into one reset.
 */
package app.explore.dao;

import androidx.paging.PagingSource;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.model.event.ExploreEvent;
import com.pridalor.core.model.explore.IRLExploreCategories;
import com.pridalor.core.model.explore.IRLExploreCategoriesEventCrossRef;
import com.pridalor.core.model.explore.IRLExploreCategoriesGroupCrossRef;
import com.pridalor.core.model.group.Group;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class ExploreCategoriesDao {
  private final IRLDatabase database;

  public ExploreCategoriesDao(IRLDatabase database) {
    // A null database fails here at once with Kotlin's null-parameter exception instead of later
    // at first use.
    Intrinsics.checkNotNullParameter(database, "database");
    this.database = database;
  }

  public void refresh() {
    {
      // clearAll runs before the delete, and the delete removes only the row whose slug
      // categoryKey builds from an empty list with the flag set.
      clearAll();
      // The id is derived rather than written literally, so it stays in step with how
      // categoryKey forms ids elsewhere.
      deleteCategories(IRLExploreCategories.Companion.categoryKey(CollectionsKt.emptyList(), true));
    }
  }

  public abstract int countEvents(String slug);

  public abstract int countGroups(String slug);

  public abstract void clearAll();

  public abstract boolean hasEvent(String slug, long eventId);

  public abstract boolean hasGroup(String slug, long groupId);

  /**
   * Paging source keyed by integer page, so callers load a slug's events page by page rather than
   * all at once.
   */
  public abstract PagingSource<Integer, ExploreEvent> getEvents(String slug);

  public abstract PagingSource<Integer, Group> getGroups(String slug);

  public abstract void deleteCategories(String slug);

  public abstract void deleteEvents(String slug);

  public abstract void deleteGroups(String slug);

  public abstract void insertCategory(IRLExploreCategories category);

  public abstract void insertEventCrossRef(IRLExploreCategoriesEventCrossRef ref);

  public abstract void insertGroupCrossRef(IRLExploreCategoriesGroupCrossRef ref);
}
