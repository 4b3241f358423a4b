/*
 * Supplies EmptyListener, an implementation of the transitions library's TransitionListener in
 * which every callback does nothing.
 */
package by.welrelio.android.idiscount.util;

import android.annotation.TargetApi;

import com.transitionseverywhere.Transition;

public class Listeners {

    @TargetApi(19)
    public static class EmptyListener implements Transition.TransitionListener {
        @Override
        public void onTransitionStart(Transition transition) {

        }

        @Override
        public void onTransitionEnd(Transition transition) {

        }

        @Override
        public void onTransitionCancel(Transition transition) {

        }

        @Override
        public void onTransitionPause(Transition transition) {

        }

        @Override
        public void onTransitionResume(Transition transition) {

        }
    }
}
