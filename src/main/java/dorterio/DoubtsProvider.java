package dorterio;

import cache.DoubtsCache;

import com.solralor.nlearn.teacher.ui.home.doubts.DoubtsFragment;

import doubtsapi.DoubtsApiModule;
import model.DoubtItem;
import repository.DoubtsRepository;
import vc.c_2;
import vc.f_2;

import java.util.Objects;

/**
 * The type of provider depends on caseIndex: a provider for 0 and 1, and a DoubtsApiModule for any
 * other value.
 */
public final class DoubtsProvider implements c_2 {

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
                    DoubtsFragment fragment = (DoubtsFragment) ((sd.a_2) this.provider).get();
                    return new DoubtPresenter(fragment);
                }
            case 1:
                {
                    sd.a_2 dataProvider = (sd.a_2) this.provider;
                    Object uninitialized = vc.b_2.c;
                    Objects.requireNonNull(dataProvider);
                    // get() is not invoked on dataProvider here. It is wrapped and passed to
                    // DoubtsRepository.
                    sc.a_2 lazy = vc.b_2.a(new f_2(dataProvider));
                    return new DoubtsRepository(lazy);
                }
            default:
                {
                    DoubtsCache<DoubtItem> cache = ((DoubtsApiModule) this.provider).doubtsCache;
                    // Throws with this message if the module's doubtsCache field is null.
                    Objects.requireNonNull(cache, "Cannot return null from a non-@Nullable @Provides method");
                    return cache;
                }
        }
    }
}
