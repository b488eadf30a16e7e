/*
 * Handler subclass with no overrides; scheduleExit posts delayed Runnables to it.
 */
package com.jallatro.car3d4;

import android.os.Handler;

final class MainHandler extends Handler {
    MainHandler() {
    }
}
