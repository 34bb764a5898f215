/*
 * Declares eight forward callbacks, one per message kind such as image, text, voice sticker, file,
 * video and location. Each receives the ReengMessage to forward.
 */
package com.tallaren.superapp.listeners;

import com.tallaren.superapp.database.model.ReengMessage;

public interface ForwardMessageListener {
    void onForwardImage(ReengMessage message);

    void onForwardText(ReengMessage message);

    void onForwardVoiceSticker(ReengMessage message);

    void onForwardVoiceMail(ReengMessage message);

    void onForwardContact(ReengMessage message);

    void onForwardFile(ReengMessage message);

    void onForwardVideo(ReengMessage message);

    void onForwardLocation(ReengMessage message);
}
