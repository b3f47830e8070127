/*
 * Resolves a content or file Uri to a filesystem path by reading the MediaStore data column.
 * getFilePath chooses by authority and scheme: media document ids become an image row lookup,
 * other content Uris are queried directly, file Uris give their path, and anything else gives
 * null.
 */
package app.media

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Query the [ContentResolver] to get the Data column for a specific [Uri].
 */
fun ContentResolver.queryDataColumn(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
): String? {
    var cursor: Cursor? = null
    val column = MediaStore.Files.FileColumns.DATA
    val projection = arrayOf(column)
    try {
        cursor = query(uri, projection, selection, selectionArgs, null)
        // Only the first row is read, and an empty or null cursor yields null.
        if (cursor?.moveToFirst() == true) {
            val columnIndex = cursor.getColumnIndexOrThrow(column)
            return cursor.getString(columnIndex)
        }
    } finally {
        cursor?.close()
    }
    return null
}

/**
 * Get a file path from a Uri for the given [ContentResolver].
 */
fun ContentResolver.getFilePath(uri: Uri): String? {
    // DocumentProvider
    if ("com.android.providers.media.documents" == uri.authority) {
        val docId = DocumentsContract.getDocumentId(uri)
        // An id such as "image:42" splits into type "image" and row id "42".
        val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val type = split[0]
        val selection = "_id=?"
        val selectionArgs = arrayOf(split[1])

        val contentUri = when (type) {
            "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            else -> null
        }

        // Types other than image have no collection here, so they return null.
        return queryDataColumn(contentUri ?: return null, selection, selectionArgs)
    }

    // MediaStore (and general)
    if ("content".equals(uri.scheme!!, true)) {
        val data = queryDataColumn(uri, null, null)
        // A missing data column is logged to Crashlytics and still returned as null.
        if (data == null) {
            FirebaseCrashlytics.getInstance().log("Failed loading uri - $uri")
            FirebaseCrashlytics.getInstance().recordException(Exception("unable to load Uri"))
        }
        return data
    }

    // File
    if (ContentResolver.SCHEME_FILE.equals(uri.scheme!!, true)) {
        return uri.path
    }
    return null
}
