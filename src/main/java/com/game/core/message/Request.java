package com.game.core.message;

/**
 * What the connection sends: every request the session builds, and the statistics payload.
 */
public interface Request {
}
