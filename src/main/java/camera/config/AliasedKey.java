/*
 * Value object that pairs a key set with a service provider and a fixed alias of 5. Equality,
 * hashing and the text form ignore both the set and the provider, so any two instances compare
 * equal and share one hash code.
 */
package camera.config;

import java.util.Set;

import app.maps.ServiceProvider;

public final class AliasedKey {
    public final Integer alias;
    public final Set keys;
    public final ServiceProvider provider;

    public AliasedKey(Set keys, ServiceProvider serviceProvider) {
        Integer num = 5;
        // Dereferencing the set makes a null argument fail here with a NullPointerException.
        keys.getClass();
        this.alias = num;
        this.keys = keys;
        this.provider = serviceProvider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AliasedKey) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(398591036L);
    }

    @Override
    public final String toString() {
        Integer alias = this.alias;
        if (alias == null) {
            return "398591036 without alias";
        }
        return "398591036 with alias " + alias.intValue();
    }
}
