package app.di;

/**
 * A module of the hand-written injection: it carries no state; the injectors receive it as
 * generated code would.
 */
public final class DateAdapters {
}
