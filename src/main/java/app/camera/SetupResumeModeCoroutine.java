/*
 * Coroutine body that copies a resume-mode flag into the current use case's camera settings,
 * unless the camera lifecycle is already closed. create builds a fresh copy with the same setup
 * and flag, and invoke creates one and runs its body at once. The body never suspends and returns
 * Unit on both paths.
 */
package app.camera;

import android.util.Log;

public final class SetupResumeModeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {

    public final CameraSetup owner;
    public final boolean resumeMode;

    public SetupResumeModeCoroutine(kotlin.coroutines.Continuation continuation, CameraSetup setup, boolean resumeMode) {
        super(2, continuation);
        this.owner = setup;
        this.resumeMode = resumeMode;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SetupResumeModeCoroutine(continuation, this.owner, this.resumeMode);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke discards invokeSuspend's return and always yields Unit, which matches a body that
        // never suspends.
        SetupResumeModeCoroutine coroutine = (SetupResumeModeCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        org.slf4j.helpers.q_2.O(result);
        CameraSetup setup = this.owner;
        // A closed lifecycle skips the write; the debug line appears only when CXCP logging is
        // enabled.
        if (setup.lifecycle.isClosed()) {
            if (app.logging.LogFilter.isEnabled("CXCP")) {
                Log.d("CXCP", "UseCaseCamera is closed before setActiveResumeMode, skipping setup.");
            }
        } else {
            // The use case is fetched from the provider each time the body runs, rather than held
            // by this object.
            app.usecase.CameraUseCase useCase = setup.useCaseProvider.get();
            boolean active = this.resumeMode;
            app.dispatch2.CameraSettings settings = useCase.settings;
            // Writing under the settings lock orders this update with any other code that takes
            // the same lock.
            synchronized (settings.lock) {
                settings.resumeMode = active;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
