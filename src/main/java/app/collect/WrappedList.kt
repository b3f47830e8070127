/*
 * Presents a mutable list over a backing list, passing every indexed access through
 * dateAdapters.elementIndex or positionIndex and writing changes straight into the backing list.
 * Its iterator reads the backing list from back to front: next maps to the backing previous, and
 * the reported indices are mirrored against lastIndex.
 */
package app.collect

class WrappedList<T : Any?>(private val list: MutableList<T>) : AbstractMutableList<T>() {
    override val size: Int get() = list.size
    override fun listIterator(): MutableListIterator<T> {
        return listIterator(0)
    }

    override fun listIterator(index: Int): MutableListIterator<T> {
        return WrappedListIterator(index)
    }

    override fun add(index: Int, element: T) {
        return list.add(dateAdapters.positionIndex(this, index), element)
    }

    override fun clear() {
        return list.clear()
    }

    override fun get(index: Int): T {
        return list.get(dateAdapters.elementIndex(this, index))
    }

    override fun iterator(): MutableIterator<T> {
        return WrappedListIterator(0)
    }

    override fun removeAt(index: Int): T {
        return list.removeAt(dateAdapters.elementIndex(this, index))
    }

    override fun set(index: Int, element: T): T {
        return list.set(dateAdapters.elementIndex(this, index), element)
    }

    inner class WrappedListIterator(
        index: Int
    ) : MutableListIterator<T> {

        /**
         * The start position is translated once here, and the backing iterator then holds the
         * cursor for every later call.
         */
        private val reverseIterator = list.listIterator(
            dateAdapters.positionIndex(
                this@WrappedList,
                index
            )
        )

        /**
         * The backing add leaves the cursor after the new element; stepping back puts it before,
         * so this view's previous() returns the new element and next() is unchanged.
         */
        override fun add(element: T) {
            reverseIterator.add(element)
            reverseIterator.previous() // in original ListIterator, added element becomes 'next()'
        }

        override fun hasNext(): Boolean {
            return reverseIterator.hasPrevious()
        }

        override fun hasPrevious(): Boolean {
            return reverseIterator.hasNext()
        }

        override fun next(): T {
            return reverseIterator.previous()
        }

        /**
         * Example: backing size 5 with the cursor at the backing end gives previousIndex 4, so
         * nextIndex is 4 - 4 = 0 and previousIndex below is 4 - 5 = -1.
         */
        override fun nextIndex(): Int {
            return this@WrappedList.lastIndex - reverseIterator.previousIndex()
        }

        override fun previous(): T {
            return reverseIterator.next()
        }

        override fun previousIndex(): Int {
            return this@WrappedList.lastIndex - reverseIterator.nextIndex()
        }

        override fun remove() {
            return reverseIterator.remove()
        }

        override fun set(element: T) {
            return reverseIterator.set(element)
        }
    }


}
