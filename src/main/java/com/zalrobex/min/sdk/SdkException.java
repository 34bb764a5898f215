/*
 * Unchecked base type for SDK errors. Its errorCode maps each known subclass to the code of an
 * SdkErrorCode constant.
 */
package com.zalrobex.min.sdk;


public abstract class SdkException extends RuntimeException {
    // Maps the concrete exception type to its SDK error code
    public final int errorCode() {
        // Checks run top to bottom and the first match wins. If one listed type extends another,
        // only the earlier check applies, so position matters when adding a branch.
        if (this instanceof InvalidApiCredentialException) {
            return SdkErrorCode.InvalidApiCredential.getCode();
        } else if (this instanceof CoarseLocationPermissionNotAvailableException) {
            return SdkErrorCode.CoarseLocationPermissionNotAvailable.getCode();
        } else if (this instanceof FineLocationPermissionNotAvailableException) {
            return SdkErrorCode.FineLocationPermissionNotAvailable.getCode();
        } else if (this instanceof BackgroundLocationPermissionNotAvailableException) {
            return SdkErrorCode.BackgroundLocationPermissionNotAvailable.getCode();
        } else if (this instanceof RegistrationException) {
            return SdkErrorCode.SdkRegisterError.getCode();
        } else if (this instanceof TargetSdkUnsupportedError) {
            // A code does not always echo the exception's name; for example,
            // TargetSdkUnsupportedError yields BackgroundLimitError and TextException yields
            // NotAuthorized.
            return SdkErrorCode.BackgroundLimitError.getCode();
        } else if (this instanceof DefaultReporter2) {
            return SdkErrorCode.Notification.getCode();
        } else if (this instanceof DefaultPolicy3) {
            return SdkErrorCode.UsageStats.getCode();
        } else if (this instanceof UnsupportedOsVersionException) {
            return SdkErrorCode.OSVersionNotSupported.getCode();
        } else if (this instanceof SdkNotificationTypeException) {
            return SdkErrorCode.MissingNotificationRequirement.getCode();
        } else if (this instanceof CountryNotEnabledException) {
            return SdkErrorCode.CountryNotEnabled.getCode();
        } else if (this instanceof SdkOptOutUserException) {
            return SdkErrorCode.OptOutUser.getCode();
        } else if (this instanceof InvalidCredentialsException) {
            return SdkErrorCode.ClientCredentialsNotValid.getCode();
        } else if (this instanceof TextException) {
            return SdkErrorCode.NotAuthorized.getCode();
        } else if (this instanceof SdkUserPermissionNotAvailable) {
            return SdkErrorCode.PermissionNotAvailable.getCode();
        } else if (this instanceof UnknownValue) {
            return SdkErrorCode.Unknown.getCode();
        } else {
            // A subclass not listed here is reported through Logger2 and gets code 0. A new
            // subclass needs its own branch to get any other code.
            Logger2.unexpectedBranch();
            return 0;
        }
    }

    public SdkException(String message) {
        // The message is passed to RuntimeException unchanged; no constructor here takes a cause.
        super(message);
    }
}
