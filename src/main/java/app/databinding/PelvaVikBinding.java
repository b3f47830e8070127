/*
 * Declares the views of a layout that presents a Doubt: text views for title, subject,
 * description, date, author and a count, two image sliders each paired with a dots indicator, a
 * caption group and five icon views. Four bindable values drive it: a caption, an expanded flag,
 * the Doubt itself and the current page. Each has an abstract setter that a subclass implements to
 * refresh the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solralor.base.views.DotsIndicatorView;
import com.solralor.base.views.ImageSliderView;
import com.solralor.nlearn.teacher.models.Doubt;

public abstract class PelvaVikBinding extends ViewDataBinding {

	@NonNull
	public final TextView titleView;
	@NonNull
	public final DotsIndicatorView dotsIndicator;
	@NonNull
	public final Group captionGroup;
	@NonNull
	public final ImageSliderView imageSlider;
	@NonNull
	public final TextView subjectView;
	@NonNull
	public final TextView descriptionView;
	@NonNull
	public final DotsIndicatorView thumbDotsIndicator;
	@NonNull
	public final ImageSliderView thumbSlider;
	@NonNull
	public final TextView dateView;
	@NonNull
	public final TextView authorView;
	@NonNull
	public final AppCompatImageView iconView;
	@NonNull
	public final AppCompatImageView starIcon;
	@NonNull
	public final AppCompatImageView bookmarkIcon;
	@NonNull
	public final AppCompatImageView shareIcon;
	@NonNull
	public final AppCompatImageView closeIcon;
	@NonNull
	public final TextView countView;

	/**
	 * These fields are public, but assigning one directly triggers nothing in this class; the
	 * matching setter is where a subclass can mark the value dirty and request a rebind.
	 */
	@Bindable
	public String caption;
	@Bindable
	public boolean expanded;
	@Bindable
	public Doubt doubt;
	@Bindable
	public int currentPage;

	public PelvaVikBinding(Object _bindingComponent, View root, TextView titleView,
			DotsIndicatorView dotsIndicator, Group captionGroup, ImageSliderView imageSlider, TextView subjectView,
			TextView descriptionView, DotsIndicatorView thumbDotsIndicator, ImageSliderView thumbSlider,
			TextView dateView, TextView authorView, AppCompatImageView iconView, AppCompatImageView starIcon,
			AppCompatImageView bookmarkIcon, AppCompatImageView shareIcon, AppCompatImageView closeIcon,
			TextView countView) {
		// Zero observed local fields, so this base class watches no observable inside the bound
		// Doubt.
		super(_bindingComponent, root, 0);
		this.titleView = titleView;
		this.dotsIndicator = dotsIndicator;
		this.captionGroup = captionGroup;
		this.imageSlider = imageSlider;
		this.subjectView = subjectView;
		this.descriptionView = descriptionView;
		this.thumbDotsIndicator = thumbDotsIndicator;
		this.thumbSlider = thumbSlider;
		this.dateView = dateView;
		this.authorView = authorView;
		this.iconView = iconView;
		this.starIcon = starIcon;
		this.bookmarkIcon = bookmarkIcon;
		this.shareIcon = shareIcon;
		this.closeIcon = closeIcon;
		this.countView = countView;

	}

	public abstract void setCaption(@Nullable String caption);
	public abstract void setExpanded(boolean expanded);
	public abstract void setDoubt(@Nullable Doubt doubt);
	public abstract void setCurrentPage(int currentPage);
}
