/*
 * Binds a tabbed pager screen to an AssignmentsMainViewModel: the selected index picks colours,
 * backgrounds and chip visibility, and a date LiveData fills a title. Five click callbacks with
 * ids 1 to 5 lead into onClick. There, four of them write index 0 or 1 back to the view model and
 * one emits a title-click event. Writing the index updates the observed LiveData, which marks bit
 * 0x1 dirty and restyles the tabs on the next executeBindings. Dirty flags and the
 * snapshot-then-clear pass work as in the other bindings here.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.solralor.nlearn.teacher.R;

import app.media.CoroutineUtils;
import assignments.AssignmentsMainViewModel;
import adapters.BindingAdapters;
import app.image.ViewExtensionsKt;
import callback.ClickCallbacks;
import androidx.appcompat.content.res.AppCompatResources;

public final class AltaTixTabsBinding extends ReviewPagerBinding implements ClickCallbacks.ClickCallback {

    /**
     * Views with ids but no binding expressions, placed in slots 6 to 8 of the 9-slot bindings
     * array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.toolbar_with_logo, 6);
        viewIdMap.put(R.id.statusChipGroup, 7);
        viewIdMap.put(R.id.viewPager, 8);
    }
    /**
     * The only view this class keeps itself; the superclass holds the rest.
     */
    public final MaterialTextView titleText2;
    /**
     * Id 3 on titleText; selects index 1.
     */
    public final ClickCallbacks openTabCallback;
    /**
     * Id 2 on countText; selects index 0.
     */
    public final ClickCallbacks allTabCallback;
    /**
     * Id 1 on titleText2; emits a titleClicks event.
     */
    public final ClickCallbacks titleCallback;
    /**
     * Id 4 on reviewChip; selects index 0.
     */
    public final ClickCallbacks flaggedTabCallback;
    /**
     * Id 5 on closedChip; selects index 1.
     */
    public final ClickCallbacks closedTabCallback;
    
    /**
     * Bit 0x1 is the selected index, 0x2 the date, 0x4 a new pageState and 0x8 a full rebind; -1
     * keeps everything pending until invalidateAll.
     */
    public long dirtyFlags = -1L;
    
    public AltaTixTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private AltaTixTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (Chip) bindings[4], (Chip) bindings[5],
                (TextView) bindings[2], (ViewPager2) bindings[8]);
        // mapped views that are not kept as fields
        ChipGroup statusChipGroup = (ChipGroup) bindings[7];
        Toolbar toolbarWithLogo = (Toolbar) bindings[6];
        this.titleText.setTag(null);
        final CoordinatorLayout mboundView0 = (CoordinatorLayout) bindings[0];
        mboundView0.setTag(null);
        this.titleText2 = (MaterialTextView) bindings[1];
        this.titleText2.setTag(null);
        this.reviewChip.setTag(null);
        this.closedChip.setTag(null);
        this.countText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        openTabCallback = new ClickCallbacks(this, 3);
        allTabCallback = new ClickCallbacks(this, 2);
        titleCallback = new ClickCallbacks(this, 1);
        flaggedTabCallback = new ClickCallbacks(this, 4);
        closedTabCallback = new ClickCallbacks(this, 5);
        // Called last, so every callback exists before bit 0x8 attaches them.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of every mask tested, so this forces every binding on the next pass.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is selectedIndex and 1 is dateFlow, matching the updateLiveDataRegistration
        // calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangePageStateSelectedIndex((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangePageStateDateFlow((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageStateSelectedIndex(androidx.lifecycle.MutableLiveData pageStateSelectedIndex,
        int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageStateDateFlow(LiveData<String> pageStateDateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits set by observers during the pass stay for the next rebind, because the field is
            // cleared before the views are read.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AssignmentsMainViewModel pageState = this.pageState;
        boolean firstTabSelected = false;
        boolean secondTabSelected = false;
        int titleTextColor = 0;
        int countTextColor = 0;
        Drawable titleTextBackground = null;
        Drawable countTextBackground = null;
        String pageStateDateFlowGetValue = null;
        
        // batch bindings
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData pageStateSelectedIndex = ((pageState != null) ? pageState.selectedIndex : null);
                updateLiveDataRegistration(0, pageStateSelectedIndex);
                // safeUnbox turns a null index or missing pageState into 0, so with no data the
                // first tab is styled as selected.
                int selectedIndex = ViewDataBinding.safeUnbox(
                        (pageStateSelectedIndex != null) ? (Integer) pageStateSelectedIndex.getValue() : null);
                firstTabSelected = selectedIndex == 0;
                secondTabSelected = selectedIndex == 1;
                // Any index other than 0 counts here. For example, index 2 styles titleText as
                // selected but hides both chips, since neither index is 0 nor 1.
                boolean otherTabSelected = selectedIndex != 0;
                if((dirtyFlags & 0xdL) != 0) {
                    // 0x40 to 0x800 are local branch bits recording which drawable and colour were
                    // chosen; nothing below reads them.
                    if(firstTabSelected) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(otherTabSelected) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }
                Context countTextContext = countText.getContext();
                // countText is the index 0 tab and titleText serves every other index. Example:
                // index 1 gives titleText tab_selected with white and countText tab_unselected
                // with colorAccent.
                countTextBackground = firstTabSelected
                        ? AppCompatResources.getDrawable(countTextContext, R.drawable.tab_selected)
                        : AppCompatResources.getDrawable(countTextContext, R.drawable.tab_unselected);
                countTextColor = firstTabSelected ? ViewDataBinding.getColorFromResource(countText, R.color.white)
                        : ViewDataBinding.getColorFromResource(countText, R.color.colorAccent);
                titleTextBackground = otherTabSelected
                        ? AppCompatResources.getDrawable(titleText.getContext(), R.drawable.tab_selected)
                        : AppCompatResources.getDrawable(titleText.getContext(), R.drawable.tab_unselected);
                titleTextColor = otherTabSelected ? ViewDataBinding.getColorFromResource(titleText, R.color.white)
                        : ViewDataBinding.getColorFromResource(titleText, R.color.colorAccent);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData pageStateDateFlow = ((pageState != null) ? pageState.dateFlow : null);
                updateLiveDataRegistration(1, pageStateDateFlow);
                // With no LiveData the date stays null and that null is passed to the title.
                if (pageStateDateFlow != null) {
                    pageStateDateFlowGetValue = (String) pageStateDateFlow.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            this.titleText.setBackground(titleTextBackground);
            this.titleText.setTextColor(titleTextColor);
            // reviewChip's state follows index 0 and closedChip's follows index 1, and each chip's
            // click selects that same index.
            ViewExtensionsKt.setVisible(this.reviewChip, firstTabSelected);
            ViewExtensionsKt.setVisible(this.closedChip, secondTabSelected);
            this.countText.setBackground(countTextBackground);
            this.countText.setTextColor(countTextColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full rebind; onClick reads pageState at click time,
            // so changing pageState needs no re-attach.
            this.titleText.setOnClickListener(openTabCallback);
            this.titleText2.setOnClickListener(titleCallback);
            this.reviewChip.setOnClickListener(flaggedTabCallback);
            this.closedChip.setOnClickListener(closedTabCallback);
            this.countText.setOnClickListener(allTabCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setText(this.titleText2, pageStateDateFlowGetValue);
        }
    }

    @Override
    public final void setPageState(AssignmentsMainViewModel pageState) {
            this.pageState = pageState;
            synchronized(this) {
                // 0x4 is in both the 0xd and 0xe masks, so a new pageState moves both LiveData
                // registrations and redraws everything they drive.
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(61);
            requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        AssignmentsMainViewModel pageState = this.pageState;

        // Each case checks for a null pageState on its own, so a click before setPageState does
        // nothing.
        switch(sourceId) {
            case 3: {
                if (pageState != null) {
                    pageState.setSelectedIndex(1);
                }
                break;
            }
            case 1: {
                if (pageState != null) {
                    CoroutineUtils.emit(pageState.titleClicks, kotlin.Unit.INSTANCE);
                }
                break;
            }
            case 2: {
                if (pageState != null) {
                    pageState.setSelectedIndex(0);
                }
                break;
            }
            case 4: {
                if (pageState != null) {
                    pageState.setSelectedIndex(0);
                }
                break;
            }
            case 5: {
                if (pageState != null) {
                    pageState.setSelectedIndex(1);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is handled by id; the result is always false.
        return false;
    }
}
