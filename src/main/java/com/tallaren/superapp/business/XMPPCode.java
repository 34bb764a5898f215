/*
 * Holds the integer result codes found in XMPP server replies and login errors, and
 * getResourceOfCode turns any code into the id of the string resource to show, so callers need no
 * table of their own.
 */
package com.tallaren.superapp.business;

import com.tallaren.superapp.R;

/**
 * Result codes of the XMPP server (IQ replies and login errors) and their message strings.
 */
public class XMPPCode {
	/**
	 * Compile-time constants, so they can be used as switch cases here and in callers.
	 */
	public static final int E100_STRANGER_MUSIC_NOT_FOUND = 100;
	public static final int E101_STRANGER_MUSIC_NO_PERMISSION = 101;
	public static final int E200_OK = 200;
	public static final int E205_STRANGER_MUSIC_ACCEPTED = 205;
	public static final int E206_STRANGER_MUSIC_TIME_OUT = 206;
	public static final int E401_UNAUTHORIZED = 401;
	public static final int E402_NO_PERMISSION_ADMIN = 402;
	public static final int E405_USER_INVALID = 405;
	public static final int E416_NOT_ALLOW_INVITE = 416;
	public static final int E490_ILLEGAL_STATE_EXCEPTION = 490;
	public static final int E500_INTERNAL_SERVER_ERROR = 500;
	public static final int E550_PASSWORD_OVER_LIMIT = 550;
	/**
	 * 601 has no case of its own; it reaches the default branch, which returns its string anyway.
	 */
	public static final int E601_ERROR_BUT_UNDEFINED = 601;
	public static final int E604_ERROR_CONNECT_SERVER = 604;
	public static final int E666_NOT_SUPPORT_FUNCTION = 666;
	public static final int E667_DEVICE_NOT_SUPPORT_FUNCTION = 667;
	public static final int E668_FILE_NOT_FOUND = 668;

	/**
	 * Maps a code to its message string; a code not listed gives e601_error_but_undefined.
	 */
	public static int getResourceOfCode(int code) {
		// The success code 200 also maps to a string, so callers can show a message for every
		// code; for example 405 gives e405_user_invalid, while 999 or a negative code gives
		// e601_error_but_undefined.
		switch (code) {
			case E100_STRANGER_MUSIC_NOT_FOUND:
				return R.string.e100_error_stranger_music_not_found;
			case E101_STRANGER_MUSIC_NO_PERMISSION:
				return R.string.e101_error_stranger_music_no_permission;
			case E200_OK:
				return R.string.e200_ok;
			case E205_STRANGER_MUSIC_ACCEPTED:
				return R.string.e205_error_stranger_music_accepted;
			case E206_STRANGER_MUSIC_TIME_OUT:
				return R.string.e206_error_stranger_music_time_out;
			case E401_UNAUTHORIZED:
				return R.string.e401_unauthorized;
			case E402_NO_PERMISSION_ADMIN:
				return R.string.e402_no_permission_admin;
			case E405_USER_INVALID:
				return R.string.e405_user_invalid;
			case E416_NOT_ALLOW_INVITE:
				return R.string.e416_not_allow_invite;
			case E490_ILLEGAL_STATE_EXCEPTION:
				return R.string.e490_illegal_state_exception;
			case E500_INTERNAL_SERVER_ERROR:
				return R.string.e500_internal_server_error;
			case E550_PASSWORD_OVER_LIMIT:
				return R.string.e550_password_over_limit;
			case E604_ERROR_CONNECT_SERVER:
				return R.string.e604_error_connect_server;
			case E666_NOT_SUPPORT_FUNCTION:
				return R.string.e666_not_support_function;
			case E667_DEVICE_NOT_SUPPORT_FUNCTION:
				return R.string.e667_device_not_support_function;
			case E668_FILE_NOT_FOUND:
				return R.string.e668_file_not_found;
			default:
				return R.string.e601_error_but_undefined;
		}
	}
}
