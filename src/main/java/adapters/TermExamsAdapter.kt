/*
 * A RecyclerView list adapter over term exams: ListAdapter diffs each submitted list with
 * BraviTix.DiffUtils, and each row inflates item_term_exams into an ExamSummaryBinding that shows
 * its exam.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bravitix.BraviTixViewModel
import app.databinding.ExamSummaryBinding
import com.solralor.nlearn.teacher.R
import com.solralor.nlearn.teacher.models.BraviTix
import datepicker.inflateBinding

/**
 * The term-exam cards; tapping a card sends its exam to [viewModel]'s examClicks, which opens
 * the exam's students.
 */
class TermExamsAdapter(private val viewModel: BraviTixViewModel) :
    ListAdapter<BraviTix, TermExamsAdapter.ExamViewHolder>(BraviTix.DiffUtils()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExamViewHolder =
        ExamViewHolder(parent.inflateBinding(R.layout.item_term_exams))

    override fun onBindViewHolder(holder: ExamViewHolder, position: Int) {
        val exam = getItem(position)
        holder.binding.setExams(exam)
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show its previous exam.
        holder.binding.executePendingBindings()
        // trySend returns at once without suspending; a tap the channel cannot take is dropped.
        holder.binding.root.setOnClickListener { viewModel.examClicks.trySend(exam) }
    }

    class ExamViewHolder(val binding: ExamSummaryBinding) : RecyclerView.ViewHolder(binding.root)
}
