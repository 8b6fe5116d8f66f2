// Stand-in for the app's backend (which can't be had here): starts the stand-in server before
// the first test of a Surefire run (registered as a JUnit listener in pom.xml), so that every
// test and the start command reach it through the zworld.server setting.
package com.obveren.zworld.server;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class ServerListener extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        StandInServer.start();
    }
}
