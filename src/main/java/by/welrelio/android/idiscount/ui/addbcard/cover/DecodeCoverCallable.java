/*
 * Callable that decodes the base64 cover at a fixed index of a CoverPagerAdapter, so the decode
 * can run on whichever scheduler subscribes; it reads the slot only when call runs.
 */
package by.welrelio.android.idiscount.ui.addbcard.cover;

import java.util.concurrent.Callable;

final class DecodeCoverCallable implements Callable {
    private final CoverPagerAdapter covers;
    private final int index;

    private DecodeCoverCallable(final CoverPagerAdapter covers,
                                       final int index) {
        this.covers = covers;
        this.index = index;
    }

    public static Callable create(final CoverPagerAdapter covers, final int index) {
        return new DecodeCoverCallable(covers, index);
    }

    @Override public Object call() {
        return covers.decodeCoverAt(index);
    }
}
