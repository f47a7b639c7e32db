package refs

import kotlin.jvm.internal.Ref

/**
 * Kotlin's captured-variable box (Ref.ObjectRef), under the name and member the dispatchers use
 * (`kotlin.jvm.internal.H_2`, field `a` for `element`).
 */
typealias H_2 = Ref.ObjectRef<Any?>

val <T> Ref.ObjectRef<T>.a: T get() = element
