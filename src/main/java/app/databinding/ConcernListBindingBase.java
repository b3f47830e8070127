/*
 * Base binding type for that screen: it holds the chip group, toolbar and pager views and the view
 * model reference. The concrete subclass supplies setViewModel and the flag and click handling.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;

import app.altatix.student.AltaTixStudentViewModel;

public abstract class ConcernListBindingBase extends ViewDataBinding {

    public final ChipGroup chipGroup;
    public final Toolbar toolbar;
    public final ViewPager2 pager;
    /**
     * Written by the subclass's setViewModel and read at click time; null until set.
     */
    public AltaTixStudentViewModel mViewModel;

    public ConcernListBindingBase(Object _bindingComponent, View _root, ChipGroup chipGroup, Toolbar toolbar, ViewPager2 pager) {
        // The 0 tells ViewDataBinding that no observable fields are tracked locally.
        super(_bindingComponent, _root, 0);
        this.chipGroup = chipGroup;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    public abstract void setViewModel(AltaTixStudentViewModel viewModel);

}
