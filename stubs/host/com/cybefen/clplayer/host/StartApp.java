// The start command's entry point: runs the app's launcher activity under Robolectric (the Android
// host here) on AppHost, with the folder given first on the command line as the device's external
// storage, prints the home screen, then runs the user's further steps (see AppHost.step).
package com.cybefen.clplayer.host;

import com.cybefen.clplayer.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    public static void main(String[] args) {
        // The test below runs in Robolectric's own class loader, so the steps go through a property.
        System.setProperty("clplayer.args", String.join("\n", args));
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        String[] steps = System.getProperty("clplayer.args").split("\n");
        AppHost host = new AppHost(new File(steps[0]), System.out);
        host.start(MainActivity.class, null);
        host.print();
        for (int i = 1; i < steps.length; i++) {
            host.step(steps[i]);
        }
    }
}
