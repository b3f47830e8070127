/*
 * Immutable value holding four integer edge sizes, with conversions from Rect, from platform
 * Insets, and back to Insets. The of and max factories return the shared ZERO instance whenever
 * every edge is zero, so all-zero results allocate nothing. The public constructor still
 * allocates, which is why equals compares fields rather than identity: ZERO and a separately built
 * all-zero instance compare equal.
 */
package app.compat;

import android.graphics.Insets;
import android.graphics.Rect;

public final class EdgeInsets {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public static final EdgeInsets ZERO = new EdgeInsets(0, 0, 0, 0);

    /**
     * Takes the larger value per edge, independently; e.g. (1,5,0,0) and (3,2,0,0) give (3,5,0,0).
     * Both arguments must be non-null.
     */
    public static final EdgeInsets max(EdgeInsets first, EdgeInsets second) {
        int left = Math.max(first.left, second.left);
        int top = Math.max(first.top, second.top);
        int right = Math.max(first.right, second.right);
        int bottom = Math.max(first.bottom, second.bottom);
        // The OR of the four ints is zero only when every edge is zero, because any negative value
        // has bits set.
        if ((left | top | right | bottom) == 0) {
            return ZERO;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    /**
     * Always allocates a new object, so it bypasses the ZERO sharing done by of and max.
     */
    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public int hashCode() {
        // Folds left, top, right and bottom in that order with multiplier 31; int overflow simply
        // wraps, which does not matter for hashing.
        return (((((left * 31) + top) * 31) + right) * 31) + bottom;
    }

    @Override
    public String toString() {
        return new StringBuilder("Insets{left=").append(this.left).append(", top=").append(this.top).append(", right=").append(this.right).append(", bottom=").append(this.bottom).append('}').toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EdgeInsets.class != obj.getClass()) {
            return false;
        }
        EdgeInsets other = (EdgeInsets) obj;
        if (bottom != other.bottom) {
            return false;
        }
        if (left != other.left) {
            return false;
        }
        if (right != other.right) {
            return false;
        }
        return top == other.top;
    }

    /**
     * Copies the Rect's four fields straight across as edge sizes, not as coordinates.
     */
    public static EdgeInsets fromRect(Rect rect) {
        return of(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static EdgeInsets fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    // All-zero edges share the single ZERO instance.
    public static EdgeInsets of(int left, int top, int right, int bottom) {
        if ((left | top | right | bottom) == 0) {
            return ZERO;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    public Insets toInsets() {
        // Delegates through PlatformInsets, which calls android.graphics.Insets.of with the same
        // four values.
        return PlatformInsets.createInsets(left, top, right, bottom);
    }

    public static final class PlatformInsets {
        public static Insets createInsets(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }
}
