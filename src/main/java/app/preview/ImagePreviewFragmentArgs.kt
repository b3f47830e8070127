/*
 * Holds the image preview screen's three navigation arguments and rebuilds them from a Bundle.
 * fromBundle reads title, imageUrls and selectedPosition in that order. It throws
 * IllegalArgumentException at the first key that is absent or, for the two reference values,
 * present but null. No argument has a default.
 */
package app.preview

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Because imageUrls is an array, the generated equals and hashCode compare it by reference, not by
 * content.
 */
data class ImagePreviewFragmentArgs(
    val title: String,
    val imageUrls: Array<String>,
    val selectedPosition: Int
) : NavArgs{
    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle):ImagePreviewFragmentArgs{
            // Sets the loader before any read, so unparcelling uses this class's loader.
            bundle.setClassLoader(ImagePreviewFragmentArgs::class.java.classLoader)
            val __title:String
            if(bundle.containsKey("title")){
                __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __imageUrls:Array<String>
            if(bundle.containsKey("imageUrls")){
                __imageUrls = bundle.getStringArray("imageUrls") ?: throw IllegalArgumentException("Argument \"imageUrls\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"imageUrls\" is missing and does not have an android:defaultValue")
            }
            val __selectedPosition:Int
            if(bundle.containsKey("selectedPosition")){
                // The position is taken exactly as stored, with no check against the length of
                // imageUrls.
                __selectedPosition = bundle.getInt("selectedPosition")
            } else {
                throw IllegalArgumentException("Required argument \"selectedPosition\" is missing and does not have an android:defaultValue")
            }
            return ImagePreviewFragmentArgs(__title,__imageUrls,__selectedPosition)
        }
    }
}
