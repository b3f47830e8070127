/*
 * Binds a Page to a card row by writing a status label and a background colour onto statusText.
 * setPage and invalidateAll set change bits, and executeBindings turns them into branch bits. An
 * unresolved page shows Not Edited on R.color.assignment_color. A resolved page shows Reviewed on
 * teal green when answered, or Pending Review on light red when not. The card and image are
 * captured but never given data.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.solralor.nlearn.teacher.R;
import com.solralor.nlearn.teacher.models.Page;

import adapters.BindingAdapters;

public final class PageItemBindingImpl extends PageItemBinding {

    public static final SparseIntArray idIndexMap;
    static {
        idIndexMap = new SparseIntArray();
        // The image view has no binding tag, so it is found by id and placed in slot 2; the card
        // and statusText sit in tagged slots 0 and 1.
        idIndexMap.put(R.id.imageView, 2);
    }
    // views
    public final TextView statusText;

    /**
     * Bit 1 means a new page and bit 2 a full invalidate; the -1 start value is replaced by 2 in
     * the constructor.
     */
    public long dirtyFlags = -1L;
    public PageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, idIndexMap));
    }
    private PageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialCardView) bindings[0]
            , (AppCompatImageView) bindings[2]
            );
        this.card.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setPage(Page page) {
        // Bit 1 alone is enough because executeBindings tests mask 3, which covers both bits.
        this.page = page;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // page
        Page page = this.page;
        long pageDirtyFlags = dirtyFlags & 3L;
        int statusBackgroundColor = 0;
        // !page.isResolved()
        boolean pageIsResolved;
        if (pageDirtyFlags != 0L) {
            // The local holds the negation despite its name: true when the page is unresolved or
            // null. Example: isResolved false gives true and sets 8 and 0x20; isResolved true sets
            // 4 and 0x10.
            pageIsResolved = !((page != null) ? page.isResolved() : false);
            if (pageDirtyFlags != 0L) {
                if (pageIsResolved) {
                    dirtyFlags = dirtyFlags | 8L | 0x20L;
                } else {
                    dirtyFlags = dirtyFlags | 4L | 0x10L;
                }
            }
        } else {
            pageIsResolved = false;
        }
        String statusLabel = null;
        java.lang.String pageIsResolvedReviewedPendingReview;
        int answerColor;
        // 0x14 is set only for a resolved page, so isAnswered is read only then; bit 4 picks the
        // label and 0x10 the colour. Example: answered gives Reviewed on R.color.teal_green,
        // unanswered gives Pending Review on R.color.light_red.
        if ((0x14L & dirtyFlags) != 0L) {
            // read page.isAnswered()
            boolean pageIsAnswered = (page != null) ? page.isAnswered() : false;
            if ((dirtyFlags & 4L) != 0L) {
                dirtyFlags |= pageIsAnswered ? 128L : 64L;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= pageIsAnswered ? 512L : 256L;
            }
            pageIsResolvedReviewedPendingReview = (4L & dirtyFlags) != 0L ? (pageIsAnswered ? "Reviewed" : "Pending Review") : null;
            if ((0x10L & dirtyFlags) != 0L) {
                answerColor = ViewDataBinding.getColorFromResource(statusText, pageIsAnswered ? R.color.teal_green : R.color.light_red);
            } else {
                answerColor = 0;
            }
        } else {
            answerColor = 0;
            pageIsResolvedReviewedPendingReview = null;
        }
        long statusDirtyFlags = dirtyFlags & 3L;
        if (statusDirtyFlags != 0L) {
            // A null page counts as unresolved, so it shows Not Edited on the assignment colour.
            statusLabel = pageIsResolved ? "Not Edited" : pageIsResolvedReviewedPendingReview;
            statusBackgroundColor = pageIsResolved ? ViewDataBinding.getColorFromResource(statusText, R.color.assignment_color) : answerColor;
        }
        if (statusDirtyFlags != 0L) {
            // A new ColorDrawable replaces the background on each pass rather than tinting the old
            // one.
            this.statusText.setBackground(new ColorDrawable(statusBackgroundColor));
            BindingAdapters.setText(statusText, statusLabel);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setPage and invalidateAll ever cause a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
