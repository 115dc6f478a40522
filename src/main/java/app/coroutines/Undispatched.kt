/*
 * Runs a suspending block at once on the calling thread, not through a dispatcher, and passes on
 * its outcome. startUndispatched installs the completion's thread context around the call and then
 * resumes the completion with the value or the thrown exception. The two ScopeCoroutine extensions
 * use the coroutine itself as the continuation and complete it through makeCompletingOnce. They
 * then return the value, rethrow the failure, or report suspension while children are still
 * running. The WithCancel variant differs only when the failure is a timeout raised for this
 * coroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.jvm.functions.Function2

internal fun startUndispatched(block: Function2<Any?, Continuation<Any?>, Any?>, receiver: Any?, completion: Continuation<Any?>) {
	// The continuation returned here is used both to invoke the block and to deliver its outcome,
	// so the block and this function report to the same object.
	val newCompletion = probeCoroutineCreated(completion)
	val result = try {
		// Run the block on the current thread with the completion's thread context installed.
		val context = completion.context
		val oldValue = updateThreadContext(context, null)
		try {
			block.invoke(receiver, newCompletion)
		} finally {
			restoreThreadContext(context, oldValue)
		}
	} catch (exception: Throwable) {
		// A throw from the block or from the context switch resumes the completion with a failure,
		// and the early return skips the success path below.
		return newCompletion.resumeWith(Result.failure(exception))
	}
	// COROUTINE_SUSPENDED means the block will resume newCompletion itself later, so resuming here
	// would deliver its outcome twice.
	if (result !== COROUTINE_SUSPENDED) {
		newCompletion.resumeWith(Result.success(result))
	}
}

internal fun ScopeCoroutine<Any?>.invokeUndispatched(receiver: Any?, block: Function2<Any?, Continuation<Any?>, Any?>): Any? {
	val result = try {
		block.invoke(receiver, this)
	} catch (e: Throwable) {
		CompletedExceptionally(e)
	}
	if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
	val state = makeCompletingOnce(result)
	// Children are still running, so the caller suspends and the result arrives once they finish.
	if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
	return if (state is CompletedExceptionally) throw state.cause else state.unboxState()
}

internal fun ScopeCoroutine<Any?>.invokeUndispatchedWithCancel(receiver: Any?, block: Function2<Any?, Continuation<Any?>, Any?>): Any? {
	val outcome = try {
		block.invoke(receiver, this)
	} catch (err: Throwable) {
		CompletedExceptionally(err)
	}
	val returnValue = when {
		outcome === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
		else -> {
			val state = makeCompletingOnce(outcome)
			when {
				state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
				state is CompletedExceptionally -> {
					val cause = state.cause
					// A timeout raised for this very coroutine yields the block's own result instead of failing.
					if (cause is TimeoutCancellationException && cause.coroutine === this) {
						// For example, if the block returned 5 but this coroutine's own timeout
						// fired, the caller gets 5, and a block that threw has its own exception
						// rethrown.
						if (outcome is CompletedExceptionally) throw outcome.cause else outcome
					} else {
						throw cause
					}
				}
				else -> state.unboxState()
			}
		}
	}
	return returnValue
}
