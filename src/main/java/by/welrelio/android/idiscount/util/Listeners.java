package by.welrelio.android.idiscount.util;

import android.annotation.TargetApi;

import com.e.h;

public class Listeners {

    @TargetApi(19)
    public static class EmptyListener implements h.c_2 {
        @Override
        public void b(h transition) {

        }

        @Override
        public void a(h transition) {

        }

        @Override
        public void c(h transition) {

        }

        @Override
        public void d(h transition) {

        }
    }
}
