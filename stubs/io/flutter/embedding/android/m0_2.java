// Stand-in for an obfuscated Flutter embedding type (the keyboard responder that keeps the pressed keys) that
// CallOverlayHandler and MultiRoleHandler name; not served. b maps a physical key to its logical key.
package io.flutter.embedding.android;

import java.util.HashMap;

public class m0_2 implements o0_2 {
    public final HashMap<Long, Long> b = new HashMap<>();
}
