/*
 * Turns Firebase snapshots of an invite's status groups into Realm updates, run as a background
 * WorkManager job. onSnapshot parses a public snapshot into a map of status lists and parks it in
 * the shared pendingData map under its arrival time. It then enqueues a worker whose input carries
 * only that time, under one unique work name per invite with REPLACE. doWork takes the map back
 * out, removes people who appear in more than one group and writes per-group counts. For each
 * group it then syncs the id strings, fetches unknown users from the API in batches of 200 and
 * rebuilds the event's user and contact lists.
 */
package co.pridalor.android.worker

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import co.pridalor.android.application.BaseApplication
import co.pridalor.android.database.RealmProvider
import co.pridalor.android.di.Injector
import co.pridalor.android.helpers.ParamsHelper
import co.pridalor.android.models.realm.Contact
import co.pridalor.android.models.realm.Event
import co.pridalor.android.models.realm.User
import co.pridalor.android.network.UserApi
import co.pridalor.android.util.SignUpHelper
import com.google.firebase.database.DataSnapshot
import logging.Logger
import io.realm.Realm
import io.realm.RealmList
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

class FirebaseWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    companion object {
        /**
         * Parsed snapshot maps waiting for a worker, keyed by the millisecond they were stored;
         * the worker finds its entry through the TIME_TEMP value in its input data, because
         * WorkManager input Data only holds simple values and can't carry these lists. Every
         * access is synchronized on the map itself, since onSnapshot runs on the main thread and
         * doWork on a worker thread.
         */
        private val pendingData = HashMap<Long, HashMap<String, Any>>()
        /**
         * Shared parent job for every coroutine launched by onSnapshot.
         */
        private val job = Job()

        /**
         * Parsing runs on the main dispatcher, and only a snapshot whose key maps to PUBLIC
         * produces data; other keys end here with nothing queued.
         */
        fun onSnapshot(inviteId: Int, dataSnapshot: DataSnapshot) {
            CoroutineScope(Dispatchers.Main + job).launch {
                val data = parseSnapshot(inviteId, dataSnapshot)
                if (data != null) {
                    val currentTime = System.currentTimeMillis()
                    val builder = Data.Builder()
                    builder.putLong("TIME_TEMP", currentTime)
                    synchronized(pendingData) {
                        // Drops any older entry for the same invite, so at most one pending map
                        // per invite survives even when a queued worker is replaced before it
                        // reads its entry.
                        pendingData.values.removeAll { it["INVITE_ID"] == inviteId }
                        pendingData[currentTime] = data
                    }
                    val request = OneTimeWorkRequestBuilder<FirebaseWorker>()
                            .setInputData(builder.build())
                            .build()
                    // The work name is the invite id, and REPLACE cancels any unfinished request
                    // of that name, so a burst of snapshots for one invite ends in a single worker
                    // reading the newest map.
                    WorkManager.getInstance(BaseApplication.getInstance()).enqueueUniqueWork("" + inviteId.toString(), ExistingWorkPolicy.REPLACE, request)
                }
            }
        }

        private fun parseSnapshot(inviteId: Int, dataSnapshot: DataSnapshot): HashMap<String, Any>? {
            // first throws NoSuchElementException when no StatusType has a key equal to the
            // snapshot's key, so callers must pass snapshots with a known key.
            val dataType = StatusType.values().first { it.key == dataSnapshot.key }
            when (dataType) {
                StatusType.PUBLIC -> {
                    // Each of the four groups gets a key in the map even when its child is
                    // missing; an empty array is passed in that case. doWork and syncUserIds rely
                    // on this to see a missing group as an entry that empties the event's lists.
                    val map = hashMapOf<String, Any>()
                    map["INVITE_ID"] = inviteId

                    val invitedSnapshot = dataSnapshot.child(StatusType.INVITED.key)
                    if (invitedSnapshot.exists()) {
                        map[StatusType.INVITED.key] = toUserStatusList(snapshotToArray(invitedSnapshot))
                    } else {
                        map[StatusType.INVITED.key] = toUserStatusList(arrayOf<String>())
                    }

                    val attendingSnapshot = dataSnapshot.child(StatusType.ATTENDING.key)
                    if (attendingSnapshot.exists()) {
                        map[StatusType.ATTENDING.key] = toUserStatusList(snapshotToArray(attendingSnapshot))
                    } else {
                        map[StatusType.ATTENDING.key] = toUserStatusList(arrayOf<String>())
                    }

                    val nextTimeSnapshot = dataSnapshot.child(StatusType.NEXT_TIME.key)
                    if (nextTimeSnapshot.exists()) {
                        map[StatusType.NEXT_TIME.key] = toUserStatusList(snapshotToArray(nextTimeSnapshot))
                    } else {
                        map[StatusType.NEXT_TIME.key] = toUserStatusList(arrayOf<String>())
                    }

                    val interestedSnapshot = dataSnapshot.child(StatusType.USERS_INTERESTED.key)
                    if (interestedSnapshot.exists()) {
                        map[StatusType.USERS_INTERESTED.key] = toUserStatusList(snapshotToArray(interestedSnapshot))
                    } else {
                        map[StatusType.USERS_INTERESTED.key] = toUserStatusList(arrayOf<String>())
                    }

                    return map
                }
                else -> return null
            }
        }
    }

    /**
     * Filled in by Injector.inject in the init block, so it is set before WorkManager can call
     * doWork.
     */
    @Inject
    lateinit var userApi: UserApi

    init {
        Injector.inject(this)
    }

    /**
     * Returns success whenever it returns normally, including when the entry is missing or API
     * calls fail, so WorkManager doesn't schedule a retry.
     */
    override fun doWork(): Result {
        val currentTime = inputData.getLong("TIME_TEMP", 0)
        // A missing TIME_TEMP reads as 0, and such a worker does nothing.
        if (currentTime > 0) {
            // The entry is taken out of the map before processing, so nothing stays behind if
            // processing throws.
            val data: HashMap<String, Any>? = synchronized(pendingData) { pendingData.remove(currentTime) }
            if (data != null) {
                // The invited group is reduced to people not attending and not interested, and
                // interested to people not attending. For example, invited [1,2,3], attending [2]
                // and interested [3,4] leave invited [1] and interested [4]. This cleanup only
                // runs when an invited list is present.
                var invitedData: List<UserStatus>? = data[StatusType.INVITED.key] as List<UserStatus>?
                invitedData?.let {
                    val attendingData = data[StatusType.ATTENDING.key] as List<UserStatus>?
                    attendingData?.let { attending ->
                        invitedData = invitedData?.filter { !attending.contains(it) }
                    }
                    val interestedData = data[StatusType.USERS_INTERESTED.key] as List<UserStatus>?
                    interestedData?.let { interested ->
                        if(attendingData != null) {
                            data[StatusType.USERS_INTERESTED.key] = interested.filter { !attendingData.contains(it) }
                        }
                        invitedData = invitedData?.filter { !interested.contains(it) }
                    }
                    // The filtered invited list replaces the parsed one, so the counts and Realm
                    // lists below use the reduced groups.
                    data[StatusType.INVITED.key] = invitedData!!
                }
                val inviteId = data["INVITE_ID"]
                if (inviteId != null) {
                    val realm = RealmProvider.getRealm()
                    // Every StatusType is visited, but only types with a list in the map get a
                    // count; PUBLIC has no list there and is skipped. All counts are set through
                    // the same realm, and ParamsHelper.save is called on it after the loop.
                    StatusType.values().forEach { type ->
                        val users: List<*>? = data[type.key] as List<*>?
                        users?.let {
                            setStatusCount(realm, inviteId as Int, type, it.size)
                        }
                    }
                    ParamsHelper.save(realm)
                    resetRandomIds(inviteId as Int)
                }
                // Runs once for each type, and each call opens its own Realm instance; types
                // without a list in the map return without changes.
                StatusType.values().forEach { type ->
                    syncUserIds(type, data)
                }
                data["INVITE_ID"]?.also { inviteId -> resetRandomIds(inviteId as Int) }
            }
        }
        return Result.success()
    }

    /**
     * Writes event.userIdStrings from the ids marked isUser, imports users that aren't stored
     * locally yet, and then rebuilds the event's lists for this type. userIdStrings is cleared on
     * every call, so after doWork's loop it holds the ids of the last type in enum order that had
     * a list.
     */
    private fun syncUserIds(type: StatusType, data: HashMap<String, Any>) {
        val inviteId = data["INVITE_ID"]
        if (inviteId != null) {
            val realm = Realm.getDefaultInstance()
            try {
            var query = realm.where(Event::class.java)
            query = query.equalTo("id", inviteId as Int)
            val event = query.findFirst()
            if (event != null) {
                val users = data[type.key] as List<UserStatus>?
                if (users != null) {
                    RealmProvider.beginTransaction(realm)
                    val ids = mutableListOf<String>()
                    val userIds = mutableListOf<Int>()
                    ids.addAll(users.filter { it.isUser }.map { it.id })
                    // toInt throws for an id that isn't numeric; the finally block then cancels
                    // the open transaction.
                    userIds.addAll(users.map { it.id.toInt() })
                    event.userIdStrings.apply {
                        clear()
                        addAll(ids)
                    }
                    // Ids already stored as a User are removed from the fetch list, and so are ids
                    // found through the Contact lookup, so only the remainder is requested from
                    // the API.
                    realm.where(User::class.java)
                        .`in`("id", userIds.toTypedArray())
                        .findAll()
                        ?.let { userIds.removeAll(it.map { it.id }) }
                    realm.where(Contact::class.java)
                        .`in`("userId", userIds.toTypedArray())
                        .findAll()
                        ?.let { userIds.removeAll(it.map { it.id.toInt() }) }
                    RealmProvider.commitTransaction(realm)
                    if (userIds.isNotEmpty()) {
                            Logger.debug("FirebaseWorker", "requestIds ${type} - ${userIds.size}")
                            var counter = 0
                            // Request missing users in batches of 200
                            while(true) {
                                // Batches cover [counter, counter+200), clipped to the list size.
                                // With 450 ids the batches are 0–200, 200–400 and 400–450, and the
                                // last batch has 50 entries, which ends the loop.
                                val list = userIds.subList(counter, (counter + 200).coerceAtMost(userIds.size))
                                try {
                                    // A failed request or a thrown error is only logged, and the
                                    // loop goes on to the next batch.
                                    val response = userApi.getUsers(list.joinToString(",")).execute()
                                    if (response.isSuccessful) {
                                        (response.body()?.data as Map<String, Any>?)?.let { map ->
                                            (map["users"] as List<Map<String, Any>>?)?.let { users ->
                                                val realmUpdate = Realm.getDefaultInstance()
                                                RealmProvider.beginTransaction(realmUpdate)
                                                users.forEach {
                                                    try {
                                                        val user = JSONObject(it)
                                                        // The signed_up value decides whether a record is
                                                        // stored as a User or as a Contact. A record that
                                                        // fails to parse is logged and skipped without
                                                        // aborting the batch's transaction.
                                                        if(SignUpHelper.isSignedUp(user.get("signed_up"))) {
                                                            User.createOrUpdate(realmUpdate, user)
                                                        } else {
                                                            Contact.createOrUpdate(realmUpdate, user)
                                                        }
                                                    } catch (e: Throwable) {
                                                        Logger.error("FirebaseWorker", e.message)
                                                    }
                                                }
                                                RealmProvider.commitTransaction(realmUpdate)
                                                realmUpdate.close()
                                            }
                                        }
                                    } else {
                                        Logger.debug("FirebaseWorker", response.message())
                                    }
                                } catch(error: Throwable) {
                                    Logger.error("FirebaseWorker", error.message)
                                }
                                if (list.size < 200) break
                                counter += 200
                            }
                    }
                    // Runs after the imports, so users fetched above can be linked into the
                    // event's lists.
                    updateStatusData(inviteId, type, users)
                }
            }
            } finally {
                // If anything threw between begin and commit, the transaction is rolled back
                // before the instance is closed.
                if (realm.isInTransaction) realm.cancelTransaction()
                realm.close()
            }
        }
    }

    /**
     * Replaces the event's randomIds with a single new random integer. Nothing happens if no event
     * has this id.
     */
    private fun resetRandomIds(inviteId: Int) {
        val realm = Realm.getDefaultInstance()
        var query = realm.where(Event::class.java)
        query = query.equalTo("id", inviteId)
        val event = query.findFirst()
        if (event != null) {
            RealmProvider.beginTransaction(realm)
            event.randomIds.clear()
            event.randomIds.add(Random().nextInt())
            RealmProvider.commitTransaction(realm)
        }
        realm.close()
    }

    /**
     * Rebuilds one group's User and Contact lists on the event from the status list. Example: ids
     * [5,7,9], host 5, a stored User 7 and a Contact with userId 9 give users [7] and contacts
     * [the contact for 9]. The transaction is committed even when no event matches.
     */
    private fun updateStatusData(inviteId: Int, type: StatusType, users: List<UserStatus>?) {
        Logger.debug("FirebaseWorker", "updateData $type - ${users?.size}")
        val realm = Realm.getDefaultInstance()
        RealmProvider.beginTransaction(realm)
        val userList: RealmList<User>?
        val contactList: RealmList<Contact>?
        var query = realm.where(Event::class.java)
        query = query.equalTo("id", inviteId)
        val event = query.findFirst()
        if (event != null) {
            // PUBLIC and any other type without lists land in else, and the null lists make the
            // clear and add steps below do nothing.
            when (type) {
                StatusType.INVITED -> {
                    userList = event.invitedUsers
                    contactList = event.invitedContacts
                }
                StatusType.USERS_INTERESTED -> {
                    userList = event.usersInterestedUsers
                    contactList = event.usersInterestedContacts
                }
                StatusType.ATTENDING -> {
                    userList = event.attendingUsers
                    contactList = event.attendingContacts
                }
                StatusType.NEXT_TIME -> {
                    userList = event.nextTimeUsers
                    contactList = event.nextTimeContacts
                }
                else -> {
                    userList = null
                    contactList = null
                }
            }

            // Both lists are emptied first, so an empty or null users list leaves the group empty.
            userList?.clear()
            contactList?.clear()
            if(users != null && users.isNotEmpty()){
                    val userIds = users.map { it.id.toInt() }.toMutableList()

                    // The host is never placed in a status list.
                    event.host?.let {
                        userIds.remove(it.id)
                    }

                    realm.where(User::class.java)
                            .`in`("id", userIds.toTypedArray())
                            .findAll()
                            ?.let {
                                userList?.addAll(it)
                                // Ids matched as Users are dropped before the Contact lookup, so
                                // one id is never linked as both a User and a Contact.
                                userIds.removeAll(it.map { it.id })
                            }

                    realm.where(Contact::class.java)
                            .`in`("userId", userIds.toTypedArray())
                            .findAll()
                            ?.let { contactList?.addAll(it) }
            }
        }
        RealmProvider.commitTransaction(realm)
        realm.close()
    }

    /**
     * Begins a transaction on the realm it is given and sets the count field for the type. It
     * doesn't commit here, and an unknown event id or a type without a count field changes
     * nothing.
     */
    private fun setStatusCount(realm: Realm, inviteId: Int, type: StatusType, count: Int) {
        RealmProvider.beginTransaction(realm)
        var query = realm.where(Event::class.java)
        query = query.equalTo("id", inviteId)
        val event = query.findFirst()
        if (event != null) {
            when (type) {
                StatusType.INVITED -> event.invitedCount = count
                StatusType.NEXT_TIME -> event.nextTimeCount = count
                StatusType.USERS_INTERESTED -> event.usersInterestedCount = count
                StatusType.ATTENDING -> event.attendingCount = count
                else -> {}
            }
        }
    }
}
