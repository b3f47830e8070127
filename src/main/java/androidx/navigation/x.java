/*
 * Collects shared static data and helpers into one stateless singleton. It holds arrays of
 * attribute resource ids, named marker objects, two FlagState values, and two shared empty arrays.
 * It also has binary searches over the filled prefix of sorted int and long arrays, capacity
 * rounding for int and long storage, and an unwrap step for PendingStateBox. The single INSTANCE
 * serves as a text-layer touch listener that only reacts to presses, a component creator that
 * hands its DependencyProvider to FirebaseMessagingRegistrar, and a builder factory. No method
 * reads or writes instance fields, so calls can happen in any order.
 */
package androidx.navigation;

import android.view.MotionEvent;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import builder.Builder;
import builder.BuilderFactory;
import component.ComponentCreator;
import component.DependencyProvider;
import gesture.ElementTouchListener;
import job.FlagState;
import job.PendingState;
import job.PendingStateBox;
import marker.NamedMarker;
import sticker.TextLayerView;

/**
 * Final and field-free apart from static constants, so every instance behaves the same and one
 * shared object can stand in for all three callback interfaces.
 */
public final class x implements BuilderFactory, ElementTouchListener, ComponentCreator {
    /**
     * Each array lists attribute ids in a fixed order, and an entry's position is its index, so
     * inserting or reordering entries shifts every index read against that array. Framework ids
     * from android.R.attr sit alongside app-level ids in the same array.
     */
    public static final int[] navActionAttrs = {android.R.attr.name, com.solralor.nlearn.teacher.R.attr.action, com.solralor.nlearn.teacher.R.attr.data, com.solralor.nlearn.teacher.R.attr.dataPattern, com.solralor.nlearn.teacher.R.attr.targetPackage};
    /**
     * A one-element array; the only valid index into it is 0.
     */
    public static final int[] navGraphAttrs = {com.solralor.nlearn.teacher.R.attr.navGraph};
    public static final int[] graphAttrs = {com.solralor.nlearn.teacher.R.attr.graph};
    /**
     * The one shared instance; because the class keeps no per-object state, passing this object
     * everywhere loses nothing.
     */
    public static final x INSTANCE = new x();
    /**
     * A zero-length array has no elements that can be overwritten, so this one instance can be
     * returned wherever an empty int array is needed instead of allocating a new one.
     */
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    /**
     * Same reasoning as the int version: with no elements to change, one empty Object array can be
     * shared by every caller.
     */
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
    public static final int[] dotsProgressViewAttrs = {com.solralor.nlearn.teacher.R.attr.dpv_anim_duration, com.solralor.nlearn.teacher.R.attr.dpv_inner_color, com.solralor.nlearn.teacher.R.attr.dpv_inner_padding, com.solralor.nlearn.teacher.R.attr.dpv_outer_color, com.solralor.nlearn.teacher.R.attr.dpv_thickness};
    /**
     * Mixes framework ids, app ids, and ids taken from another library's R class; all are plain
     * ints here, and only their order in the array matters for indexing.
     */
    public static final int[] appBarLayoutAttrs = {android.R.attr.background, android.R.attr.touchscreenBlocksFocus, android.R.attr.keyboardNavigationCluster, com.facebook.stetho.R.attr.elevation, com.solralor.nlearn.teacher.R.attr.expanded, com.solralor.nlearn.teacher.R.attr.liftOnScroll, com.solralor.nlearn.teacher.R.attr.liftOnScrollTargetViewId, com.solralor.nlearn.teacher.R.attr.statusBarForeground};
    public static final int[] scrollingViewBehaviorAttrs = {com.solralor.nlearn.teacher.R.attr.layout_scrollEffect, com.solralor.nlearn.teacher.R.attr.layout_scrollFlags, com.solralor.nlearn.teacher.R.attr.layout_scrollInterpolator};
    public static final int[] badgeDrawableAttrs = {com.solralor.nlearn.teacher.R.attr.backgroundColor, com.solralor.nlearn.teacher.R.attr.badgeGravity, com.solralor.nlearn.teacher.R.attr.badgeRadius, com.solralor.nlearn.teacher.R.attr.badgeTextColor, com.solralor.nlearn.teacher.R.attr.badgeWidePadding, com.solralor.nlearn.teacher.R.attr.badgeWithTextRadius, com.solralor.nlearn.teacher.R.attr.horizontalOffset, com.solralor.nlearn.teacher.R.attr.horizontalOffsetWithText, com.solralor.nlearn.teacher.R.attr.maxCharacterCount, com.solralor.nlearn.teacher.R.attr.number, com.solralor.nlearn.teacher.R.attr.verticalOffset, com.solralor.nlearn.teacher.R.attr.verticalOffsetWithText};
    public static final int[] navigationRailItemAttrs = {android.R.attr.minHeight, com.solralor.nlearn.teacher.R.attr.itemHorizontalTranslationEnabled};
    /**
     * The framework size and elevation ids come first, followed by the app-level ids, so indexes
     * for the behavior attributes start after those framework entries.
     */
    public static final int[] bottomSheetAttrs = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.facebook.stetho.R.attr.backgroundTint, com.solralor.nlearn.teacher.R.attr.behavior_draggable, com.solralor.nlearn.teacher.R.attr.behavior_expandedOffset, com.solralor.nlearn.teacher.R.attr.behavior_fitToContents, com.solralor.nlearn.teacher.R.attr.behavior_halfExpandedRatio, com.solralor.nlearn.teacher.R.attr.behavior_hideable, com.solralor.nlearn.teacher.R.attr.behavior_peekHeight, com.solralor.nlearn.teacher.R.attr.behavior_saveFlags, com.solralor.nlearn.teacher.R.attr.behavior_skipCollapsed, com.solralor.nlearn.teacher.R.attr.gestureInsetBottomIgnored, com.solralor.nlearn.teacher.R.attr.marginLeftSystemWindowInsets, com.solralor.nlearn.teacher.R.attr.marginRightSystemWindowInsets, com.solralor.nlearn.teacher.R.attr.marginTopSystemWindowInsets, com.solralor.nlearn.teacher.R.attr.paddingBottomSystemWindowInsets, com.solralor.nlearn.teacher.R.attr.paddingLeftSystemWindowInsets, com.solralor.nlearn.teacher.R.attr.paddingRightSystemWindowInsets, com.solralor.nlearn.teacher.R.attr.paddingTopSystemWindowInsets, com.solralor.nlearn.teacher.R.attr.shapeAppearance, com.solralor.nlearn.teacher.R.attr.shapeAppearanceOverlay};
    public static final int[] materialCardAttrs = {android.R.attr.minWidth, android.R.attr.minHeight, com.solralor.nlearn.teacher.R.attr.cardBackgroundColor, com.solralor.nlearn.teacher.R.attr.cardCornerRadius, com.solralor.nlearn.teacher.R.attr.cardElevation, com.solralor.nlearn.teacher.R.attr.cardMaxElevation, com.solralor.nlearn.teacher.R.attr.cardPreventCornerOverlap, com.solralor.nlearn.teacher.R.attr.cardUseCompatPadding, com.solralor.nlearn.teacher.R.attr.contentPadding, com.solralor.nlearn.teacher.R.attr.contentPaddingBottom, com.solralor.nlearn.teacher.R.attr.contentPaddingLeft, com.solralor.nlearn.teacher.R.attr.contentPaddingRight, com.solralor.nlearn.teacher.R.attr.contentPaddingTop};
    public static final int[] chipAttrs = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, com.solralor.nlearn.teacher.R.attr.checkedIcon, com.solralor.nlearn.teacher.R.attr.checkedIconEnabled, com.solralor.nlearn.teacher.R.attr.checkedIconTint, com.solralor.nlearn.teacher.R.attr.checkedIconVisible, com.solralor.nlearn.teacher.R.attr.chipBackgroundColor, com.solralor.nlearn.teacher.R.attr.chipCornerRadius, com.solralor.nlearn.teacher.R.attr.chipEndPadding, com.solralor.nlearn.teacher.R.attr.chipIcon, com.solralor.nlearn.teacher.R.attr.chipIconEnabled, com.solralor.nlearn.teacher.R.attr.chipIconSize, com.solralor.nlearn.teacher.R.attr.chipIconTint, com.solralor.nlearn.teacher.R.attr.chipIconVisible, com.solralor.nlearn.teacher.R.attr.chipMinHeight, com.solralor.nlearn.teacher.R.attr.chipMinTouchTargetSize, com.solralor.nlearn.teacher.R.attr.chipStartPadding, com.solralor.nlearn.teacher.R.attr.chipStrokeColor, com.solralor.nlearn.teacher.R.attr.chipStrokeWidth, com.solralor.nlearn.teacher.R.attr.chipSurfaceColor, com.facebook.stetho.R.attr.closeIcon, com.solralor.nlearn.teacher.R.attr.closeIconEnabled, com.solralor.nlearn.teacher.R.attr.closeIconEndPadding, com.solralor.nlearn.teacher.R.attr.closeIconSize, com.solralor.nlearn.teacher.R.attr.closeIconStartPadding, com.solralor.nlearn.teacher.R.attr.closeIconTint, com.solralor.nlearn.teacher.R.attr.closeIconVisible, com.solralor.nlearn.teacher.R.attr.ensureMinTouchTargetSize, com.solralor.nlearn.teacher.R.attr.hideMotionSpec, com.solralor.nlearn.teacher.R.attr.iconEndPadding, com.solralor.nlearn.teacher.R.attr.iconStartPadding, com.solralor.nlearn.teacher.R.attr.rippleColor, com.solralor.nlearn.teacher.R.attr.shapeAppearance, com.solralor.nlearn.teacher.R.attr.shapeAppearanceOverlay, com.solralor.nlearn.teacher.R.attr.showMotionSpec, com.solralor.nlearn.teacher.R.attr.textEndPadding, com.solralor.nlearn.teacher.R.attr.textStartPadding};
    public static final int[] chipGroupAttrs = {com.solralor.nlearn.teacher.R.attr.checkedChip, com.solralor.nlearn.teacher.R.attr.chipSpacing, com.solralor.nlearn.teacher.R.attr.chipSpacingHorizontal, com.solralor.nlearn.teacher.R.attr.chipSpacingVertical, com.solralor.nlearn.teacher.R.attr.selectionRequired, com.solralor.nlearn.teacher.R.attr.singleLine, com.solralor.nlearn.teacher.R.attr.singleSelection};
    public static final int[] clockFaceAttrs = {com.solralor.nlearn.teacher.R.attr.clockFaceBackgroundColor, com.solralor.nlearn.teacher.R.attr.clockNumberTextColor};
    public static final int[] clockHandAttrs = {com.solralor.nlearn.teacher.R.attr.clockHandColor, com.solralor.nlearn.teacher.R.attr.materialCircleRadius, com.solralor.nlearn.teacher.R.attr.selectorSize};
    public static final int[] fabBehaviorAttrs = {com.solralor.nlearn.teacher.R.attr.behavior_autoHide, com.solralor.nlearn.teacher.R.attr.behavior_autoShrink};
    public static final int[] floatingActionButtonAttrs = {android.R.attr.enabled, com.facebook.stetho.R.attr.backgroundTint, com.facebook.stetho.R.attr.backgroundTintMode, com.solralor.nlearn.teacher.R.attr.borderWidth, com.facebook.stetho.R.attr.elevation, com.solralor.nlearn.teacher.R.attr.ensureMinTouchTargetSize, com.solralor.nlearn.teacher.R.attr.fabCustomSize, com.solralor.nlearn.teacher.R.attr.fabSize, com.solralor.nlearn.teacher.R.attr.hideMotionSpec, com.solralor.nlearn.teacher.R.attr.hoveredFocusedTranslationZ, com.solralor.nlearn.teacher.R.attr.maxImageSize, com.solralor.nlearn.teacher.R.attr.pressedTranslationZ, com.solralor.nlearn.teacher.R.attr.rippleColor, com.solralor.nlearn.teacher.R.attr.shapeAppearance, com.solralor.nlearn.teacher.R.attr.shapeAppearanceOverlay, com.solralor.nlearn.teacher.R.attr.showMotionSpec, com.solralor.nlearn.teacher.R.attr.useCompatPadding};
    public static final int[] fabVisibilityBehaviorAttrs = {com.solralor.nlearn.teacher.R.attr.behavior_autoHide};
    public static final int[] flexboxSpacingAttrs = {com.solralor.nlearn.teacher.R.attr.itemSpacing, com.solralor.nlearn.teacher.R.attr.lineSpacing};
    public static final int[] foregroundAttrs = {android.R.attr.foreground, android.R.attr.foregroundGravity, com.solralor.nlearn.teacher.R.attr.foregroundInsidePadding};
    public static final int[] insetDrawableAttrs = {com.solralor.nlearn.teacher.R.attr.backgroundInsetBottom, com.solralor.nlearn.teacher.R.attr.backgroundInsetEnd, com.solralor.nlearn.teacher.R.attr.backgroundInsetStart, com.solralor.nlearn.teacher.R.attr.backgroundInsetTop};
    public static final int[] materialAutoCompleteAttrs = {android.R.attr.inputType, android.R.attr.popupElevation, com.solralor.nlearn.teacher.R.attr.simpleItemLayout, com.solralor.nlearn.teacher.R.attr.simpleItemSelectedColor, com.solralor.nlearn.teacher.R.attr.simpleItemSelectedRippleColor, com.solralor.nlearn.teacher.R.attr.simpleItems};
    public static final int[] materialButtonAttrs = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, com.facebook.stetho.R.attr.backgroundTint, com.facebook.stetho.R.attr.backgroundTintMode, com.solralor.nlearn.teacher.R.attr.cornerRadius, com.facebook.stetho.R.attr.elevation, com.facebook.stetho.R.attr.icon, com.solralor.nlearn.teacher.R.attr.iconGravity, com.solralor.nlearn.teacher.R.attr.iconPadding, com.solralor.nlearn.teacher.R.attr.iconSize, com.solralor.nlearn.teacher.R.attr.iconTint, com.solralor.nlearn.teacher.R.attr.iconTintMode, com.solralor.nlearn.teacher.R.attr.rippleColor, com.solralor.nlearn.teacher.R.attr.shapeAppearance, com.solralor.nlearn.teacher.R.attr.shapeAppearanceOverlay, com.solralor.nlearn.teacher.R.attr.strokeColor, com.solralor.nlearn.teacher.R.attr.strokeWidth, com.solralor.nlearn.teacher.R.attr.toggleCheckedStateOnClick};
    public static final int[] materialButtonToggleGroupAttrs = {com.solralor.nlearn.teacher.R.attr.checkedButton, com.solralor.nlearn.teacher.R.attr.selectionRequired, com.solralor.nlearn.teacher.R.attr.singleSelection};
    public static final int[] materialCalendarAttrs = {android.R.attr.windowFullscreen, com.solralor.nlearn.teacher.R.attr.dayInvalidStyle, com.solralor.nlearn.teacher.R.attr.daySelectedStyle, com.solralor.nlearn.teacher.R.attr.dayStyle, com.solralor.nlearn.teacher.R.attr.dayTodayStyle, com.solralor.nlearn.teacher.R.attr.nestedScrollable, com.solralor.nlearn.teacher.R.attr.rangeFillColor, com.solralor.nlearn.teacher.R.attr.yearSelectedStyle, com.solralor.nlearn.teacher.R.attr.yearStyle, com.solralor.nlearn.teacher.R.attr.yearTodayStyle};
    public static final int[] materialShapeItemAttrs = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, com.solralor.nlearn.teacher.R.attr.itemFillColor, com.solralor.nlearn.teacher.R.attr.itemShapeAppearance, com.solralor.nlearn.teacher.R.attr.itemShapeAppearanceOverlay, com.solralor.nlearn.teacher.R.attr.itemStrokeColor, com.solralor.nlearn.teacher.R.attr.itemStrokeWidth, com.solralor.nlearn.teacher.R.attr.itemTextColor};
    public static final int[] materialCardCheckableAttrs = {android.R.attr.checkable, com.solralor.nlearn.teacher.R.attr.cardForegroundColor, com.solralor.nlearn.teacher.R.attr.checkedIcon, com.solralor.nlearn.teacher.R.attr.checkedIconGravity, com.solralor.nlearn.teacher.R.attr.checkedIconMargin, com.solralor.nlearn.teacher.R.attr.checkedIconSize, com.solralor.nlearn.teacher.R.attr.checkedIconTint, com.solralor.nlearn.teacher.R.attr.rippleColor, com.solralor.nlearn.teacher.R.attr.shapeAppearance, com.solralor.nlearn.teacher.R.attr.shapeAppearanceOverlay, com.solralor.nlearn.teacher.R.attr.state_dragged, com.solralor.nlearn.teacher.R.attr.strokeColor, com.solralor.nlearn.teacher.R.attr.strokeWidth};
    public static final int[] compoundButtonAttrs = {android.R.attr.button, com.solralor.nlearn.teacher.R.attr.buttonCompat, com.solralor.nlearn.teacher.R.attr.buttonIcon, com.solralor.nlearn.teacher.R.attr.buttonIconTint, com.solralor.nlearn.teacher.R.attr.buttonIconTintMode, com.facebook.stetho.R.attr.buttonTint, com.solralor.nlearn.teacher.R.attr.centerIfNoTextEnabled, com.solralor.nlearn.teacher.R.attr.checkedState, com.solralor.nlearn.teacher.R.attr.errorAccessibilityLabel, com.solralor.nlearn.teacher.R.attr.errorShown, com.solralor.nlearn.teacher.R.attr.useMaterialThemeColors};
    public static final int[] materialCheckBoxAttrs = {com.facebook.stetho.R.attr.buttonTint, com.solralor.nlearn.teacher.R.attr.useMaterialThemeColors};
    public static final int[] shapeAttrs = {com.solralor.nlearn.teacher.R.attr.shapeAppearance, com.solralor.nlearn.teacher.R.attr.shapeAppearanceOverlay};
    /**
     * Holds android.R.attr.lineHeight and the app's own lineHeight as two separate entries,
     * because they are different ids; each gets its own index.
     */
    public static final int[] letterSpacingAttrs = {android.R.attr.letterSpacing, android.R.attr.lineHeight, com.solralor.nlearn.teacher.R.attr.lineHeight};
    public static final int[] textAppearanceLineAttrs = {android.R.attr.textAppearance, android.R.attr.lineHeight, com.solralor.nlearn.teacher.R.attr.lineHeight};
    public static final int[] dividerAttrs = {android.R.attr.height, android.R.attr.width, android.R.attr.color, com.solralor.nlearn.teacher.R.attr.marginHorizontal, com.solralor.nlearn.teacher.R.attr.shapeAppearance};
    public static final int[] navigationBarAttrs = {com.facebook.stetho.R.attr.backgroundTint, com.facebook.stetho.R.attr.elevation, com.solralor.nlearn.teacher.R.attr.itemActiveIndicatorStyle, com.solralor.nlearn.teacher.R.attr.itemBackground, com.solralor.nlearn.teacher.R.attr.itemIconSize, com.solralor.nlearn.teacher.R.attr.itemIconTint, com.solralor.nlearn.teacher.R.attr.itemPaddingBottom, com.solralor.nlearn.teacher.R.attr.itemPaddingTop, com.solralor.nlearn.teacher.R.attr.itemRippleColor, com.solralor.nlearn.teacher.R.attr.itemTextAppearanceActive, com.solralor.nlearn.teacher.R.attr.itemTextAppearanceInactive, com.solralor.nlearn.teacher.R.attr.itemTextColor, com.solralor.nlearn.teacher.R.attr.labelVisibilityMode, com.solralor.nlearn.teacher.R.attr.menu};
    public static final int[] circleIndicatorAttrs = {com.solralor.nlearn.teacher.R.attr.materialCircleRadius};
    public static final int[] overlapTopBehaviorAttrs = {com.solralor.nlearn.teacher.R.attr.behavior_overlapTop};
    public static final int[] shapeCornerAttrs = {com.solralor.nlearn.teacher.R.attr.cornerFamily, com.solralor.nlearn.teacher.R.attr.cornerFamilyBottomLeft, com.solralor.nlearn.teacher.R.attr.cornerFamilyBottomRight, com.solralor.nlearn.teacher.R.attr.cornerFamilyTopLeft, com.solralor.nlearn.teacher.R.attr.cornerFamilyTopRight, com.solralor.nlearn.teacher.R.attr.cornerSize, com.solralor.nlearn.teacher.R.attr.cornerSizeBottomLeft, com.solralor.nlearn.teacher.R.attr.cornerSizeBottomRight, com.solralor.nlearn.teacher.R.attr.cornerSizeTopLeft, com.solralor.nlearn.teacher.R.attr.cornerSizeTopRight};
    public static final int[] materialShapeAttrs = {com.solralor.nlearn.teacher.R.attr.contentPadding, com.solralor.nlearn.teacher.R.attr.contentPaddingBottom, com.solralor.nlearn.teacher.R.attr.contentPaddingEnd, com.solralor.nlearn.teacher.R.attr.contentPaddingLeft, com.solralor.nlearn.teacher.R.attr.contentPaddingRight, com.solralor.nlearn.teacher.R.attr.contentPaddingStart, com.solralor.nlearn.teacher.R.attr.contentPaddingTop, com.solralor.nlearn.teacher.R.attr.shapeAppearance, com.solralor.nlearn.teacher.R.attr.shapeAppearanceOverlay, com.solralor.nlearn.teacher.R.attr.strokeColor, com.solralor.nlearn.teacher.R.attr.strokeWidth};
    public static final int[] snackbarAttrs = {android.R.attr.maxWidth, com.solralor.nlearn.teacher.R.attr.actionTextColorAlpha, com.solralor.nlearn.teacher.R.attr.animationMode, com.solralor.nlearn.teacher.R.attr.backgroundOverlayColorAlpha, com.facebook.stetho.R.attr.backgroundTint, com.facebook.stetho.R.attr.backgroundTintMode, com.facebook.stetho.R.attr.elevation, com.solralor.nlearn.teacher.R.attr.maxActionInlineWidth, com.solralor.nlearn.teacher.R.attr.shapeAppearance, com.solralor.nlearn.teacher.R.attr.shapeAppearanceOverlay};
    /**
     * fontFamily appears twice, once as a framework id and once as an app id, and the two occupy
     * different positions.
     */
    public static final int[] textAppearanceAttrs = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.solralor.nlearn.teacher.R.attr.fontFamily, com.solralor.nlearn.teacher.R.attr.fontVariationSettings, com.facebook.stetho.R.attr.textAllCaps, com.solralor.nlearn.teacher.R.attr.textLocale};
    public static final int[] textInputFocusAttrs = {com.solralor.nlearn.teacher.R.attr.textInputLayoutFocusedRectEnabled};
    /**
     * The longest array here; a change anywhere in it moves the index of every later attribute,
     * including the icon, prefix and suffix groups near the end.
     */
    public static final int[] textInputLayoutAttrs = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, com.solralor.nlearn.teacher.R.attr.boxBackgroundColor, com.solralor.nlearn.teacher.R.attr.boxBackgroundMode, com.solralor.nlearn.teacher.R.attr.boxCollapsedPaddingTop, com.solralor.nlearn.teacher.R.attr.boxCornerRadiusBottomEnd, com.solralor.nlearn.teacher.R.attr.boxCornerRadiusBottomStart, com.solralor.nlearn.teacher.R.attr.boxCornerRadiusTopEnd, com.solralor.nlearn.teacher.R.attr.boxCornerRadiusTopStart, com.solralor.nlearn.teacher.R.attr.boxStrokeColor, com.solralor.nlearn.teacher.R.attr.boxStrokeErrorColor, com.solralor.nlearn.teacher.R.attr.boxStrokeWidth, com.solralor.nlearn.teacher.R.attr.boxStrokeWidthFocused, com.solralor.nlearn.teacher.R.attr.counterEnabled, com.solralor.nlearn.teacher.R.attr.counterMaxLength, com.solralor.nlearn.teacher.R.attr.counterOverflowTextAppearance, com.solralor.nlearn.teacher.R.attr.counterOverflowTextColor, com.solralor.nlearn.teacher.R.attr.counterTextAppearance, com.solralor.nlearn.teacher.R.attr.counterTextColor, com.solralor.nlearn.teacher.R.attr.endIconCheckable, com.solralor.nlearn.teacher.R.attr.endIconContentDescription, com.solralor.nlearn.teacher.R.attr.endIconDrawable, com.solralor.nlearn.teacher.R.attr.endIconMode, com.solralor.nlearn.teacher.R.attr.endIconTint, com.solralor.nlearn.teacher.R.attr.endIconTintMode, com.solralor.nlearn.teacher.R.attr.errorContentDescription, com.solralor.nlearn.teacher.R.attr.errorEnabled, com.solralor.nlearn.teacher.R.attr.errorIconDrawable, com.solralor.nlearn.teacher.R.attr.errorIconTint, com.solralor.nlearn.teacher.R.attr.errorIconTintMode, com.solralor.nlearn.teacher.R.attr.errorTextAppearance, com.solralor.nlearn.teacher.R.attr.errorTextColor, com.solralor.nlearn.teacher.R.attr.expandedHintEnabled, com.solralor.nlearn.teacher.R.attr.helperText, com.solralor.nlearn.teacher.R.attr.helperTextEnabled, com.solralor.nlearn.teacher.R.attr.helperTextTextAppearance, com.solralor.nlearn.teacher.R.attr.helperTextTextColor, com.solralor.nlearn.teacher.R.attr.hintAnimationEnabled, com.solralor.nlearn.teacher.R.attr.hintEnabled, com.solralor.nlearn.teacher.R.attr.hintTextAppearance, com.solralor.nlearn.teacher.R.attr.hintTextColor, com.solralor.nlearn.teacher.R.attr.passwordToggleContentDescription, com.solralor.nlearn.teacher.R.attr.passwordToggleDrawable, com.solralor.nlearn.teacher.R.attr.passwordToggleEnabled, com.solralor.nlearn.teacher.R.attr.passwordToggleTint, com.solralor.nlearn.teacher.R.attr.passwordToggleTintMode, com.solralor.nlearn.teacher.R.attr.placeholderText, com.solralor.nlearn.teacher.R.attr.placeholderTextAppearance, com.solralor.nlearn.teacher.R.attr.placeholderTextColor, com.solralor.nlearn.teacher.R.attr.prefixText, com.solralor.nlearn.teacher.R.attr.prefixTextAppearance, com.solralor.nlearn.teacher.R.attr.prefixTextColor, com.solralor.nlearn.teacher.R.attr.shapeAppearance, com.solralor.nlearn.teacher.R.attr.shapeAppearanceOverlay, com.solralor.nlearn.teacher.R.attr.startIconCheckable, com.solralor.nlearn.teacher.R.attr.startIconContentDescription, com.solralor.nlearn.teacher.R.attr.startIconDrawable, com.solralor.nlearn.teacher.R.attr.startIconTint, com.solralor.nlearn.teacher.R.attr.startIconTintMode, com.solralor.nlearn.teacher.R.attr.suffixText, com.solralor.nlearn.teacher.R.attr.suffixTextAppearance, com.solralor.nlearn.teacher.R.attr.suffixTextColor};
    public static final int[] materialThemeOverlayAttrs = {android.R.attr.textAppearance, com.solralor.nlearn.teacher.R.attr.enforceMaterialTheme, com.solralor.nlearn.teacher.R.attr.enforceTextAppearance};

    /**
     * Each marker is built once with its own label string and shared as a single static object, so
     * code that holds one can recognise it by reference.
     */
    public static final NamedMarker completingAlreadyMarker = new NamedMarker("COMPLETING_ALREADY");
    public static final NamedMarker completingWaitingChildrenMarker = new NamedMarker("COMPLETING_WAITING_CHILDREN");
    public static final NamedMarker completingRetryMarker = new NamedMarker("COMPLETING_RETRY");
    public static final NamedMarker tooLateToCancelMarker = new NamedMarker("TOO_LATE_TO_CANCEL");
    public static final NamedMarker sealedMarker = new NamedMarker("SEALED");
    /**
     * Two shared FlagState objects, one for false and one for true, created once when the class
     * loads.
     */
    public static final FlagState falseBoxed = new FlagState(false);
    public static final FlagState trueBoxed = new FlagState(true);

    // Returns the index of key, or the bitwise complement of its insertion point.
    public static int binarySearchInt(int[] array, int i, int key) {
        // The search covers only indexes 0 to i-1, so entries past i are ignored even if the array
        // is longer; that prefix must be sorted ascending for the result to mean anything.
        int low = 0;
        // When i is 0, high starts at -1, the loop never runs, and the method returns ~0, which is
        // -1 (insert at index 0).
        int high = i - 1;
        while (low <= high) {
            // An unsigned shift halves the sum, so a low+high that overflows past
            // Integer.MAX_VALUE still yields the correct non-negative midpoint.
            int guessIndex = (low + high) >>> 1;
            int guess = array[guessIndex];
            // Duplicate keys are not handled specially, so the index returned for a repeated value
            // can be any of its copies, not necessarily the first.
            if (guess < key)
                low = guessIndex + 1;
            else if (guess > key)
                high = guessIndex - 1;
            else
                return guessIndex;
        }
        // A miss always gives a negative number, so callers tell hit from miss by sign. Example:
        // array {10,20,30}, i=3, key 25: mid 1 (20<25) sets low=2; mid 2 (30>25) sets high=1; the
        // loop ends and returns ~2 = -3, and ~(-3) gives the insertion index 2.
        return ~low;
    }

    // Returns the index of key, or the bitwise complement of its insertion point.
    public static int binarySearchLong(long[] array, int i, long key) {
        // Same prefix rule as the int search: only the first i elements count, and they must be in
        // ascending order.
        int low = 0;
        int high = i - 1;
        while (low <= high) {
            // The midpoint is an int index even though the elements are longs, so the unsigned
            // shift keeps it in range for large i.
            int guessIndex = (low + high) >>> 1;
            long guess = array[guessIndex];
            if (guess < key)
                low = guessIndex + 1;
            else if (guess > key)
                high = guessIndex - 1;
            else
                return guessIndex;
        }
        // Returns the same encoding as binarySearchInt: a hit is a non-negative index and a miss
        // is ~insertionPoint. For example, searching the empty prefix (i=0) returns -1.
        return ~low;
    }

    public static boolean objectsEqual(Object a, Object b) {
        // When both are null, the reference check returns true. When only a is null, the result is
        // false without calling equals. Otherwise the answer comes from a.equals(b), so the result
        // follows whatever equals that class defines.
        return a == b || (a != null && a.equals(b));
    }

    // Rounds the byte size of need 4-byte elements up to a power of two minus 12.
    public static int idealIntArraySize(int need) {
        // Works in bytes: the element count times 4 is compared against bucket sizes of the form
        // 2^i - 12 for i from 4 upward.
        int ideal = need * 4;
        for (int i = 4; i < 32; i++) {
            // Buckets run 4, 20, 52, 116, … bytes; the first one at least as large as the
            // requested bytes wins.
            int myInt = (1 << i) - 12;
            // Example: need=6 gives 24 bytes; 4 and 20 are too small, 52 fits, so the result is
            // 52/4 = 13 elements. need=5 gives exactly 20, which fits, so the result stays 5.
            if (ideal <= myInt) {
                ideal = myInt;
                break;
            }
        }
        // Integer division rounds down to whole elements. need=0 lands in the 4-byte bucket and
        // returns 1; when no bucket fits, ideal keeps need*4 and the result equals need.
        return ideal / 4;
    }

    // Rounds the byte size of need 8-byte elements up to a power of two minus 12.
    public static int idealByteArraySize(int need) {
        // The same bucket scheme, but each element is counted as 8 bytes.
        int ideal = need * 8;
        for (int i = 4; i < 32; i++) {
            // Uses the same 2^i - 12 sequence as the int version, so the two methods share bucket
            // boundaries and differ only in element width.
            int myInt = (1 << i) - 12;
            if (ideal <= myInt) {
                ideal = myInt;
                break;
            }
        }
        // Truncating division drops bytes that cannot hold a whole element. need=1 gives 8 bytes,
        // lands in the 20-byte bucket, and returns 2; need=3 gives 24 bytes, reaches 52, and
        // returns 6; need=0 returns 4/8 = 0.
        return ideal / 8;
    }

    // Returns the state held by a box, or the object itself if it is no box or holds none.
    public static final Object unwrapState(Object obj) {
        // The instanceof test also handles a null obj, because null is never an instance, so null
        // falls through and is returned as null.
        PendingStateBox box;
        if (obj instanceof PendingStateBox) {
            box = (PendingStateBox) obj;
        } else {
            box = null;
        }
        // Only a PendingStateBox is opened; any other object, including PendingState values
        // themselves, passes through untouched.
        if (box != null) {
            PendingState state = box.state;
            // A box whose state is null is returned as the box itself, not as null, so callers can
            // still get a PendingStateBox back.
            if (state != null) {
                obj = state;
            }
        }
        // The result is either the box's non-null state or the original argument; the method never
        // creates or changes an object.
        return obj;
    }

    /**
     * Presses are the only touch event this listener acts on; the MotionEvent is not read, and the
     * press is passed straight to the view.
     */
    @Override
    public void onElementPressed(TextLayerView textLayerView, MotionEvent motionEvent) {
        // Calls into the given view with no null check, so a null textLayerView would throw a
        // NullPointerException here.
        textLayerView.handlePress();
    }

    /**
     * Does nothing with the view or the event, so drags on a text layer produce no effect through
     * this listener.
     */
    @Override
    public void onElementDragged(TextLayerView textLayerView, MotionEvent motionEvent) {
    }

    /**
     * Passes the DependencyProvider straight to FirebaseMessagingRegistrar's static factory and
     * returns its result unchanged; this object adds no caching, so each call builds whatever that
     * factory builds.
     */
    @Override
    public Object createComponent(DependencyProvider container) {
        return FirebaseMessagingRegistrar._lambda$getComponents$0(container);
    }

    /**
     * Like the drag callback, the release callback is empty, so the end of a touch leaves the view
     * as the press left it.
     */
    @Override
    public void onElementReleased(TextLayerView textLayerView, MotionEvent motionEvent) {
    }

    /**
     * Returns a new Builder on every call, so two callers never share one builder's accumulated
     * state.
     */
    @Override
    public Object createBuilder() {
        return new Builder<>();
    }
}
