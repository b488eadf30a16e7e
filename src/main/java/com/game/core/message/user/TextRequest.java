/*
 * Holds a text, an int code and an extra string for a Request, each filled by its own setter; any
 * field not set stays null or 0.
 */
package com.game.core.message.user;

import com.game.core.message.Request;

public final class TextRequest implements Request {
    private String text;
    private int code;
    private String extra;

    public final void setText(String text) {
        this.text = text;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }
}
