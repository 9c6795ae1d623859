@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlinx.coroutines.CancellableContinuationImpl
import kotlin.coroutines.Continuation

/**
 * kotlinx's cancellable continuation over an intercepted delegate, used as
 * suspendCancellableCoroutine uses it; mode 1 resumes cancellably.
 */
class CancellableCall(mode: Int, delegate: Continuation<*>) {
    private val call = CancellableContinuationImpl(delegate as Continuation<Any?>, mode)

    fun initCancellability() = call.initCancellability()

    fun invokeOnCancellation(handler: (Throwable?) -> Unit) = call.invokeOnCancellation(handler)

    /** COROUTINE_SUSPENDED until the call is resumed or cancelled. */
    fun getResult(): Any? = call.getResult()
}
