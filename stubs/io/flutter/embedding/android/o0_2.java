// Stand-in for an obfuscated Flutter embedding type (a keyboard responder) that CallOverlayHandler names; not served.
package io.flutter.embedding.android;

public interface o0_2 {
}
