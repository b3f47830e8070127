/*
 * Binds a doubt detail screen from four variables: currentPage, caption, doubt and expanded. Each
 * has its own dirty bit (0x1, 0x2, 0x4, 0x8), and 0x10 marks a full rebind. Setters OR their bit
 * in and request a rebind, and executeBindings snapshots and clears the bits, computes only the
 * values whose masks are set, then writes text and visibility to the views. Nothing is observed,
 * so the views change only when a setter or invalidateAll runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solralor.nlearn.teacher.R;
import com.solralor.nlearn.teacher.models.Doubt;
import com.solralor.nlearn.teacher.models.DoubtType;

import java.util.List;

import app.image.ViewExtensionsKt;

public final class PelvaVikBinding2 extends PelvaVikBinding {

  /**
   * Slots 17 to 20 of the 21-slot array hold views with ids but no binding expressions.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.questionLabelView, 17);
    sViewsWithIds.put(R.id.questionCardView, 18);
    sViewsWithIds.put(R.id.dividerView, 19);
    sViewsWithIds.put(R.id.answerCardView, 20);
  }

  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x10, which every
   * mask includes.
   */
  public long mDirtyFlags = -1L;

  public PelvaVikBinding2(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 21, null, sViewsWithIds));
  }

  private PelvaVikBinding2(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root
, (android.widget.TextView) bindings[2]
, (com.solralor.base.views.DotsIndicatorView) bindings[9]
, (androidx.constraintlayout.widget.Group) bindings[16]
, (com.solralor.base.views.ImageSliderView) bindings[8]
, (android.widget.TextView) bindings[6]
, (android.widget.TextView) bindings[7]
, (com.solralor.base.views.DotsIndicatorView) bindings[5]
, (com.solralor.base.views.ImageSliderView) bindings[4]
, (android.widget.TextView) bindings[3]
, (android.widget.TextView) bindings[10]
, (androidx.appcompat.widget.AppCompatImageView) bindings[11]
, (androidx.appcompat.widget.AppCompatImageView) bindings[12]
, (androidx.appcompat.widget.AppCompatImageView) bindings[13]
, (androidx.appcompat.widget.AppCompatImageView) bindings[14]
, (androidx.appcompat.widget.AppCompatImageView) bindings[15]
, (android.widget.TextView) bindings[1]
      );
    this.titleView.setTag(null);
    this.dotsIndicator.setTag(null);
    this.captionGroup.setTag(null);
    this.imageSlider.setTag(null);
    this.subjectView.setTag(null);
    this.descriptionView.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    this.thumbDotsIndicator.setTag(null);
    this.thumbSlider.setTag(null);
    this.dateView.setTag(null);
    this.authorView.setTag(null);
    this.iconView.setTag(null);
    this.starIcon.setTag(null);
    this.bookmarkIcon.setTag(null);
    this.shareIcon.setTag(null);
    this.closeIcon.setTag(null);
    this.countView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0L;
      }
     final int currentPageInt4 = currentPage;
     final java.lang.String captionFormat = caption;
     final Doubt doubtValue = doubt;
     final boolean expandedValue = expanded;
      // Each doubt field is read only when mask 0x14 (doubt changed or full rebind) is set. A null
      // doubt yields null for every field.
      final java.lang.String doubtStudentNameGet = (dirtyFlags & 0x14L) != 0
                  ? ((doubtValue) != (null))
                        ? doubtValue.getStudentName()
                        : null
                  : null;
      final DoubtType doubtTypeGet = (dirtyFlags & 0x14L) != 0
                  ? ((doubtValue) != (null))
                        ? doubtValue.getDoubtType()
                        : null
                  : null;
      // This is computed unconditionally, but doubtTypeGet is null when the doubt bit is clear, so
      // the result is false then; it is only used under mask 0x14.
      final boolean doubtDoubtTypeFlagged = doubtTypeGet == DoubtType.Flagged;
        final java.lang.String doubtDescriptionGet = (dirtyFlags & 0x14L) != 0
                  ? ((doubtValue) != (null))
                        ? doubtValue.getDescription()
                        : null
                  : null;
      // The current page drives a row of icons by thresholds: the author and icon views show above
      // 0, star above 1, bookmark above 2, share above 3 and close above 4. For example,
      // currentPage 3 shows author, icon, star and bookmark and hides share and close, while 0 or
      // a negative value hides all six.
      final boolean currentPageIntBoolean1Value = (dirtyFlags & 0x11L) != 0
                  ? currentPageInt4 > (1)
                  : false;
        final boolean currentPageIntBoolean0Value = (dirtyFlags & 0x11L) != 0
                  ? currentPageInt4 > (0)
                  : false;
        final boolean currentPageIntBoolean2Value = (dirtyFlags & 0x11L) != 0
                  ? currentPageInt4 > (2)
                  : false;
        // Flagged doubts get the comment string as the subject. Any other type, or no doubt, gets
        // the answer string.
        final java.lang.String subjectLabel = (dirtyFlags & 0x14L) != 0
                  ? doubtDoubtTypeFlagged
                        ? subjectView.getResources().getString(R.string.comment)
                        : subjectView.getResources().getString(R.string.answer)
                  : null;
      final List<String> doubtImageListGet = (dirtyFlags & 0x14L) != 0
                  ? ((doubtValue) != (null))
                        ? doubtValue.getImageList()
                        : null
                  : null;
      // Images show unless the list exists and is empty: a null list gives true, an empty list
      // gives false, and a list with one image gives true.
      final boolean showImages = (dirtyFlags & 0x14L) != 0
                  ? !((doubtImageListGet) != (null) ? doubtImageListGet.isEmpty() : false)
                  : false;
        final boolean currentPageIntBoolean4Value = (dirtyFlags & 0x11L) != 0
                  ? currentPageInt4 > (4)
                  : false;
        final boolean currentPageIntBoolean3Value = (dirtyFlags & 0x11L) != 0
                  ? currentPageInt4 > (3)
                  : false;
      // The caption follows the same rule: null or non-empty text shows the caption group, and
      // only an empty string hides it.
      final boolean captionNotEmpty = (dirtyFlags & 0x12L) != 0
                  ? !((captionFormat) != (null) ? captionFormat.isEmpty() : false)
                  : false;
      final java.lang.String doubtAdmissionNumberGet = (dirtyFlags & 0x14L) != 0
                  ? ((doubtValue) != (null))
                        ? doubtValue.getAdmissionNumber()
                        : null
                  : null;

        // The title shows the admission number, dateView shows the description and countView shows
        // the student name.
        if ((dirtyFlags & 0x14L) != 0) {
            adapters.BindingAdapters.setText(this.titleView, doubtAdmissionNumberGet);
            adapters.BindingAdapters.setText(this.subjectView, subjectLabel);
            ViewExtensionsKt.setVisible(this.thumbDotsIndicator, showImages);
            ViewExtensionsKt.setVisible(this.thumbSlider, showImages);
            adapters.BindingAdapters.setText(this.dateView, doubtDescriptionGet);
            adapters.BindingAdapters.setText(this.countView, doubtStudentNameGet);
        }
        // Expanded toggles the full-size slider and its dots together, while the thumbnail pair
        // follows the image list instead.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewExtensionsKt.setVisible(this.dotsIndicator, expandedValue);
            ViewExtensionsKt.setVisible(this.imageSlider, expandedValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            ViewExtensionsKt.setVisible(this.captionGroup, captionNotEmpty);
            adapters.BindingAdapters.setText(this.descriptionView, captionFormat);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewExtensionsKt.setVisible(this.authorView, currentPageIntBoolean0Value);
            ViewExtensionsKt.setVisible(this.iconView, currentPageIntBoolean0Value);
            ViewExtensionsKt.setVisible(this.starIcon, currentPageIntBoolean1Value);
            ViewExtensionsKt.setVisible(this.bookmarkIcon, currentPageIntBoolean2Value);
            ViewExtensionsKt.setVisible(this.shareIcon, currentPageIntBoolean3Value);
            ViewExtensionsKt.setVisible(this.closeIcon, currentPageIntBoolean4Value);
        }
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          return this.mDirtyFlags != 0;
      }
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          // This overwrites the flags rather than ORing into them, because 0x10 is in every mask,
          // so all views are redone.
          this.mDirtyFlags = 0x10L;
      }
      requestRebind();
  }

  @Override
  public final void setCurrentPage(int CurrentPage) {
      this.currentPage = CurrentPage;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(38);
      requestRebind();
  }
  @Override
  public final void setCaption(java.lang.String Caption) {
      this.caption = Caption;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(1);
      requestRebind();
  }
  @Override
  public final void setDoubt(Doubt Doubt) {
      this.doubt = Doubt;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(5);
      requestRebind();
  }
  @Override
  public final void setExpanded(boolean Expanded) {
      this.expanded = Expanded;
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(12);
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never trigger a rebind.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false; variables are set only through the typed setters.
        return false;
    }
}
