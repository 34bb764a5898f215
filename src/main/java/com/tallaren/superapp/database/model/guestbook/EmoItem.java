/*
 * Serializable type with no fields or methods; instances hold no state.
 */
package com.tallaren.superapp.database.model.guestbook;

import java.io.Serializable;

public class EmoItem implements Serializable {
}
