// The phone for the README's start: Robolectric opens the launcher activity against the backend stand-in, follows the steps given, prints each screen's texts and saves it as a PNG.
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Phone {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int shot;
    private int startId;

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(Integer.getInteger("phone.port", 0));
        System.setProperty("api.base.url", server.baseUrl());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        settle();
        show("start");
        for (String step : System.getProperty("phone.steps", "").split(";")) {
            if (!step.isBlank()) {
                boolean exited = runTrappingExit(step.trim());
                settle();
                show(step.trim());
                if (exited) break;
            }
        }
        server.stop();
    }

    /** Runs the step; true when the app called System.exit, which ends the app but not the phone. */
    private boolean runTrappingExit(String step) {
        Integer status = ExitTrap.statusOf(() -> run(step));
        if (status != null) System.out.println("(the app ended with System.exit(" + status + "))");
        return status != null;
    }

    /** tap:<text or id>, type:<id>=<text>, back, gps:<lat>,<lng>, push:<title>, open:<title> */
    private void run(String step) {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("tap:")) {
            View view = find(arg);
            if (view == null) throw new IllegalArgumentException("nothing to tap: " + arg);
            // A finger on a label lands on the nearest clickable view around it (a list row).
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
        } else if (step.startsWith("type:")) {
            ((TextView) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
        } else if (step.equals("back")) {
            stack.peek().get().onBackPressed();
        } else if (step.startsWith("gps:")) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(arg.split(",")[0]));
            location.setLongitude(Double.parseDouble(arg.split(",")[1]));
            // The app asks for a fix every 10 s, so that much time passes before each one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(location);
        } else if (step.startsWith("push:") || step.startsWith("open:")) {
            String action = step.startsWith("push:") ? "cn.jpush.android.intent.NOTIFICATION_RECEIVED" : "cn.jpush.android.intent.NOTIFICATION_OPENED";
            app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                    .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", arg).putExtra("cn.jpush.android.ALERT", arg));
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /** Runs the main looper until it stays idle, starting activities that were asked for and dropping finished ones. */
    private void settle() throws Exception {
        for (int quiet = 0; quiet < 5; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            frame();
            boolean serviced = services();
            Intent next = shadowOf(app).getNextStartedActivity();
            List<ActivityController<? extends Activity>> finished = new ArrayList<>();
            for (ActivityController<? extends Activity> controller : stack) {
                if (controller.get().isFinishing()) finished.add(controller);
            }
            if (next != null) {
                open(next);
            }
            for (ActivityController<? extends Activity> controller : finished) {
                boolean top = controller == stack.peek();
                if (top) controller.pause().stop();
                controller.destroy();
                stack.remove(controller);
                if (top && !stack.isEmpty()) stack.peek().restart().resume();
            }
            if (next == null && finished.isEmpty() && !serviced) {
                quiet++;
                Thread.sleep(100);
            } else {
                quiet = 0;
            }
        }
    }

    /** Draws each window once, as the screen would, so that sliding views (the drawer) move on. */
    private void frame() {
        for (View window : windows()) {
            if (window.getWidth() > 0) window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Starts and stops the services the app asked for, as the system would; true if there were any. */
    private boolean services() throws ClassNotFoundException {
        boolean any = false;
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; any = true) {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Intent start = intent;
            services.computeIfAbsent(type.getName(), name -> Robolectric.buildService(type, start).create()).startCommand(0, ++startId);
        }
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; any = true) {
            ServiceController<? extends Service> service = services.remove(intent.getComponent().getClassName());
            if (service != null) service.destroy();
        }
        return any;
    }

    private void open(Intent intent) {
        if (intent.getComponent() == null || !app.getPackageName().equals(intent.getComponent().getPackageName())) {
            System.out.println("(outside the app: " + intent + ")");
            return;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) stack.peek().pause().stop();
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The windows on screen, bottom first: the activity, then its dialogs. */
    private List<View> windows() {
        List<View> views = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root != null && root.isShown()) views.add(root);
        }
        views.sort(Comparator.comparingInt(view -> ((WindowManager.LayoutParams) view.getLayoutParams()).type));
        return views;
    }

    private View find(String label) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), label);
            if (found != null) return found;
        }
        return null;
    }

    private View find(View view, String label) {
        if (!view.isShown()) return null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        boolean byText = view instanceof TextView && label.contentEquals(((TextView) view).getText());
        boolean byId = view.getId() > 0 && label.equals(idName(view));
        return byText || byId ? view : null;
    }

    private String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private void show(String step) throws Exception {
        List<View> windows = windows();
        System.out.println("== " + step + " -> " + (stack.isEmpty() ? "(closed)" : stack.peek().get().getClass().getSimpleName()));
        for (View window : windows) print(window, "  ");
        if (windows.isEmpty()) return;
        View base = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        base.draw(canvas);
        for (View window : windows.subList(1, windows.size())) {
            canvas.drawColor(Color.argb(64, 0, 0, 0));
            canvas.save();
            canvas.translate((base.getWidth() - window.getWidth()) / 2f, (base.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        String file = "target/phone-" + shot++ + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (saved " + file + ")");
    }

    private void print(View view, String indent) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            String id = view.getId() > 0 ? " #" + idName(view) : "";
            if (shown.length() > 0) System.out.println(indent + (view.isClickable() ? "[" + shown + "]" : shown) + id);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
