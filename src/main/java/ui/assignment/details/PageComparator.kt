/*
 * Orders pages by ascending page number. Equal page numbers compare as 0.
 */
package ui.assignment.details

import com.solralor.nlearn.teacher.models.Page

class PageComparator : Comparator<Page> {
    override fun compare(o1: Page, o2: Page): Int =
        when {
            o1.pageNumber > o2.pageNumber -> 1
            o1.pageNumber < o2.pageNumber -> -1
            else -> 0
        }
}
