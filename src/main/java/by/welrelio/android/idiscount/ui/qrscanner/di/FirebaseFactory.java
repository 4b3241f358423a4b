package by.welrelio.android.idiscount.ui.qrscanner.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.firebase.a.a_2;

public final class FirebaseFactory implements Factory<a_2> {
  private final QrScannerModule module;

  public FirebaseFactory(QrScannerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public a_2 get() {
    return Preconditions.checkNotNull(module.provideFirebase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<a_2> create(QrScannerModule module) {
    return new FirebaseFactory(module);
  }
}
