/*
 * Stores hashtag categories in the Room database and reads them back with their hashtags.
 * insertAll replaces the whole set: it clears the category table, then in one transaction writes
 * each category's hashtags through locationDao, the category row, and one cross-ref row per
 * hashtag linking the category id to the hashtag name. getAll reads the categories back.
 */
package com.pridalor.core.db.hashtag

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.withTransaction
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.model.hashtag.HashtagCategory
import com.pridalor.core.model.hashtag.IRLHashtagCategory
import com.pridalor.core.model.hashtag.IRLHashtagCategoryHashtagCrossRef

@Dao
abstract class HashtagCategoryDao(
    val database: IRLDatabase
) {
    @Query("DELETE FROM IRLHashtagCategory")
    abstract suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCategory(category: IRLHashtagCategory)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCrossRef(crossRef: IRLHashtagCategoryHashtagCrossRef)

    @Transaction
    @Query("SELECT * FROM IRLHashtagCategory")
    abstract suspend fun getAll(): List<HashtagCategory>

    suspend fun insertAll(hashtagCategories: List<HashtagCategory>) {
        // The delete runs before the transaction block opens, so it commits on its own, apart from
        // the inserts.
        deleteAll()
        database.withTransaction {
            hashtagCategories.forEach { category ->
                database.locationDao.insertHashtags(category.hashtags)
                insertCategory(category.irlHashtagCategory)
                category.hashtags.forEach { hashtag ->
                    insertCrossRef(
                        IRLHashtagCategoryHashtagCrossRef(category.irlHashtagCategory.id, hashtag.name)
                    )
                }
            }
        }
    }
}
