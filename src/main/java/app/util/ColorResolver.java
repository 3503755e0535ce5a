/*
 * Returns a colour resource as an ARGB int through ContextCompat, which resolves it against the
 * given context.
 */
package app.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resolves a colour resource against the context's theme.
 */
public final class ColorResolver {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
