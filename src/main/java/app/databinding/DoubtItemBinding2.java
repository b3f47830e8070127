/*
 * Binds one doubt row to its views. A Doubt supplies the title, subtitle and time text, and a
 * Closed type makes the status icon visible. An observable selection flag shows or hides the check
 * box, and an observable map checks that box when it holds the doubt's id. isEnabled picks the
 * bookmark drawable and isSelected shows the arrow. Each setter or observed change adds one bit to
 * mDirtyFlags under the instance lock and asks for a rebind. executeBindings then takes and clears
 * the bits and updates only the views those bits cover.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.image.ViewExtensionsKt;

import com.google.android.material.card.MaterialCardView;
import com.solralor.nlearn.teacher.models.Doubt;
import com.solralor.nlearn.teacher.models.DoubtType;

import java.util.Map;

public final class DoubtItemBinding2 extends DoubtItemBinding {
    /**
     * Maps the divider view's id to slot 7 of the eight-slot array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * One bit per input: 1 doubtSelection, 2 doubtMap, 4 doubt, 8 isSelected, 0x10 isEnabled, 0x20
     * full refresh. It starts with every bit set, but the constructor's invalidateAll replaces
     * that with 0x20 alone.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.solralor.nlearn.teacher.R.id.dividerView, 7);
    }

    public DoubtItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns eight slots, which the private
        // constructor reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DoubtItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (AppCompatImageView) bindings[5], (CheckBox) bindings[1],
                (AppCompatImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[2]);
        subtitleView.setTag(null);
        statusIcon.setTag(null);
        selectBox.setTag(null);
        arrowIcon.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        titleView.setTag(null);
        timeView.setTag(null);
        // Storing this binding on the root under the dataBinding id lets it be found again from
        // the view.
        root.setTag(com.solralor.nlearn.teacher.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setDoubt(Doubt doubt) {
        this.doubt = doubt;
        // The lock guards mDirtyFlags, which executeBindings reads and clears under the same
        // monitor, so a bit set during a pass is kept for the next one.
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public final void setDoubtMap(androidx.databinding.ObservableMap<String, Doubt> doubtMap) {
        // Registers the map as observed slot 1 before storing it, so later changes to the map
        // reach onFieldChange with localFieldId 1 and set bit 2.
        updateRegistration(1, doubtMap);
        this.doubtMap = doubtMap;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void setDoubtSelection(androidx.databinding.ObservableBoolean doubtSelection) {
        updateRegistration(0, doubtSelection);
        this.doubtSelection = doubtSelection;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(48);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits in one locked step means an input changed while views update
        // sets a fresh bit instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Doubt doubt = this.doubt;
        androidx.databinding.ObservableBoolean doubtSelection = this.doubtSelection;
        boolean isSelected = this.isSelected;
        Map map = doubtMap;
        boolean isEnabled = this.isEnabled;
        Drawable bookmarkDrawable = null;
        String subtitle;
        boolean closed;
        boolean inMap;
        String title;
        String time;
        // Mask 0x26 (doubt, map, full refresh) covers the checked state, which needs both the
        // doubt's id and the map. The inner mask 0x24 leaves the text null when only the map
        // changed, and those nulls are never applied because the text views update only under
        // 0x24.
        if ((dirtyFlags & 0x26L) != 0L) {
            if ((dirtyFlags & 0x24L) != 0L) {
                DoubtType type;
                if (doubt != null) {
                    subtitle = doubt.getSubtitle();
                    title = doubt.getTitle();
                    type = doubt.getType();
                    time = doubt.getTime();
                } else {
                    subtitle = null;
                    type = null;
                    title = null;
                    time = null;
                }
                // Only DoubtType.Closed shows the status icon; a null doubt gives a null type and
                // hides it.
                if (type == DoubtType.Closed) {
                    closed = true;
                } else {
                    closed = false;
                }
            } else {
                subtitle = null;
                title = null;
                time = null;
                closed = false;
            }
            // A null doubt looks up a null id, and a null map counts as not containing it, so the
            // box ends up unchecked.
            String id = doubt != null ? doubt.getId() : null;
            if (map != null) {
                inMap = map.containsKey(id);
            } else {
                inMap = false;
            }
        } else {
            title = null;
            time = null;
            subtitle = null;
            inMap = false;
            closed = false;
        }
        // Reads the flag only when bit 1 or the full refresh is set, the same mask that guards the
        // check box visibility update.
        boolean selectionMode = (dirtyFlags & 0x21L) != 0L && doubtSelection != null ? doubtSelection.get() : false;
        long bookmarkFlags = dirtyFlags & 0x30L;
        if (bookmarkFlags != 0L) {
            if (bookmarkFlags != 0L) {
                dirtyFlags |= isEnabled ? 128L : 64L;
            }
            // Example: setIsEnabled(true) alone sets 0x10, so this pass loads ic_bookmark into
            // statusIcon and skips every text, check box and arrow update; false loads
            // ic_bookmark_border instead.
            bookmarkDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(statusIcon.getContext(),
                    isEnabled ? com.solralor.nlearn.teacher.R.drawable.ic_bookmark
                    : com.solralor.nlearn.teacher.R.drawable.ic_bookmark_border);
        }
        if ((0x24L & dirtyFlags) != 0L) {
            adapters.BindingAdapters.setText(subtitleView, subtitle);
            // statusIcon takes its visibility from the doubt's type here and its drawable from
            // isEnabled below, so the two inputs drive the same view independently.
            ViewExtensionsKt.setVisible(statusIcon, closed);
            adapters.BindingAdapters.setText(titleView, title);
            adapters.BindingAdapters.setText(timeView, time);
        }
        if ((dirtyFlags & 0x30L) != 0L) {
            statusIcon.setImageDrawable(bookmarkDrawable);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            ViewExtensionsKt.setVisible(selectBox, selectionMode);
        }
        if ((0x26L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(selectBox, inMap);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            ViewExtensionsKt.setVisible(arrowIcon, isSelected);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since every update mask in executeBindings includes 0x20.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 is the selection flag and slot 1 the map, as registered in their setters; any
        // other slot returns false. Only fieldId 0 marks a bit, and a false result means no rebind
        // follows.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            androidx.databinding.ObservableMap map = (androidx.databinding.ObservableMap) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        androidx.databinding.ObservableBoolean selection = (androidx.databinding.ObservableBoolean) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
