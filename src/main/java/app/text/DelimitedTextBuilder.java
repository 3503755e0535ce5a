/*
 * Joins two strings with nothing between them, using one StringBuilder.
 */
package app.text;

/**
 * Joins texts end to end, with nothing put between them.
 */
public final class DelimitedTextBuilder {

    private DelimitedTextBuilder() {
    }

    public static String concat(String first, String second) {
        StringBuilder sb = new StringBuilder();
        // StringBuilder appends a null String as the text "null".
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
