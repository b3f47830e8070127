/*
 * Creates an injector for an AssignmentsListFragment. create() casts its argument, rejects null,
 * and returns a new AssignmentsMainViewModelSubcomponentImpl. It passes a new
 * AssignmentsListModule and the stored app and activity components.
 */
package app.injection2;

import assignments2.AssignmentsListFragment;
import assignmentslistdi.AssignmentsListModule;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class ResetPasswordSubcomponentBuilder implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final MainActivitySubcomponent activityComponent;

    public ResetPasswordSubcomponentBuilder(AppComponent appComponent, MainActivitySubcomponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // Throws ClassCastException for any type other than AssignmentsListFragment. A null is
        // stopped on the next line.
        AssignmentsListFragment assignmentsListFragment = (AssignmentsListFragment) obj;
        Objects.requireNonNull(assignmentsListFragment);

        return new AssignmentsMainViewModelSubcomponentImpl(
                this.appComponent,
                this.activityComponent,
                new AssignmentsListModule(),
                assignmentsListFragment
        );
    }
}
