/*
 * Contract for publishing sync ranges and observing them as a stream of immutable from-to pairs.
 */
package by.welrelio.android.idiscount.repository.sync;

import rx.Observable;

public interface SyncStore {

    /**
     * Immutable pair of long bounds; the constructor does not check their order.
     */
    class SyncState {

        private final long from;
        private final long to;

        public SyncState(long from, long to) {
            this.from = from;
            this.to = to;
        }

        public long getFrom() {
            return from;
        }

        public long getTo() {
            return to;
        }
    }

    void update(SyncState state);

    Observable<SyncState> observe();

}
