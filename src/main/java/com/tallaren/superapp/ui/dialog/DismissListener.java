/*
 * Callback that DialogTransferBankPlus.dismiss fires after the dialog has closed.
 */
package com.tallaren.superapp.ui.dialog;

public interface DismissListener {
    void onDismiss();
}
