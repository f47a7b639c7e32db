/*
 * Coroutine body that sets the counter preference in the fragment's AppPreferences to zero. It
 * finishes in one step without suspending. create rebuilds it around the same fragment for each
 * launch, and invoke runs it at once.
 */
package app.recovery;

import com.elnetra.featuremain.ui.MainFragment;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import preference.AppPreferences;

public final class ResetCounterCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainFragment fragment;

    public ResetCounterCoroutine(MainFragment mainFragment, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = mainFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new ResetCounterCoroutine(fragment, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetCounterCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the preference is written.
        kotlin.ResultKt.throwOnFailure(obj);
        AppPreferences preferences = fragment.getAppPreferences();
        // The same property metadata entry that UpdateCounterCoroutine uses, so both touch the
        // same stored counter.
        kotlin.reflect.KProperty property = AppPreferences.delegatedProperties[1];
        Integer valueOf = 0;
        // Writes through the preference delegate, passing the owner and property metadata, instead
        // of using a plain setter.
        preferences.counterPreference.setValue(preferences, property, valueOf);
        return Unit.INSTANCE;
    }
}
