/*
 * Provides a one-slot wake-up latch for a StateFlowImpl collector, held in a single atomically
 * updated state field. The state is null while the slot is free and the none symbol once it is
 * allocated and idle. It is the pending symbol when a wake-up arrived with nobody waiting, or the
 * suspended CancellableContinuationImpl of a waiting caller. allocateLocked and freeLocked move
 * the slot between free and allocated. await parks a caller, wakeWaiter either resumes it or
 * records a pending wake-up, and tryRelease consumes that record.
 */
package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import concurrent.CancellableContinuationImpl;
import kotlin.coroutines.Continuation;
import debug.DebugProbesKt;
import flowinternal.AbstractSharedFlowKt;
import flowinternal.AbstractSharedFlowSlot;
import intrinsics.IntrinsicsKt;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class AwaitLatch extends AbstractSharedFlowSlot<StateFlowImpl<?>> {
	private static final AtomicReferenceFieldUpdater stateUpdater;

	private volatile Object _state;

	public AwaitLatch() {
	}

	public final Object await(Continuation<? super Unit> continuation) {
		Continuation intercepted = IntrinsicsKt.intercepted(continuation);
		CancellableContinuationImpl waiter = new CancellableContinuationImpl(intercepted, 1);
		waiter.initCancellability();
		// Parking succeeds only from the idle state. If a wake-up is already pending, the CAS
		// fails and the waiter is resumed at once, so await returns without suspending.
		if (!getStateUpdater().compareAndSet(this, StateFlowSymbols.none(), waiter)) {
			Result.Companion companion = Result.Companion;
			waiter.resumeWith(Result.success(Unit.INSTANCE));
		}

		Object result = waiter.getResult();
		if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
			DebugProbesKt.probeCoroutineSuspended(continuation);
		}

		return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
	}

	public Continuation<Unit>[] freeLocked(StateFlowImpl<?> flow) {
		getStateUpdater().set(this, null);
		return AbstractSharedFlowKt.EMPTY_RESUMES;
	}

	public boolean allocateLocked(StateFlowImpl<?> flow) {
		// A non-null state means the slot is already in use, so allocation fails.
		if (getStateUpdater().get(this) != null) {
			return false;
		} else {
			getStateUpdater().set(this, StateFlowSymbols.none());
			return true;
		}
	}

	// Resumes a suspended waiter, or marks a wake-up as pending when none is waiting.
	public final void wakeWaiter() {
		while (true) {
			Object state = getStateUpdater().get(this);
			if (state == null) {
				return;
			}

			if (state == StateFlowSymbols.pending()) {
				return;
			}

			if (state == StateFlowSymbols.none()) {
				if (!getStateUpdater().compareAndSet(this, state, StateFlowSymbols.pending())) {
					continue;
				}

				return;
			}

			// Any other state is a parked waiter. Swapping it back to none before resuming ensures
			// only one thread resumes it.
			if (getStateUpdater().compareAndSet(this, state, StateFlowSymbols.none())) {
				Continuation suspended = (CancellableContinuationImpl)state;
				Result.Companion companion = Result.Companion;
				suspended.resumeWith(Result.success(Unit.INSTANCE));
				return;
			}
		}
	}

	// Resets the state and reports whether a wake-up was pending.
	public final boolean tryRelease() {
		Object previous = getStateUpdater().getAndSet(this, StateFlowSymbols.none());
		Intrinsics.checkNotNull(previous);
		return previous == StateFlowSymbols.pending();
	}

	static {
		AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(AwaitLatch.class, Object.class, "_state");
		stateUpdater = updater;
	}

	public static final AtomicReferenceFieldUpdater getStateUpdater() {
		return stateUpdater;
	}
}
