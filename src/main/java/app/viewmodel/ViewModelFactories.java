package app.viewmodel;

import androidx.lifecycle.ViewModelProvider;
import java.util.Map;
import javax.inject.Provider;

/**
 * The view-model factory a screen's injector provides: it builds each view model from the
 * provider registered for its class. The module argument is the injector's view-model module,
 * which holds no state.
 */
public final class ViewModelFactories {

    private ViewModelFactories() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ViewModelProvider.Factory create(Object module, Map providers) {
        return new AppViewModelFactory((Map) providers);
    }

    public static ViewModelProvider.Factory provideFactory(Object module, Map providers) {
        return create(module, providers);
    }
}
