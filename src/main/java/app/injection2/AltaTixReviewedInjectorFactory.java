/*
 * Supplies the dagger-android injector for a reviewed fragment: the target is cast, checked for
 * null, and passed with both components to a new AltaTixReviewedInjector.
 */
package app.injection2;

import com.solralor.nlearn.teacher.ui.term_exams.students.reviewed.AltaTixReviewedFragment;

import java.util.Objects;

import dagger.android.AndroidInjector;
import reviewed.TermExamReviewedModule;

/**
 * Builds a AltaTixReviewedInjector for a single fragment, with a new TermExamReviewedModule each
 * time.
 */
public final class AltaTixReviewedInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public final MainActivitySubcomponent parentComponent;

    public AltaTixReviewedInjectorFactory(AppComponent component, MainActivitySubcomponent parentComponent) {
        this.component = component;
        this.parentComponent = parentComponent;

    }

    @Override
    public AndroidInjector create(Object target) {
        // A wrong target type throws ClassCastException; null gets through the cast and then fails
        // requireNonNull, so the injector never holds a null fragment.
        AltaTixReviewedFragment fragment = (AltaTixReviewedFragment) target ;
        Objects.requireNonNull(fragment) ;

        return new AltaTixReviewedInjector(component, parentComponent, new TermExamReviewedModule(), fragment) ;
    }
}
