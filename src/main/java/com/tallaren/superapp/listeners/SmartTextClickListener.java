package com.tallaren.superapp.listeners;

/**
 * A tapped smart text of a message: its text and its type (ui.textview.SmartTextLinker: 1 phone
 * number, 2 e-mail, 3 web link, 4 in-app link).
 */
public interface SmartTextClickListener {
    void onSmartTextClick(String content, int type);
}
