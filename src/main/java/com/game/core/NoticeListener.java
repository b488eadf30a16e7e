/*
 * Shows a server notice: the message is stored in GameConfig.toastMessage before handler message
 * 11 is posted, then the UI target is refreshed and the code and text are logged.
 */
package com.game.core;

import com.game.core.callback.user.NoticeCallback;
import com.jallatro.race.GameConfig;

final class NoticeListener implements NoticeCallback {
    final GameFacade host;

    NoticeListener(GameFacade gameFacade) {
        this.host = gameFacade;
    }

    @Override
    public final void onNotice(int code, String msg) {
        GameConfig.toastMessage = msg;
        GameConfig.refreshHandler.sendEmptyMessage(11);
        GameConfig.refreshTarget.refresh();
        System.out.println("---提示：   " + code + ":" + msg);
    }
}
