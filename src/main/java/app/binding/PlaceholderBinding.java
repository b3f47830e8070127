/*
 * Binds a placeholder layout: an image view found by id and a text view whose content comes from
 * the inherited text field. setText stores the string, marks bit 0x1 and schedules a rebind, while
 * invalidateAll marks bit 0x2. executeBindings takes and clears the bits under the lock and writes
 * the stored text when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solralor.nlearn.teacher.R;

import adapters.BindingAdapters;

public final class PlaceholderBinding extends TextOnlyBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image view is mapped by id; slot 0 is the root and slot 1 the text view.
        PlaceholderBinding.sViewsWithIds.put(R.id.placeHolderImageView, 2);
    }
    
    public PlaceholderBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, PlaceholderBinding.sViewsWithIds));
    }

    private PlaceholderBinding(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        super(bindingComponent, root, (TextView)mapBindings[1]);
        final AppCompatImageView placeHolderImageView = (AppCompatImageView) mapBindings[2];
        this.mDirtyFlags = -1L;
        ((LinearLayout)mapBindings[0]).setTag((Object)null);
        this.textView.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public final void setText(final String text) {
        this.text = text;
        synchronized (this) {
            // Bit 0x1 means the text changed; updating it under the lock keeps it from
            // interleaving with executeBindings' read-and-clear and being lost.
            this.mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that the property with id 57 changed, before the views
        // are refreshed.
        this.notifyPropertyChanged(57);
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long m_dirtyFlags;
        String text;
        synchronized (this) {
            m_dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read after the bits are cleared, so a setText arriving in between sets a fresh bit and
        // triggers another pass.
        text = this.text;
        if ((m_dirtyFlags & 0x3L) != 0x0L) {
            BindingAdapters.setText(this.textView, text);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
