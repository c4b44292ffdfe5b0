/*
 * Lists every feature config as an enum constant implementing JobItem. Each carries a remote key,
 * a title and description for display, and a default value in data. The Kotlin type of the default
 * literal sets the value's type: true gives a Boolean, 30L a Long and 10 an Int.
 */
package com.pridalor.android.feature_config.data

import app.jobs.JobItem

/**
 * The app's feature configs: each has a key (the remote config key), a title and description for
 * the feature config screen, and a default value whose type is the value's type.
 */
enum class FeatureConfigValue(
    override val key: String,
    override val title: String,
    override val description: String,
    override val data: Any,
) : JobItem {
    /**
     * The switches default to true, except the advanced image input and the Compose discover
     * migration, which default to false.
     */
    ABOUT_TAB_IS_ENABLED("chat.about_tab_enabled", "About tab", "Shows the About tab of a chat.", true),
    LINKS_TAB_IS_ENABLED("chat.links_tab_enabled", "Links tab", "Shows the Links tab of a chat.", true),
    POLLS_IS_ENABLED("chat.polls_enabled", "Polls", "Lets members create polls in chats.", true),
    PROMPTS_IS_ENABLED("chat.prompts_enabled", "Prompts", "Lets members post prompts in chats.", true),
    IS_TRENDING_CHAT_ENABLED("chat.trending_enabled", "Trending chats", "Shows trending messages.", true),
    /**
     * The L suffix makes these page sizes Longs, while LOAD_MORE_THRESHOLD's 10 is an Int, so code
     * reading data must cast each one to its own type.
     */
    CHAT_FIRST_PAGE_SIZE("chat.first_page_size", "Chat first page size", "Messages loaded when a chat opens.", 30L),
    CHAT_LOAD_MORE_PAGE_SIZE("chat.load_more_page_size", "Chat page size", "Messages loaded by each further page.", 30L),
    LOAD_MORE_THRESHOLD("chat.load_more_threshold", "Load more threshold", "Messages left before the next page loads.", 10),
    /**
     * By its description, the value is in milliseconds, so 30_000L means 30 seconds.
     */
    CHAT_WORKER_TIMEOUT("chat.worker_timeout", "Chat worker timeout", "Milliseconds a chat sync may take.", 30_000L),
    GROUP_PERMISSIONS_ENABLED("groups.permissions_enabled", "Group permissions", "Lets admins set member permissions.", true),
    IS_CALENDAR_SCREEN_ENABLED("home.calendar_enabled", "Calendar screen", "Shows the calendar screen.", true),
    WELNOVEL_FEATURE_IS_ENABLED("welnovel.enabled", "Welnovel", "Lets members create Welnovel images in chats.", true),
    IS_IMAGE_INPUT_ENABLED("welnovel.image_input_enabled", "Welnovel image input", "Takes a photo as input.", true),
    IS_ADVANCE_IMAGE_INPUT_ENABLED("welnovel.advance_image_input_enabled", "Welnovel advanced image input", "Takes several photos as input.", false),
    IS_WELNOVEL_PREFILL_ENABLED("welnovel.prefill_enabled", "Welnovel prefill", "Prefills the prompt.", true),
    WELNOVEL_DISCOVER_COMPOSE_MIGRATION_IS_ENABLED("welnovel.discover_compose_enabled", "Welnovel discover in Compose", "Shows the Compose discover screen.", false),
    /**
     * The units appear only in the key and description: megabytes here, then pixels, Kbps and
     * minutes below.
     */
    MEDIA_IMAGE_MAX_FILE_SIZE("media.image_max_file_size_mb", "Image max file size", "Megabytes an image may have.", 10),
    /**
     * 1920 bounds the height and MEDIA_IMAGE_MAX_WIDTH bounds the width with the same number, so
     * the limit is square.
     */
    MEDIA_IMAGE_MAX_HEIGHT("media.image_max_height", "Image max height", "Pixels an image is scaled down to.", 1920),
    MEDIA_IMAGE_MAX_WIDTH("media.image_max_width", "Image max width", "Pixels an image is scaled down to.", 1920),
    MEDIA_VIDEO_MAX_BITRATE("media.video_max_bitrate_kbps", "Video max bitrate", "Kbps a video is compressed to.", 2500),
    MEDIA_VIDEO_MAX_DURATION("media.video_max_duration_minutes", "Video max duration", "Minutes a video may last.", 3),
    /**
     * Video limits name the longer and shorter side rather than width and height, so 1280 by 720
     * applies to portrait and landscape alike.
     */
    MEDIA_VIDEO_MAX_LONGER_SIDE_SIZE("media.video_max_longer_side", "Video longer side", "Pixels of a video's longer side.", 1280),
    MEDIA_VIDEO_MAX_SHORTER_SIDE_SIZE("media.video_max_shorter_side", "Video shorter side", "Pixels of a video's shorter side.", 720),
}
