package app.picker

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Lists [sections] of entries one under another. Tapping an entry hands it to [onItemSelected]
 * and closes the dialog (PickerItemClickListener / PickerOptionClickListener).
 */
class PickerDialog(
    context: Context,
    private val sections: List<Section>,
    @JvmField val onItemSelected: (Any?) -> Unit
) : AppCompatDialog(context) {

    /**
     * One group of entries under an optional [title]. With a [selected] entry the rows are options
     * (single-choice rows, the selected one checked); without one they are plain item rows.
     */
    class Section(val title: CharSequence?, val items: List<Any?>, val selected: Any? = null) {
        fun getItem(position: Int): Any? = items[position]

        class ItemHolder(val label: TextView) : RecyclerView.ViewHolder(label)

        class OptionHolder(val label: CheckedTextView) : RecyclerView.ViewHolder(label)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        // Each section is a title row (when it has a title) followed by its own rows adapter, so a
        // row's binding-adapter position is its index in the section's items.
        list.adapter = ConcatAdapter(sections.flatMap { section ->
            listOfNotNull(section.title?.let { TitleAdapter(it) }, RowsAdapter(section))
        })
        setContentView(list)
    }

    private class TitleAdapter(private val title: CharSequence) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = inflate(parent, android.R.layout.simple_list_item_1) as TextView
            view.setTypeface(view.typeface, Typeface.BOLD)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = title
        }
    }

    private inner class RowsAdapter(private val section: Section) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = section.items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (section.selected == null) {
                val holder = Section.ItemHolder(inflate(parent, android.R.layout.simple_list_item_1) as TextView)
                holder.itemView.setOnClickListener(PickerItemClickListener(this@PickerDialog, section, holder))
                return holder
            }
            val holder = Section.OptionHolder(inflate(parent, android.R.layout.simple_list_item_single_choice) as CheckedTextView)
            holder.itemView.setOnClickListener(PickerOptionClickListener(this@PickerDialog, section, holder))
            return holder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = section.getItem(position)
            when (holder) {
                is Section.ItemHolder -> holder.label.text = item.toString()
                is Section.OptionHolder -> {
                    holder.label.text = item.toString()
                    holder.label.isChecked = item == section.selected
                }
            }
        }
    }

    private companion object {
        fun inflate(parent: ViewGroup, layout: Int): View =
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
    }
}
