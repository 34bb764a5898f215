package com.tallaren.superapp.v5.home.base;

/**
 * What a BaseDialogFragment.DialogListener does for the optional events it does not handle
 * itself: nothing. The onX and handleX names are the same action.
 */
public final class DialogListenerDefaults {
    private DialogListenerDefaults() {
    }

    public static void handleDismiss(BaseDialogFragment.DialogListener listener) {
    }

    public static void handleClickClose(BaseDialogFragment.DialogListener listener) {
    }

    public static void handleResend(BaseDialogFragment.DialogListener listener) {
    }

    public static void onDismiss(BaseDialogFragment.DialogListener listener) {
        handleDismiss(listener);
    }

    public static void onClickClose(BaseDialogFragment.DialogListener listener) {
        handleClickClose(listener);
    }

    public static void onResend(BaseDialogFragment.DialogListener listener) {
        handleResend(listener);
    }
}
