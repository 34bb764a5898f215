/*
 * Integer result codes from the server and the application, with getResourceOfCode mapping a few
 * of them to string resources. Several constants share a value (0, 100, 206, -2, -3), so a code's
 * meaning depends on which call returned it.
 */
package com.tallaren.superapp.business;

import com.tallaren.superapp.R;

public class HTTPCode {
	// button stranger music
	public static final int E0_STRANGER_MUSIC_CANCEL = 0;
	public static final int E100_STRANGER_MUSIC_NOT_FOUND = 100;
	public static final int E101_STRANGER_MUSIC_NO_PERMISSION = 101;
	public static final int E206_STRANGER_MUSIC_TIME_OUT = 206;
	//user is not keeng user
	public static final int E100_NOT_KEENG_USER = 100;
	// share url
	public static final int E206_CONTENT_SHARED = 206;
	// detect device
	public static final int E_NOT_DETECT_DEVICE = -1;
	public static final int E_INTERNAL_SERVER_ERROR = -2;
    public static final int E_OUT_OF_WHITELIST  = -3;
	//number has receiver stranger_music success
	public static final int E205_STRANGER_MUSIC_ACCEPTED = 205;

	//error 2XX
	public static final int E0_OK    = 0;
	public static final int E200_OK  = 200;

	//error SERVER
	public static final int E_SERVER_ERROR = 500;
	public static final int E501_INTERNAL_SERVER_ERROR = 501;

	//error KEENG API
	public static final int E401_NOT_AUTHEN = 401;
	public static final int E403_GENOTP_OUT_OF_WHITELIST = 403;
	public static final int E404_NOT_FOUND = 404;
	public static final int E405_USER_INVAID = 405;
	public static final int E550_GENERATE_PASSWORD_OVER_LIMIT = 550;

	//error Application
	public static final int E_TOKEN_INVALID = -2;
	public static final int E_TOKEN_OUT_OF_DATE = -3;

	/**
	 * Codes with no case, such as 500, 401 or 404, yield error_unidentify. The value -2 and 501
	 * both give the internal server error string. Because switch labels must differ, only one of
	 * the -2 constants can appear as a case.
	 */
	public static int getResourceOfCode(int errorCode) {
		int resource = R.string.error_unidentify;
		switch (errorCode) {
			case E_TOKEN_INVALID :
				resource = R.string.e500_internal_server_error;
				break;
			case E200_OK :
				resource = R.string.e200_ok;
				break;
			case E405_USER_INVAID :
				resource = R.string.e405_user_invalid;
				break;
			case E501_INTERNAL_SERVER_ERROR :
				resource = R.string.e500_internal_server_error;
				break;
			case E550_GENERATE_PASSWORD_OVER_LIMIT :
				resource = R.string.e550_password_over_limit;
				break;
		}
		return resource;
	}
}
