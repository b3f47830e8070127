/*
 * Casts the target to AltaTixStudentFragment, rejects null, and returns an AltaTixStudentInjector
 * built with both components and its own TermExamStudentModule.
 */
package app.injection2;

import com.solralor.nlearn.teacher.ui.term_exams.students.AltaTixStudentFragment;

import dagger.android.AndroidInjector;
import students.TermExamStudentModule;

/**
 * Builds a AltaTixStudentInjector for each fragment, with a new TermExamStudentModule.
 */
public final class AltaTixStudentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public final MainActivitySubcomponent parentComponent;

    public AltaTixStudentInjectorFactory(AppComponent component, MainActivitySubcomponent parentComponent) {
        this.component = component;
        this.parentComponent = parentComponent;

    }

    @Override
    public AndroidInjector create(Object target) {
        // A non-matching type throws ClassCastException here; a null survives the cast and is
        // caught by requireNonNull, so the injector's constructor never wraps null.
        AltaTixStudentFragment studentFragment = (AltaTixStudentFragment) target ;
        java.util.Objects.requireNonNull(studentFragment);
        return new AltaTixStudentInjector(component, parentComponent, new TermExamStudentModule(), studentFragment);
    }
}
