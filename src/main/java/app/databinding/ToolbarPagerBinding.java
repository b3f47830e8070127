/*
 * Abstract binding base for a pager screen with a toolbar, a dots indicator and an included
 * ReviewBinding, all held in final fields. It also holds two variables, mPagerState and mLoading,
 * which subclasses set through setPagerState and setLoading.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solralor.base.views.DotsIndicatorView;

import app.pelvavik.PelvaVikViewModel;

public abstract class ToolbarPagerBinding extends ViewDataBinding {
    public final ReviewBinding layoutDoubtEdit;
    public final DotsIndicatorView dotsIndicator;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;
    public PelvaVikViewModel mPagerState;
    public boolean mLoading;
    public ToolbarPagerBinding(Object _bindingComponent, View _root,
        ReviewBinding layoutDoubtEdit, DotsIndicatorView dotsIndicator, Toolbar toolbar,
        ViewPager2 viewPager) {
        // Reserves two observable slots for the subclass's field-change tracking.
        super(_bindingComponent, _root, 2);
        this.layoutDoubtEdit = layoutDoubtEdit;
        this.dotsIndicator = dotsIndicator;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
    public abstract void setPagerState(PelvaVikViewModel pagerState);
    public abstract void setLoading(boolean loading);
}
