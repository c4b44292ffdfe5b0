/*
 * Declares storage for LocationEntity records: observing them as a Flow by LocationPositioning,
 * deleting by positioning, fetching one by a string key or several by a list of keys as suspend
 * calls, and inserting synchronously. Subclasses must pass a non-null IRLDatabase, which the
 * constructor checks and keeps in a private field.
 */
package app.user.db;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.model.location.LocationPositioning;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import location.LocationEntity;

public abstract class LocationDao {
    private final IRLDatabase database;

    public abstract Flow<LocationEntity> observeLocations(LocationPositioning locationPositioning);

    public LocationDao(IRLDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
    }

    public abstract void deleteLocation(LocationPositioning type);

    public abstract Object getLocationByName(String id, Continuation<? super LocationEntity> continuation);

    public abstract Object getLocationsByIds(List<String> list, Continuation<? super List<LocationEntity>> continuation);

    public abstract void insertLocation(LocationEntity location);
}
