/*
 * Drives a five-star rating dialog from one observable integer. setRating registers the field in
 * observable slot 0 and marks bit 0x1. Later value changes arrive through onFieldChange, which
 * marks the same bit, and invalidateAll marks bit 0x4. executeBindings takes and clears the bits
 * under the lock and derives star images, the okay button's enabled state and colour, and three
 * labels from the rating. It writes them when bit 0x1 or 0x4 is set, while the title also answers
 * to bit 0x2 in the wider mask 7.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import com.solralor.nlearn.teacher.R;

import adapters.BindingAdapters;

import androidx.appcompat.content.res.AppCompatResources;

public final class RatingDialogBindingImpl extends RatingStarsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    /** The chosen number of stars (slot 0): the stars, texts and okay button follow it. */
    public ObservableField<Integer> rating;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the star container is mapped by id; slots 0 to 9 hold the root and the nine views
        // passed to the superclass.
        RatingDialogBindingImpl.sViewsWithIds.put(R.id.starContainer, 10);
    }
    
    public RatingDialogBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, RatingDialogBindingImpl.sViewsWithIds));
    }

    private RatingDialogBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        // Slot order matters: 9 is the later text, 1 the title, 8 the okay button, 2 the message
        // and 3 to 7 the five stars, matching the superclass parameters.
        super(bindingComponent, root, (TextView) mapBindings[9], (TextView) mapBindings[1], (Button) mapBindings[8], (TextView) mapBindings[2], (ImageButton) mapBindings[3], (ImageButton) mapBindings[4], (ImageButton) mapBindings[5], (ImageButton) mapBindings[6], (ImageButton) mapBindings[7]);
        final LinearLayout starContainer = (LinearLayout) mapBindings[10];
        this.mDirtyFlags = -1L;
        this.laterText.setTag((Object)null);
        this.titleText.setTag((Object)null);
        ((ConstraintLayout)mapBindings[0]).setTag((Object)null);
        this.okayButton.setTag((Object)null);
        this.messageText.setTag((Object)null);
        this.star1.setTag((Object)null);
        this.star2.setTag((Object)null);
        this.star3.setTag((Object)null);
        this.star4.setTag((Object)null);
        this.star5.setTag((Object)null);
        // Storing itself under R.id.dataBinding lets the binding be found from the root view;
        // invalidateAll then forces the first full pass.
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Drawable star5Drawable;
        String okayButtonLabel;
        String messageLabel;
        Drawable star4Drawable;
        Drawable star1Drawable;
        String laterLabel;
        int okayButtonColor;
        Drawable star3Drawable;
        Drawable star2Drawable;
        int ratedFive;
        boolean okayButtonEnabled;
        // Mask 7 covers the rating bit 0x1, bit 0x2 and the invalidate-all bit 0x4; nothing below
        // is computed when none of them is pending.
        if ((dirtyFlags & 7L) != 0L) {
            // A missing field or a null value unboxes to 0, which is treated as no rating: every
            // star is inactive and the okay button is disabled.
            final int rating = ViewDataBinding.safeUnbox(this.rating != null ? this.rating.get() : null);
            // Mask 5 (bits 0x1 and 0x4) gates everything derived from the rating except the title.
            long ratingDirty = dirtyFlags & 5L;
            if (ratingDirty != 0L) {
                int atLeastFour;
                // Each threshold flag lights one star: a rating of 3 sets atLeastOne, atLeastTwo
                // and atLeastThree, leaving stars 4 and 5 inactive.
                if (rating >= 4) {
                    atLeastFour = 1;
                } else {
                    atLeastFour = 0;
                }
                int atLeastThree;
                if (rating >= 3) {
                    atLeastThree = 1;
                } else {
                    atLeastThree = 0;
                }
                boolean noRating;
                if (rating == 0) {
                    noRating = true;
                } else {
                    noRating = false;
                }
                int atLeastFive;
                if (rating >= 5) {
                    atLeastFive = 1;
                } else {
                    atLeastFive = 0;
                }
                int atLeastTwo;
                if (rating >= 2) {
                    atLeastTwo = 1;
                } else {
                    atLeastTwo = 0;
                }
                int atLeastOne;
                if (rating >= 1) {
                    atLeastOne = 1;
                } else {
                    atLeastOne = 0;
                }
                if (ratingDirty != 0L) {
                    // These higher bits record which branch each derived value took; they lie
                    // above 0x7, so they never change the mask tests that follow.
                    dirtyFlags |= atLeastFour != 0 ? 64L : 32L;
                }
                if ((dirtyFlags & 5L) != 0L) {
                    dirtyFlags |= atLeastThree != 0 ? 1024L : 512L;
                }
                if ((dirtyFlags & 5L) != 0L) {
                    long flags;
                    long extraFlags;
                    if (noRating) {
                        flags = dirtyFlags | 0x1000L;
                        extraFlags = 262144L;
                    } else {
                        flags = dirtyFlags | 0x800L;
                        extraFlags = 131072L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                if ((dirtyFlags & 5L) != 0L) {
                    dirtyFlags |= atLeastFive != 0 ? 1048576L : 524288L;
                }
                if ((dirtyFlags & 5L) != 0L) {
                    dirtyFlags |= atLeastTwo != 0 ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 5L) != 0L) {
                    dirtyFlags |= atLeastOne != 0 ? 65536L : 32768L;
                }
                if (atLeastFour != 0) {
                    star4Drawable = AppCompatResources.getDrawable(this.star4.getContext(), R.drawable.star_active);
                } else {
                    star4Drawable = AppCompatResources.getDrawable(this.star4.getContext(), R.drawable.star_inactive);
                }
                if (atLeastThree != 0) {
                    star3Drawable = AppCompatResources.getDrawable(this.star3.getContext(), R.drawable.star_active);
                } else {
                    star3Drawable = AppCompatResources.getDrawable(this.star3.getContext(), R.drawable.star_inactive);
                }
                // The button is enabled for any rating other than 0, so a negative rating also
                // enables it while lighting no star.
                okayButtonEnabled = !noRating;
                // getColorFromResource resolves the colour through the button's context: grey
                // while nothing is chosen, black otherwise.
                okayButtonColor = ViewDataBinding.getColorFromResource(this.okayButton,
                        noRating ? R.color.bluey_grey : R.color.colorBlack);
                final Context context = this.star5.getContext();
                star5Drawable = atLeastFive != 0 ? AppCompatResources.getDrawable(context, R.drawable.star_active)
                        : AppCompatResources.getDrawable(context, R.drawable.star_inactive);
                if (atLeastTwo != 0) {
                    star2Drawable = AppCompatResources.getDrawable(this.star2.getContext(), R.drawable.star_active);
                } else {
                    star2Drawable = AppCompatResources.getDrawable(this.star2.getContext(), R.drawable.star_inactive);
                }
                if (atLeastOne != 0) {
                    star1Drawable = AppCompatResources.getDrawable(this.star1.getContext(), R.drawable.star_active);
                } else {
                    star1Drawable = AppCompatResources.getDrawable(this.star1.getContext(), R.drawable.star_inactive);
                }
            } else {
                // Reached only when bit 0x2 alone is pending; these defaults are never applied,
                // because the view writes below require mask 5.
                okayButtonColor = 0;
                star5Drawable = null;
                star3Drawable = null;
                star2Drawable = null;
                star1Drawable = null;
                star4Drawable = null;
                okayButtonEnabled = false;
            }
            // Computed whenever mask 7 is pending, since the title depends on it even when only
            // bit 0x2 is set.
            if (rating == 5) {
                ratedFive = 1;
            } else {
                ratedFive = 0;
            }
            if ((dirtyFlags & 5L) != 0L) {
                long flags;
                long extraFlags;
                if (ratedFive != 0) {
                    flags = dirtyFlags | 0x10L | 0x4000L;
                    extraFlags = 16777216L;
                } else {
                    flags = dirtyFlags | 8L | 0x2000L;
                    extraFlags = 8388608L;
                }
                dirtyFlags = flags | extraFlags;
            }
            if ((dirtyFlags & 7L) != 0L) {
                dirtyFlags |= ratedFive != 0 ? 256L : 128L;
            }
            // Only a rating of exactly 5 switches all three labels to the follow-up wording; any
            // other value, 0 included, uses the question wording.
            if ((dirtyFlags & 5L) != 0L) {
                okayButtonLabel = ratedFive != 0 ? "Rate us!" : "Rate Now";
                messageLabel = ratedFive != 0 ? "If you like our App, please take a moment to rate it in play store!"
                        : "How would you rate our app?";
                laterLabel = ratedFive != 0 ? "No, Thanks" : "Maybe next time";
            } else {
                okayButtonLabel = null;
                laterLabel = null;
                messageLabel = null;
            }
        } else {
            // Nothing is pending, so every value gets a default and no view write below passes its
            // mask test.
            okayButtonLabel = null;
            star3Drawable = null;
            star5Drawable = null;
            ratedFive = 0;
            okayButtonEnabled = false;
            okayButtonColor = 0;
            star2Drawable = null;
            star1Drawable = null;
            laterLabel = null;
            messageLabel = null;
            star4Drawable = null;
        }
        final long titleDirty = dirtyFlags & 7L;
        // The title gets text only at rating 5; for any other rating a rebind clears it to null.
        final String titleLabel = titleDirty != 0L ? ratedFive != 0 ? "Please rate us on Playstore!" : null : null;
        // All rating-driven views are written together, so each pass leaves the stars, button and
        // texts consistent with one rating value.
        if ((dirtyFlags & 5L) != 0L) {
            BindingAdapters.setText(this.laterText, laterLabel);
            this.okayButton.setEnabled(okayButtonEnabled);
            BindingAdapters.setText(this.okayButton, okayButtonLabel);
            this.okayButton.setTextColor(okayButtonColor);
            BindingAdapters.setText(this.messageText, messageLabel);
            this.star1.setImageDrawable(star1Drawable);
            this.star2.setImageDrawable(star2Drawable);
            this.star3.setImageDrawable(star3Drawable);
            this.star4.setImageDrawable(star4Drawable);
            this.star5.setImageDrawable(star5Drawable);
        }
        // The title has its own wider test because it can change on bit 0x2 without the rest.
        if (titleDirty != 0L) {
            BindingAdapters.setText(this.titleText, titleLabel);
        }
    }
    
    /**
     * updateRegistration moves the slot 0 listener to the new field, so changes to a previously
     * set field stop triggering rebinds.
     */
    public final void setRating(final ObservableField<Integer> rating) {
        this.updateRegistration(0, rating);
        this.rating = rating;
        synchronized (this) {
            // Marking bit 0x1 forces a rebind even if the new field holds the same value as the
            // old one.
            this.mDirtyFlags |= 0x1L;
        }
        this.requestRebind();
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
            // Bit 0x4 alone replaces any pending bits and still passes both mask 5 and mask 7, so
            // every view is rewritten.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        // Only observable slot 0, the rating, is registered; calls for other slot ids are ignored.
        if (n != 0) {
            return false;
        }
        final ObservableField observable = (ObservableField) o;
        // ObservableField reports a value change with field id 0; returning true tells the runtime
        // to schedule a rebind.
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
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
