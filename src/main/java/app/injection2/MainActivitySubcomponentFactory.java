/*
 * Creates one main activity subcomponent for each activity instance, with fresh activity and
 * ViewModel modules, after rejecting a null or non-MainActivity target.
 */
package app.injection2;

import com.solralor.nlearn.teacher.ui.MainActivity;

import dagger.android.AndroidInjector;
import app.main.di.MainActivityModule;

import java.util.Objects;

public final class MainActivitySubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public MainActivitySubcomponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

    @Override
    public final AndroidInjector create(Object target) {
      Objects.requireNonNull(((MainActivity) target));
      return new MainActivitySubcomponent(appComponent, new MainActivityModule(),
          new MainActivityModule.ViewModelModule(),
          (MainActivity) target);
    }

}
