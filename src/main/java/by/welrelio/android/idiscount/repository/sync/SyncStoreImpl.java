/*
 * Publishes sync states through a PublishSubject: update pushes a state to it, and observe hands
 * out that same subject.
 */
package by.welrelio.android.idiscount.repository.sync;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SyncStoreImpl implements SyncStore {

    private final PublishSubject<SyncState> subject = PublishSubject.create();

    private final PublishSubject<SyncState> replaySubject = PublishSubject.create();



    @Override
    public void update(SyncState state) {
        subject.onNext(state);
    }

    @Override
    public Observable<SyncState> observe() {
        // A subscriber only receives states pushed after it subscribes; earlier states are not
        // kept or replayed.
        return subject;
    }
}
