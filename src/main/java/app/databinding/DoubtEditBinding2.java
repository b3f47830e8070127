/*
 * Binds a screen containing a toolbar, a dots indicator, a view pager, an included
 * layout_doubt_edit binding and a button view to a PelvaVikViewModel and a loading flag. The
 * included binding receives the same view model and lifecycle owner and is executed at the end of
 * each pass. Its pending work also counts in hasPendingBindings. layoutButton is visible while
 * currentDoubtEditType differs from DoubtEditType.None. Clicking it sets the type back to None,
 * which sets bit 0x2 through the slot 1 observer and hides the button on the next pass. Dirty bits
 * are 0x1 for the included binding, 0x2 for currentDoubtEditType, 0x4 for the pager state, 0x8 for
 * loading and 0x10 for a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.pelvavik.PelvaVikViewModel;
import app.image.ViewExtensionsKt;

import callback.ClickCallbacks;

import com.solralor.base.views.DotsIndicatorView;
import com.solralor.nlearn.teacher.models.DoubtEditType;

public final class DoubtEditBinding2 extends ToolbarPagerBinding implements ClickCallbacks.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    public static final SparseIntArray SPARSE_VIEW_IDS;

    public long mDirtyFlags = -1L;

    @NonNull
    public final View layoutButton;
    @Nullable
    public final ClickCallbacks mCallback;

    static {
        // The included-layout table is sized to the 6-slot bindings array. The view at index 0
        // contains layout_doubt_edit, and its binding is stored at index 2.
        ViewDataBinding.IncludedLayouts tmpINCLUDES = new ViewDataBinding.IncludedLayouts(6);
        tmpINCLUDES.setIncludes(0, new String[] {"layout_doubt_edit"}, new int[] {2}, new int[] {com.solralor.nlearn.teacher.R.layout.layout_doubt_edit});
        INCLUDES = tmpINCLUDES;
        SparseIntArray tmpSparseIntArray = new SparseIntArray();
        tmpSparseIntArray.put(com.solralor.nlearn.teacher.R.id.toolbar, 3);
        tmpSparseIntArray.put(com.solralor.nlearn.teacher.R.id.dotsIndicatorView, 4);
        tmpSparseIntArray.put(com.solralor.nlearn.teacher.R.id.viewPager, 5);
        SPARSE_VIEW_IDS = tmpSparseIntArray;
    }


    public DoubtEditBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are 0 for the root, 1 for layoutButton, 2 for the included binding, and 3
        // to 5 for the toolbar, dots indicator and view pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, SPARSE_VIEW_IDS));
    }
    private DoubtEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ReviewBinding) bindings[2]
                , (DotsIndicatorView) bindings[4]
                , (Toolbar) bindings[3]
                , (ViewPager2) bindings[5]
                );
        // Links the included binding to this one so that its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutDoubtEdit);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.layoutButton = (View) bindings[1];
        this.layoutButton.setTag(null);
        root.setTag(com.solralor.nlearn.teacher.R.id.dataBinding, this);
        // listeners
        mCallback = new ClickCallbacks(this, 1);
        // invalidate all to execute bindings.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so that LiveData used inside the included binding is observed with
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutDoubtEdit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here too.
        if (layoutDoubtEdit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask executeBindings tests (0x16, 0x18, 0x14 and 0x10). The
            // included binding is also invalidated, so the whole screen rebinds.
            mDirtyFlags = 0x10L;
        }
        layoutDoubtEdit.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePageer((ReviewBinding) object, fieldId);
            case 1 :
                // Slot 1 matches the updateLiveDataRegistration(1, ...) call in executeBindings.
                return onChangePagerStatecurrentDoubtEditType((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageer(ReviewBinding Pageer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePagerStatecurrentDoubtEditType(androidx.lifecycle.MutableLiveData PagerStatecurrentDoubtEditType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                        mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // 0x8 selects only mask 0x18, which is the visibility of the included layout's root.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public final void setPagerState(@Nullable PelvaVikViewModel PagerState) {
        this.mPagerState = PagerState;
        synchronized(this) {
            // 0x4 selects masks 0x16 and 0x14, so it re-registers currentDoubtEditType and passes
            // the model to the included binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes made during the pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData PagerStatecurrentDoubtEditType = null;
        PelvaVikViewModel PagerState = mPagerState;
        boolean booleanViewVisibleLoading = false;
        boolean AppWidgetDataBindingLayoutButtonCurrentDoubtEditTypeLambdaFalse = false;
        DoubtEditType PagerStateCurrentDoubtEditTypePagerStatecurrentDoubtEditType = null;
        boolean Loading = mLoading;

        // Mask 0x16 is 0x2, 0x4 or 0x10. With no pager state, or a null LiveData value, the
        // compared type is null, which differs from None, so the button is shown.
        if ((dirtyFlags & 0x16L) != 0) {
            if (PagerState != null) {
                // read PagerState.currentDoubtEditType
                PagerStatecurrentDoubtEditType = PagerState.currentDoubtEditType;
            }
            updateLiveDataRegistration(1, PagerStatecurrentDoubtEditType);


            if (PagerStatecurrentDoubtEditType != null) {
                // read PagerState.currentDoubtEditType()
                PagerStateCurrentDoubtEditTypePagerStatecurrentDoubtEditType = (DoubtEditType) PagerStatecurrentDoubtEditType.getValue();
            }


            // read PagerState.currentDoubtEditType() != DoubtEditType.None
            AppWidgetDataBindingLayoutButtonCurrentDoubtEditTypeLambdaFalse = (PagerStateCurrentDoubtEditTypePagerStatecurrentDoubtEditType) != (DoubtEditType.None);
        }
        // Mask 0x18 is 0x8 or 0x10. The included layout's root is visible exactly when Loading is
        // true.
        if ((dirtyFlags & 0x18L) != 0) {
            // read Loading
            booleanViewVisibleLoading = Loading;

            ViewExtensionsKt.setVisible(this.layoutDoubtEdit.getRoot(), booleanViewVisibleLoading);
        }
        // Mask 0x14 is 0x4 or 0x10. It hands the current pager state, possibly null, to the
        // included binding.
        if ((dirtyFlags & 0x14L) != 0) {

            this.layoutDoubtEdit.setViewModel(PagerState);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            ViewExtensionsKt.setVisible(this.layoutButton, AppWidgetDataBindingLayoutButtonCurrentDoubtEditTypeLambdaFalse);
        }
        // The click listener does not depend on data, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {

            this.layoutButton.setOnClickListener(mCallback);
        }
        // Runs after setViewModel above, so the included binding binds against the model set in
        // this same pass.
        executeBindingsOn(layoutDoubtEdit);
    }
        // callback impls
    @Override
    public final void onClick(int callbackArg_0) {
        // localize variables for thread safety
        // PagerState != null
        boolean PagerStateJavaLangObjectNull = false;
        // PagerState
        PelvaVikViewModel PagerState = mPagerState;
        // PagerState.currentDoubtEditType
        androidx.lifecycle.MutableLiveData PagerStatecurrentDoubtEditType = null;
        // PagerState != null
        PagerStateJavaLangObjectNull = (PagerState) != null;

        // currentDoubtEditType = DoubtEditType.None
        if (PagerStateJavaLangObjectNull) {
            // There is only one callback, so the id is not checked. With no pager state the click
            // does nothing.
            PagerStatecurrentDoubtEditType = PagerState.currentDoubtEditType;

            PagerStatecurrentDoubtEditType.setValue(DoubtEditType.None);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so callers must use setLoading and setPagerState.
        return false;
    }
}
