/*
 * Picks the generated binding class for a view inflated from one of 17 layouts, and maps a root
 * tag string back to its layout id. A layout resource id goes through layoutIds to a local index
 * from 1 to 17. getDataBinder switches on that index, requires the root view's tag to read
 * "layout/<name>_0" and constructs the binding class for that layout. getLayoutId does the reverse
 * lookup through the sKeys map, which is built on first use. Layouts this mapper does not list
 * give null or 0, which leaves them to another registered mapper, such as the baseAdapters mapper
 * returned by collectDependencies.
 */
package com.solralor.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.solralor.nlearn.teacher.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.CloseableListBinding;
import app.binding.RatingDialogBindingImpl;
import app.binding.DialogRetryBinding;
import basebinding.DialogStandardBindingImpl;
import basebinding.ItemDialogTextImage3BindingImpl;
import basebinding.ItemDialogTextImageBindingImpl;
import app.binding.TitleSubtitleBinding;
import app.binding.ImageStateBinding;
import app.binding.ProfileImageBinding;
import app.binding.SandClockBinding;
import app.binding.LogoutDialogBinding;
import app.binding.ProgressBinding;
import app.binding.PlaceholderBinding;
import basebinding.SearchBarBindingImpl;

/**
 * The class keeps no instance state, so every instance answers the same way. layoutIds, the switch
 * in getDataBinder and sKeys must stay in step: adding a layout means a new index in layoutIds, a
 * case with its tag string in the switch, and an entry in sKeys.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local index used by the switch in b().
    public static final SparseIntArray layoutIds;

    static {
        // The capacity of 17 matches the 17 entries below. SparseIntArray.get returns 0 for a key
        // it does not hold, which is why the local indexes start at 1: an index of 0 could not be
        // told apart from an unknown layout.
        layoutIds = new SparseIntArray(17);
        // Indexes follow the alphabetical order of the layout names, from 1 for
        // dialog_instructions to 17 for search_bar. Each index must equal the case number that
        // builds its binding.
        layoutIds.put(R.layout.dialog_instructions, 1);
        layoutIds.put(R.layout.dialog_rating, 2);
        layoutIds.put(R.layout.dialog_retry, 3);
        layoutIds.put(R.layout.dialog_select, 4);
        layoutIds.put(R.layout.dialog_select_3, 5);
        layoutIds.put(R.layout.dialog_standard, 6);
        layoutIds.put(R.layout.item_dialog_text_image, 7);
        layoutIds.put(R.layout.item_dialog_text_image_3, 8);
        layoutIds.put(R.layout.item_dialog_text_only, 9);
        layoutIds.put(R.layout.item_indicator_dot, 10);
        layoutIds.put(R.layout.item_instruction, 11);
        layoutIds.put(R.layout.item_slider_image, 12);
        layoutIds.put(R.layout.layout_coming_soon_dialog, 13);
        layoutIds.put(R.layout.layout_logout_dialog, 14);
        layoutIds.put(R.layout.load_more_progress_item, 15);
        layoutIds.put(R.layout.place_holder, 16);
        layoutIds.put(R.layout.search_bar, 17);
    }

    /**
     * Builds a new one-element list on every call, so the data binding runtime also consults the
     * androidx baseAdapters mapper.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Example: R.layout.search_bar maps to index 17, the root tag must equal
     * "layout/search_bar_0", and a SearchBarBindingImpl is returned. A layout id that is not
     * listed maps to 0 and falls through to null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only listed layouts reach the tag checks. For any other layout the view is not inspected
        // at all, not even its tag.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A listed layout whose root has no tag cannot be matched against its expected string,
            // so this throws instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case tests "literal".equals(tag). A tag that is not a String, or a String
            // belonging to another layout, never matches and ends in IllegalArgumentException
            // rather than null.
            switch(localizedLayoutId) {
                // Layouts 1, 4 and 5 (dialog_instructions, dialog_select and dialog_select_3) all
                // produce a CloseableListBinding, so the caller gets the same type for any of the
                // three.
                case 1: {
                    if ("layout/dialog_instructions_0".equals(tag)) {
                        return new CloseableListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_instructions is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/dialog_rating_0".equals(tag)) {
                        return new RatingDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/dialog_retry_0".equals(tag)) {
                        return new DialogRetryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_retry is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/dialog_select_0".equals(tag)) {
                        return new CloseableListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/dialog_select_3_0".equals(tag)) {
                        return new CloseableListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_3 is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/dialog_standard_0".equals(tag)) {
                        return new DialogStandardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_standard is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/item_dialog_text_image_0".equals(tag)) {
                        return new ItemDialogTextImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dialog_text_image is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/item_dialog_text_image_3_0".equals(tag)) {
                        return new ItemDialogTextImage3BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dialog_text_image_3 is invalid. Received: " + tag);
                }
                // Layouts 9 and 11 (item_dialog_text_only and item_instruction) both yield a
                // TitleSubtitleBinding.
                case 9: {
                    if ("layout/item_dialog_text_only_0".equals(tag)) {
                        return new TitleSubtitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dialog_text_only is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/item_indicator_dot_0".equals(tag)) {
                        return new ImageStateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_indicator_dot is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/item_instruction_0".equals(tag)) {
                        return new TitleSubtitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_instruction is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/item_slider_image_0".equals(tag)) {
                        return new ProfileImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_slider_image is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/layout_coming_soon_dialog_0".equals(tag)) {
                        return new SandClockBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_coming_soon_dialog is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/layout_logout_dialog_0".equals(tag)) {
                        return new LogoutDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_logout_dialog is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/load_more_progress_item_0".equals(tag)) {
                        return new ProgressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for load_more_progress_item is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/place_holder_0".equals(tag)) {
                        return new PlaceholderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for place_holder is invalid. Received: " + tag);
                }
                // search_bar has the highest index. A new layout would take 18 both here and in
                // layoutIds; the SparseIntArray simply grows past its starting capacity of 17.
                case 17: {
                    if ("layout/search_bar_0".equals(tag)) {
                        return new SearchBarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for search_bar is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds gave 0, because every listed index has a case that either
        // returns a binding or throws.
        return null;
    }

    /**
     * An empty array gives null. Otherwise, for a listed layout, only the first view's tag is
     * checked for null. No case builds a binding here, so every call that does not throw returns
     * null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is read; the remaining roots are never examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Gives the layout id for a root tag such as "layout/fragment_profile_0", or 0 for a tag this
     * mapper does not know.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0 up front, the same result as any unknown tag.
        if (tag == null) {
            return 0;
        }
        // The first access to InnerLayoutIdLookup runs its static initializer, so the 17-entry map
        // is built once and reused by all later calls.
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        // The key must match exactly. "layout/search_bar_0" gives R.layout.search_bar, while the
        // same name without the "_0" suffix gives 0.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * The bindings here take their variables through their own setters, so no BR id has a name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * The JVM initializes this holder class on first reference to sKeys, exactly once even with
     * concurrent callers. This defers building the map until getLayoutId needs it.
     */
    private static class InnerLayoutIdLookup {
        /**
         * With the default load factor of 0.75, a requested capacity of 17 rounds up to a 32-slot
         * table with a resize threshold of 24, so the 17 puts below never trigger a resize.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(17);

        static {
            sKeys.put("layout/dialog_instructions_0", R.layout.dialog_instructions);
            sKeys.put("layout/dialog_rating_0", R.layout.dialog_rating);
            sKeys.put("layout/dialog_retry_0", R.layout.dialog_retry);
            sKeys.put("layout/dialog_select_0", R.layout.dialog_select);
            sKeys.put("layout/dialog_select_3_0", R.layout.dialog_select_3);
            sKeys.put("layout/dialog_standard_0", R.layout.dialog_standard);
            sKeys.put("layout/item_dialog_text_image_0", R.layout.item_dialog_text_image);
            sKeys.put("layout/item_dialog_text_image_3_0", R.layout.item_dialog_text_image_3);
            sKeys.put("layout/item_dialog_text_only_0", R.layout.item_dialog_text_only);
            sKeys.put("layout/item_indicator_dot_0", R.layout.item_indicator_dot);
            sKeys.put("layout/item_instruction_0", R.layout.item_instruction);
            sKeys.put("layout/item_slider_image_0", R.layout.item_slider_image);
            sKeys.put("layout/layout_coming_soon_dialog_0", R.layout.layout_coming_soon_dialog);
            sKeys.put("layout/layout_logout_dialog_0", R.layout.layout_logout_dialog);
            sKeys.put("layout/load_more_progress_item_0", R.layout.load_more_progress_item);
            sKeys.put("layout/place_holder_0", R.layout.place_holder);
            sKeys.put("layout/search_bar_0", R.layout.search_bar);
        }
    }
}
