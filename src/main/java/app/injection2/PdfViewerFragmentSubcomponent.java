/*
 * Injects the PDF viewer fragment with its ViewModel, the activity's Android injector and a page
 * adapter. The constructor wraps the fragment as a provider and builds the ViewModel factory from
 * it and from DataManager. The adapter is built from the fragment's arguments at injection time.
 */
package app.injection2;

import kotlin.jvm.internal.Intrinsics;
import dagger.internal.InstanceFactory;
import com.google.common.collect.ImmutableMap;
import androidx.lifecycle.ViewModelProvider;

import com.solralor.nlearn.teacher.ui.general.pdf_viewer.PdfViewerFragment;

import dagger.android.AndroidInjector;
import app.fcm.ClearedStateAction;
import pdfviewerdi.PdfViewerModule;
import pdfviewerdi.PdfViewerViewModelFactory;
import app.pdf.PdfPageAdapter;
import app.pdf.PdfViewerViewModel;
import app.session.SessionManager;
import app.viewmodel.ViewModelFactories;

import java.util.Objects;

public final class PdfViewerFragmentSubcomponent implements AndroidInjector {
  public final PdfViewerModule module;

  public PdfViewerViewModelFactory viewModelFactory;

  public final AppComponent self;

  public final MainActivitySubcomponent activityComponent;

  public final PdfViewerFragment target;

  public InstanceFactory applicationContextProvider;

  public PdfViewerFragmentSubcomponent(AppComponent self, MainActivitySubcomponent activityComponent,
      PdfViewerModule module, PdfViewerFragment target) {
    this.self = self;
    this.activityComponent = activityComponent;
    this.module = module;
    this.target = target;
    // This provider wraps the target fragment, not the application, so the ViewModel factory
    // receives the fragment.
    this.applicationContextProvider = (InstanceFactory) InstanceFactory.create(target);
    this.viewModelFactory = new PdfViewerViewModelFactory(module,
        self.dataManagerProvider, applicationContextProvider, 0);
  }

  @Override
  public final void inject(Object instance) {
    injectPdfViewerFragment((PdfViewerFragment) instance);
  }

  private PdfViewerFragment injectPdfViewerFragment(PdfViewerFragment instance) {
    ViewModelProvider.Factory factory = ViewModelFactories.provideFactory(self.viewModelModule,
        ImmutableMap.of(ClearedStateAction.class, activityComponent.clearedStateProvider,
        PdfViewerViewModel.class, viewModelFactory));
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(target, "target");
    // Keyed on the fragment's own store, so the ViewModel lives with this fragment.
    instance.viewModel = (PdfViewerViewModel) new ViewModelProvider(target, factory).get(PdfViewerViewModel.class);
    instance.androidInjector = activityComponent.injector();
    Object session = self.sessionDelegate.get();
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(target, "target");
    // Reads the file and the page count from the fragment's arguments, so those arguments must be
    // set before injection runs. A new adapter is built on each injection.
    instance.adapter = new PdfPageAdapter(target.getArgs().getFile(), target.getArgs().getPageCount());
    return instance;
  }
}
