/*
 * Keeps one shared AppDatabase in a volatile static field, so every thread sees the latest
 * assignment.
 */
package app.reader.selection;

import com.galbenix.read.dao.AppDatabase;

public abstract class DatabaseHolder {
    public static volatile AppDatabase database;

}
