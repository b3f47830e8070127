/*
 * Declares the views of an image viewer: a zoomable single image, a pager, previous and next
 * buttons and a toolbar. It also holds three bindable values, the current position, a title and
 * the page count. setPosition, setTitle and setPageCount are left to a subclass, which decides
 * from these values which views show and what the toolbar says.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.solralor.imageeditor.zoom.ZoomImageView;

public abstract class ImageViewerBinding extends ViewDataBinding {

	@NonNull
	public final ZoomImageView zoomImageView;
	@NonNull
	public final MaterialButton previousButton;
	@NonNull
	public final MaterialButton nextButton;
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final ViewPager2 viewPager;

	@Bindable
	public int currentPosition;
	@Bindable
	public String currentTitle;
	@Bindable
	public int pageCount;

	public ImageViewerBinding(Object _bindingComponent, View root, ZoomImageView zoomImageView,
			MaterialButton previousButton, MaterialButton nextButton, Toolbar toolbar, ViewPager2 viewPager) {
		super(_bindingComponent, root, 0);
		this.zoomImageView = zoomImageView;
		this.previousButton = previousButton;
		this.nextButton = nextButton;
		this.toolbar = toolbar;
		this.viewPager = viewPager;

	}

	public abstract void setPosition(int position);
	public abstract void setTitle(@Nullable String title);
	public abstract void setPageCount(int pageCount);
}
