/*
 * A Request with no fields, so every ping instance carries nothing but its type.
 */
package com.game.core.message.ping;

import com.game.core.message.Request;

public final class PingRequest implements Request {
}
