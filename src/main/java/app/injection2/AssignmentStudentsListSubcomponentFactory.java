/*
 * Creates one injector per AssignmentStudentsListFragment. create() casts its argument, rejects
 * null, and returns a new AssignmentStudentsListSubcomponentImpl with a new
 * AssignmentStudentsListModule and this factory's two components.
 */
package app.injection2;

import com.solralor.nlearn.teacher.ui.assignment.students_list.AssignmentStudentsListFragment;
import dagger.android.AndroidInjector;
import studentslistdi.AssignmentStudentsListModule;

import java.util.Objects;

public final class AssignmentStudentsListSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final MainActivitySubcomponent activityComponent;

    public AssignmentStudentsListSubcomponentFactory(AppComponent appComponent, MainActivitySubcomponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        // A wrong type throws ClassCastException here. A null is caught by requireNonNull on the
        // next line.
        AssignmentStudentsListFragment assignmentStudentsListFragment = (AssignmentStudentsListFragment) obj;
        Objects.requireNonNull(assignmentStudentsListFragment);
        // The module is new for each fragment. Both components are shared by every injector this
        // factory returns.
        return new AssignmentStudentsListSubcomponentImpl(this.appComponent, this.activityComponent, new AssignmentStudentsListModule(), assignmentStudentsListFragment);
    }
}
