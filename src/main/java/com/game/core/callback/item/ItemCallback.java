/*
 * Declares no methods; PropListener implements it without any overrides.
 */
package com.game.core.callback.item;

public interface ItemCallback {
}
