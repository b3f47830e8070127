/*
 * Two small helpers. One unboxes a flag value and throws a NullPointerException carrying the given
 * text if the value is null.
 */
package app.compat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags;

public final class TextUtils {
    public static boolean requireBoolean(Flags.BooleanFlagField source, int i, String str) {
          Boolean result = source.get(i);
          Intrinsics.checkNotNullExpressionValue(result, str);
          return result;
    }

    /**
     * Returns the builder's whole content, not just the appended part; e.g. "a" with 7 and ':'
     * gives "a7:".
     */
    public static String buildTag(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }
}
