package app.injection2;

import com.solralor.nlearn.teacher.ui.general.pdf_viewer.PdfViewerFragment;

import dagger.android.AndroidInjector;
import pdfviewerdi.PdfViewerModule;

import java.util.Objects;

public final class PdfViewerFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final MainActivitySubcomponent activityComponent;

  public PdfViewerFragmentSubcomponentFactory(AppComponent appComponent,
      MainActivitySubcomponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

    @Override
    public final AndroidInjector create(Object target) {
      Objects.requireNonNull((PdfViewerFragment) target);
      // A null or mistyped target fails before the subcomponent is built. Each call creates its
      // own PdfViewerModule.
      return new PdfViewerFragmentSubcomponent(appComponent, activityComponent, new PdfViewerModule(),
          (PdfViewerFragment) target);
    }
}
