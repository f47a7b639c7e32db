package E7

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.Y_2
import androidx.lifecycle.e0_2
import androidx.lifecycle.k0_2
import e4.N_2
import e4.s_2
import e4.w0_2
import javax.inject.Provider
import app.di.j_2
import app.di.n_2
import app.di.p_2

// Kind 0 builds view models through the view model component; any other kind builds the activity-retained component holder.
class d_2(source: Any, kind: Int) : k0_2 {

    @JvmField
    val a: Int = kind

    @JvmField
    val b: Any = source

    /**
     * Kind 0 returns a view model; any other kind returns a component holder; both read extras.
     */
    override fun a(modelClass: Class<*>, extras: n0.c_2): e0_2 {
        when (a) {
            0 -> {
                val retainedLifecycle = g_2()
                // For kind 0, source must be both D7.a_2 and C3.g_2, or the casts throw.
                val componentBuilder = b as D7.a_2
                val savedStateHandle = Y_2.a(extras)
                val builder = componentBuilder as C3.g_2
                val component = p_2(builder.b as n_2, builder.c as j_2, savedStateHandle)
                val entryPoint = z7.a_2.a(component, e_2::class.java) as e_2 as p_2
                // 19 equals the number of entries put below; keep them in step when adding one.
                s_2.b(19, "expectedSize")
                val mapBuilder = N_2.a_2(19)
                // Keys are full class names matched against modelClass.name, so each must match
                // exactly.
                mapBuilder.b("S6.u", entryPoint.b)
                mapBuilder.b("T6.p", entryPoint.c)
                mapBuilder.b("V6.H", entryPoint.d)
                mapBuilder.b("D6.t", entryPoint.e)
                mapBuilder.b("E6.p", entryPoint.f)
                mapBuilder.b("C6.w", entryPoint.g)
                mapBuilder.b("F6.v", entryPoint.h)
                mapBuilder.b("com.elnetra.featuremain.ui.c", entryPoint.i)
                mapBuilder.b("Y6.w", entryPoint.j)
                mapBuilder.b("Z6.e", entryPoint.k)
                mapBuilder.b("W6.p", entryPoint.l)
                mapBuilder.b("d7.r", entryPoint.m)
                mapBuilder.b("c7.i", entryPoint.n)
                mapBuilder.b("g7.o", entryPoint.o)
                mapBuilder.b("f7.p", entryPoint.p)
                mapBuilder.b("H6.F", entryPoint.q)
                mapBuilder.b("Q6.O", entryPoint.r)
                mapBuilder.b("I6.l", entryPoint.s)
                mapBuilder.b("k7.f", entryPoint.t)
                val provider = mapBuilder.a().get(modelClass.name) as Provider<*>?
                val creationCallback = extras.a(f_2.d) as ((Any?) -> Any?)?
                z7.a_2.a(component, e_2::class.java) as e_2 as p_2
                val assistedFactory = w0_2.g.get(modelClass)
                val viewModel: e0_2
                // Exactly one of provider and assisted factory must exist, and a creation callback
                // is required only with the assisted factory.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException("Found creation callback but class " + modelClass.name
                                + " does not have an assisted factory specified in @HiltViewModel.")
                    }
                    if (provider == null) {
                        throw IllegalStateException("Expected the @HiltViewModel-annotated class "
                                + modelClass.name
                                + " to be available in the multi-binding of @HiltViewModelMap but none was found.")
                    }
                    viewModel = provider.get() as e0_2
                } else {
                    if (provider != null) {
                        throw AssertionError("Found the @HiltViewModel-annotated class " + modelClass.name
                                + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.name
                                + " using @AssistedInject but no creation callback was provided in CreationExtras.")
                    }
                    viewModel = creationCallback.invoke(assistedFactory) as e0_2
                }
                // Ties the retained lifecycle to the view model; closes it at once if the view model is already cleared.
                val closeable = c_2(retainedLifecycle)
                val impl = viewModel.a
                // With no impl, the closeable is never registered and the retained lifecycle is
                // not closed here.
                if (impl != null) {
                    if (impl.d) {
                        o0.d_2.a(closeable)
                    } else {
                        // Added under the lock on impl.a so it cannot interleave with other
                        // holders of that lock.
                        synchronized(impl.a) {
                            impl.c.add(closeable)
                        }
                    }
                }
                return viewModel
            }

            else -> {
                val holder = C1.f_2(5)
                holder.b = extras
                A7.b_2.a
                // For any kind other than 0, source must be a ComponentActivity.
                val context: Context = b as ComponentActivity
                // Reaches the singleton component through the application context rather than the
                // activity.
                val singletonComponent = (z7.a_2.a(
                    C7.a_2.a(context.applicationContext),
                    F7.c_2::class.java
                ) as F7.c_2 as n_2).d
                // Each call builds a new retained component; nothing here caches it.
                val retainedComponent = j_2(singletonComponent)
                return F7.d_2(retainedComponent, holder)
            }
        }
    }
}
