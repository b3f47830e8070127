/*
 * Handles the row click of several list adapters in one listener. The kind given at construction
 * selects the switch branch, and that branch decides how holder and parent are cast. Most branches
 * read the item at the view holder's position from the adapter, then pass it to a callback the
 * adapter holds. A holder and parent that do not match the kind fail with ClassCastException on
 * click.
 */
package filters;

import android.view.View;

import androidx.fragment.app.m;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseListAdapter;

import com.google.android.material.datepicker.t_2;
import com.solralor.nlearn.teacher.models.Doubt;
import com.solralor.nlearn.teacher.models.DoubtStats;

import hc.BraviTixAdapter;

import app.filter.Filter;

import ge.l_2;

import he.k_2;

import doubt.preview.DoubtPreviewAdapter;

import selection.SelectableAdapter;

import doubts.DoubtsStatsAdapter;

import td.n_2;

public final class CallbackClickListener implements View.OnClickListener {
    /**
     * An adapter in most branches, but in branch 1 the object the button acts on; the branch picks
     * its type.
     */
    public final Object holder;
    /**
     * 0 filter type, 1 picker button, 2 doubt preview, 3 doubt stats, 4 selectable list; any other
     * value, negative values included, uses the BraviTixAdapter branch.
     */
    public final int kind;
    /**
     * The view holder whose position is read in most branches, or the picker in branch 1.
     */
    public final Object parent;

    public CallbackClickListener(Object holder, Object parent, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                final FilterTypeAdapter filterTypeAdapter = (FilterTypeAdapter) this.holder;
                final FilterTypeAdapter.FilterTypeViewHolder filterTypeViewHolder = (FilterTypeAdapter.FilterTypeViewHolder) this.parent;
                k_2.n(filterTypeAdapter, "this$0");
                k_2.n(filterTypeViewHolder, "this$1");
                // The clicked filter is the adapter item at the holder's position.
                final Filter filter = (Filter) filterTypeAdapter.u(filterTypeViewHolder.f());
                // Only report a change when a different type was chosen.
                if (!k_2.i(filter, filterTypeAdapter.selectedType.t)) {
                    // The callback runs before selectedType is updated.
                    filterTypeAdapter.onTypeSelected.invoke(filter);
                    final FilterTypeAdapter adapter = filterTypeAdapter;
                    adapter.selectedType.g(filter);
                }
                return;
            }
            case 1: {
                final ge.a_2 producer = (ge.a_2) this.holder;
                final m picker = (t_2) this.parent;
                k_2.n(picker, "$picker");
                // The producer may be null; in that case only the picker call below runs.
                if (producer != null) {
                    producer.d();
                }
                picker.k0(false, false);
                return;
            }
            case 2: {
                final DoubtPreviewAdapter doubtPreviewAdapter = (DoubtPreviewAdapter) this.holder;
                final RecyclerView.c0_2 viewHolder = (DoubtPreviewAdapter.DoubtViewHolder) this.parent;
                final int defaultFlag = DoubtPreviewAdapter.DoubtViewHolder.DEFAULT_FLAG;
                k_2.n(doubtPreviewAdapter, "this$0");
                k_2.n(viewHolder, "this$1");
                // The callback is optional; when none is set, a click does nothing.
                final l_2<Doubt, n_2> onDoubtLongClick = doubtPreviewAdapter.onDoubtLongClick;
                if (onDoubtLongClick != null) {
                    final Doubt doubt = (Doubt) doubtPreviewAdapter.v(viewHolder.f());
                    k_2.k(doubt);
                    onDoubtLongClick.invoke(doubt);
                }
                return;
            }
            case 3: {
                final DoubtsStatsAdapter doubtsStatsAdapter = (DoubtsStatsAdapter) this.holder;
                final RecyclerView.c0_2 viewHolder = (DoubtsStatsAdapter.DoubtStatsViewHolder) this.parent;
                final int viewType = DoubtsStatsAdapter.DoubtStatsViewHolder.viewType;
                k_2.n(doubtsStatsAdapter, "this$0");
                k_2.n(viewHolder, "this$1");
                final l_2<DoubtStats, n_2> onItemClick = doubtsStatsAdapter.onItemClick;
                // Unlike branch 2, onItemClick is used without a null check, and the item goes
                // straight to it.
                final DoubtStats stats = (DoubtStats) doubtsStatsAdapter.u(viewHolder.f());
                k_2.m(stats, "access$getItem(...)");
                onItemClick.invoke(stats);
                return;
            }
            case 4: {
                final SelectableAdapter selectableAdapter = (SelectableAdapter) this.holder;
                final RecyclerView.c0_2 viewHolder = (SelectableAdapter.SelectableViewHolder) this.parent;
                final int viewType = SelectableAdapter.SelectableViewHolder.VIEW_TYPE;
                k_2.n(selectableAdapter, "this$0");
                k_2.n(viewHolder, "this$1");
                final l_2 onItemClick = selectableAdapter.onItemClick;
                // Here the item is taken by position with get from selectableAdapter.d_3.f, not
                // through the adapter method the other branches use.
                final Object value = selectableAdapter.d_3.f.get(viewHolder.f());
                k_2.m(value, "get(...)");
                onItemClick.invoke(value);
                return;
            }
            default: {
                final BraviTixAdapter braviTixAdapter = (BraviTixAdapter) this.holder;
                final RecyclerView.c0_2 viewHolder = (BraviTixAdapter.AltaTixViewHolder) this.parent;
                final int itemType = BraviTixAdapter.AltaTixViewHolder.ITEM_TYPE;
                k_2.n(braviTixAdapter, "this$0");
                k_2.n(viewHolder, "this$1");
                // The item at the holder's position is passed to onItemClick without a cast.
                braviTixAdapter.onItemClick.invoke(braviTixAdapter.u(viewHolder.f()));
                return;
            }
        }
    }
}
