/*
 * Turns a position, a title and a page count into the image viewer's state. Each setter stores its
 * value, sets a dirty bit and requests a rebind, and executeBindings reads all three and updates
 * only the views those bits affect. A single page shows the zoomable image, while more than one
 * page shows the pager, the previous and next buttons and a page-number title. dirtyFlags is
 * shared with hasPendingBindings and invalidateAll under the binding's lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text.StringFormatter;

public final class ImageViewerBindingImpl extends ImageViewerBinding {

	/**
	 * Bits: 0x1 is position, 0x2 title, 0x4 page count and 0x8 full refresh. 0x10 and 0x20 are set
	 * only inside executeBindings, to record whether there is more than one page.
	 */
	public long dirtyFlags = -1;
	public ImageViewerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
	}
	
	
	private ImageViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, ((com.solralor.imageeditor.zoom.ZoomImageView) bindings[2]), ((com.google.android.material.button.MaterialButton) bindings[5]), ((com.google.android.material.button.MaterialButton) bindings[4]), ((androidx.appcompat.widget.Toolbar) bindings[3]), ((androidx.viewpager2.widget.ViewPager2) bindings[1]));

		this.zoomImageView.setTag(null);
		((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
		this.previousButton.setTag(null);
		this.nextButton.setTag(null);
		this.toolbar.setTag(null);
		this.viewPager.setTag(null);
		root.setTag(com.solralor.nlearn.teacher.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void setPosition(int position) {
		this.currentPosition = position;
		synchronized(this) {
			this.dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(19);
		super.requestRebind();

	}

	@Override
	public final void setPageCount(int pageCount) {
		this.pageCount = pageCount;
		synchronized(this) {
			this.dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(50);
		super.requestRebind();

	}

	@Override
	public final void setTitle(@Nullable String title) {
		this.currentTitle = title;
		synchronized(this) {
			this.dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(58);
		super.requestRebind();

	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		int currentPosition = this.currentPosition;
		String currentTitle = this.currentTitle;
		int pageCount = this.pageCount;
		boolean hasNextPage = false;
		int nextPosition;
		boolean hasPreviousPage;
		// Mask 0xd is position, page count or full refresh, the inputs the next button depends on;
		// the previous button needs only position or full refresh (0x9).
		if ((dirtyFlags & 0xdL) != 0) {
			nextPosition = currentPosition + 1;
			hasPreviousPage = (dirtyFlags & 0x9L) != 0 && currentPosition > 0;
		} else {
			nextPosition = 0;
			hasPreviousPage = false;
		}
		long pageFlags = dirtyFlags & 0xfL;
		boolean modelShowSingleItem;
		boolean modelShowNavigationOnly = false;
		if (pageFlags != 0) {
			// Example: pageCount 1 makes modelShowSingleItem true and hasMultiplePages false, so
			// the image view shows and the pager and buttons hide; pageCount 0 leaves both false
			// and hides all four.
			modelShowSingleItem = (dirtyFlags & 0xcL) != 0 && pageCount == 1;
			boolean hasMultiplePages = pageCount > 1;
			if (pageFlags != 0) {
				if (hasMultiplePages) {
					dirtyFlags |= 0x20L;
				} else {
					dirtyFlags |= 0x10L;
				}
			}
			// Example: position 2 of 3 pages gives nextPosition 3, which is not below 3, so the
			// next button is disabled, while position above 0 enables the previous button.
			if ((dirtyFlags & 0xdL) != 0 && nextPosition < pageCount) {
				hasNextPage = true;
			}
			modelShowNavigationOnly = hasMultiplePages;
		} else {
			modelShowSingleItem = false;
		}
		// with several pages the toolbar shows the page number instead of the title
		String pageTitle = (dirtyFlags & 0x20L) != 0 ? StringFormatter.format("Page - ", String.valueOf(currentPosition + 1)) : null;
		long titleFlags = dirtyFlags & 0xfL;
		// With more than one page, the page title replaces any setTitle value whenever any input
		// changes, so a title from setTitle reaches the toolbar only when pageCount is 1 or less.
		if (titleFlags != 0) {
			if (modelShowNavigationOnly) {
				currentTitle = pageTitle;
			}
		} else {
			currentTitle = null;
		}
		if ((dirtyFlags & 0xcL) != 0) {
			app.image.ViewExtensionsKt.setVisible(this.zoomImageView, modelShowSingleItem);
			app.image.ViewExtensionsKt.setVisible(this.previousButton, modelShowNavigationOnly);
			app.image.ViewExtensionsKt.setVisible(this.nextButton, modelShowNavigationOnly);
			app.image.ViewExtensionsKt.setVisible(this.viewPager, modelShowNavigationOnly);
		}
		if ((dirtyFlags & 0xdL) != 0) {
			this.nextButton.setEnabled(hasNextPage);
		}
		if ((dirtyFlags & 0x9L) != 0) {
			this.previousButton.setEnabled(hasPreviousPage);
		}
		if (titleFlags != 0) {
			this.toolbar.setTitle(currentTitle);
		}

	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x8L;
		}
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
