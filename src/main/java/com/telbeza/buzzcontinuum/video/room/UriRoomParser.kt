package com.telbeza.buzzcontinuum.video.room

import android.net.Uri

/**
 * Reads a link without failing on absent or opaque URIs.
 */
class UriWrapper(private val uri: Uri?) {

    val pathSegments: List<String>
        get() = uri?.pathSegments.orEmpty()

    fun getQueryParameter(key: String): String? =
        uri?.takeIf { it.isHierarchical }?.getQueryParameter(key)
}

/**
 * The room of a room link: its inviteCode, room or roomName query parameter, else the path segment
 * after "room" (…/room/<name>); null when the link names none.
 */
class UriRoomParser(private val uriWrapper: UriWrapper) {

    fun parseRoom(): String? {
        ROOM_PARAMETERS.firstNotNullOfOrNull { uriWrapper.getQueryParameter(it)?.takeIf(String::isNotBlank) }
            ?.let { return it }
        val segments = uriWrapper.pathSegments
        val index = segments.indexOfFirst { it.equals("room", ignoreCase = true) }
        return if (index < 0) null else segments.getOrNull(index + 1)?.takeIf(String::isNotBlank)
    }

    private companion object {
        val ROOM_PARAMETERS = listOf("inviteCode", "room", "roomName")
    }
}
