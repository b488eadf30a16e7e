/*
 * Logs each status callback as the code, "---" and the flag, so 5 and true print "5---true";
 * nothing else is done with either value.
 */
package com.game.core;

import com.game.core.callback.status.StatusCallback;

final class StatusListener implements StatusCallback {
   final GameFacade facade;

   StatusListener(GameFacade facade) {
      this.facade = facade;
   }

   @Override
   public final void onStatusChanged(int code, boolean state) {
      StringBuilder message = new StringBuilder();
      message.append(code);
      message.append("---");
      message.append(state);
      System.out.println(message.toString());
   }
}
