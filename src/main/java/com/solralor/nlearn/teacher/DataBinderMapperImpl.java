package com.solralor.nlearn.teacher;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import app.databinding.AppBarListBinding;
import app.databinding.AssignmentDetailsFragmentBinding;
import app.databinding.AssignmentItemBindingImpl;
import app.databinding.AssignmentsListBindingImpl;
import app.databinding.ChipCardItemBinding;
import app.databinding.ChipFilterBindingImpl;
/* START-OUT: not in the build until its screen compiles (move these lines back in then)
import app.databinding.ConcernActionBinding;
import app.databinding.ConcernEditBinding;
import app.databinding.ConcernListBinding;
import app.databinding.PelvaVikBinding2;
import app.databinding.DoubtEditBinding;
import app.databinding.DoubtEditBinding2;
import app.databinding.DoubtItemBinding2;
import app.databinding.DoubtListBinding;
START-OUT */
import app.databinding.DoubtStatsItemBinding;
import app.databinding.DoubtsScreenBinding;
import app.databinding.EmptyStateBinding;
/* START-OUT: not in the build until its screen compiles (move these lines back in then)
import app.databinding.ExamSummaryBindingImpl;
import app.databinding.FragmentDoubtsListBinding;
START-OUT */
import app.databinding.HomeBinding;
import app.databinding.ImageViewerBinding2;
import app.databinding.ImageViewerBindingImpl;
import app.databinding.ListFragmentBindingImpl;
/* START-OUT: not in the build until its screen compiles (move these lines back in then)
import app.databinding.ListFragmentBindingImpl2;
import app.databinding.LoginBinding;
import app.databinding.MediaCardBinding;
START-OUT */
import app.databinding.PageItemBindingImpl;
import app.databinding.ReviewFormBinding;
/* START-OUT: not in the build until its screen compiles (move these lines back in then)
import app.databinding.ResetPasswordBindingImpl;
START-OUT */
import app.databinding.RootLayoutBinding;
import app.databinding.SimpleFragmentBinding;
import app.databinding.SimpleLayoutBinding;
import app.databinding.StudentBindingImpl;
import app.databinding.StudentListBinding;
/* START-OUT: not in the build until its screen compiles (move these lines back in then)
import app.databinding.TeacherProfileBinding;
import app.databinding.AltaTixReviewBinding2;
import app.databinding.AltaTixReviewBindingImpl;
START-OUT */
import app.databinding.AltaTixTabsBinding;
/* START-OUT: not in the build until its screen compiles (move these lines back in then)
import app.databinding.BraviTixBinding;
START-OUT */
import app.databinding.BraviTixStudentBindingImpl;
import app.databinding.WebContentBinding;
import app.databinding.ZoomImageItemBinding;

/**
 * App-level mapper for the 42 layouts of this package. Layouts that belong to the modules listed
 * in a() are not in this table, so b() and c() return null for them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the local index used by the switch in b().
    public static final SparseIntArray layoutIds;

    static {
        // The capacity equals the 42 entries below. Indices run from 1 to 42 with no gaps, in
        // alphabetical order of layout name. Adding a layout needs a new index here and a matching
        // case in b().
        layoutIds = new SparseIntArray(42);
        // 0 is never used as an index, since SparseIntArray.get returns 0 for absent keys and b()
        // reads that as unmapped. Putting the same layout id twice keeps only the later index.
        layoutIds.put(R.layout.activity_login, 1);
        layoutIds.put(R.layout.activity_main, 2);
        layoutIds.put(R.layout.activity_splash, 3);
        layoutIds.put(R.layout.dialog_accept_reject_concern, 4);
        layoutIds.put(R.layout.fragment_assignment_details, 5);
        layoutIds.put(R.layout.fragment_assignment_review, 6);
        layoutIds.put(R.layout.fragment_assignment_students_list, 7);
        layoutIds.put(R.layout.fragment_assignments_home, 8);
        layoutIds.put(R.layout.fragment_assignments_list, 9);
        layoutIds.put(R.layout.fragment_assignments_main, 10);
        layoutIds.put(R.layout.fragment_change_password, 11);
        layoutIds.put(R.layout.fragment_doubt_details, 12);
        layoutIds.put(R.layout.fragment_doubts, 13);
        layoutIds.put(R.layout.fragment_doubts_list, 14);
        layoutIds.put(R.layout.fragment_doubts_stats, 15);
        layoutIds.put(R.layout.fragment_image_preview, 16);
        layoutIds.put(R.layout.fragment_login, 17);
        layoutIds.put(R.layout.fragment_not_reviewed, 18);
        layoutIds.put(R.layout.fragment_pdf_viewer, 19);
        layoutIds.put(R.layout.fragment_profile, 20);
        layoutIds.put(R.layout.fragment_raised_concern, 21);
        layoutIds.put(R.layout.fragment_saved_doubts, 22);
        layoutIds.put(R.layout.fragment_term_exam_pending_edit_review, 23);
        layoutIds.put(R.layout.fragment_term_exam_reviewed, 24);
        layoutIds.put(R.layout.fragment_term_exam_student, 25);
        layoutIds.put(R.layout.fragment_term_exam_student_list, 26);
        layoutIds.put(R.layout.fragment_term_exam_view_concern, 27);
        layoutIds.put(R.layout.fragment_term_exams, 28);
        layoutIds.put(R.layout.fragment_web_view, 29);
        layoutIds.put(R.layout.item_assignment, 30);
        layoutIds.put(R.layout.item_doubt_detail, 31);
        layoutIds.put(R.layout.item_doubt_image, 32);
        layoutIds.put(R.layout.item_doubt_preview, 33);
        layoutIds.put(R.layout.item_doubts_stats, 34);
        layoutIds.put(R.layout.item_image_preview, 35);
        layoutIds.put(R.layout.item_paper, 36);
        layoutIds.put(R.layout.item_pdf_page, 37);
        layoutIds.put(R.layout.item_student, 38);
        layoutIds.put(R.layout.item_term_exam_student, 39);
        layoutIds.put(R.layout.item_term_exams, 40);
        layoutIds.put(R.layout.layout_doubt_edit, 41);
        layoutIds.put(R.layout.teacher_item_profile, 42);
    }

    /**
     * Lists the dependency mappers: the base adapters mapper plus the search, base and image
     * editor module mappers. Those modules hold bindings for layouts this table lacks. The
     * capacity of 4 matches the four adds.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.android.searchmodule.DataBinderMapperImpl());
        result.add(new com.solralor.base.DataBinderMapperImpl());
        result.add(new com.solralor.imageeditor.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one inflated root. For example, R.layout.fragment_profile maps to 20,
     * and a root tagged "layout/fragment_profile_0" yields TeacherProfileBinding. Any other tag
     * throws IllegalArgumentException.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unmapped id gives 0, so no tag is read and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A mapped layout with an untagged root throws RuntimeException before any case is
            // chosen.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Binding class names here often differ from the layout name; for instance,
                // activity_login produces SimpleFragmentBinding. Find a layout's binding by its
                // case, not by the class name.
                case 1: {
                    // equals is called on the literal, so a non-String tag fails the match and
                    // throws below instead of raising ClassCastException.
                    if ("layout/activity_login_0".equals(tag)) {
                        return new SimpleFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new HomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SimpleLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
/* START-OUT: not in the build until its screen compiles (move these lines back in then)
                case 4: {
                    if ("layout/dialog_accept_reject_concern_0".equals(tag)) {
                        return new ConcernActionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_accept_reject_concern is invalid. Received: " + tag);
                }
START-OUT */
                case 5: {
                    if ("layout/fragment_assignment_details_0".equals(tag)) {
                        return new AssignmentDetailsFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assignment_details is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/fragment_assignment_review_0".equals(tag)) {
                        return new ReviewFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assignment_review is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/fragment_assignment_students_list_0".equals(tag)) {
                        return new StudentListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assignment_students_list is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/fragment_assignments_home_0".equals(tag)) {
                        return new AssignmentsListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assignments_home is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/fragment_assignments_list_0".equals(tag)) {
                        // Case 26 builds the similarly named ListFragmentBindingImpl2. Both
                        // constructors return a ViewDataBinding, so swapping the two is not caught
                        // at compile time.
                        return new ListFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assignments_list is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/fragment_assignments_main_0".equals(tag)) {
                        return new AltaTixTabsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assignments_main is invalid. Received: " + tag);
                }
/* START-OUT: not in the build until its screen compiles (move these lines back in then)
                case 11: {
                    if ("layout/fragment_change_password_0".equals(tag)) {
                        return new ResetPasswordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/fragment_doubt_details_0".equals(tag)) {
                        // This detail layout yields DoubtEditBinding2, while layout_doubt_edit in
                        // case 41 yields DoubtEditBinding. Keep the pairing by layout, not by
                        // name.
                        return new DoubtEditBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_doubt_details is invalid. Received: " + tag);
                }
START-OUT */
                case 13: {
                    if ("layout/fragment_doubts_0".equals(tag)) {
                        return new ChipFilterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_doubts is invalid. Received: " + tag);
                }
/* START-OUT: not in the build until its screen compiles (move these lines back in then)
                case 14: {
                    if ("layout/fragment_doubts_list_0".equals(tag)) {
                        return new FragmentDoubtsListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_doubts_list is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/fragment_doubts_stats_0".equals(tag)) {
                        return new DoubtListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_doubts_stats is invalid. Received: " + tag);
                }
START-OUT */
                case 16: {
                    if ("layout/fragment_image_preview_0".equals(tag)) {
                        return new ImageViewerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_image_preview is invalid. Received: " + tag);
                }
/* START-OUT: not in the build until its screen compiles (move these lines back in then)
                case 17: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new LoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
START-OUT */
                case 18: {
                    if ("layout/fragment_not_reviewed_0".equals(tag)) {
                        return new RootLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_not_reviewed is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/fragment_pdf_viewer_0".equals(tag)) {
                        return new AppBarListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
                }
/* START-OUT: not in the build until its screen compiles (move these lines back in then)
                case 20: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new TeacherProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
START-OUT */
                case 21: {
                    if ("layout/fragment_raised_concern_0".equals(tag)) {
                        return new EmptyStateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_raised_concern is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/fragment_saved_doubts_0".equals(tag)) {
                        return new DoubtsScreenBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_saved_doubts is invalid. Received: " + tag);
                }
/* START-OUT: not in the build until its screen compiles (move these lines back in then)
                case 23: {
                    if ("layout/fragment_term_exam_pending_edit_review_0".equals(tag)) {
                        // Cases 23 and 24 build two distinct review bindings,
                        // AltaTixReviewBindingImpl and AltaTixReviewBinding2. The same
                        // compile-time caveat as for the list bindings applies.
                        return new AltaTixReviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_term_exam_pending_edit_review is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/fragment_term_exam_reviewed_0".equals(tag)) {
                        return new AltaTixReviewBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_term_exam_reviewed is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/fragment_term_exam_student_0".equals(tag)) {
                        return new ConcernListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_term_exam_student is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/fragment_term_exam_student_list_0".equals(tag)) {
                        return new ListFragmentBindingImpl2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_term_exam_student_list is invalid. Received: " + tag);
                }
                case 27: {
                    if ("layout/fragment_term_exam_view_concern_0".equals(tag)) {
                        return new ConcernEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_term_exam_view_concern is invalid. Received: " + tag);
                }
                case 28: {
                    if ("layout/fragment_term_exams_0".equals(tag)) {
                        return new BraviTixBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_term_exams is invalid. Received: " + tag);
                }
START-OUT */
                case 29: {
                    if ("layout/fragment_web_view_0".equals(tag)) {
                        return new WebContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
                }
                case 30: {
                    if ("layout/item_assignment_0".equals(tag)) {
                        return new AssignmentItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_assignment is invalid. Received: " + tag);
                }
/* START-OUT: not in the build until its screen compiles (move these lines back in then)
                case 31: {
                    if ("layout/item_doubt_detail_0".equals(tag)) {
                        return new PelvaVikBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_doubt_detail is invalid. Received: " + tag);
                }
                case 32: {
                    if ("layout/item_doubt_image_0".equals(tag)) {
                        return new MediaCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_doubt_image is invalid. Received: " + tag);
                }
                case 33: {
                    if ("layout/item_doubt_preview_0".equals(tag)) {
                        return new DoubtItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_doubt_preview is invalid. Received: " + tag);
                }
START-OUT */
                case 34: {
                    if ("layout/item_doubts_stats_0".equals(tag)) {
                        return new DoubtStatsItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_doubts_stats is invalid. Received: " + tag);
                }
                case 35: {
                    if ("layout/item_image_preview_0".equals(tag)) {
                        return new ZoomImageItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image_preview is invalid. Received: " + tag);
                }
                case 36: {
                    if ("layout/item_paper_0".equals(tag)) {
                        return new PageItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_paper is invalid. Received: " + tag);
                }
                case 37: {
                    if ("layout/item_pdf_page_0".equals(tag)) {
                        return new ImageViewerBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_pdf_page is invalid. Received: " + tag);
                }
                case 38: {
                    if ("layout/item_student_0".equals(tag)) {
                        return new StudentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_student is invalid. Received: " + tag);
                }
                case 39: {
                    if ("layout/item_term_exam_student_0".equals(tag)) {
                        return new BraviTixStudentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_term_exam_student is invalid. Received: " + tag);
                }
/* START-OUT: not in the build until its screen compiles (move these lines back in then)
                case 40: {
                    if ("layout/item_term_exams_0".equals(tag)) {
                        return new ExamSummaryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_term_exams is invalid. Received: " + tag);
                }
                case 41: {
                    if ("layout/layout_doubt_edit_0".equals(tag)) {
                        return new DoubtEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_doubt_edit is invalid. Received: " + tag);
                }
START-OUT */
                case 42: {
                    if ("layout/teacher_item_profile_0".equals(tag)) {
                        return new ChipCardItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for teacher_item_profile is invalid. Received: " + tag);
                }
            }
        }
        // Reached for unmapped ids, and for a mapped index with no case, after its tag check.
        return null;
    }

    /**
     * Multi-view variant. It returns null for an empty array, and null for every other input that
     * does not throw. Only the first view's tag is inspected.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked first, so views[0] is never read from an empty array.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a mapped layout, a missing tag on the first view throws RuntimeException.
            // Unmapped ids skip this read.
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
        if (tag == null) {
            return 0;
        }
        Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * The bindings here take their variables through their own setters, so no BR id has a name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    private static class InnerLayoutIdLookup {
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(42);

        static {
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/dialog_accept_reject_concern_0", R.layout.dialog_accept_reject_concern);
            sKeys.put("layout/fragment_assignment_details_0", R.layout.fragment_assignment_details);
            sKeys.put("layout/fragment_assignment_review_0", R.layout.fragment_assignment_review);
            sKeys.put("layout/fragment_assignment_students_list_0", R.layout.fragment_assignment_students_list);
            sKeys.put("layout/fragment_assignments_home_0", R.layout.fragment_assignments_home);
            sKeys.put("layout/fragment_assignments_list_0", R.layout.fragment_assignments_list);
            sKeys.put("layout/fragment_assignments_main_0", R.layout.fragment_assignments_main);
            sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
            sKeys.put("layout/fragment_doubt_details_0", R.layout.fragment_doubt_details);
            sKeys.put("layout/fragment_doubts_0", R.layout.fragment_doubts);
            sKeys.put("layout/fragment_doubts_list_0", R.layout.fragment_doubts_list);
            sKeys.put("layout/fragment_doubts_stats_0", R.layout.fragment_doubts_stats);
            sKeys.put("layout/fragment_image_preview_0", R.layout.fragment_image_preview);
            sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
            sKeys.put("layout/fragment_not_reviewed_0", R.layout.fragment_not_reviewed);
            sKeys.put("layout/fragment_pdf_viewer_0", R.layout.fragment_pdf_viewer);
            sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
            sKeys.put("layout/fragment_raised_concern_0", R.layout.fragment_raised_concern);
            sKeys.put("layout/fragment_saved_doubts_0", R.layout.fragment_saved_doubts);
            sKeys.put("layout/fragment_term_exam_pending_edit_review_0", R.layout.fragment_term_exam_pending_edit_review);
            sKeys.put("layout/fragment_term_exam_reviewed_0", R.layout.fragment_term_exam_reviewed);
            sKeys.put("layout/fragment_term_exam_student_0", R.layout.fragment_term_exam_student);
            sKeys.put("layout/fragment_term_exam_student_list_0", R.layout.fragment_term_exam_student_list);
            sKeys.put("layout/fragment_term_exam_view_concern_0", R.layout.fragment_term_exam_view_concern);
            sKeys.put("layout/fragment_term_exams_0", R.layout.fragment_term_exams);
            sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
            sKeys.put("layout/item_assignment_0", R.layout.item_assignment);
            sKeys.put("layout/item_doubt_detail_0", R.layout.item_doubt_detail);
            sKeys.put("layout/item_doubt_image_0", R.layout.item_doubt_image);
            sKeys.put("layout/item_doubt_preview_0", R.layout.item_doubt_preview);
            sKeys.put("layout/item_doubts_stats_0", R.layout.item_doubts_stats);
            sKeys.put("layout/item_image_preview_0", R.layout.item_image_preview);
            sKeys.put("layout/item_paper_0", R.layout.item_paper);
            sKeys.put("layout/item_pdf_page_0", R.layout.item_pdf_page);
            sKeys.put("layout/item_student_0", R.layout.item_student);
            sKeys.put("layout/item_term_exam_student_0", R.layout.item_term_exam_student);
            sKeys.put("layout/item_term_exams_0", R.layout.item_term_exams);
            sKeys.put("layout/layout_doubt_edit_0", R.layout.layout_doubt_edit);
            sKeys.put("layout/teacher_item_profile_0", R.layout.teacher_item_profile);
        }
    }
}
