/*
 * Handles a disconnect by trying one automatic re-login with the stored player name and title,
 * waiting five seconds, then passing the code to ErrorHandler; once GameFacade.reconnectCount is
 * above zero, a disconnect is only logged.
 */
package com.game.core;

import com.game.core.callback.user.DisconnectCallback;
import com.game.core.net.ErrorHandler;
import com.jallatro.tools.GameState;

final class ReconnectListener implements DisconnectCallback {
   final GameFacade facade;

   ReconnectListener(GameFacade facade) {
      this.facade = facade;
   }

   @Override
   public final void onDisconnect(int code) {
      // only one automatic re-login attempt
      if(GameFacade.reconnectCount <= 0) {
         // The counter is raised before login, so a disconnect reported during the attempt or the
         // sleep takes the log-only branch.
         GameFacade.reconnectCount = GameFacade.reconnectCount + 1;
         StringBuilder message = new StringBuilder("网络异常-----");
         message.append(GameFacade.reconnectCount);
         System.err.println(message.toString());
         String name = GameState.playerName;
         String title = GameState.playerTitle;
         GameFacade.login(name, title);

         try {
            // Blocks the calling thread for five seconds; an interruption is ignored and the code
            // is still handed to ErrorHandler.
            Thread.sleep(5000L);
         } catch (Exception e) {
            ;
         }

         ErrorHandler.getInstance().handle(code);
      } else {
         System.err.println("---断线");
      }
   }
}
