/*
 * Creates one injector per AssignmentsMainFragment. create() casts its argument, rejects null, and
 * returns a new AssignmentsMainSubcomponentImpl with a new AssignmentsMainModule and the two
 * components stored at construction.
 */
package app.injection2;

import assignmentsmaindi.AssignmentsMainModule;
import com.solralor.nlearn.teacher.ui.home.assignment_main.AssignmentsMainFragment;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class AssignmentsMainSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final MainActivitySubcomponent activityComponent;

    public AssignmentsMainSubcomponentFactory(AppComponent appComponent, MainActivitySubcomponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A wrong type throws ClassCastException. A null passes the cast and is stopped by
        // requireNonNull.
        AssignmentsMainFragment assignmentsMainFragment = (AssignmentsMainFragment) obj;
        Objects.requireNonNull(assignmentsMainFragment);
        // The module is created fresh for each call, so no module state is shared between
        // fragments.
        return new AssignmentsMainSubcomponentImpl(
                this.appComponent,
                this.activityComponent,
                new AssignmentsMainModule(),
                assignmentsMainFragment
        );
    }
}
