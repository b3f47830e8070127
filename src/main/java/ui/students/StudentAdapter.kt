/*
 * Binds students to list rows. Each row shows its student through data binding and tints its label
 * by review state. A tap reports the student and its adapter position to onStudentClick, read at
 * tap time so the position stays right after rows move.
 */
package ui.students

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseAdapter
import app.base.BaseViewHolder
import app.databinding.StudentReviewBindingBase as StudentBinding
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.Student
import datepicker.inflateBinding
import datepicker.setBackgroundTint

class StudentAdapter(
    val onStudentClick: (Student, Int) -> Unit
) : BaseAdapter<Student>(Student.DiffUtils()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StudentViewHolder(parent.inflateBinding(R.layout.item_student))

    inner class StudentViewHolder(val binding: StudentBinding) :
        BaseViewHolder(binding) {

        init {
            binding.root.setOnClickListener {
                // NO_POSITION means the holder is not tied to a current item, so the tap is
                // ignored rather than reading an invalid index.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onStudentClick(getItem(position), position)
            }
        }

        override fun bind(item: Any?) {
            val student = item as Student
            val binding = binding as StudentBinding
            binding.setViewModel(student)
            val statusView = binding.labelView

            val context = binding.root.context
            // The not-reviewed check comes first, so it wins if both checks are true, and a
            // student in neither state gets the dusk_two tint.
            when {
                student.isNotReviewed() -> {
                    statusView.setBackgroundTint(ContextCompat.getColor(context, R.color.light_red))
                }
                student.isReviewed() -> {
                    statusView.setBackgroundTint(ContextCompat.getColor(context, R.color.teal_green))
                }
                else -> {
                    statusView.setBackgroundTint(ContextCompat.getColor(context, R.color.dusk_two))
                }
            }
        }
    }
}
