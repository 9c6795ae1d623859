@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlinx.coroutines.CancellableContinuationImpl
import kotlin.coroutines.Continuation

/**
 * kotlinx's cancellable continuation over an intercepted delegate, as suspendCancellableCoroutine
 * makes it; mode 1 resumes cancellably.
 */
class CancellableCall(mode: Int, delegate: Continuation<*>) :
    CancellableContinuationImpl<Any?>(delegate as Continuation<Any?>, mode)
