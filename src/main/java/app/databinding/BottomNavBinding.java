/*
 * Holds the single BottomNavigationView of a layout as a final field for navigation code; the
 * binding declares no bindable variables and observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BottomNavBinding extends ViewDataBinding {

	@NonNull
	public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigationView;


	public BottomNavBinding(Object _bindingComponent, View root,
				com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigationView) {
		super(_bindingComponent, root, 0);
		this.bottomNavigationView = bottomNavigationView;

	}

}
