@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import O6.C_2
import O6.H0_2
import O6.Y0_2
import T6.B_2
import T6.J_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.jvm.functions.Function2

/**
 * Runs block on the caller's thread. A throw or an immediate result resumes completion here; if
 * block suspends, resuming is left to it.
 */
internal fun startUndispatched(block: Function2<Any?, Continuation<Any?>, Any?>, receiver: Any?, completion: Continuation<Any?>) {
	val newCompletion = probeCoroutineCreated(completion)
	val result = try {
		// Run the block on the current thread with the completion's thread context installed.
		val context = completion.context
		val oldValue = J_2.c(context, null)
		try {
			block.invoke(receiver, newCompletion)
		} finally {
			// Runs in finally, so a throwing block still gets the context change undone before
			// completion is resumed.
			J_2.a(context, oldValue)
		}
	} catch (exception: Throwable) {
		// The failure is delivered through completion, never thrown to the caller.
		return newCompletion.resumeWith(Result.failure(exception))
	}
	if (result !== COROUTINE_SUSPENDED) {
		newCompletion.resumeWith(Result.success(result))
	}
}

internal fun B_2.invokeUndispatched(receiver: Any?, block: Function2<Any?, Continuation<Any?>, Any?>): Any? {
	val result = try {
		block.invoke(receiver, this)
	} catch (e: Throwable) {
		C_2(e)
	}
	// A suspended block is passed straight back, so its result arrives later.
	if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
	val state = r0(result)
	if (state === H0_2.b) return COROUTINE_SUSPENDED
	return if (state is C_2) throw state.a else H0_2.h(state)
}

internal fun B_2.invokeUndispatchedWithCancel(receiver: Any?, block: Function2<Any?, Continuation<Any?>, Any?>): Any? {
	val outcome = try {
		block.invoke(receiver, this)
	} catch (err: Throwable) {
		C_2(err)
	}
	val returnValue = when {
		outcome === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
		else -> {
			val state = r0(outcome)
			when {
				state === H0_2.b -> COROUTINE_SUSPENDED
				state is C_2 -> {
					val cause = state.a
					// A timeout raised for this very coroutine yields the block's own result instead of failing.
					if (cause is Y0_2 && cause.a === this) {
						if (outcome is C_2) throw outcome.a else outcome
					} else {
						// Any other failure cause is rethrown to the caller.
						throw cause
					}
				}
				else -> H0_2.h(state)
			}
		}
	}
	return returnValue
}
