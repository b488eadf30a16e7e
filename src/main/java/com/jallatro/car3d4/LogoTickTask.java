/*
 * Counts splash ticks on its MyLogo. The first run, posted from onCreate, reschedules itself one
 * second later. The second run opens MainActivity and finishes the splash.
 */
package com.jallatro.car3d4;

final class LogoTickTask implements Runnable {
    final MyLogo logo;

    LogoTickTask(MyLogo myLogo) {
        logo = myLogo;
    }

    @Override
    public final void run() {
        try {
            ++logo.tickCount;
            if (logo.tickCount < 2) {
                logo.handler.postDelayed(logo.tickTask, 1000L);
            } else if (logo.tickCount == 2) {
                logo.handler.removeCallbacks(logo.tickTask);
                logo.openMainActivity();
                logo.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
