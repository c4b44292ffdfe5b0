package app.device

import android.content.Context
import android.database.Cursor
import android.net.Uri
import appsupport.CursorQuery

/**
 * The CursorQuery that CoreModule provides: queries go to the app context's content resolver.
 */
class ContentResolverQuery(private val context: Context) : CursorQuery {

    override fun query6(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
    ): Cursor? = context.contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
}
