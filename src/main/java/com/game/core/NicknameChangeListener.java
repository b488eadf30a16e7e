/*
 * Reacts to the server's reply to a nickname or avatar change by hiding the loading tip and then
 * choosing a UI action by type: 1 posts message 7 to uiHandler, 2 refreshes refreshTarget, and
 * anything else shows value as a toast through message 11.
 */
package com.game.core;

import com.game.core.callback.user.NicknameListener;
import com.jallatro.race.GameConfig;

final class NicknameChangeListener implements NicknameListener {
   final GameFacade facade;

   NicknameChangeListener(GameFacade facade) {
      this.facade = facade;
   }

   @Override
   public final void onNicknameChanged(int type, String value) {
      StringBuilder message = new StringBuilder("修改昵称或者是头像id-----:");
      message.append(value);
      System.out.println(message.toString());
      GameConfig.LoadingTip.hide();
      if(type == 1) {
         System.out.println("改变成---");
         // Reads the session account, so an account must be loaded when a type 1 reply arrives.
         System.out.println(GameFacade.client.getAccount().getNickname());
         GameConfig.uiHandler.sendEmptyMessage(7);
      } else if(type == 2) {
         GameConfig.LoadingTip.hide();
         GameConfig.refreshTarget.refresh();
         StringBuilder avatarMessage = new StringBuilder("--头像id--");
         avatarMessage.append(GameFacade.client.getAccount().getAvatarImg());
         System.out.println(avatarMessage.toString());
      } else {
         // toastMessage is assigned before message 11 is posted, so the text is in place when the
         // message goes out.
         GameConfig.toastMessage = value;
         GameConfig.refreshHandler.sendEmptyMessage(11);
      }

   }
}
