/*
 * Hands out notification ids 1, 2, 3 and so on from a process-wide atomic counter, so the sequence
 * restarts with the process. issuedIds only ever holds the latest id and is guarded by its own
 * lock.
 */
package by.welrelio.android.idiscount.core.service;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class NotificationIdGenerator {

    private static final AtomicInteger counter = new AtomicInteger(0);
    private static final ArrayList<Integer> issuedIds = new ArrayList<>();

    public static int nextId() {
        int id = counter.incrementAndGet();
        synchronized (issuedIds) {
            issuedIds.clear();
            issuedIds.add(id);
        }

        return id;
    }
}
