package app.recovery;

import com.elnetra.featuremain.ui.MainFragment;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import preference.AppPreferences;

/**
 * Coroutine that sets the counter preference to 0 through the fragment's AppPreferences. It always
 * returns Unit.
 */
public final class ResetCounterCoroutine extends P7.i_2 implements W7.c_2 {
    public final MainFragment fragment;

    public ResetCounterCoroutine(MainFragment mainFragment, N7.e_2 completion) {
        super(2, completion);
        this.fragment = mainFragment;
    }

    @Override
    public final N7.e_2 d(N7.e_2 completion, Object obj) {
        return new ResetCounterCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetCounterCoroutine) d((N7.e_2) obj2, (q9.A_2) obj)).l(Unit.INSTANCE);
    }

    @Override
    public final Object l(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        k4.b_2.R(obj);
        AppPreferences preferences = fragment.getAppPreferences();
        // Index 1 of delegatedProperties must stay the one paired with counterPreference.
        // UpdateCounterCoroutine uses the same index.
        d8.v_2 property = AppPreferences.delegatedProperties[1];
        Integer valueOf = 0;
        preferences.counterPreference.b(preferences, property, valueOf);
        return Unit.INSTANCE;
    }
}
