/*
 * Shows the images whose URLs arrive in the navigation arguments. With more than one URL it pages
 * them in a ViewPager2 that only the previous and next buttons can move. With one URL it loads
 * that image into the zoom view. The buttons step from the binding's current position, which the
 * page-change callback keeps up to date, so the callback is registered before the first page is
 * set.
 */
package com.solralor.nlearn.teacher.ui.image_preview

import adapter.ImageAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseFragment
import com.solralor.nlearn.teacher.R
import app.databinding.ImageViewerBinding
import app.image.loadImage
import androidx.navigation.fragment.findNavController
import app.preview.ImagePreviewController
import app.preview.ImagePreviewFragmentArgs

class ImagePreviewFragment : BaseFragment<ImagePreviewController, ImageViewerBinding>() {

    override val layoutId get() = R.layout.fragment_image_preview

    val args: ImagePreviewFragmentArgs by navArgs()

    val adapter = lazy { ImageAdapter() }

    val fragmentTag: String = "SplashFragment"

    override val screenName: String = "SPLASH"

    val screenCategory: String = "nTeacherDefault"

    fun showBottomNavigation(): Boolean? = false

    override fun initObservers(owner: LifecycleOwner) {
    }

    override fun setupViews() {
        binding.setTitle(args.title)
        binding.setPageCount(args.imageUrls.size)
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Both buttons step from the last position the binding received, and selectPage drops
        // targets outside the list, so pressing previous on page 0 asks for -1 and nothing
        // happens.
        binding.previousButton.setOnClickListener { selectPage(binding.currentPosition - 1) }
        binding.nextButton.setOnClickListener { selectPage(binding.currentPosition + 1) }
        // Several images are paged; a single one is shown in the zoomable view.
        if (args.imageUrls.size > 1) {
            binding.viewPager.adapter = adapter.value
            adapter.value.urls = args.imageUrls.toList()
            // Swiping is turned off, so the buttons are the only way to change page.
            binding.viewPager.isUserInputEnabled = false
            binding.viewPager.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        binding.setPosition(position)
                    }
                })
            // A negative selectedPosition falls back to page 0, so -1 opens the first image, and
            // false jumps straight to the page without animating.
            binding.viewPager.setCurrentItem(
                when {
                    args.selectedPosition < 0 -> DEFAULT_POSITION
                    else -> {
                        args.selectedPosition
                    }
                }, false
            )
        } else {
            // This branch covers any list of one URL or fewer but reads index 0, so at least one
            // URL is expected.
            binding.zoomImageView.loadImage(args.imageUrls[0], null, null)
            binding.setPosition(DEFAULT_POSITION)
        }
    }

    /**
     * Only indexes inside the URL list move the pager, so with 3 images, 3 is ignored.
     */
    fun selectPage(position: Int) {
        if (position >= 0 && position < args.imageUrls.size) {
            binding.viewPager.currentItem = position
        }
    }

    companion object {

        @kotlin.jvm.JvmField
        val DEFAULT_POSITION = 0;
    }
}
