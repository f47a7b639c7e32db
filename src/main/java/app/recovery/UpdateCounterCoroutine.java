/*
 * Coroutine body that updates the counter preference from $isExists. When false it adds one to the
 * stored count, and when true it resets the count to zero. It finishes in one step without
 * suspending. create rebuilds it around the same flag and fragment for each launch.
 */
package app.recovery;

import com.elnetra.featuremain.ui.MainFragment;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import preference.AppPreferences;

public final class UpdateCounterCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Boolean $isExists;
    public final MainFragment fragment;

    public UpdateCounterCoroutine(Boolean bool, MainFragment mainFragment, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$isExists = bool;
        this.fragment = mainFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new UpdateCounterCoroutine($isExists, fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateCounterCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // $isExists is unboxed here, so a null value throws a NullPointerException.
        if (!$isExists) {
            AppPreferences preferences = fragment.getAppPreferences();
            kotlin.reflect.KProperty property = AppPreferences.delegatedProperties[1];
            preference.PreferenceDelegate delegate = preferences.counterPreference;
            // Reads the current count through the delegate, which returns a Number.
            int i = ((Number) delegate.getValue(preferences, property)).intValue();
            // Writes the count back plus one, so a stored 3 becomes 4.
            delegate.setValue(preferences, AppPreferences.delegatedProperties[1], i + 1);
            // The boxed old value is thrown away and does not affect the stored count.
            kotlin.coroutines.jvm.internal.Boxing.boxInt(i);
        } else {
            AppPreferences preferences = fragment.getAppPreferences();
            kotlin.reflect.KProperty property2 = AppPreferences.delegatedProperties[1];
            Integer valueOf = 0;
            // The same reset to zero that ResetCounterCoroutine performs, on the same property
            // entry.
            preferences.counterPreference.setValue(preferences, property2, valueOf);
        }
        return Unit.INSTANCE;
    }
}
