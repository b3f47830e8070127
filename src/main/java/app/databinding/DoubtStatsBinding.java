/*
 * Declares the binding for a doubt statistics view with total, open and closed labels. Concrete
 * subclasses implement the setters for the DoubtStats and DoubtType variables held here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solralor.nlearn.teacher.models.DoubtStats;
import com.solralor.nlearn.teacher.models.DoubtType;

public abstract class DoubtStatsBinding extends ViewDataBinding {

    public DoubtStatsBinding(Object root, View view, TextView totalLabel, TextView openLabel, TextView closedLabel) {
        // Reserves no observable slots for this layout.
        super(root, view, 0);
        this.totalLabel = totalLabel;
        this.openLabel = openLabel;
        this.closedLabel = closedLabel;
    }
    // variables
    public DoubtStats stats;
    public DoubtType type;
    // views
    public final TextView totalLabel;
    public final TextView openLabel;
    public final TextView closedLabel;

    public abstract void setStats(DoubtStats stats);
    public abstract void setType(DoubtType type);

}
