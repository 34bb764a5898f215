/*
 * Another ReengMessage subclass with no added members; it behaves exactly as its base.
 */
package com.tallaren.superapp.database.model.message;

import com.tallaren.superapp.database.model.ReengMessage;

public class LordeNixCallOutMessage extends ReengMessage {
}
