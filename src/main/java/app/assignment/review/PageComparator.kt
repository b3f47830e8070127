/*
 * Orders pages by page number, ascending; a null page or page number sorts first.
 */
package app.assignment.review

import com.solralor.nlearn.teacher.models.Page

import java.util.Comparator

internal class PageComparator : Comparator<Page> {
    override fun compare(o1: Page?, o2: Page?): Int {
        return compareValues(o1?.pageNumber, o2?.pageNumber)
    }
}
