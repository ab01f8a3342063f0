// Part of the phone: catches the app's System.exit so that the host process (Maven's test run) lives on.
package stub;

import java.security.Permission;

public final class ExitTrap {

    /** Runs the action and gives the status it passed to System.exit, or null if it did not exit. */
    public static Integer statusOf(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exited(status);
            }
        });
        try {
            action.run();
            return null;
        } catch (Exited exit) {
            return exit.status;
        } finally {
            System.setSecurityManager(previous);
        }
    }

    private static class Exited extends SecurityException {
        final int status;

        Exited(int status) {
            this.status = status;
        }
    }
}
