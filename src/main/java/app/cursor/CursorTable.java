package app.cursor;

/** A table whose rows are read through a cursor. */
public class CursorTable {
    public final String name;

    public CursorTable(String name) {
        this.name = name;
    }
}
