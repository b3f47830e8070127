package app.injection2;

import androidx.lifecycle.ViewModelProvider;

import com.solralor.nlearn.teacher.ui.general.pdf_viewer.PdfViewerFragment;

import dagger.android.AndroidInjector;
import mainvm.MainViewModel;
import pdfviewerdi.PdfViewerModule;
import pdfviewerdi.PdfViewerViewModelFactory;
import pdfviewervm.PdfScreenObserver;
import app.pdf.PdfViewerViewModel;
import app.session.SessionManager;
import viewmodel.ViewModelFactories;

import java.util.Objects;

public final class PdfViewerFragmentSubcomponent implements AndroidInjector {
  public final PdfViewerModule module;

  public PdfViewerViewModelFactory viewModelFactory;

  public final AppComponent self;

  public final MainActivitySubcomponent activityComponent;

  public final PdfViewerFragment target;

  public vc.d applicationContextProvider;

  public PdfViewerFragmentSubcomponent(AppComponent self, MainActivitySubcomponent activityComponent,
      PdfViewerModule module, PdfViewerFragment target) {
    this.self = self;
    this.activityComponent = activityComponent;
    this.module = module;
    this.target = target;
    // Despite the name, this provider is built from the target fragment, not from the application.
    this.applicationContextProvider = (vc.d) vc.d.a(target);
    this.viewModelFactory = new PdfViewerViewModelFactory(module,
        self.dataManagerProvider, applicationContextProvider, 0);
  }

  @Override
  public final void inject(Object instance) {
    injectPdfViewerFragment((PdfViewerFragment) instance);
  }

  private PdfViewerFragment injectPdfViewerFragment(PdfViewerFragment instance) {
    // Only PdfViewerViewModel uses this fragment's factory. MainViewModel comes from the activity
    // component.
    ViewModelProvider.Factory factory = ViewModelFactories.provideFactory(self.viewModelModule,
        y5.e_2.f(MainViewModel.class, activityComponent.mainViewModelProvider,
        PdfViewerViewModel.class, viewModelFactory));
    Objects.requireNonNull(module);
    he.k_2.n(target, "target");
    // The ViewModel stored for target is reused if present, so the factory runs at most once per
    // store.
    instance.viewModel = (PdfViewerViewModel) new ViewModelProvider(target, factory).get(PdfViewerViewModel.class);
    instance.androidInjector = activityComponent.androidInjector();
    SessionManager session = (SessionManager) self.sessionDelegate.get();
    Objects.requireNonNull(module);
    he.k_2.n(target, "target");
    // url and title are read from target's arguments at injection time, with one getArgs() call
    // for each.
    instance.screenObserver = new PdfScreenObserver(target.getArgs().url, target.getArgs().title);
    return instance;
  }
}
