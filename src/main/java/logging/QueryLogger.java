/*
 * Logs every Room query under the tag RoomQuery at one fixed priority, joining the SQL text with
 * the toString of the bound-argument list.
 */
package logging;

import android.util.Log;

import androidx.room.RoomDatabase;

import java.util.List;

/**
 * Room's query callback: writes each statement and its bound arguments to the log at the priority
 * it was given (android.util.Log's levels, 4 being INFO).
 */
public final class QueryLogger implements RoomDatabase.QueryCallback {
    public final int priority;

    public QueryLogger(int priority) {
        this.priority = priority;
    }

    @Override
    public final void onQuery(String sqlQuery, List<? extends Object> bindArgs) {
        // Log.println takes the priority as an argument, so one class can log at whatever level it
        // was given when constructed.
        Log.println(this.priority, "RoomQuery", sqlQuery + " " + bindArgs);
    }
}
