/*
 * Handles a result callback by passing the returned UserState to ResultScreen.onPveFinished with
 * true, then copying CourseProgress's course list into ItemGrantor's track list.
 */
package com.game.core;

import com.game.core.callback.result.ResultListener;
import com.game.manager.CourseProgress;
import com.game.user.UserState;
import com.jallatro.data.ItemGrantor;
import com.jallatro.race.ResultScreen;

import java.util.List;

final class ProfileSyncListener implements ResultListener {
   final GameFacade facade;

   ProfileSyncListener(GameFacade facade) {
      this.facade = facade;
   }

   @Override
   public final void onResult(UserState state) {
      ResultScreen.onPveFinished(true, state);
      System.out.println(state.toString());
      ItemGrantor grantor = ItemGrantor.getInstance();
      List courses = CourseProgress.getInstance().getCourses();
      // The course list is read after onPveFinished returns, so ItemGrantor gets the courses as
      // they stand once the result screen has run.
      grantor.setTrackList(courses);
   }
}
