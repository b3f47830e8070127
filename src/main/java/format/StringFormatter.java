package format;

/**
 * Joins a label and a value the way a binding expression's string concatenation does (" :  " + value).
 */
public class StringFormatter {
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
