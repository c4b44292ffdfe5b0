/*
 * Single-method hook for running a content query that returns an Android Cursor.
 */
package appsupport;

import android.database.Cursor;
import android.net.Uri;

public interface CursorQuery {
    Cursor query6(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);
}
