/*
 * Wraps an int torch mode as a value type: equality and hashCode depend only on value. toString
 * passes the prefix, the value and a closing parenthesis to v.b0_2.m.
 */
package app.camera;

public final class TorchMode {
    public final int value;

    public TorchMode(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TorchMode)) {
            return false;
        }
        int value = ((TorchMode) other).value;
        return this.value == value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return v.b0_2.m("TorchMode(value=", this.value, ')');
    }
}
