/*
 * Shows one media card. A String set through setText is loaded into the thumbnail, and whether it
 * is empty decides which of the thumbnail, badge and placeholder appear. setText sets bit 1 and
 * invalidateAll sets bit 2 in mDirtyFlags, each followed by a rebind request. executeBindings
 * takes and clears the flags under the lock, and applies all four view updates when either bit is
 * present.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.solralor.nlearn.teacher.R;

import adapters.ImageAdapters;
import app.image.ViewExtensionsKt;

public final class MediaCardBinding extends MediaItemBinding {
    /**
     * Starts at -1; the constructor's invalidateAll then sets it to 2.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatImageView placeholder;

    public MediaCardBinding(DataBindingComponent root, View data) {
        // No id map is passed. The four slots are the card (0), the thumbnail (1), the badge (2)
        // and the placeholder (3).
        this(root, data, ViewDataBinding.mapBindings(root, data, 4, null, null));
    }

    private MediaCardBinding(DataBindingComponent root, View data, Object[] objectsArray) {
        super(root, data, (ShapeableImageView) objectsArray[1], (AppCompatImageView) objectsArray[2]);
        this.thumbnail.setTag(null);
        ((MaterialCardView) objectsArray[0]).setTag(null);
        this.placeholder = (AppCompatImageView) objectsArray[3];
        this.placeholder.setTag(null);
        this.badge.setTag(null);
        data.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int intFlag, Object objectList, int isCondition) {
        return false;
    }

    @Override
    public final void setText(String title) {
        // Stored before bit 1 is flagged, so the pass that sees the bit also reads the new text.
        this.text = title;
        MediaCardBinding mediaCardBinding = this;
        synchronized (mediaCardBinding) {
            long flags = mediaCardBinding.mDirtyFlags;
            long typeNumber = 1L;
            mediaCardBinding.mDirtyFlags = flags |= typeNumber;
        }
        this.notifyPropertyChanged(17);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean isEmpty;
        int thumbnailVisibility;
        int badgeVisibility;
        String value;
        MediaCardBinding mediaCardBinding = this;
        synchronized (mediaCardBinding) {
            dirtyFlags = mediaCardBinding.mDirtyFlags;
            mediaCardBinding.mDirtyFlags = 0L;
        }
        badgeVisibility = 0;
        thumbnailVisibility = 0;
        isEmpty = false;
        value = this.text;
        long changedFlags = dirtyFlags & 3L;
        if (changedFlags != 0L) {
            // Null counts as length 0. Example: "a.jpg" (length 5) gives badge and thumbnail
            // visibility 0 and isEmpty false. Null or "" gives badge 8, thumbnail 4 and isEmpty
            // true for the placeholder.
            int length = value != null ? value.length() : 0;
            isEmpty = length == 0;
            boolean hasText = length > 0;
            if (changedFlags != 0L) {
                // Records the branch taken in the local copy only; these bits lie above 3, so the
                // later mask check is unaffected.
                dirtyFlags = hasText ? dirtyFlags | 8L | 32L : dirtyFlags | 4L | 16L;
            }
            badgeVisibility = hasText ? 0 : 8;
            // Thumbnail stays in the layout (INVISIBLE) when there is nothing to show
            thumbnailVisibility = hasText ? badgeVisibility : 4;
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.thumbnail.setVisibility(thumbnailVisibility);
            // The value goes to setImageUri even when it is null or empty, together with the
            // visibility changes.
            ImageAdapters.setImageUri(this.thumbnail, value, null, null);
            ViewExtensionsKt.setVisible(this.placeholder, isEmpty);
            this.badge.setVisibility(badgeVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        MediaCardBinding mediaCardBinding = this;
        synchronized (mediaCardBinding) {
            if (mediaCardBinding.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        MediaCardBinding mediaCardBinding = this;
        synchronized (mediaCardBinding) {
            mediaCardBinding.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id; the text is set through setText.
        return false;
    }
}
