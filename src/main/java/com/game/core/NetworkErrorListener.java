/*
 * Handles network error codes from the session client: every code is logged, six of them (3, 57,
 * 58, 86, 87, 93) stop there, and the rest hide the loading tip and post refresh message 12 to the
 * UI. Code 13 also notifies MessageSender.
 */
package com.game.core;

import com.game.core.callback.network.NetworkErrorCallback;
import com.game.core.registry.chat.MessageSender;
import com.jallatro.race.GameConfig;

final class NetworkErrorListener implements NetworkErrorCallback {
   final GameFacade facade;

   NetworkErrorListener(GameFacade facade) {
      this.facade = facade;
   }

   @Override
   public final void onNetworkError(int code) {
      StringBuilder message = new StringBuilder("-----网络异常---");
      message.append(code);
      // This first log runs for every code, so codes that are not ignored are printed twice.
      System.out.println(message.toString());
      // these codes are not treated as connection errors
      if(code != 3) {
         if(code != 58) {
            if(code != 86) {
               if(code != 87) {
                  if(code != 57) {
                     if(code != 93) {
                        StringBuilder errorMessage = new StringBuilder("-----网络异常---");
                        errorMessage.append(code);
                        System.out.println(errorMessage.toString());
                        GameConfig.LoadingTip.hide();
                        if(code == 13) {
                           MessageSender.getInstance().getSender().onMessage(0, "");
                        }

                        // Message 12 is skipped only when mode is 18 and stageId is 6 together;
                        // mode 18 on stage 5 still posts it.
                        if(GameConfig.mode != 18 || GameConfig.stageId != 6) {
                           GameConfig.refreshHandler.sendEmptyMessage(12);
                        }

                     }
                  }
               }
            }
         }
      }
   }
}
