/*
 * Uncaught-exception handler that walks the thrown exception's cause chain. When the frame test
 * accepts any stack frame, it inspects the original exception and persists a crash report for it.
 * It then always passes the exception to the wrapped handler, if one was given.
 */
package app.util;

import actions.IndexedAction;

import androidx.datastore.preferences.protobuf.g2_2;

import diagnostics.ReportType;

import inspection.CrashInspector;

import org.slf4j.helpers.q_2;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
	public final static IndexedAction filter = new IndexedAction(2);
	public static CrashReportHandler instance = null;
	public final Thread.UncaughtExceptionHandler defaultHandler;

	public CrashReportHandler(Thread.UncaughtExceptionHandler defaultHandler) {
		this.defaultHandler = defaultHandler;
	}

	@Override
	public final void uncaughtException(final Thread t, final Throwable e) {
		Throwable err = null;
		Throwable cause = e;
		// reports once when a frame anywhere in the cause chain matches
		search:
		while (cause != null && cause != err) {
			for (final StackTraceElement element : cause.getStackTrace()) {
				if (g2_2.v(element)) {
					CrashInspector.inspect(e);
					q_2.d(e, ReportType.CrashReport).persist();
					break search;
				}
			}
			err = cause;
			cause = cause.getCause();
		}

		if (this.defaultHandler != null) {
			defaultHandler.uncaughtException(
					t,
					e
			);
		}
	}
}
