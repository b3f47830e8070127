/*
 * Handles clicks for three adapters, with the kind given at construction selecting the branch.
 * Branch 0 keeps a multi-select filter list with an optional "Select All" option in step, by
 * changing the adapter's selectedFilters list in place. Branch 1 reports a student click with its
 * position, and the last branch asks for an image to be removed by position. Casts of holder and
 * parent follow the kind, so a mismatched pair fails with ClassCastException on click.
 */
package filters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseAdapter;

import com.solralor.nlearn.teacher.models.Student;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.doubts.ImageAdapter;

import ui.students.StudentAdapter;

import kotlin.Unit;

public final class SelectionClickListener implements View.OnClickListener {
    public final Object holder;
    /**
     * 0 filter options, 1 students; any other value removes an image.
     */
    public final int kind;
    public final Object parent;

    public SelectionClickListener(Object holder, Object parent, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // In this branch holder is the view holder and parent the adapter, the reverse of
                // the other branches.
                final FilterAdapter.FilterViewHolder filterViewHolder = (FilterAdapter.FilterViewHolder) this.holder;
                final BaseAdapter filterAdapter = (FilterAdapter) this.parent;
                Intrinsics.checkNotNullParameter(filterViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(filterAdapter, "this$1");
                // The label comes from the parent adapter, but the selection state is read from
                // and written to the holder's own adapter.
                String str = (String) filterAdapter.getItem(filterViewHolder.getBindingAdapterPosition());
                // selectedFilters is an ordered list; -1 means the clicked option is not selected
                // and the click selects it.
                int indexOf = filterViewHolder.adapter.getSelectedFilters().indexOf(str);
                if (indexOf >= 0) {
                    // Deselecting: unselecting "Select All" clears everything, any other option also drops "Select All".
                    if (filterViewHolder.adapter.getOptions().contains("Select All")) {
                        int indexOf2 = filterViewHolder.adapter.getSelectedFilters().indexOf("Select All");
                        // Equal indexes mean the clicked option is "Select All" itself.
                        if (indexOf2 == indexOf) {
                            filterViewHolder.adapter.getSelectedFilters().clear();
                        } else if (indexOf2 >= 0) {
                            final FilterAdapter adapter = filterViewHolder.adapter;
                            adapter.getSelectedFilters().remove(indexOf2);
                            final FilterAdapter adapter2 = filterViewHolder.adapter;
                            // Clicked option removed at indexOf - 1, its position after the
                            // earlier removal when "Select All" came before it. For example, with
                            // [Select All, A, B] and B clicked, index 0 is removed, then index 1.
                            adapter2.getSelectedFilters().remove(indexOf - 1);
                        } else {
                            final FilterAdapter adapter3 = filterViewHolder.adapter;
                            // "Select All" exists but is not selected, so only the clicked option
                            // is removed.
                            adapter3.getSelectedFilters().remove(indexOf);
                        }
                    } else {
                        final FilterAdapter adapter4 = filterViewHolder.adapter;
                        // With no "Select All" option, the click simply toggles this option off.
                        adapter4.getSelectedFilters().remove(indexOf);
                    }
                } else if (filterViewHolder.adapter.getOptions().contains("Select All") && (filterViewHolder.adapter.getOptions().size() == filterViewHolder.adapter.getSelectedFilters().size() + 2 || kotlin.text.StringsKt.equals(str, "Select All", true))) {
                    // Choosing "Select All" or the last missing option selects every option.
                    filterViewHolder.adapter.getSelectedFilters().clear();
                    // Reached when "Select All" exists and either it was clicked (compared
                    // ignoring case) or only it and the clicked option are unselected. For
                    // example, options [Select All, A, B, C] with [A, B] selected and C clicked
                    // gives 4 == 2 + 2. The list is rebuilt in option order, "Select All"
                    // included.
                    for (final String s : filterViewHolder.adapter.getOptions()) {
                        final FilterAdapter adapter5 = filterViewHolder.adapter;
                        adapter5.getSelectedFilters().add(s);
                    }
                } else {
                    final FilterAdapter adapter6 = filterViewHolder.adapter;
                    // Otherwise the clicked option is appended at the end of the selection.
                    adapter6.getSelectedFilters().add(str);
                }
                return;
            }
            case 1: {
                final StudentAdapter studentAdapter = (StudentAdapter) this.holder;
                final RecyclerView.ViewHolder viewHolder = (StudentAdapter.StudentViewHolder) this.parent;
                Intrinsics.checkNotNullParameter(studentAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                final Function2<Student, Integer, Unit> onStudentClick = studentAdapter.getOnStudentClick();
                final Student student = (Student) studentAdapter.getItem(viewHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(student, "access$getItem(...)");
                // The binding position is read twice, once for the item and once as the callback's
                // second argument.
                onStudentClick.invoke(student, viewHolder.getBindingAdapterPosition());
                return;
            }
            default: {
                final ImageAdapter imageAdapter = (ImageAdapter) this.holder;
                final RecyclerView.ViewHolder viewHolder = (ImageAdapter.ImageViewHolder) this.parent;
                Intrinsics.checkNotNullParameter(imageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                // Only the position is passed on; the callback decides which image to remove.
                imageAdapter.getOnRemoveImage().invoke(viewHolder.getBindingAdapterPosition());
                return;
            }
        }
    }
}
