/*
 * Static helpers for empty checks and joining; the private constructor keeps the class from being
 * instantiated.
 */
package ky.beeline.amediateka.util;

/**
 * String helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * Joins the parts that are neither null nor empty text, with the separator between them. For
     * example ", " and {"2 seasons", null, "90 min"} give "2 seasons, 90 min"; no part gives "".
     */
    public static String join(String separator, Object[] parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // Null parts are skipped before toString; any other object joins by its toString text,
            // which is then checked for emptiness.
            if (part == null) continue;
            String text = part.toString();
            if (isEmpty(text)) continue;
            // The separator only goes between two kept parts, so skipped parts never leave doubled
            // or trailing separators.
            if (builder.length() > 0) builder.append(separator);
            builder.append(text);
        }
        return builder.toString();
    }
}
