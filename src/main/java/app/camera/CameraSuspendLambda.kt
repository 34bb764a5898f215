/*
 * Runs one of many small coroutine bodies, chosen by argIdx, for camera shutdown, waiting on
 * camera states or jobs, collecting flows and passing a new session id to subscribers. Each
 * instance holds the object its branch works on in captured. create copies captured and argIdx
 * into a fresh instance bound to a new continuation, and invoke builds that copy and runs
 * invokeSuspend with a unit result. invokeSuspend is a resumable state machine: label 0 means
 * first entry, and label is set to 1 or 2 just before each suspending call so that a resume
 * re-enters the same branch past that call. When a suspending call returns COROUTINE_SUSPENDED,
 * the branch hands that value straight back to its caller.
 */
package app.camera

import android.util.Log
import backends.CameraBackendRegistry
import camerastate.Camera2Backend
import camerastate.CameraCallback
import camerastate.CameraOpenResult
import camerastate.CameraOpener
import camerastate.CameraStateObservable
import app.dispatch2.CameraStateOpen
import camerastate.CameraStateWatcher
import camerastate.CameraStatus
import camerastate.CameraStatusClosed
import camerastate.CameraStatusClosing
import camerastate.CameraStatusOther
import camerastate.StateCollector
import checks.WhenChecks
import collections.CollectionUtils
import collectors.NoOpCollector
import com.zalrobex.min.sdk.qt
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.measurement.v4_2
import continuation.CoroutineContinuation
import coroutine.ContinuationBase
import crashlytics.CrashlyticsSessionSubscriber
import crashlytics.SessionStore
import datasource.DataSourceWrapper
import errors.Errors
import flows.ColdFlow
import flows.FlowOperators
import function.OneArgFunction
import function.TwoArgFunction
import futures.FutureList
import futures.FutureUtils
import intrinsics.SuspendState
import jobs.AwaitableTask
import jobs.ChildScope
import jobs.CompletableTaskJob
import jobs.CoroutineHelpers
import jobs.DeferredTaskJob
import logging.CameraLog
import observers.SessionObserver
import org.slf4j.helpers.q_2
import predicates.StatePredicate
import processing.ProcessingTask
import scopes.ScopeRunner
import sessions.SessionDetails
import sessions.SessionSubscribers
import sessions.SubscriberName
import app.share.SharePlusHolder
import tracking.IdleTracker
import unit.UnitValue
import camera.usecase.UseCaseGraphHolder
import usecases.UseCaseItem
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * captured is cast to a different type in each branch, so its runtime type must match argIdx. A
 * mismatch fails with a ClassCastException when the branch runs, not at construction.
 */
class CameraSuspendLambda(val captured: Any?, completion: CoroutineContinuation<Any?>?, val argIdx: Int) :
    ContinuationBase(2, completion), TwoArgFunction<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 before the first step, 1 after the first suspension,
     * and 2 after the second in branches 5 and 12. Any other value makes a branch raise an
     * illegal-state error.
     */
    var label: Int = 0

    /**
     * Wraps another suspend block so that branch 9 can later invoke it with this instance as its
     * continuation.
     */
    constructor(block: OneArgFunction<*, *>, completion: CoroutineContinuation<Any?>?) :
        this(block as ContinuationBase, completion, 9)

    /**
     * Binds a CameraSession to branch 1, which closes that session's resource and surface manager.
     */
    constructor(completion: CoroutineContinuation<Any?>?, session: CameraSession) :
        this(session, completion, 1)

    /**
     * The value argument is ignored. Each run gets a new instance whose label starts at 0, so a
     * stored lambda can be started many times without sharing progress.
     */
    override fun create(value: Any?, completion: CoroutineContinuation<*>?): CoroutineContinuation<*> {
        return CameraSuspendLambda(captured, completion as CoroutineContinuation<Any?>?, argIdx)
    }

    /**
     * p1 is unused because create drops it, and p2 must be a continuation or null. The copy starts
     * from label 0 with a unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as CoroutineContinuation<*>?) as CameraSuspendLambda).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Returns either COROUTINE_SUSPENDED or the chosen branch's final value. When a resume
     * arrives, result holds the value the suspended call produced.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var result = result
        when (argIdx) {
            // Branch 0 waits for the job held by a JobHolder. On the first entry it returns the
            // join outcome directly; after a resume at label 1 it returns the resumed result.
            0 -> {
                val coroutine_suspended = SuspendState.COROUTINE_SUSPENDED
                if (this.label != 0) {
                    if (this.label == 1) {
                        q_2.O(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    q_2.O(result)
                    this.label = 1
                    // label is set before join, so if join suspends, the later resume arrives with
                    // label 1 and skips straight to returning the result.
                    result = (captured as JobHolder).job.join(this)
                    return if (result === coroutine_suspended) coroutine_suspended else result
                }
                return result
            }

            // Branch 1 releases the session's resource at most once, then stops its surface
            // manager and waits for the stop signal to complete before returning unit.
            1 -> {
                val coroutine_suspended2 = SuspendState.COROUTINE_SUSPENDED
                if (this.label != 0) {
                    if (this.label == 1) {
                        q_2.O(result)
                        return UnitValue.INSTANCE
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                q_2.O(result)
                if (CameraLog.isDebugEnabled("CXCP")) {
                    Log.d("CXCP", "Closing " + (captured as CameraSession))
                }
                val useCaseSurfaceRequest = captured as CameraSession
                val resources = useCaseSurfaceRequest.resources
                // tryClose lets only one caller release the resource. Later closes skip the
                // release but still reach the surface-manager stop below.
                if (resources.closeGuard.tryClose()) {
                    val resource: Any? = resources.resource()
                    // An AutoCloseable resource is closed directly. Anything else must be an
                    // ExecutorService, otherwise the unreachable error path is taken and null is
                    // returned.
                    if (resource is AutoCloseable) {
                        resource.close()
                    } else {
                        if (resource !is ExecutorService) {
                            Errors.unreachable()
                            return null
                        }
                        val executorService = resource
                        // The shared ForkJoinPool common pool is left running. Only other
                        // executors are shut down and waited on here.
                        if (executorService !== ForkJoinPool.commonPool()) {
                            var terminated = executorService.isTerminated
                            if (!terminated) {
                                executorService.shutdown()
                                var interrupted = false
                                // Loops until the executor reports termination, waiting up to a
                                // day per round. The first interrupt escalates to shutdownNow;
                                // later interrupts just retry. Example: interrupted twice gives
                                // one shutdownNow call and two more waits.
                                while (!terminated) {
                                    try {
                                        terminated = executorService.awaitTermination(1L, TimeUnit.DAYS)
                                    } catch (e: InterruptedException) {
                                        if (!interrupted) {
                                            executorService.shutdownNow()
                                            interrupted = true
                                        }
                                    }
                                }
                                // Restores the thread's interrupt flag that was swallowed while
                                // waiting, so code running later on this thread still sees it.
                                if (interrupted) {
                                    Thread.currentThread().interrupt()
                                }
                            }
                        }
                    }
                }
                val surfaceManager = (captured as CameraSession).lazySurfaceManager.value as UseCaseSurfaceManager
                // Under the manager's lock, a second close reuses the existing stop signal and
                // only logs a warning. The first close cancels the active job, resets the
                // surfaces, clears current, and then publishes a new signal before notifying.
                val stopSignal = synchronized(surfaceManager.lock) {
                    var signal = surfaceManager.stopSignal
                    if (signal != null) {
                        if (CameraLog.isWarnEnabled()) {
                            Log.w("CXCP", "UseCaseSurfaceManager is already stopping!")
                        }
                    } else {
                        val activeJob = surfaceManager.activeJob
                        if (activeJob != null) {
                            activeJob.cancel(null)
                        }
                        surfaceManager.surfaces.reset()
                        surfaceManager.current = null
                        signal = CompletableTaskJob()
                        surfaceManager.stopSignal = signal
                        surfaceManager.notifyStopping()
                    }
                    signal
                }
                // The join value is discarded; once the signal completes, this branch always
                // yields unit, whether directly or after a resume at label 1.
                this.label = 1
                result = stopSignal.join(this)
                return if (result === coroutine_suspended2) {
                    coroutine_suspended2
                } else {
                    UnitValue.INSTANCE
                }
            }

            // Branch 2 wraps each use case's value() with FutureUtils.wrap, gathers them into a
            // FutureList, and suspends on the call below. It returns that call's result unchanged.
            2 -> {
                val coroutine_suspended3 = SuspendState.COROUTINE_SUSPENDED
                if (this.label == 0) {
                    q_2.O(result)
                    val useCases = captured as List<*>
                    // The initial capacity comes from CollectionUtils.sizeOrDefault, with 10
                    // passed as the default.
                    val arrayList = ArrayList<Any?>(CollectionUtils.sizeOrDefault(useCases, 10))
                    for (useCase in useCases as Iterable<UseCaseItem>) {
                        arrayList.add(FutureUtils.wrap(useCase.value()))
                    }
                    // The wrapped futures are copied into a new ArrayList before being handed to
                    // FutureList.
                    val vector = FutureList(ArrayList(arrayList), false, v4_2.f())
                    this.label = 1
                    result = b5_2.b(vector, this)
                    return if (result === coroutine_suspended3) coroutine_suspended3 else result
                }
                if (this.label == 1) {
                    q_2.O(result)
                    return result
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            // Branch 3 waits for the first value in camera.states that matches the predicate, then
            // tells the watcher's listener that the camera closed.
            3 -> {
                val watcher = captured as CameraStateWatcher
                val coroutine_suspended4 = SuspendState.COROUTINE_SUSPENDED
                if (this.label == 0) {
                    q_2.O(result)
                    val deferred = watcher.camera.states
                    val predicate = StatePredicate(2, null, 1)
                    this.label = 1
                    if (FlowOperators.firstMatching(deferred, predicate, this) === coroutine_suspended4) {
                        return coroutine_suspended4
                    }
                } else if (this.label == 1) {
                    q_2.O(result)
                } else {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Reached both when the match returns without suspending and after a resume at
                // label 1, so onClosed runs once per run of this branch.
                watcher.listener.onClosed()
                return UnitValue.INSTANCE
            }

            // Branch 4 collects stateObservable.updates into a StateCollector built with mode 0.
            // It yields unit only after collection ends.
            4 -> {
                val coroutine_suspended_state = SuspendState.COROUTINE_SUSPENDED
                if (this.label != 0) {
                    if (this.label == 1) {
                        q_2.O(result)
                        return UnitValue.INSTANCE
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                q_2.O(result)
                val stateObservable = captured as CameraStateObservable
                val j1 = stateObservable.updates
                val collector = StateCollector(stateObservable, 0)
                this.label = 1
                return if (j1.collect(collector, this) === coroutine_suspended_state) coroutine_suspended_state else UnitValue.INSTANCE
            }

            // Branch 5 has two suspension points: it joins the stop signal read from the captured
            // object, then delays 2000 ms. Label 2 marks the resume after the delay.
            5 -> {
                val coroutine_suspended5 = SuspendState.COROUTINE_SUSPENDED
                if (this.label != 0) {
                    if (this.label == 1) {
                        q_2.O(result)
                    } else if (this.label == 2) {
                        q_2.O(result)
                        return UnitValue.INSTANCE
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    q_2.O(result)
                    val stopSignal = (captured as qt).h as CompletableTaskJob
                    this.label = 1
                    // If the join completes without suspending, control falls through to the delay
                    // in the same call. If it suspends, the resume at label 1 reaches the delay
                    // instead.
                    if (stopSignal.join(this) === coroutine_suspended5) {
                        return coroutine_suspended5
                    }
                }
                this.label = 2
                return if (CoroutineHelpers.delay(2000L, this) === coroutine_suspended5) coroutine_suspended5 else UnitValue.INSTANCE
            }

            // Branch 6 waits for the first status in cameraOpener.states that matches the
            // predicate and turns it into a CameraOpenResult. Every non-open status triggers
            // cleanUp first.
            6 -> {
                val cameraOpener = captured as CameraOpener
                val coroutine_suspended6 = SuspendState.COROUTINE_SUSPENDED
                if (this.label == 0) {
                    q_2.O(result)
                    val deferred2 = cameraOpener.states
                    val predicate = StatePredicate(2, null, 3)
                    this.label = 1
                    result = FlowOperators.firstMatching(deferred2, predicate, this)
                    if (result === coroutine_suspended6) {
                        return coroutine_suspended6
                    }
                } else if (this.label == 1) {
                    q_2.O(result)
                } else {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // result is either the value of the first match or the value delivered on resume;
                // both paths meet here.
                val cameraStatus = result as CameraStatus?
                if (cameraStatus is CameraStateOpen) {
                    // An open camera yields a result carrying the opener itself and no error.
                    return CameraOpenResult(cameraOpener, null, 2)
                }
                // Closing and closed statuses give a result without an opener, carrying the
                // status's error or cause, which may be null.
                if (cameraStatus is CameraStatusClosing) {
                    cameraOpener.cleanUp()
                    return CameraOpenResult(null, cameraStatus.error, 1)
                }
                if (cameraStatus is CameraStatusClosed) {
                    cameraOpener.cleanUp()
                    return CameraOpenResult(null, cameraStatus.cause, 1)
                }
                // For CameraStatusOther, cleanUp runs before the call that receives the status and
                // an "Unexpected CameraState" message. Any status type not listed goes to
                // WhenChecks.noBranchMatched.
                if (cameraStatus is CameraStatusOther) {
                    cameraOpener.cleanUp()
                    com.fasterxml.jackson.core.a_2.p(cameraStatus, "Unexpected CameraState: ")
                } else {
                    WhenChecks.noBranchMatched()
                }
                return null
            }

            // Branch 7 suspends on SharePlusHolder.access with this continuation and yields unit
            // once it finishes.
            7 -> {
                val coroutine_suspended7 = SuspendState.COROUTINE_SUSPENDED
                if (this.label != 0) {
                    if (this.label == 1) {
                        q_2.O(result)
                        return UnitValue.INSTANCE
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                q_2.O(result)
                this.label = 1
                return if (SharePlusHolder.access(
                        captured as SharePlusHolder,
                        this
                    ) === coroutine_suspended7
                ) coroutine_suspended7 else UnitValue.INSTANCE
            }

            // Branch 8 runs a CameraTaskLambda (mode 6) over the processing task inside a
            // ChildScope built from this coroutine's context and continuation.
            8 -> {
                val coroutine_suspended8 = SuspendState.COROUTINE_SUSPENDED
                if (this.label == 0) {
                    q_2.O(result)
                    val processingTask = captured as ProcessingTask
                    // label becomes 1 before the task starts, so a resume after suspension returns
                    // unit from the check below.
                    this.label = 1
                    val block = CameraTaskLambda(processingTask, null, 6)
                    val scope = ChildScope(context, this, 0)
                    return if (ScopeRunner.startUndispatched(
                            scope,
                            true,
                            scope,
                            block
                        ) === coroutine_suspended8
                    ) coroutine_suspended8 else UnitValue.INSTANCE
                }
                if (this.label == 1) {
                    q_2.O(result)
                    return UnitValue.INSTANCE
                }
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }

            // Branch 9 invokes the block supplied to the first secondary constructor, passing this
            // instance as its continuation, and forwards the block's result.
            9 -> {
                val coroutine_suspended9 = SuspendState.COROUTINE_SUSPENDED
                if (this.label != 0) {
                    if (this.label == 1) {
                        q_2.O(result)
                        return result
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                q_2.O(result)
                val block = captured as ContinuationBase
                this.label = 1
                result = (block as OneArgFunction<Any?, Any?>).invoke(this)
                return if (result === coroutine_suspended9) coroutine_suspended9 else result
            }

            // Branch 10 joins a DeferredTaskJob and returns the join value, either directly or on
            // resume.
            10 -> {
                val coroutine_suspended10 = SuspendState.COROUTINE_SUSPENDED
                if (this.label != 0) {
                    if (this.label == 1) {
                        q_2.O(result)
                        return result
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                q_2.O(result)
                this.label = 1
                result = (captured as DeferredTaskJob).join(this)
                return if (result === coroutine_suspended10) coroutine_suspended10 else result
            }

            // Branch 11 waits 1000 ms, then decides under the tracker's lock whether the tracker
            // is idle.
            11 -> {
                val coroutine_suspended11 = SuspendState.COROUTINE_SUSPENDED
                if (this.label != 0) {
                    if (this.label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    q_2.O(result)
                } else {
                    q_2.O(result)
                    this.label = 1
                    if (CoroutineHelpers.delay(1000L, this) === coroutine_suspended11) {
                        return coroutine_suspended11
                    }
                }
                val idleTracker = captured as IdleTracker
                synchronized(idleTracker.lock) {
                    // The callback fires only if the tracker is not already finished and no work
                    // is active. Example: activeCount of 2 after the delay returns unit without
                    // calling onIdle. Setting finished stops this branch from firing again for the
                    // same tracker.
                    if (idleTracker.finished || idleTracker.activeCount != 0) {
                        return UnitValue.INSTANCE
                    }
                    idleTracker.pending = null
                    idleTracker.finished = true
                }
                ((captured as IdleTracker).onIdle as CameraCallback).invoke()
                return UnitValue.INSTANCE
            }

            // Branch 12 releases the primary graph, then the secondary graph, skipping either one
            // when it is null. Labels 1 and 2 record which release was last reached.
            12 -> {
                val unit: Any = UnitValue.INSTANCE
                val coroutine_suspended12 = SuspendState.COROUTINE_SUSPENDED
                val useCaseGraphHolder = captured as UseCaseGraphHolder
                if (this.label == 0) {
                    q_2.O(result)
                    val primary = useCaseGraphHolder.primary
                    if (primary != null) {
                        this.label = 1
                        primary.release()
                        if (unit === coroutine_suspended12) {
                            return coroutine_suspended12
                        }
                    }
                } else if (this.label == 1) {
                    q_2.O(result)
                } else if (this.label == 2) {
                    q_2.O(result)
                    return unit
                } else {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Reached after the primary step, whether that step ran, was skipped for null, or
                // was resumed at label 1.
                val secondary = useCaseGraphHolder.secondary
                if (secondary != null) {
                    this.label = 2
                    secondary.release()
                    if (unit === coroutine_suspended12) {
                        return coroutine_suspended12
                    }
                }
                return unit
            }

            // Branch 13 shuts down every backend in the registry and suspends until all of their
            // shutdown tasks finish, then yields unit.
            13 -> {
                val coroutine_suspended13 = SuspendState.COROUTINE_SUSPENDED
                if (this.label != 0) {
                    if (this.label == 1) {
                        q_2.O(result)
                        return UnitValue.INSTANCE
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                q_2.O(result)
                val registry = captured as CameraBackendRegistry
                this.label = 1
                Log.d("CXCP", "CameraBackends#shutdown")
                val backends = registry.backends
                // The list holds one deferred per registry entry, so its capacity is the backend
                // count.
                val arrayList2 = ArrayList<Any?>(backends.size)
                for (entry in backends.entries) {
                    // Each registry value must be a Camera2Backend; any other type fails the cast
                    // and aborts the shutdown loop.
                    val camera2Backend = entry.value as Camera2Backend
                    Log.d("CXCP", "Camera2Backend#shutdownAsync")
                    // Each backend's thread job is cancelled before an async CameraTaskLambda
                    // (mode 3) is started on that backend's coroutine scope.
                    CoroutineHelpers.cancelScope(camera2Backend.threads.job)
                    arrayList2.add(
                        CoroutineHelpers.async(
                            camera2Backend.coroutines.scope,
                            null,
                            null,
                            CameraTaskLambda(camera2Backend, null, 3),
                            3
                        )
                    )
                }
                // Waits for every started deferred together. The awaited values are dropped and
                // unit is returned.
                result = CoroutineHelpers.awaitAll(arrayList2, this)
                return if (result === coroutine_suspended13) coroutine_suspended13 else UnitValue.INSTANCE
            }

            // Branch 14 awaits an AwaitableTask and returns its value.
            14 -> {
                val coroutine_suspended14 = SuspendState.COROUTINE_SUSPENDED
                if (this.label != 0) {
                    if (this.label == 1) {
                        q_2.O(result)
                        return result
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                q_2.O(result)
                this.label = 1
                result = (captured as AwaitableTask).await(this)
                return if (result === coroutine_suspended14) coroutine_suspended14 else result
            }

            // Branch 15 loads from the wrapped data source and returns whatever load produces.
            15 -> {
                val coroutine_suspended15 = SuspendState.COROUTINE_SUSPENDED
                if (this.label != 0) {
                    if (this.label == 1) {
                        q_2.O(result)
                        return result
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                q_2.O(result)
                val source = (captured as DataSourceWrapper).source
                this.label = 1
                result = source.load(this)
                return if (result === coroutine_suspended15) coroutine_suspended15 else result
            }

            // Branch 16 runs the cold flow with a NoOpCollector, so emitted values are dropped and
            // only the flow's own side effects matter.
            16 -> {
                val coroutine_suspended16 = SuspendState.COROUTINE_SUSPENDED
                if (this.label != 0) {
                    if (this.label == 1) {
                        q_2.O(result)
                        return UnitValue.INSTANCE
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                q_2.O(result)
                val flow = captured as ColdFlow
                this.label = 1
                return if (flow.collect(NoOpCollector.INSTANCE, this) === coroutine_suspended16) coroutine_suspended16 else UnitValue.INSTANCE
            }

            // Branch 17 mirrors branch 4: it collects the session observer's updates into a
            // StateCollector built with mode 4.
            17 -> {
                val coroutine_suspended17 = SuspendState.COROUTINE_SUSPENDED
                if (this.label != 0) {
                    if (this.label == 1) {
                        q_2.O(result)
                        return UnitValue.INSTANCE
                    }
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                q_2.O(result)
                val sessionObserver = captured as SessionObserver
                val updates = sessionObserver.updates
                val collector = StateCollector(sessionObserver, 4)
                this.label = 1
                return if (updates.collect(collector, this) === coroutine_suspended17) coroutine_suspended17 else UnitValue.INSTANCE
            }

            else -> {
                // Any argIdx outside 0 to 17 lands here. captured must be a session id String,
                // which is sent to every registered session subscriber after the subscriber map is
                // fetched, possibly suspending.
                val coroutine_suspended18 = SuspendState.COROUTINE_SUSPENDED
                if (this.label != 0) {
                    if (this.label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    q_2.O(result)
                } else {
                    q_2.O(result)
                    this.label = 1
                    result = SessionSubscribers.INSTANCE.registeredSubscribers(
                        this
                    )
                    if (result === coroutine_suspended18) {
                        return coroutine_suspended18
                    }
                }
                // Only the map's values are used, and each one must be a
                // CrashlyticsSessionSubscriber. An empty map logs nothing and returns unit.
                val values = (result as Map<*, *>).values
                val sessionId = captured as String
                for (entry in values) {
                    // A SessionDetails is built for each subscriber only to render the debug
                    // message.
                    val sessionDetails = SessionDetails(sessionId)
                    val subscriber = entry as CrashlyticsSessionSubscriber
                    val sb = StringBuilder()
                    sb.append("App Quality Sessions session changed: ")
                    sb.append(sessionDetails)
                    val message = sb.toString()
                    // The level 3 passed here is Android's Log.DEBUG, so this message is written
                    // only when the Crashlytics tag allows debug logging.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", message, null)
                    }
                    val sessionStore = subscriber.sessionStore
                    // The check and write happen under the store's monitor, so an id is persisted
                    // only when it differs from the last one. Example: lastSessionId already equal
                    // to sessionId means no write and no update.
                    synchronized(sessionStore) {
                        if (sessionStore.lastSessionId != sessionId) {
                            SessionStore.persist(sessionStore.storage, sessionStore.metadata, sessionId)
                            sessionStore.lastSessionId = sessionId
                        }
                    }
                    val subscriberName = SubscriberName.CRASHLYTICS
                    val notified = StringBuilder()
                    notified.append("Notified ")
                    notified.append(subscriberName)
                    notified.append(" of new session ")
                    notified.append(sessionId)
                    // Unlike the earlier message, this notification line is logged without an
                    // isLoggable check.
                    Log.d(
                        "SessionLifecycleClient",
                        notified.toString()
                    )
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
