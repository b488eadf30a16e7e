/*
 * Handler that runs dialog, toast-tip and network calls on the thread of the Looper it was built
 * on, choosing the action by message.what. The dialogs live in GameConfig, which acts as shared
 * state between this handler and the click listeners. Cases 0, 1, 2 and 12 open only when
 * GameConfig.loadingShown is false and then set it, so repeated requests open a single dialog;
 * case 3 and CloseDialogListener clear it again. Cases 15 and 17 to 19 re-send themselves every 20
 * ms until the scene frame buffer is initialized and the window has focus. Codes with no case are
 * ignored.
 */
package com.jallatro.race;

import android.os.Handler;
import android.os.Message;

import com.game.core.GameFacade;
import com.jallatro.car3d4.MainActivity;
import com.jallatro.tools.GameState;
import com.jallatro.ui.ChoiceDialog;
import com.jallatro.ui.ConfirmDialog;
import com.jallatro.ui.LoadingDialog;
import com.jallatro.ui.MessageDialog;
import com.jallatro.ui.ProgressDialog;
import com.jallatro.ui.TipDialog;
import com.zjkj.D4jszf.R;

final class DialogHandler extends Handler {
	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
	       // Shows the full-screen 1280x720 loading dialog; unlike case 0, it marks loading
	       // visible, and only if the dialog really is showing.
	       case 1:
	    	   if (!GameConfig.loadingShown) {
					// The total score is reset every time a loading dialog opens or closes.
					GameState.totalScore = 0;
					System.out.println("loading");
					GameConfig.loadingDialog = new LoadingDialog (MainActivity.appContext,
						R.style.FullScreenDialog, "这是TIPS");
					GameConfig.loadingDialog.setCancelable(false);
					GameConfig.loadingDialog.getWindow().setLayout(1280, 720);
					GameConfig.loadingDialog.show();
					if (GameConfig.loadingDialog.isShowing())
						GameConfig.setLoadingVisible(true);
					GameConfig.loadingShown = true;
				}
	    	   break;
	    	   
		   case 0:
			   if (!GameConfig.loadingShown) {
					GameState.totalScore = 0;
					System.out.println("loading");
					GameConfig.loadingDialog = new LoadingDialog (MainActivity.appContext,
							R.style.FullScreenDialog, "这是TIPS");
					GameConfig.loadingDialog.setCancelable(false);
					GameConfig.loadingDialog.getWindow().setLayout(1280, 720);
					GameConfig.loadingDialog.show();
					if (GameConfig.loadingDialog.isShowing())
						GameConfig.setLoadingActive(true);
					GameConfig.loadingShown = true;
				}
			   break;

		   // Same dialog as cases 0 and 1, but it sets neither loading flag in GameConfig.
		   case 2:
			   if (!GameConfig.loadingShown) {
					GameState.totalScore = 0;
					System.out.println("loading");
					GameConfig.loadingDialog = new LoadingDialog (MainActivity.appContext,
							R.style.FullScreenDialog, "这是TIPS");
					GameConfig.loadingDialog.setCancelable(false);
					GameConfig.loadingDialog.getWindow().setLayout(1280, 720);
					GameConfig.loadingDialog.show();
					GameConfig.loadingShown = true;
				}
			   break;

		   // Needs an earlier case 0, 1 or 2 to have created loadingDialog, otherwise the dismiss
		   // call fails on null.
		   case 3:
			   GameConfig.loadingShown = false;
				GameState.totalScore = 0;
			   GameConfig.loadingDialog.dismiss();
			   break;

		   case 5:
			   GameFacade.getInstance().flushNetwork();
			   break;

		   // The caller has to set GameConfig.progressTitle and progressMessage before sending
		   // this code; case 7 or the progress listeners close it.
		   case 6:
			   GameConfig.progressDialog = new ProgressDialog (MainActivity.appContext,
						R.style.FullScreenDialog, GameConfig.progressTitle, GameConfig.progressMessage);
			   GameConfig.progressDialog.show();
			   break;

		   case 7:
			  GameConfig.progressDialog.dismiss();
			  break;

		   // The dialog cannot be cancelled with the back key; case 9 or the alert listeners close
		   // it.
		   case 8:
			   GameConfig.confirmDialog = new ConfirmDialog (MainActivity.appContext,
						R.style.FullScreenDialog, GameConfig.confirmTitle, GameConfig.confirmMessage);
			   GameConfig.confirmDialog.show();
			   GameConfig.confirmDialog.setCancelable(false);
			   break;

		   case 9:
			   GameConfig.confirmDialog.dismiss();
			   break;
 
		   case 10:
			   GameConfig.LoadingTip.show(MainActivity.appContext, "加载中！...");
			   break;
			   
		   case 11:
			   GameConfig.LoadingTip.hide();
			   break;
			   
		   // Uses messageText for both the title and the body, and shows a loading tip on top;
		   // CloseDialogListener closes it.
		   case 12:
				if (!GameConfig.loadingShown) {
					GameConfig.messageDialog = new MessageDialog(
							MainActivity.appContext, 
							R.style.l_alert_dialog_DialogAlert,
							GameConfig.messageText, GameConfig.messageText);
					GameConfig.messageDialog.setCancelable(false);
					GameConfig.messageDialog.show();
					GameConfig.loadingShown = true;
					MessageDialog.loadingHelper.show(MainActivity.appContext, "加载中,请稍候.....");
				}
			   break;
			   
		   // Shows a loading tip before shutting the network client down.
		   case 13:
			   GameConfig.LoadingTip.show(MainActivity.appContext, "加载中！....");
			   GameFacade.getInstance().shutdownClient();
 			   break;
			   
		   // GameConfig.sceneBuffer has to exist before this code is sent (GameRenderer2.resize
		   // creates it), because it is checked without a null test.
		   case 15:
			   if (GameConfig.sceneBuffer.isInitialized() && 
					    MainActivity.windowFocused) {
					// Two-button dialog wired to choiceCancelListener and choiceConfirmListener;
					// it also sets startDialogShowing and GameState.isRaining.
					GameConfig.choiceDialog = new ChoiceDialog (MainActivity.instance,
							R.style.l_alert_dialog_DialogAlert, "", "", "取消",
							GameConfig.choiceCancelListener, "参加",
							GameConfig.choiceConfirmListener);
					GameConfig.choiceDialog.setCancelable(false);
					GameConfig.choiceDialog.show();
					GameConfig.startDialogShowing = true;
					GameState.isRaining = true;
				}
				else {
					// Retry until the frame buffer and window are ready
					GameConfig.uiHandler.sendEmptyMessageDelayed(15, 20);
					return;
				}
			   break;
			   
			   case 16:
				   GameConfig.tipDialog = new TipDialog (MainActivity.instance,
							R.style.l_alert_dialog_DialogAlert, "", "", "",
							GameConfig.tipPrimaryListener, "",
							GameConfig.tipSecondaryListener);
				   GameConfig.tipDialog.show();
				   break;
				   
			   // Cases 17 to 19 use the same wait-and-retry pattern before calling a method on
			   // MainActivity.sender.
			   case 17:
				   if (GameConfig.sceneBuffer.isInitialized() && 
				    MainActivity.windowFocused)
				     MainActivity.sender.syncData();
				   else {
					   GameConfig.uiHandler.sendEmptyMessageDelayed(17, 20);
					   return;
				   }
				   break;
				   
			   case 18:
				   if (GameConfig.sceneBuffer.isInitialized() && 
				    MainActivity.windowFocused)
				     MainActivity.sender.getPlayerState();
				   else {
					   GameConfig.uiHandler.sendEmptyMessageDelayed(18, 20);
					   return;
				   }
				   break;
				   
			   case 19:
				   if (GameConfig.sceneBuffer.isInitialized() && 
				    MainActivity.windowFocused)
				     MainActivity.sender.generateUuid();
				   else {
					   GameConfig.uiHandler.sendEmptyMessageDelayed(19, 20);
					   return;
				   }
				   break;
		}
	}
}
