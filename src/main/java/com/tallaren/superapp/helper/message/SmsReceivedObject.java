package com.tallaren.superapp.helper.message;

/** An SMS as the receiver hands it to ProcessSmsReceivedQueue. */
public class SmsReceivedObject {
    private final String from;
    private final String content;

    public SmsReceivedObject(String from, String content) {
        this.from = from;
        this.content = content;
    }

    public String getFrom() {
        return from;
    }

    public String getContent() {
        return content;
    }
}
