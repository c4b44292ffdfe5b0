/*
 * Builds the direct-message data layer on top of IRLDatabase: a DirectMessageRoomDataSource
 * exposed as a DirectMessageRepository, and a ContactCache exposed as a ContactSource. Each call
 * creates a new object, and the module holds no state.
 */
package app.di4;

import app.people.ContactCache;
import app.people.ContactSource;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.datasources.directmessage.DirectMessageRoomDataSource;
import com.pridalor.core.datasources.directmessage.DirectMessageRoomHelper;

import directmessage.DirectMessageRepository;

import kotlin.jvm.internal.Intrinsics;

public final class DirectMessageModule {
    public final DirectMessageRepository provideDirectMessageRoomDataSource(DirectMessageRoomHelper directMessageRoomHelper, IRLDatabase database) {
        Intrinsics.checkNotNullParameter(directMessageRoomHelper, "directMessageRoomHelper");
        Intrinsics.checkNotNullParameter(database, "irlDatabase");
        return new DirectMessageRoomDataSource(directMessageRoomHelper, database);
    }

    public final ContactSource provideDirectMessageStore(IRLDatabase database) {
        Intrinsics.checkNotNullParameter(database, "irlDatabase");
        // Only the recent DAO is handed to ContactCache, not the whole database.
        return new ContactCache(database.getRecentDao());
    }
}
