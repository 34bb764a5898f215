/*
 * Request callback that, when a response has no error and its JSON reports success true, passes
 * each item's key to a store call. Kind 0 does this directly. Every other kind first checks that
 * the report sender is not disabled, and sends unexpected failures to the crash guard.
 */
package app.util;

import androidx.datastore.preferences.protobuf.g2_2;

import diagnostics.SessionData;

import guard.CrashGuard;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import requests.RequestResult;
import requests.ResponseCallback;

import upload.ReportSender;

public final class ResponseHandler implements ResponseCallback {
	public final int kind;
	public final List items;

	public ResponseHandler(int kind, List items) {
		this.kind = kind;
		this.items = items;
	}

	@Override
	public final void onResult(RequestResult result) {
		// Unchecked view; items must hold SessionData, or the loop throws ClassCastException.
		final List<SessionData> finalItems = items;

		switch (kind) {
			case 0:
				try {
					if (result.error == null) {
						JSONObject jsonObject = result.json;
						if (jsonObject != null) {
							// getBoolean throws when the key is absent or not a boolean; the catch
							// then leaves the items untouched.
							if (jsonObject.getBoolean("success")) {
								for (SessionData summ : finalItems)
									g2_2.l(summ.key);
							}
						}
					}
				} catch (JSONException ignored) {
				}
				break;
			default:
				// skipped once the sender has been marked as failing
				if (!CrashGuard.disabledClasses.contains(ReportSender.class)) {
					try {
						if (result.error == null) {
							JSONObject jsonObject_ = result.json;
							if (jsonObject_ != null) {
								if (jsonObject_.getBoolean("success")) {
									for (SessionData summ : finalItems)
										g2_2.l(summ.key);
								}
							}
						}
					} catch (JSONException ignored) {
					} catch (Throwable err) {
						CrashGuard.handleFailure(err, ReportSender.class);
					}
				}
				break;
		}
	}
}
