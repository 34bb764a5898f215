// Stand-in for the Flutter embedding's BasicMessageChannel (io.flutter.plugin.common); the embedding is not served.
// Only the nested handler types are used by the project.
package io.flutter.plugin.common;

public final class BasicMessageChannel<T> {
    private BasicMessageChannel() {
    }

    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }
}
