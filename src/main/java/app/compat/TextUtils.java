package app.compat;

import he.k_2;

public final class TextUtils {
    public static boolean requireBoolean(sf.b_2.a_2 source, int i, String str) {
          Boolean result = source.d(i);
          k_2.m(result, str);
          return result;
    }

    /**
     * Appends i and then c, and returns the builder's whole text. For example, "a=" with 4 and '}'
     * gives "a=4}".
     */
    public static String buildTag(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }
}
