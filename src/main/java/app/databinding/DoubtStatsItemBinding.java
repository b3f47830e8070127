/*
 * Binds a stats card from two variables, a DoubtStats and a DoubtType. Each setter ORs its own bit
 * into mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the
 * lock, then rewrites only the labels whose inputs changed. The card shows the stats date, the
 * total count, a "<type> Doubts" title and the count for the chosen type.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.solralor.nlearn.teacher.models.DoubtStats;
import com.solralor.nlearn.teacher.models.DoubtType;

public final class DoubtStatsItemBinding extends DoubtStatsBinding {

    /**
     * Views found by id rather than by binding tag: the divider goes to slot 5 of the bindings
     * array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final TextView titleText;

    static {
        sViewsWithIds.put(com.solralor.nlearn.teacher.R.id.dividerView, 5);
    }

    public DoubtStatsItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array from the inflated tree, and the private constructor
        // reads the views out of it by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DoubtStatsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // Clears each tag that mapBindings used to locate the view, leaving the tag free for other
        // use.
        this.totalLabel.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.openLabel.setTag(null);
        this.closedLabel.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this instance.
        root.setTag(com.solralor.nlearn.teacher.R.id.dataBinding, this);
        // Sets bit 4 so the first executeBindings writes every label.
        invalidateAll();
    }

    @Override
    public final void setType(DoubtType type) {
        this.type = type;
        synchronized (this) {
            // Bit 2 marks the type; the lock keeps this OR from racing with executeBindings taking
            // the flags.
            this.mDirtyFlags |= 2L;
        }
        // Observers of the binding learn of the new type now, while the labels change only in the
        // next bind pass.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setStats(DoubtStats stats) {
        this.stats = stats;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and zeroed in one locked step, so a setter running during the pass
            // re-marks its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DoubtStats stats = this.stats;
        DoubtType type = this.type;
        // bit 1: stats, bit 2: type
        long anyFlags = 7L & dirtyFlags;
        String text = null;
        String totalDoubts;
        String countForType;
        String title;
        if (anyFlags != 0L) {
            String date;
            // Mask 5 is stats or a full invalidation. With null stats the total becomes "0" and
            // the date null.
            if ((dirtyFlags & 5L) != 0L) {
                int total;
                if (stats != null) {
                    date = stats.getDate();
                    total = stats.getTotalDoubts();
                } else {
                    total = 0;
                    date = null;
                }
                totalDoubts = String.valueOf(total);
            } else {
                date = null;
                totalDoubts = null;
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (type != null) {
                    text = type.toString();
                }
                // stringPlus turns a null prefix into "null", so a null type yields the title
                // "null Doubts".
                text = kotlin.jvm.internal.Intrinsics.stringPlus(text, " Doubts");
            }
            // Depends on both stats and type, so it is recomputed whenever any bit is set; null
            // stats gives "0".
            countForType = String.valueOf(stats != null ? stats.getCountFor(type) : 0);
            title = text;
            // text is reused: its title value has moved to title, and it now carries the date for
            // totalLabel.
            text = date;
        } else {
            title = null;
            countForType = null;
            totalDoubts = null;
        }
        // totalLabel receives the date and openLabel the total count.
        if ((5L & dirtyFlags) != 0L) {
            adapters.BindingAdapters.setText(this.totalLabel, text);
            adapters.BindingAdapters.setText(this.openLabel, totalDoubts);
        }
        if ((dirtyFlags & 6L) != 0L) {
            adapters.BindingAdapters.setText(this.titleText, title);
        }
        if (anyFlags != 0L) {
            adapters.BindingAdapters.setText(this.closedLabel, countForType);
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

    /**
     * Sets bit 4 alone; every mask (7, 5, 6) includes it, so earlier bits need not be kept.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so this path never marks the binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id, so stats and type can only be set through their typed setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
