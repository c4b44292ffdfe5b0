package groupusecases

/** Updates a group's details; a failure comes back in the Result instead of being thrown. */
interface UpdateGroupUseCase {
    suspend fun updateGroup(
        groupId: Long,
        name: String?,
        description: String?,
        imageUrl: String?,
        locationId: String?,
        locationName: String?,
        isRequestToJoin: Boolean?,
        isPublic: Boolean?
    ): Result<Unit>
}
