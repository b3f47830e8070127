/*
 * Maps int keys to objects through two parallel arrays kept sorted by key, so get and put can look
 * up keys with x.b over the first size keys. Slots holding DELETED are gaps that the garbage flag
 * leaves in place until gc slides live pairs left. size, keyAt and valueAt run gc first, so
 * index-based reads never see a gap. append and put grow both arrays together when they are full.
 */
package collection;

import androidx.navigation.x;

public final class SparseObjectArray<E> implements Cloneable {
    // Marks a removed slot until gc() compacts the arrays.
    public static final Object DELETED = new Object();
    /**
     * True means DELETED gaps may sit among the live entries; gc resets it after compacting.
     */
    public boolean garbage = false;
    public int[] keys;
    /**
     * Count of used slots from the front of keys and values, DELETED ones included until gc runs;
     * capacity is keys.length.
     */
    public int size;
    public Object[] values;

    /**
     * Both arrays start with the capacity from x.i(10) and must keep equal lengths, because each
     * index addresses one key/value pair.
     */
    public SparseObjectArray() {
        int idealIntArraySize = x.i(10);
        this.keys = new int[idealIntArraySize];
        this.values = new Object[idealIntArraySize];
    }

    // Keys above every present key go straight to the end; others take the sorted path of put().
    public final void append(int key, E value) {
        // With keys {3, 7} and size 2, appending 9 skips put, while appending 5 or 7 falls back to
        // put, which keeps the order and replaces duplicates.
        int i = this.size;
        if (i != 0 && key <= this.keys[i - 1]) {
            put(key, value);
            return;
        }
        // Compacting first may free room so the arrays need not grow.
        if (this.garbage && i >= this.keys.length) {
            gc();
        }
        int keyAt = this.size;
        // Growth copies the whole old arrays into new ones sized by x.i(size + 1); slots past size
        // stay empty.
        if (keyAt >= this.keys.length) {
            int idealIntArraySize = x.i(keyAt + 1);
            int[] newKeys = new int[idealIntArraySize];
            Object[] newValues = new Object[idealIntArraySize];
            int[] oldKeys = this.keys;
            System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
            Object[] oldValues = this.values;
            System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
            this.keys = newKeys;
            this.values = newValues;
        }
        // keyAt here is just the old size, the first free slot.
        this.keys[keyAt] = key;
        this.values[keyAt] = value;
        this.size = keyAt + 1;
    }

    @Override
    public final SparseObjectArray<E> clone() {
        try {
            SparseObjectArray<E> sparseArray = (SparseObjectArray) super.clone();
            sparseArray.keys = (int[]) this.keys.clone();
            sparseArray.values = (Object[]) this.values.clone();
            return sparseArray;
        } catch (CloneNotSupportedException e) {
            // Unreachable in practice, since the class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    /**
     * Trace: values {A, DELETED, B} with size 3 moves B's pair to slot 1, nulls slot 2 and sets
     * size to 2; o counts the kept entries and is never above i, so a copy never overwrites an
     * unread live slot.
     */
    public final void gc() {
        int n = this.size;
        int o = 0;
        int[] keys = this.keys;
        Object[] values = this.values;
        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != DELETED) {
                int next;
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    // Clearing the vacated slot keeps the moved value from being referenced twice.
                    values[i] = null;
                }
                next = o + 1;
                o = next;
            }
        }
        this.garbage = false;
        this.size = o;
    }

    public final E get(int key, E valueIfKeyNotFound) {
        // Reads don't compact; a DELETED slot counts as missing, so the default is returned.
        int i = x.b(this.keys, this.size, key);
        if (i < 0 || this.values[i] == DELETED) {
            return valueIfKeyNotFound;
        }
        return (E) this.values[i];
    }

    /**
     * index is a position in compacted order, from 0 to size() - 1.
     */
    public final int keyAt(int index) {
        if (this.garbage) {
            gc();
        }
        return this.keys[index];
    }

    public final void put(int key, E value) {
        int keyAt;
        Object[] oldValues;
        int idealIntArraySize;
        // A non-negative result is the key's slot, so the value is replaced in place; a negative
        // one is complemented to give the insertion point.
        int binarySearchInt = x.b(this.keys, this.size, key);
        if (binarySearchInt >= 0) {
            this.values[binarySearchInt] = value;
        } else {
            keyAt = ~binarySearchInt;
            // If the insertion point holds a DELETED slot, that slot is reused directly with no
            // shift or growth; otherwise the pair must be inserted.
            if (keyAt >= this.size || this.values[keyAt] != DELETED) {
                if (this.garbage) {
                    if (this.size >= this.keys.length) {
                        // Compaction moves entries, so the insertion point is searched again
                        // afterwards.
                        gc();
                        keyAt = ~x.b(this.keys, this.size, key);
                    }
                }
                idealIntArraySize = this.size;
                if (idealIntArraySize >= this.keys.length) {
                    idealIntArraySize = x.i(this.size + 1);
                    int[] newKeys = new int[idealIntArraySize];
                    Object[] newValues = new Object[idealIntArraySize];
                    int[] oldKeys = this.keys;
                    System.arraycopy(oldKeys, 0, newKeys, 0, oldKeys.length);
                    oldValues = this.values;
                    System.arraycopy(oldValues, 0, newValues, 0, oldValues.length);
                    this.keys = newKeys;
                    this.values = newValues;
                }
                // Shifts the pairs from keyAt onward one slot right; inserting 5 into {3, 7, 9}
                // gives keyAt 1 and moves 7 and 9 to slots 2 and 3.
                if (this.size - keyAt != 0) {
                    int[] shiftedKeys = this.keys;
                    System.arraycopy(shiftedKeys, keyAt, shiftedKeys, keyAt + 1, this.size - keyAt);
                    oldValues = this.values;
                    System.arraycopy(oldValues, keyAt, oldValues, keyAt + 1, this.size - keyAt);
                }
                this.keys[keyAt] = key;
                this.values[keyAt] = value;
                this.size++;
                return;
            }
            this.keys[keyAt] = key;
            this.values[keyAt] = value;
        }
    }

    public final int size() {
        if (this.garbage) {
            gc();
        }
        return this.size;
    }

    public final E valueAt(int index) {
        if (this.garbage) {
            gc();
        }
        return (E) this.values[index];
    }

    @Override
    public final String toString() {
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i));
            sb.append('=');
            Object value = valueAt(i);
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
