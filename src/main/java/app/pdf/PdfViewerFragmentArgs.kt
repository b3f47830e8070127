/*
 * Builds the PDF viewer's navigation arguments from a Bundle. pageCount, title and file must each
 * be present as keys, or an IllegalArgumentException names the missing one. A present title may
 * still be null, but a null file is rejected.
 */
package app.pdf

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.File
import java.io.Serializable

data class PdfViewerFragmentArgs(
    val pageCount: Int,
    val title: String?,
    val file: File
): NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): PdfViewerFragmentArgs {
            // The bundle's class loader is set before any read so that the Serializable File value
            // can be restored.
            bundle.classLoader = PdfViewerFragmentArgs::class.java.classLoader
            val pageCount: Int = if (bundle.containsKey("pageCount")) {
                bundle.getInt("pageCount")
            } else {
                throw IllegalArgumentException("Required argument \"pageCount\" is missing and does not have an android:defaultValue")
            }
            // This holds the title value; only the key's presence is required, so a stored null
            // passes through.
            val fileDest: String?  = if (bundle.containsKey("title")) {
                bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val fileArg: File? = if (bundle.containsKey("file")) {
                // java.io.File implements Serializable, so this check always passes and the
                // exception branch is never reached.
                if (Parcelable::class.java.isAssignableFrom(File::class.java) || Serializable::class.java.isAssignableFrom(File::class.java))
                    bundle.get("file") as File?
                else
                    throw UnsupportedOperationException(File::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                throw IllegalArgumentException("Required argument \"file\" is missing and does not have an android:defaultValue")
            }
            // The data class declares file as non-null, so a key stored with a null value is
            // rejected here.
            if (fileArg == null) {
                throw IllegalArgumentException("Argument \"file\" is marked as non-null but was passed a null value.")
            }
            return PdfViewerFragmentArgs(pageCount, fileDest, fileArg)
        }
    }
}
