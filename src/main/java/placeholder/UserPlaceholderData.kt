package placeholder

/** A person's avatar as UserImageView shows it: the picture, else the initial on the colour of the index. */
data class UserPlaceholderData(
    val imageUrl: String?,
    val defaultColorIndex: Int,
    val initial: String?,
)
