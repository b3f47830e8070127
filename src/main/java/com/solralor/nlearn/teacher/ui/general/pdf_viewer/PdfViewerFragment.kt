/*
 * Shows a PDF as a scrolling list of pages. setupViews binds the view model to the layout,
 * attaches the injected page adapter to the list and wires the toolbar's navigation button to a
 * click listener. initObservers is empty, so this screen follows no view model streams.
 */
package com.solralor.nlearn.teacher.ui.general.pdf_viewer

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import com.solralor.nlearn.teacher.R
import app.databinding.ListScreenBinding
import filter.NavigationClickListener
import javax.inject.Inject
import app.pdf.PdfPageAdapter
import app.pdf.PdfViewerFragmentArgs
import app.pdf.PdfViewerViewModel

class PdfViewerFragment : BaseFragment<PdfViewerViewModel, ListScreenBinding>() {

    val args: PdfViewerFragmentArgs by navArgs()

    /**
     * Filled by injection; it must be set before setupViews runs, because reading a lateinit
     * property that has not been set throws.
     */
    @Inject lateinit var adapter: PdfPageAdapter

    override val logTag: String = "LearnMaterialDetailFragment"
    override val screenName: String = "PDF_VIEWER"
    override val layoutId: Int = R.layout.fragment_pdf_viewer
    val defaultUserType: String = "nTeacherDefault"


    override fun initObservers(owner: LifecycleOwner) {
    }

    override fun setupViews() {
        // The view model is handed to the layout binding, so the layout's expressions read their
        // state straight from it.
        binding.setFeedback(viewModel)

        binding.itemList.adapter = adapter

        binding.appToolbar.setNavigationOnClickListener(
            NavigationClickListener(
                this,
                5
            )
        )
    }

    companion object {

        const val NO_FLAGS: Int = 0x00
    }
}
