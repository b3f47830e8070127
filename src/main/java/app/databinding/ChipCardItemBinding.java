/*
 * Binds a card with a title, a subtitle and a chip group, using state fields inherited from
 * ChipGroupBinding. Each setter stores a value, sets its own dirty bit and requests a rebind, and
 * executeBindings writes only the views whose bits are set. setLabel feeds the title, setValue the
 * subtitle text, setDefaultStyle the subtitle visibility and setDefaultState the chip group
 * visibility. dirtyFlags is shared under the binding's lock.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.ChipGroup;

import adapters.BindingAdapters;

public final class ChipCardItemBinding extends ChipGroupBinding {

	// views
	@NonNull
	public final TextView subtitleView;
	@NonNull
	public final TextView titleView;

	public long dirtyFlags = -1;
	public ChipCardItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// No IDs map is passed, so all four slots are found by tag: 0 is the card, 1 the title, 2
		// the subtitle and 3 the chip group.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
	}
	
	
	private ChipCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, ((ChipGroup) bindings[3]));

		this.chipGroup.setTag(null);
		((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
		this.subtitleView = ((TextView) bindings[2]);
		this.subtitleView.setTag(null);
		this.titleView = ((TextView) bindings[1]);
		this.titleView.setTag(null);
		root.setTag(com.solralor.nlearn.teacher.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void setDefaultState() {
		// Always stores false, so the next pass passes false to setVisible for the chip group.
		this.selectable = false;
		synchronized(this) {
			this.dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(21);
		super.requestRebind();

	}

	@Override
	public final void setDefaultStyle() {
		// Always stores true, which the next pass hands to setVisible for the subtitle view.
		this.checked = true;
		synchronized(this) {
			this.dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(25);
		super.requestRebind();

	}

	@Override
	public final void setLabel(@Nullable String searchText) {
		// The label is kept in searchHint, which executeBindings writes to the title view.
		this.searchHint = searchText;
		synchronized(this) {
			this.dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(27);
		super.requestRebind();

	}

	@Override
	public final void setValue(@Nullable String searchValue) {
		// The value is kept in searchText and becomes the subtitle text.
		this.searchText = searchValue;
		synchronized(this) {
			this.dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(60);
		super.requestRebind();

	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String searchText = this.searchHint;
		String searchValue = this.searchText;
		boolean selectable = this.selectable;
		boolean checked = this.checked;
		// Example: after only setLabel the snapshot is 0x1, so only the title is rewritten.
		// After invalidateAll (0x10) all four views are.
		long titleChanged = dirtyFlags & 0x11L;
		long subtitleTextChanged = dirtyFlags & 0x12L;
		long subtitleVisibilityChanged = dirtyFlags & 0x18L;
		// Bit 0x4 comes from setDefaultState and 0x10 from invalidateAll, so only those two calls
		// touch the chip group.
		if ((dirtyFlags & 0x14L) != 0) {
			app.image.ViewExtensionsKt.setVisible(this.chipGroup, selectable);
		}
		if (titleChanged != 0) {
			BindingAdapters.setText(this.titleView, searchText);
		}
		if (subtitleVisibilityChanged != 0) {
			app.image.ViewExtensionsKt.setVisible(this.subtitleView, checked);
		}
		if (subtitleTextChanged != 0) {
			BindingAdapters.setText(this.subtitleView, searchValue);
		}

	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x10L;
		}
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		return false;
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
