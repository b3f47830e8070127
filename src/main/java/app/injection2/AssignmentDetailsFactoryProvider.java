package app.injection2;

/**
 * Every get() builds a new details factory for this activity. Nothing is cached between calls.
 */
public final class AssignmentDetailsFactoryProvider implements vc.e_2<Object> {
  public final MainActivitySubcomponent activityComponent;

  public AssignmentDetailsFactoryProvider(MainActivitySubcomponent activityComponent) {
     this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    return new AssignmentDetailsFragmentSubcomponentFactory(activityComponent.appComponent,
        activityComponent.self);
  }
}
