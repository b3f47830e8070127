package dorterio;

/* START-OUT: not in the build: the doubts cache classes these lines name (cache, doubtsapi, model) are not in the tree
import cache.DoubtsCache;
START-OUT */

import com.solralor.nlearn.teacher.ui.home.doubts.DoubtsFragment;

/* START-OUT: not in the build: the doubts cache classes these lines name (cache, doubtsapi, model) are not in the tree
import doubtsapi.DoubtsApiModule;
import model.DoubtItem;
START-OUT */
import manager.NotificationSender;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import java.util.Objects;

/**
 * The type of provider depends on caseIndex: a provider for 0 and 1, and a DoubtsApiModule for any
 * other value.
 */
public final class DoubtsProvider implements Factory {

    public final Object provider;
    /** Selects which binding {@link #get()} provides. */
    public final int caseIndex;

    public DoubtsProvider(Object provider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.provider = provider;
    }

    /** {@inheritDoc} */
    @Override
    public Object get(){
        switch (this.caseIndex){
            case 0:
                {
                    DoubtsFragment fragment = (DoubtsFragment) ((Provider) this.provider).get();
                    return new doubtpages.DoubtsPagerAdapter(fragment);
                }
            case 1:
                {
                    Provider dataProvider = (Provider) this.provider;
                    Objects.requireNonNull(dataProvider);
                    // get() is not invoked on dataProvider here. It is wrapped and passed to
                    // DoubtsRepository.
                    dagger.Lazy lazy = DoubleCheck.lazy(dataProvider);
                    return new NotificationSender(lazy);
                }
            default:
/* START-OUT: not in the build: the doubts cache classes these lines name (cache, doubtsapi, model) are not in the tree
                {
                    DoubtsCache<DoubtItem> cache = ((DoubtsApiModule) this.provider).doubtsCache;
                    // Throws with this message if the module's doubtsCache field is null.
                    Objects.requireNonNull(cache, "Cannot return null from a non-@Nullable @Provides method");
                    return cache;
                }
START-OUT */
                throw new IllegalStateException("no doubts cache in this app: its classes (cache, doubtsapi, model) are not in the tree");
        }
    }
}
