/*
 * Binds a layout of a title text view, a close icon, a list and an okay button, and writes only
 * the text view during binding. The constructor maps five view slots, clears the tags on the root
 * and text view, attaches itself to the root and schedules a first rebind. executeBindings later
 * takes and clears the dirty bits under the object lock. The binding accepts no layout variables
 * and observes no fields, so invalidateAll is the only path shown that sets dirty bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.solralor.nlearn.teacher.R;

import adapters.BindingAdapters;

public final class CloseableListBinding extends ContentTextBinding {
    /**
     * Maps view ids to slots in the mapBindings array; slots 0 and 1, not listed here, hold the
     * root and the text view.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        CloseableListBinding.sViewsWithIds.put(R.id.closeIcon, 2);
        CloseableListBinding.sViewsWithIds.put(R.id.recyclerView, 3);
        CloseableListBinding.sViewsWithIds.put(R.id.okayButton, 4);
    }
    
    public CloseableListBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, CloseableListBinding.sViewsWithIds));
    }

    private CloseableListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        super(bindingComponent, root, (MaterialTextView)mapBindings[1]);
        final AppCompatImageView closeIcon = (AppCompatImageView) mapBindings[2];
        final MaterialButton okayButton = (MaterialButton) mapBindings[4];
        final RecyclerView recyclerView = (RecyclerView) mapBindings[3];
        this.mDirtyFlags = -1L;
        ((ConstraintLayout)mapBindings[0]).setTag((Object)null);
        this.textView.setTag((Object)null);
        // Storing the binding under R.id.dataBinding lets it be looked up again from the root
        // view.
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long m_dirtyFlags;
        String value = null;
        synchronized (this) {
            m_dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // value is never assigned, so whenever bit 0x1 or 0x2 is pending the text view is handed
        // null.
        if ((m_dirtyFlags & 0x3L) != 0x0L) {
            BindingAdapters.setText(this.textView, value);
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
