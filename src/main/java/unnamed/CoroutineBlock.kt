/*
 * Runs one of many small suspending tasks, chosen by the provider number, inside a single suspend
 * lambda class. Each provider picks one branch of invokeSuspend, which casts the stored current
 * and target objects to the types that branch needs and steps through a state machine kept in the
 * label field. A call to invoke goes through create to build a fresh instance, then runs that
 * instance's body from label 0. Before each suspending call a branch sets label and passes this
 * instance as the continuation, so a later resume re-enters invokeSuspend at the matching branch.
 * Provider numbers that create does not list become 29 and fall to the default branch, which emits
 * current into the target collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * current and target are the two inputs every branch casts to its own types, and provider selects
 * the branch. The SuspendLambda arity of 2 matches the two-argument invoke below.
 */
class CoroutineBlock(
    @JvmField var current: Any?,
    @JvmField val target: Any?,
    completion: Continuation<*>?,
    @JvmField val provider: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Holds the resume point of the state machine. Branches write the next label before
     * suspending, and any label a branch does not handle ends in IllegalStateException.
     */
    @JvmField
    var label = 0

    /**
     * Leaves current null so create can fill it from invoke's first argument for the providers
     * that need it.
     */
    constructor(target: Any?, completion: Continuation<*>?, provider: Int) : this(null, target, completion, provider)

    /**
     * Every call runs on a new instance from create, so label starts at 0 and this instance is
     * never re-entered by invoke.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val block = create(value, completion as Continuation<*>) as CoroutineBlock
        return when (provider) {
            // For these providers the body's own return value is discarded and the call reports
            // suspension. None of these branches has a path that returns Unit: they loop, suspend,
            // throw, or end at Failures.unreachable.
            3, 14, 16, 17 -> {
                block.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> block.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Copies provider into the new instance, so the copy runs the same branch as the original.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val block = when (provider) {
            // For these providers invoke's first argument becomes current, for example the scope,
            // producer or collector the branch casts from current.
            3, 4, 5, 8, 9, 18, 21, 23 -> CoroutineBlock(target, completion, provider).also { it.current = value }
            // These providers keep the current captured at construction and ignore value.
            0, 1, 2, 6, 7, 10, 11, 12, 13, 14, 15, 16, 17, 19, 20, 22, 24, 25, 26, 27, 28 ->
                CoroutineBlock(current, target, completion, provider)
            else -> CoroutineBlock(target, completion, 29).also { it.current = value }
        }
        // The new instance is its own continuation, which is why invoke can call invokeSuspend on
        // it directly.
        return block as Continuation<Unit>
    }

    /**
     * Dispatches on provider first and then on label. Every branch begins with
     * result.getOrThrow(), so a failure delivered on start or resume is rethrown before any work
     * is done.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (provider) {
            0 -> {
                when (label) {
                    0 -> {
                        // Rethrows a failure the start was resumed with, so the emit below never
                        // runs on a failed start.
                        result.getOrThrow()
                        val source = current as InteractionSource
                        val event = target as StartEvent
                        label = 1
                        // Label is already 1, so if emit suspends, resumption lands in the branch
                        // below and finishes with Unit.
                        if (source.emit(event, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // Rethrows a failed emit; a normal resume falls through to return Unit.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Mirrors provider 0 but emits an EndEvent through the same source.
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val source = current as InteractionSource
                        val event = target as EndEvent
                        label = 1
                        if (source.emit(event, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val action = FrameAction(19)
                        label = 1
                        // Waits for one frame from the context's frame clock before the flow is
                        // read, so collection starts only after that frame.
                        if (FrameClocks.of(context).awaitFrame(FrameCallback(action, 1), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    // Reached only if collection resumes this continuation with a normal result;
                    // the branch then ends at Failures.unreachable.
                    2 -> {
                        result.getOrThrow()
                        Failures.unreachable()
                        return null
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // If the owner has no state flow, the task ends with Unit without collecting
                // anything.
                val flow = (current as FlowOwner).stateFlow() ?: return Unit
                val collector = ValueCollector(0, target)
                label = 2
                // The return value of collect is not checked: the branch always reports
                // suspension, and a later resume arrives with label 2.
                EventFlow.collect(flow, collector, this)
                return COROUTINE_SUSPENDED
            }
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = current
                        val binding = target as ListenerBinding
                        label = 1
                        // Builds a cancellable continuation around the intercepted form of this
                        // coroutine. A resume of it arrives back here with label 1.
                        val call = CancellableCall(1, Intercepts.intercepted(this))
                        call.initCancellability()
                        val registry = binding.registry
                        val source = registry.source
                        // The source is started before its Registration is published and before
                        // the cancellation action is attached. A cancellation therefore always
                        // finds a started source and a stored registration.
                        source.start()
                        val registration = Registration(registry, source)
                        registry.registration.set(registration)
                        // Passes the scope and binding to the cancellation action, which runs if
                        // the call is cancelled while waiting.
                        call.invokeOnCancellation(CancelAction(1, scope, binding))
                        // If the call already has a result, control falls through to
                        // Failures.unreachable; only suspension returns normally here.
                        if (call.getResult() === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A normal resume with label 1 also reaches this point, so this branch never
                // returns Unit.
                Failures.unreachable()
                return null
            }
            4 -> {
                val scope: TaskScope
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = current as TaskScope
                        // An inactive scope ends the task before any frame is awaited or the popup
                        // is read.
                        if (!Scopes.isActive(scope)) return Unit
                        val frame = NoOpFrame.INSTANCE
                        label = 1
                        // A context that carries InfinitePolicy stops the loop through
                        // Failures.policyUnsupported and returns null, both on the first pass and
                        // on every later one.
                        if (context[InfinitePolicy.Key] != null) {
                            Failures.policyUnsupported()
                            return null
                        }
                        if (FrameClocks.of(context).awaitFrame(frame, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // Resuming after an awaited frame restores the scope from current and enters
                    // the loop.
                    1 -> {
                        scope = current as TaskScope
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Re-checks the popup's screen position on every frame while the scope is active.
                do {
                    val popup = target as PopupLayout
                    // x and y are read before getLocationOnScreen writes the anchor's position
                    // into the same array, so the comparison is saved against current. For
                    // example, saved (100, 200) and an anchor now at (100, 240) triggers
                    // updatePosition.
                    val location = popup.locationOnScreen
                    // A detached popup skips the position check but still waits for the next frame
                    // while the scope is active.
                    if (popup.isAttachedToWindow) {
                        val x = location[0]
                        val y = location[1]
                        popup.anchorView.getLocationOnScreen(location)
                        if (x != location[0] || y != location[1]) {
                            popup.updatePosition()
                        }
                    }
                    if (!Scopes.isActive(scope)) return Unit
                    val frame = NoOpFrame.INSTANCE
                    label = 1
                    if (context[InfinitePolicy.Key] != null) {
                        Failures.policyUnsupported()
                        return null
                    }
                } while (FrameClocks.of(context).awaitFrame(frame, this) !== COROUTINE_SUSPENDED)
                return COROUTINE_SUSPENDED
            }
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val producer = current as Producer
                        val controller = target as ConstraintController
                        // One listener links the controller to the producer, and the unregister
                        // action below receives that same listener.
                        val listener = TrackerListener(controller, producer)
                        val tracker = controller.tracker
                        // Adding the listener, starting tracking and sending the first state all
                        // happen under the tracker's lock, so they cannot interleave with other
                        // listeners.
                        synchronized(tracker.lock) {
                            // add returns false for a listener that is already registered, and
                            // then no state is sent.
                            if (tracker.listeners.add(listener)) {
                                // Only the first listener reads the system state and starts
                                // tracking; later listeners reuse currentState.
                                if (tracker.listeners.size == 1) {
                                    tracker.currentState = tracker.readSystemState()
                                    Logger.get().debug(
                                        ConstraintTrackers.TAG,
                                        tracker.javaClass.simpleName + ": initial state = " + tracker.currentState
                                    )
                                    tracker.startTracking()
                                }
                                // A constrained current state is sent as ConstraintsNotMet with
                                // the controller's reason; otherwise ConstraintsMet is sent.
                                val state = if (controller.isConstrained(tracker.currentState)) {
                                    ConstraintsNotMet(controller.reason())
                                } else {
                                    ConstraintsMet.INSTANCE
                                }
                                producer.trySend(state)
                            }
                        }
                        val unregister = UnregisterAction(3, target, listener)
                        label = 1
                        // Suspends until the producer closes, and hands over the action that
                        // removes the listener.
                        if (Producers.awaitClose(producer, unregister, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val host = current as RequestHost
                        val spec = target as RequestSpec
                        label = 1
                        // Passes this instance as the continuation, so the runner's completion
                        // resumes here at label 1 and the task ends with Unit.
                        if (RequestRunner.run(host, spec, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val interactions = (current as InteractionSource).interactions
                        val collector = ValueCollector(1, target)
                        label = 1
                        // The task ends only when collection resumes it at label 1; its immediate
                        // return value is not checked.
                        EventFlow.collect(interactions, collector, this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            8 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val producer = current as Producer
                        val source = target as ChannelSource
                        label = 1
                        // Resumes at label 1 once the source has finished producing into the
                        // producer.
                        if (source.produceTo(producer, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = current as Collector
                        val flow = target as SourceFlow
                        label = 1
                        // The collector comes from invoke's first argument, and target supplies
                        // the flow to collect.
                        if (flow.collectTo(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            10 -> {
                val state = current as SwipeState
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scroller = state.scroller
                        label = 1
                        // Scrolls by the negated offset to return to zero. For example, an offset
                        // of 120 scrolls by -120.
                        if (scroller.scrollBy(0.0F - scroller.offset, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs only after the scroll completes: the container is hidden first, and then
                // target runs.
                state.container.visibility.setValue(false)
                (target as Runnable).run()
                return Unit
            }
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = current as Function2<Any?, Any?, Any?>
                        label = 1
                        // Returns the block's result unchanged. A suspension passes straight up,
                        // and a later resume at label 1 returns the delivered value.
                        return block.invoke(target, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            12 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = current as Function2<Any?, Any?, Any?>
                        val value = (target as ValueBox).value
                        label = 1
                        // Same as provider 11, but the block receives the value unwrapped from the
                        // ValueBox instead of target itself.
                        return block.invoke(value, this)
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val block = UiBlock(target, 1)
                        label = 1
                        val dispatcher = ContextDefaults.DEFAULT
                        // Runs the UiBlock built from target inside a coroutineScope call,
                        // together with current and the default dispatcher, and resumes at label 1
                        // when that scope finishes.
                        if (Scopes.coroutineScope(ScopedBlock(current, dispatcher, block, null, 7), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            14 -> {
                val blink = target as BlinkState
                // 0: start blinking, 2: resumed after waiting for cancellation,
                // 3: resumed after a visible pause, 4: resumed after a hidden pause.
                val step: Int
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A previous job, if any, is cancelled and joined before blinking starts,
                        // so two blink loops never run at once on this state. A null job skips
                        // straight to step 0.
                        val job = current as TaskHandle?
                        if (job != null) {
                            label = 1
                            job.cancel(null)
                            if (job.join(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        step = 0
                    }
                    1 -> {
                        result.getOrThrow()
                        step = 0
                    }
                    // Labels 2, 3 and 4 each mark where the loop last suspended, and they map
                    // directly to the step handled below.
                    2, 3, 4 -> step = label
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // awaitCancellation is expected to end only by throwing, so a normal resume
                    // here is treated as an error.
                    if (step == 2) {
                        result.getOrThrow()
                        throw UnexpectedReturnException()
                    }
                    // Resuming after a hidden pause shows the cursor again, then waits with label
                    // 3 before the next hide.
                    if (step == 4) {
                        result.getOrThrow()
                        blink.alpha.update(1.0F)
                    } else if (step == 3) {
                        result.getOrThrow()
                    } else {
                        blink.alpha.update(1.0F)
                        // When blinking is off the cursor stays visible, and the task waits until
                        // it is cancelled.
                        if (!blink.blinks) {
                            label = 2
                            Delays.awaitCancellation(this)
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Resuming at step 3 skips this wait, because the visible pause has already
                    // elapsed.
                    if (step != 3) {
                        label = 3
                        if (Delays.delay(500L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // Alternates hidden then visible with a 500L delay after each change. The loop
                    // continues without suspending only while each delay returns at once;
                    // otherwise the label set just before says where to resume.
                    do {
                        blink.alpha.update(0.0F)
                        label = 4
                        if (Delays.delay(500L, this) === COROUTINE_SUSPENDED) break
                        blink.alpha.update(1.0F)
                        label = 3
                    } while (Delays.delay(500L, this) !== COROUTINE_SUSPENDED)
                    return COROUTINE_SUSPENDED
                } catch (th: Throwable) {
                    blink.alpha.update(0.0F)
                    throw th
                }
            }
            15 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A new list is created for each run and shared with the collector
                        // alongside target.
                        val list = ArrayList<Any?>()
                        val interactions = (current as InteractionSource).interactions
                        val collector = CollectorBlock(2, list, target)
                        label = 1
                        EventFlow.collect(interactions, collector, this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            16 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val host = current as PointerHost
                        val block = target as ScopedBlock
                        label = 1
                        // The gesture loop is not expected to finish; a normal resume at label 1
                        // leads to Failures.unreachable.
                        PointerLoops.forEachGesture(host, block, this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        Failures.unreachable()
                        return null
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            17 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = current as DataFlow
                        val collector = ValueCollector(2, target)
                        label = 1
                        // If collect returns without suspending or resumes normally, control
                        // reaches Failures.unreachable, so this collection is treated as never
                        // ending normally.
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Failures.unreachable()
                return null
            }
            18 -> {
                val animator = target as ScrollAnimator
                val scope: TaskScope
                // received tells the loop whether request already holds a value delivered on
                // resume at label 1.
                var request: Any? = null
                var received = false
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        scope = current as TaskScope
                    }
                    1 -> {
                        scope = current as TaskScope
                        // A failed receive clears activeJob before rethrowing, so the animator
                        // does not keep a reference to a dead job.
                        request = try {
                            result.getOrThrow()
                        } catch (th: Throwable) {
                            animator.activeJob = null
                            throw th
                        }
                        received = true
                    }
                    // Resuming after an animation goes straight to the active check and the next
                    // receive, because received stays false.
                    2 -> {
                        scope = current as TaskScope
                        try {
                            result.getOrThrow()
                        } catch (th: Throwable) {
                            animator.activeJob = null
                            throw th
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    if (!received) {
                        // Checks scope activity before each receive. An inactive scope clears
                        // activeJob and ends with Unit.
                        if (!ContextState.isActive(scope.coroutineContext())) {
                            animator.activeJob = null
                            return Unit
                        }
                        label = 1
                        request = RequestChannel.receive(animator.requests, this)
                        if (request === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    do {
                        val next = request as ScrollRequest
                        // The bounds are converted through the animator's density on every request
                        // before animate runs.
                        val maxPx = animator.density.toPx(6.0F)
                        val minPx = animator.density.toPx(1.0F)
                        val logic = animator.scrollLogic
                        label = 2
                        // A suspending animation exits the loop and reports suspension; it resumes
                        // at label 2.
                        if (ScrollAnimator.animate(animator, logic, next, maxPx, minPx, this) === COROUTINE_SUSPENDED) break
                        if (!ContextState.isActive(scope.coroutineContext())) {
                            animator.activeJob = null
                            return Unit
                        }
                        label = 1
                        // A receive that completes at once continues the loop with the new
                        // request, while a suspending one exits and resumes at label 1.
                        request = RequestChannel.receive(animator.requests, this)
                    } while (request !== COROUTINE_SUSPENDED)
                } catch (th: Throwable) {
                    animator.activeJob = null
                    throw th
                }
                return COROUTINE_SUSPENDED
            }
            19 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1
                        // Waits 1000L before the fallback below; a cancelled wait rethrows from
                        // getOrThrow and nothing is sent.
                        if (Delays.delay(1000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                Logger.get().debug(NetworkConstraints.TAG, "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")

                (target as Producer).trySend(ConstraintsNotMet(7))
                return Unit
            }
            20 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val logic = (current as ScrollOwner).scrollLogic
                        val priority = MutationPriority.UserInput
                        val block = target as Function2<Any?, Any?, Any?>
                        label = 1
                        // Runs the block through the owner's scroll logic at user-input priority
                        // and resumes at label 1 when it finishes.
                        if (logic.scroll(priority, block, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            21 -> {
                val job: TaskHandle
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Starts a helper job in the scope before awaiting, so it runs for exactly
                        // as long as the await.
                        job = Builders.launch(current as TaskScope, null, null, LaunchBlock(2, null), 3)
                        value = try {
                            val awaiter = target as Awaiter
                            // Storing the job in current lets the label 1 resume find it again,
                            // because locals do not survive suspension.
                            current = job
                            label = 1
                            awaiter.await(this)
                        } catch (th: Throwable) {
                            // A failed await cancels the helper job before rethrowing.
                            job.cancel(null)
                            throw th
                        }
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        job = current as TaskHandle
                        value = try {
                            result.getOrThrow()
                        } catch (th: Throwable) {
                            job.cancel(null)
                            throw th
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // After a successful await the helper job is also cancelled, and the awaited value
                // is returned.
                job.cancel(null)
                return value
            }
            22 -> {
                var value: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // A null classifier skips the block and the task returns null.
                        val classifier = current as TextClassifier?
                        if (classifier != null) {
                            val block = target as Function2<Any?, Any?, Any?>
                            label = 1
                            // If the block suspends, value is COROUTINE_SUSPENDED and is returned
                            // as is; the label 1 resume returns the delivered value.
                            value = block.invoke(classifier, this)
                        }
                    }
                    1 -> value = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return value
            }
            23 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = target as InteractionOwner
                        val interactions = owner.interactionSource.interactions
                        // The collector receives the owner and current, which here is invoke's
                        // first argument.
                        val collector = CollectorBlock(3, owner, current)
                        label = 1
                        EventFlow.collect(interactions, collector, this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            24 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val request = current as FlingRequest
                        // reverse negates both velocity components.
                        var sign = 1.0F
                        if (request.reverse) {
                            sign = -1.0F
                        }
                        val logic = (target as ScrollNode).scrollLogic
                        // The velocity packs two floats into one long: x in the high bits, y in the low bits.
                        val packed = request.velocity
                        val x = Float.fromBits((packed shr 32).toInt()) * sign
                        val y = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                        // Repacks the signed halves in the same layout. For example, with reverse
                        // set, x 3.0 and y -2.0 become -3.0 and 2.0.
                        val velocity = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                        label = 1
                        // Passes false as the second argument of fling and resumes at label 1 when
                        // the fling finishes.
                        if (logic.fling(velocity, false, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            25 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = current as DataFlow
                        // Wraps target in a ForwardingCollector and collects the flow from current
                        // through it until the flow completes.
                        val collector = ForwardingCollector(target, 1)
                        label = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            26 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animatable = (current as AnimationHolder).animatable
                        val spec = target as MotionSpec
                        label = 1
                        // Animates the holder's value to 0.0F with the spec from target and ends
                        // with Unit when the animation finishes.
                        if (AnimatedValue.animateTo(animatable, 0.0F, spec, null, this, 12) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            27 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val job = current as TaskHandle
                        label = 1
                        // The job must finish before the pending work is completed; a failed join
                        // rethrows at label 1.
                        if (job.join(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val work = target as PendingWork
                label = 2
                // Label 2 is set before complete, so a suspending completion resumes at the branch
                // that returns Unit.
                if (work.complete(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            28 -> {
                val releasable = target as Releasable
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Each exit of this branch releases target: a failed fetch, a failed
                        // resume, a failed type check, and success.
                        value = try {
                            val query = current as WorkQuery
                            label = 1
                            WorkQuery.fetch(query, this)
                        } catch (th: Throwable) {
                            releasable.release()
                            throw th
                        }
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        value = try {
                            result.getOrThrow()
                        } catch (th: Throwable) {
                            releasable.release()
                            throw th
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // A fetched value that is not a Set throws ClassCastException here, and
                    // release runs before it is rethrown.
                    value as Set<*>
                } catch (th: Throwable) {
                    releasable.release()
                    throw th
                }
                releasable.release()
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // Emits invoke's first argument, stored as current by create, into the
                        // collector in target and ends with Unit.
                        val value = current
                        val collector = target as Collector
                        label = 1
                        if (collector.emit(value, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
