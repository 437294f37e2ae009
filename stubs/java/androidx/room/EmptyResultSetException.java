// Stand-in for room-rxjava2's EmptyResultSetException: a single-row Rx query found no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
