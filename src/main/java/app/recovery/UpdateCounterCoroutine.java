package app.recovery;

import com.elnetra.featuremain.ui.MainFragment;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import preference.AppPreferences;

/**
 * Adds one to the stored counter when $isExists is false, and resets it to 0 when it is true.
 */
public final class UpdateCounterCoroutine extends P7.i_2 implements W7.c_2 {
    public final Boolean $isExists;
    public final MainFragment fragment;

    public UpdateCounterCoroutine(Boolean bool, MainFragment mainFragment, N7.e_2 completion) {
        super(2, completion);
        this.$isExists = bool;
        this.fragment = mainFragment;
    }

    @Override
    public final N7.e_2 d(N7.e_2 completion, Object obj) {
        return new UpdateCounterCoroutine($isExists, fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateCounterCoroutine) d((N7.e_2) obj2, (q9.A_2) obj)).l(Unit.INSTANCE);
    }

    @Override
    public final Object l(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        k4.b_2.R(obj);
        // $isExists is a boxed Boolean, so a null value throws NullPointerException when unboxed
        // here.
        if (!$isExists) {
            AppPreferences preferences = fragment.getAppPreferences();
            d8.v_2 property = AppPreferences.delegatedProperties[1];
            L2.p_2 delegate = preferences.counterPreference;
            // For example, a stored 4 becomes 5, while i still holds the old 4.
            int i = ((Number) delegate.a(preferences, property)).intValue();
            delegate.b(preferences, AppPreferences.delegatedProperties[1], i + 1);
            // Receives the value from before the increment, not the newly stored one.
            d8.I_2.k(i);
        } else {
            AppPreferences preferences = fragment.getAppPreferences();
            d8.v_2 property2 = AppPreferences.delegatedProperties[1];
            Integer valueOf = 0;
            preferences.counterPreference.b(preferences, property2, valueOf);
        }
        return Unit.INSTANCE;
    }
}
