package app.main.di;

/**
 * A module of the hand-written injection: it carries no state; the injectors receive it as
 * generated code would.
 */
public final class MainActivityModule {

    /** The module of the view models this screen provides. */
    public static final class ViewModelModule {
    }
}
