/*
 * Carries an integer action and a text as a Request; the class offers setters only.
 */
package com.game.core.message.action;

import com.game.core.message.Request;

public final class ActionRequest implements Request {
    private int action;
    private String text;

    public final void setAction(int action) {
        this.action = action;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
