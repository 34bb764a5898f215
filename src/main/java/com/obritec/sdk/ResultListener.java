package com.obritec.sdk;

import android.support.annotation.Keep;

/**
 * Callback for the result of an sdk operation.
 *
 * @param <T> the type parameter
 */
@Keep
public interface ResultListener<T> {

	/**
	 * Invoked when operation success.
	 *
	 * @param result the result
	 */
	void success(T result);

	/**
	 * Invoked when something unexpected occurs.
	 *  @param errorCode      the error code
	 * @param errorMessage the error message
	 */
	void failed(int errorCode, String errorMessage);
}
