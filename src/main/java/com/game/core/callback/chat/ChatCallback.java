/*
 * Declares no methods; ItemUseListener implements it without any overrides.
 */
package com.game.core.callback.chat;

public interface ChatCallback {
}
