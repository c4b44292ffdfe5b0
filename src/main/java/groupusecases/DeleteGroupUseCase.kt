package groupusecases

/** Deletes a group; a failure comes back in the Result instead of being thrown. */
interface DeleteGroupUseCase {
    suspend fun deleteGroup(groupId: Long): Result<Unit>
}
