/*
 * Finishes MainActivity.instance, then ends the process with exit status 0.
 */
package com.jallatro.car3d4;

final class ExitRunnable implements Runnable {
    @Override
    public final void run() {
        System.out.println("client_loginOut");
        MainActivity.instance.finish();
        System.exit(0);
    }
}
