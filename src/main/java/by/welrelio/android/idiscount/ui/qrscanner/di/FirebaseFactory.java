/*
 * Supplies FirebaseDynamicLinks by delegating to QrScannerModule.provideFirebase each time get is
 * called, and turns a null result into a NullPointerException carrying the fixed message.
 */
package by.welrelio.android.idiscount.ui.qrscanner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public final class FirebaseFactory implements Factory<FirebaseDynamicLinks> {
  private final QrScannerModule module;

  public FirebaseFactory(QrScannerModule module) {
    // This check only runs when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public FirebaseDynamicLinks get() {
    return Preconditions.checkNotNull(module.provideFirebase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseDynamicLinks> create(QrScannerModule module) {
    return new FirebaseFactory(module);
  }
}
