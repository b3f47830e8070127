package app.text;

/**
 * Joins a label and a value the way a binding expression's string concatenation does ("Page - " + 3).
 */
public class StringFormatter {
    public static String format(String prefix, String value) {
        return prefix + value;
    }
}
