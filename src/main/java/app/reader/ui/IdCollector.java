/*
 * Works as a Map.forEach action over paragraph numbers and their uid sets, adding each paragraph
 * number whose set contains `key` to `ids`, in iteration order.
 */
package app.reader.ui;

import java.util.ArrayList;
import java.util.Set;
import java.util.function.BiConsumer;

public final class IdCollector implements BiConsumer {

    public final String key;

    public final ArrayList ids;

    public IdCollector(String key, ArrayList ids) {
        this.key = key;
        this.ids = ids;
    }

    @Override
    public final void accept(Object paragraphNum, Object highUids) {
        // Values must be Sets and keys Integers, or the casts throw.
        if (((Set)highUids).contains(key)) ids.add((Integer) paragraphNum);
    }
}
