/*
 * Refresh outcome: a validity flag, plus an error that is null on success.
 */
package app.network;

import lombok.Data;

@Data
public final class TokenState {
    public final boolean isValid;
    public final String error;
}
