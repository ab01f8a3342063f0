// The phone for the README's start: Robolectric opens the launcher activity against the backend stand-in, follows the steps given, prints each screen's texts and saves it as a PNG.
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Phone {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int shot;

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
                run(step.trim());
                settle();
                show(step.trim());
            }
        }
        server.stop();
    }

    /** tap:<text or id>, type:<id>=<text>, back, gps:<lat>,<lng>, push:<title>, open:<title> */
    private void run(String step) {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("tap:")) {
            View view = find(arg);
            if (view == null) throw new IllegalArgumentException("nothing to tap: " + arg);
            view.performClick();
        } else if (step.startsWith("type:")) {
            ((TextView) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
        } else if (step.equals("back")) {
            stack.peek().get().onBackPressed();
        } else if (step.startsWith("gps:")) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(arg.split(",")[0]));
            location.setLongitude(Double.parseDouble(arg.split(",")[1]));
            location.setTime(System.currentTimeMillis());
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
    private void settle() throws InterruptedException {
        for (int quiet = 0; quiet < 5; ) {
            shadowOf(Looper.getMainLooper()).idle();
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
            if (next == null && finished.isEmpty()) {
                quiet++;
                Thread.sleep(100);
            } else {
                quiet = 0;
            }
        }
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
