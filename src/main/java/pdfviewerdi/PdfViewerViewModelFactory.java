/*
 * Builds a new PdfViewerViewModel on each get() call: it takes the fragment from one provider,
 * reads that fragment's arguments through getArgs(), and passes them with the data manager from
 * the other provider.
 */
package pdfviewerdi;

import app.data.manager.DataManager;
import app.pdf.PdfViewerViewModel;
import com.solralor.nlearn.teacher.ui.general.pdf_viewer.PdfViewerFragment;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds the PDF viewer's view model for the fragment's arguments. */
public final class PdfViewerViewModelFactory implements Factory<PdfViewerViewModel> {
    public final PdfViewerModule module;
    public final Provider dataManagerProvider;
    public final Provider fragmentProvider;
    public final int providerId;

    public PdfViewerViewModelFactory(PdfViewerModule module, Provider dataManagerProvider, Provider fragmentProvider, int providerId) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
        this.fragmentProvider = fragmentProvider;
        this.providerId = providerId;
    }

    @Override
    public PdfViewerViewModel get() {
        // The raw provider must yield a PdfViewerFragment; any other object fails this cast with a
        // ClassCastException.
        PdfViewerFragment fragment = (PdfViewerFragment) fragmentProvider.get();
        return new PdfViewerViewModel((DataManager) dataManagerProvider.get(), fragment.getArgs());
    }
}
