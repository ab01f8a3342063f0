// The phone for the README's start: Robolectric opens the launcher activity against the backend stand-in, follows the steps given, prints each screen's texts and saves it as a PNG.
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class Phone {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** For each open activity that was started for a result: the request and the activity that asked. */
    private final Map<Activity, Request> requests = new HashMap<>();
    private int shot;
    private Toast toast;
    private int startId;
    /** The app's background work (all it runs on RxJava's io scheduler), held until the screen has settled. */
    private final List<Runnable> held = new ArrayList<>();
    private final ExecutorService background = Executors.newCachedThreadPool();
    private ApiServer server;

    @Test
    public void start() throws Exception {
        server = ApiServer.start(Integer.getInteger("phone.port", 0));
        System.setProperty("api.base.url", server.baseUrl());
        // On a phone, compressing and sending take longer than the screen takes to settle: the work begins after it.
        Scheduler io = Schedulers.from(task -> {
            synchronized (held) {
                held.add(task);
            }
        });
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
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

    /** The steps, as the README lists them. A step whose view is missing ends the run with the exception. */
    private void run(String step) {
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("tap:")) {
            View view = need(arg, "tap");
            // A finger on a label lands on the nearest clickable view around it (a list row).
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            if (view.isEnabled()) view.performClick();
            else System.out.println("(" + arg + " is not enabled: the tap did nothing)");
        } else if (step.startsWith("type:")) {
            ((TextView) need(arg.substring(0, arg.indexOf('=')), "type into")).setText(arg.substring(arg.indexOf('=') + 1));
        } else if (step.startsWith("sms:")) {
            // The driver copies the code from the text message that the backend last sent to that mobile.
            String mobile = arg.substring(arg.indexOf('=') + 1), code = server.codeOf(mobile);
            if (code == null) throw new IllegalArgumentException("no text message to " + mobile);
            ((TextView) need(arg.substring(0, arg.indexOf('=')), "type into")).setText(code);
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
        } else if (step.startsWith("photo:")) {
            photo(arg);
        } else if (step.startsWith("check:")) {
            View item = need(arg, "check");
            if (!(item.getParent() instanceof AdapterView)) throw new IllegalArgumentException("not an item of a list: " + arg);
            AdapterView<?> list = (AdapterView<?>) item.getParent();
            int position = list.getPositionForView(item);
            list.performItemClick(item, position, list.getItemIdAtPosition(position));
        } else if (step.startsWith("draw:")) {
            draw(need(arg, "draw on"));
        } else if (step.startsWith("link:")) {
            TextView text = (TextView) need(view -> view instanceof TextView && ((TextView) view).getText().toString().contains(arg), "link", arg, 1);
            int at = text.getText().toString().indexOf(arg);
            ClickableSpan[] links = text.getText() instanceof Spanned ? ((Spanned) text.getText()).getSpans(at, at + arg.length(), ClickableSpan.class) : new ClickableSpan[0];
            if (links.length == 0) throw new IllegalArgumentException("no link: " + arg);
            links[0].onClick(text);
        } else if (step.startsWith("scroll:")) {
            RecyclerView list = (RecyclerView) need(arg, "scroll");
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        } else if (step.startsWith("wait:")) {
            // Time passes on both clocks: the looper's (delayed posts) and the real one (timer threads).
            for (long tenths = Math.round(Double.parseDouble(arg) * 10); tenths > 0; tenths--) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                LockSupport.parkNanos(100_000_000L);
            }
        } else if (step.startsWith("start:")) {
            String[] parts = arg.split("\\?", 2);
            Intent intent = new Intent().setClassName(app, registered(parts[0])).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            for (String pair : parts.length > 1 ? parts[1].split("&") : new String[0]) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            app.startActivity(intent);
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    /** A small picture taken with the camera: a JPEG in DCIM on external storage, one colour per name. */
    private void photo(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.HSVToColor(new float[] {Math.floorMod(name.hashCode(), 360), 0.6f, 0.8f}));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".jpg"))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.out.println("(took " + name + ".jpg)");
    }

    /** One finger stroke across the view, a wave from its left edge to its right. */
    private void draw(View view) {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 20; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 20 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = view.getWidth() * (0.1f + 0.04f * i), y = view.getHeight() * (0.5f + 0.3f * (float) Math.sin(i * Math.PI / 5));
            MotionEvent event = MotionEvent.obtain(down, down + 20L * i, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** The full name of the manifest's activity with that name or simple name. */
    private String registered(String name) {
        try {
            for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                if (info.name.equals(name) || info.name.endsWith("." + name)) return info.name;
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("no activity in the manifest: " + name);
    }

    /**
     * Runs the main looper until it stays idle. The tasks run one at a time, and after each one the
     * system starts and finishes what the app asked for, as a phone does before the next frame.
     * Once nothing else moves, the held background work goes, and its results reach the screen.
     */
    private void settle() throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int quiet = 0; quiet < 5; ) {
            boolean busy = react();
            long end = SystemClock.uptimeMillis() + 100;
            while (!looper.isIdle() || !looper.getNextScheduledTaskTime().isZero() && looper.getNextScheduledTaskTime().toMillis() <= end) {
                looper.runOneTask();
                busy |= react();
            }
            looper.idleFor(Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
            frame();
            if (busy || release()) {
                quiet = 0;
            } else {
                quiet++;
                Thread.sleep(100);
            }
        }
    }

    /** Lets the held background work go and waits until it is done; true if there was any. */
    private boolean release() throws InterruptedException {
        List<Callable<Object>> tasks = new ArrayList<>();
        synchronized (held) {
            for (Runnable task : held) tasks.add(Executors.callable(task));
            held.clear();
        }
        background.invokeAll(tasks);
        return !tasks.isEmpty();
    }

    /** Starts the activities and services asked for and drops the finished activities; true if there were any. */
    private boolean react() throws Exception {
        boolean serviced = services();
        IntentForResult next = shadowOf(app).getNextStartedActivityForResult();
        List<ActivityController<? extends Activity>> finished = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get().isFinishing()) finished.add(controller);
        }
        if (next != null) {
            Activity caller = stack.isEmpty() ? null : stack.peek().get();
            Activity opened = open(next.intent);
            if (opened != null && caller != null && next.requestCode >= 0) requests.put(opened, new Request(caller, next));
        }
        for (ActivityController<? extends Activity> controller : finished) {
            boolean top = controller == stack.peek();
            if (top) controller.pause().stop();
            controller.destroy();
            stack.remove(controller);
            if (top && !stack.isEmpty()) stack.peek().restart();
            Request request = requests.remove(controller.get());
            // As the system does, the result goes to the activity that asked for it, before that one resumes.
            if (request != null && stack.stream().anyMatch(open -> open.get() == request.caller)) {
                shadowOf(request.caller).receiveResult(request.asked.intent, shadowOf(controller.get()).getResultCode(), shadowOf(controller.get()).getResultIntent());
            }
            if (top && !stack.isEmpty()) stack.peek().resume();
        }
        return next != null || !finished.isEmpty() || serviced;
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

    /** Opens the activity over the current one, as the system would; gives it, or null if it did not stay. */
    private Activity open(Intent intent) {
        if (intent.getComponent() == null || !app.getPackageName().equals(intent.getComponent().getPackageName())) {
            System.out.println("(outside the app: " + intent + ")");
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) stack.peek().pause();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
            if (controller.get().isFinishing()) {
                // An activity that finishes in onCreate is destroyed at once, and the one below resumes.
                controller.destroy();
                if (!stack.isEmpty()) stack.peek().resume();
                return null;
            }
            if (!stack.isEmpty()) stack.peek().stop();
            stack.push(controller.start().postCreate(null).resume().visible().topActivityResumed(true));
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The windows on screen, bottom first: the top activity, then its dialogs (the activities below are hidden). */
    private List<View> windows() {
        List<View> views = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        Object top = stack.isEmpty() ? null : stack.peek().get().getWindow().getAttributes().token;
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root != null && root.isShown() && ((WindowManager.LayoutParams) root.getLayoutParams()).token == top) views.add(root);
        }
        views.sort(Comparator.comparingInt(view -> ((WindowManager.LayoutParams) view.getLayoutParams()).type));
        return views;
    }

    /** The shown view with that text, description or id, topmost window first; "label#n" is the nth of them on screen. Missing, the step ends the run. */
    private View need(String label, String what) {
        String wanted = label.matches(".*#\\d+") ? label.substring(0, label.lastIndexOf('#')) : label;
        int nth = wanted.equals(label) ? 1 : Integer.parseInt(label.substring(label.lastIndexOf('#') + 1));
        return need(view -> view instanceof TextView && wanted.contentEquals(((TextView) view).getText())
                || wanted.equals(String.valueOf(view.getContentDescription())) || view.getId() > 0 && wanted.equals(idName(view)), what, label, nth);
    }

    private View need(Predicate<View> wanted, String what, String label, int nth) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            collect(windows.get(i), wanted, found);
            if (found.size() >= nth) return found.get(nth - 1);
        }
        throw new IllegalArgumentException("nothing to " + what + ": " + label);
    }

    private void collect(View view, Predicate<View> wanted, List<View> found) {
        if (!view.isShown()) return;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), wanted, found);
        }
        if (wanted.test(view)) found.add(view);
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
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("  (toast: " + ShadowToast.getTextOfLatestToast() + ")");
        }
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
        // A text, else its hint in (); a picture by its description in <>; a tappable view in [].
        CharSequence shown = view.getContentDescription() == null ? "" : "<" + view.getContentDescription() + ">";
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            shown = text.getText().length() > 0 ? text.getText() : text.getHint() == null ? shown : "(" + text.getHint() + ")";
        }
        if (shown.length() > 0) {
            String state = view instanceof Checkable && ((Checkable) view).isChecked() ? " (checked)" : view.isSelected() ? " (selected)" : "";
            String id = view.getId() > 0 ? " #" + idName(view) : "";
            System.out.println(indent + (view.isClickable() ? "[" + shown + "]" : shown) + state + id);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }

    private static class Request {
        final Activity caller;
        final IntentForResult asked;

        Request(Activity caller, IntentForResult asked) {
            this.caller = caller;
            this.asked = asked;
        }
    }
}
