package filters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;

import com.solralor.nlearn.teacher.models.Student;

import ge.p_2;

import he.k_2;

import app.doubts.ImageAdapter;

import ui.students.StudentAdapter;

import td.n_2;

/**
 * One listener shared by three adapters; kind decides how holder and parent are cast, so a kind
 * paired with the wrong objects throws ClassCastException.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final Object holder;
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
                final FilterAdapter.FilterViewHolder filterViewHolder = (FilterAdapter.FilterViewHolder) this.holder;
                final BaseListAdapter filterAdapter = (FilterAdapter) this.parent;
                k_2.n(filterViewHolder, "this$0");
                k_2.n(filterAdapter, "this$1");
                // Item is looked up by the holder's position at click time, not at bind time.
                String str = (String) filterAdapter.u(filterViewHolder.f());
                int indexOf = filterViewHolder.adapter.getSelectedFilters().indexOf(str);
                if (indexOf >= 0) {
                    // Deselecting: unselecting "Select All" clears everything, any other option also drops "Select All".
                    if (filterViewHolder.adapter.options.contains("Select All")) {
                        int indexOf2 = filterViewHolder.adapter.getSelectedFilters().indexOf("Select All");
                        if (indexOf2 == indexOf) {
                            filterViewHolder.adapter.getSelectedFilters().clear();
                        } else if (indexOf2 >= 0) {
                            final FilterAdapter adapter = filterViewHolder.adapter;
                            adapter.getSelectedFilters().remove(indexOf2);
                            final FilterAdapter adapter2 = filterViewHolder.adapter;
                            // Removing "Select All" first moves later entries down by one; this
                            // relies on "Select All" coming before the clicked entry.
                            adapter2.getSelectedFilters().remove(indexOf - 1);
                        } else {
                            final FilterAdapter adapter3 = filterViewHolder.adapter;
                            adapter3.getSelectedFilters().remove(indexOf);
                        }
                    } else {
                        final FilterAdapter adapter4 = filterViewHolder.adapter;
                        adapter4.getSelectedFilters().remove(indexOf);
                    }
                } else if (filterViewHolder.adapter.options.contains("Select All") && (filterViewHolder.adapter.options.size() == filterViewHolder.adapter.getSelectedFilters().size() + 2 || xg.k_2.n0(str, "Select All", true))) {
                    // Choosing "Select All" or the last missing option selects every option.
                    filterViewHolder.adapter.getSelectedFilters().clear();
                    // Options include "Select All", so it is selected too. For example, with
                    // options [Select All, A, B, C], [A, B] selected and C clicked, 4 == 2 + 2
                    // holds.
                    for (final String s : filterViewHolder.adapter.options) {
                        final FilterAdapter adapter5 = filterViewHolder.adapter;
                        adapter5.getSelectedFilters().add(s);
                    }
                } else {
                    final FilterAdapter adapter6 = filterViewHolder.adapter;
                    // Adds the entry without adding "Select All", so a partial selection never
                    // contains it.
                    adapter6.getSelectedFilters().add(str);
                }
                return;
            }
            // Passes the student and its current position to the click callback.
            case 1: {
                final StudentAdapter studentAdapter = (StudentAdapter) this.holder;
                final RecyclerView.c0_2 viewHolder = (StudentAdapter.StudentViewHolder) this.parent;
                final int viewType = StudentAdapter.StudentViewHolder.VIEW_TYPE;
                k_2.n(studentAdapter, "this$0");
                k_2.n(viewHolder, "this$1");
                final p_2<Student, Integer, n_2> onStudentClick = studentAdapter.onStudentClick;
                final Student student = (Student) studentAdapter.u(viewHolder.f());
                k_2.m(student, "access$getItem(...)");
                onStudentClick.l(student, viewHolder.f());
                return;
            }
            // Any kind other than 0 or 1 is treated as an image removal and reports the holder's
            // position.
            default: {
                final ImageAdapter imageAdapter = (ImageAdapter) this.holder;
                final RecyclerView.c0_2 viewHolder = (ImageAdapter.ImageViewHolder) this.parent;
                final int defaultPosition = ImageAdapter.ImageViewHolder.DEFAULT_POSITION;
                k_2.n(imageAdapter, "this$0");
                k_2.n(viewHolder, "this$1");
                imageAdapter.onRemoveImage.invoke(viewHolder.f());
                return;
            }
        }
    }
}
