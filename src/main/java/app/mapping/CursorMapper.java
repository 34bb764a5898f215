package app.mapping;

/** Maps cursor rows through its owner; kind picks the owner's role. */
public final class CursorMapper {
    public final Object owner;
    public final int kind;

    public CursorMapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
