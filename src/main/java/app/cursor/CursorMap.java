package app.cursor;

import java.util.HashMap;

/** Column name to column index of one cursor. */
public class CursorMap extends HashMap<String, Integer> {
}
