package by.welrelio.android.idiscount.repository.sync;

import f.e_2;
import f.j.a_2;

public class SyncStoreImpl implements SyncStore {

    private final a_2<SyncState> subject = a_2.h();

    private final a_2<SyncState> replaySubject = a_2.h();



    @Override
    public void update(SyncState state) {
        subject.a_(state);
    }

    @Override
    public e_2<SyncState> observe() {
        return subject;
    }
}
