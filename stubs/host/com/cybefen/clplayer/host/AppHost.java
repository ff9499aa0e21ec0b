// Stand-in for the device around the app, over Robolectric (the Android host here): a folder as its
// external storage with MediaStoreStandIn indexing it, the activity stack (starting what the app
// starts and handing results back), the permission prompt (answered Allow), the touch screen (tap a
// text or a view id, type, choose a menu item, back, let time pass) and the screen, printed as text.
// The messenger whose status folder the status tab reads counts as installed.
package com.cybefen.clplayer.host;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.like.LikeButton;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

/**
 * Unlike a real device, time and the main thread only move inside settle and waitFor, so every
 * touch method here ends with settle, and the starts, finishes, permission requests and toasts the
 * app makes are only acted on in follow, between those rounds.
 */
public class AppHost {
    /** One activity on the stack, with who started it for a result and under which code. */
    static class Entry {
        ActivityController<? extends Activity> controller;
        Activity caller;
        int requestCode;
    }

    public final ArrayDeque<Entry> stack = new ArrayDeque<>();
    public final List<String> toasts = new ArrayList<>();
    public final List<Intent> opened = new ArrayList<>();
    private final PrintStream out;
    private ShadowActivity.PermissionsRequest answered;

    public AppHost(File storage, PrintStream out) {
        this.out = out;
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        PackageInfo messenger = new PackageInfo();
        messenger.packageName = "com.whatsapp";
        messenger.applicationInfo = new ApplicationInfo();
        messenger.applicationInfo.packageName = messenger.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(messenger);
    }

    public Activity top() {
        return stack.peek().controller.get();
    }

    public Activity start(Class<? extends Activity> cls, Intent intent) {
        push(cls, intent, null, -1);
        settle();
        return top();
    }

    private void push(Class<? extends Activity> cls, Intent intent, Activity caller, int requestCode) {
        if (!stack.isEmpty()) stack.peek().controller.pause().stop();
        Entry e = new Entry();
        e.caller = caller;
        e.requestCode = requestCode;
        e.controller = Robolectric.buildActivity(cls, intent).setup();
        stack.push(e);
    }

    /** Runs the main thread and the app's background work until the screen is still. */
    public void settle() {
        // A fixed 30 rounds, each idling the looper 20 ms and sleeping 15 ms of real time, stand
        // in for the system running on its own; work that takes longer is only seen at a later
        // settle.
        for (int round = 0; round < 30; round++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            follow();
            // Drawing a frame moves scrolls and animations on, as the screen's refresh does.
            for (View window : windows()) {
                window.draw(new android.graphics.Canvas());
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets time pass on the device's clock, as for timers. */
    public void waitFor(Duration duration) {
        shadowOf(getMainLooper()).idleFor(duration);
        settle();
    }

    /** What the system does between two touches: prompts, starts, finishes and results. */
    @SuppressWarnings("unchecked")
    private void follow() {
        Activity top = top();
        ShadowActivity shadow = shadowOf(top);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Every request is granted, with no way to deny it; remembering the answered request keeps
        // the same one from being granted again in later rounds.
        if (request != null && request != answered) {
            answered = request;
            out.println("Permission prompt " + Arrays.toString(request.requestedPermissions) + ": Allow");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        ShadowActivity.IntentForResult started;
        while ((started = shadow.getNextStartedActivityForResult()) != null) {
            Intent intent = started.intent;
            Class<? extends Activity> cls = null;
            try {
                if (intent.getComponent() != null) {
                    cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                }
            } catch (ClassNotFoundException e) {
                cls = null;
            }
            // The system's own permission-request intent is skipped, because the request is
            // already answered above.
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                continue;
            } else if (cls == null) {
                opened.add(intent);
                out.println("Opens " + describe(intent));
            } else {
                push(cls, intent, started.requestCode >= 0 ? top : null, started.requestCode);
            }
        }
        // The bottom activity is never popped, even when it is finishing, so top() always has an
        // activity, unlike a real task, which would close.
        while (stack.size() > 1 && top().isFinishing()) {
            Entry done = stack.pop();
            Activity finished = done.controller.get();
            done.controller.pause().stop().destroy();
            if (done.caller != null) {
                shadowOf(done.caller).callOnActivityResult(done.requestCode,
                        shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
            // The caller gets its result before it is restarted and resumed, the order Android
            // uses for onActivityResult and onResume.
            stack.peek().controller.restart().resume();
        }
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Only toasts shown since the last round are printed, counted by the length of toasts, so
        // that list must not be cleared.
        for (int i = toasts.size(); i < shown.size(); i++) {
            String text = ReflectionHelpers.getField(shadowOf(shown.get(i)), "text");
            toasts.add(text);
            out.println("Toast: " + text);
        }
    }

    private static String describe(Intent intent) {
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            Intent target = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
            return "chooser \"" + intent.getStringExtra(Intent.EXTRA_TITLE) + "\": " + target.getType()
                    + " " + target.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri.class);
        }
        return intent.getAction() + " " + intent.getData();
    }

    /** The top activity's windows on screen (its own, its dialogs and menus), the newest last. */
    public List<View> windows() {
        List<View> windows = new ArrayList<>();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            boolean other = unwrap(view) != null && unwrap(view) != top();
            for (Entry e : stack) {
                other |= e.controller.get() != top() && e.controller.get().getWindow().getDecorView() == view;
            }
            if (view.isShown() && !other) {
                windows.add(view);
            }
        }
        return windows;
    }

    private static Activity unwrap(View view) {
        android.content.Context c = view.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    /** Prints the screen: the activity, then each window's texts; list rows on one line each. */
    public void print() {
        out.println("== " + top().getClass().getSimpleName() + " ==");
        View toolbar = top().findViewById(com.cybefen.clplayer.R.id.toolbar);
        if (toolbar instanceof Toolbar) {
            Menu menu = ((Toolbar) toolbar).getMenu();
            StringBuilder items = new StringBuilder("Menu:");
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).isVisible()) items.append(" [").append(menu.getItem(i).getTitle()).append("]");
            }
            out.println(items);
        }
        for (View window : windows()) {
            out.println("--");
            print(window, "");
        }
    }

    /** Shown and not scrolled off the window, as the pages beside the current one are. */
    private static boolean onScreen(View view) {
        return view.isShown() && (view.getWidth() == 0 || view.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    private void print(View view, String indent) {
        if (!onScreen(view)) return;
        if (view.getParent() instanceof androidx.recyclerview.widget.RecyclerView
                || view.getParent() instanceof AdapterView) {
            StringBuilder row = new StringBuilder();
            texts(view, row);
            out.println(indent + "- " + row.toString().trim());
            return;
        }
        String text = text(view);
        if (text != null) out.println(indent + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }

    private static void texts(View view, StringBuilder row) {
        for (View shown : shown(view)) {
            String text = text(shown);
            if (text != null) row.append(row.length() > 0 ? " | " : "").append(text);
        }
    }

    /** The views of this tree that are on screen, in drawing order. */
    private static List<View> shown(View view) {
        List<View> all = new ArrayList<>();
        shown(view, all);
        return all;
    }

    private static void shown(View view, List<View> all) {
        if (!onScreen(view)) return;
        all.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) shown(group.getChildAt(i), all);
        }
    }

    /** The matching views on screen in the newest window that holds at least this many. */
    private List<View> newest(Predicate<View> match, int count) {
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            for (View view : shown(windows.get(i))) {
                if (match.test(view)) found.add(view);
            }
            if (found.size() >= count) return found;
        }
        return null;
    }

    private static String text(View view) {
        if (view instanceof LikeButton) return ((LikeButton) view).isLiked() ? "[saved]" : "[not saved]";
        if (view instanceof EditText) return "[" + ((EditText) view).getText() + "]";
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) return null;
            return view.isActivated() ? "*" + text + "*" : text.toString();
        }
        return null;
    }

    /** Taps the newest view showing this text, or "#id" (with "#id@N" for the Nth such view). */
    public void tap(String target) {
        View view = find(target);
        if (view == null) throw new IllegalStateException("Nothing on screen shows " + target);
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof AdapterView && !view.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            clickable.performClick();
        }
        settle();
    }

    public View find(String target) {
        int index = 0;
        Predicate<View> match;
        if (target.startsWith("#")) {
            String name = target.substring(1).split("@")[0];
            if (target.contains("@")) index = Integer.parseInt(target.substring(target.indexOf('@') + 1));
            match = view -> view.getId() != View.NO_ID && name.equals(idName(view));
        } else {
            match = view -> view instanceof TextView && target.contentEquals(((TextView) view).getText());
        }
        List<View> found = newest(match, index + 1);
        return found == null ? null : found.get(index);
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Types into the newest text field on screen. */
    public void type(String text) {
        List<View> fields = newest(view -> view instanceof EditText, 1);
        if (fields == null) throw new IllegalStateException("No text field on screen");
        ((EditText) fields.get(0)).setText(text);
        settle();
    }

    /** Chooses an options menu item by its title; an item with an action view opens it. */
    public void menu(String title) {
        Menu menu = ((Toolbar) top().findViewById(com.cybefen.clplayer.R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.contentEquals(item.getTitle()) && item.isVisible()) {
                if (item.getActionView() != null) {
                    item.expandActionView();
                } else {
                    menu.performIdentifierAction(item.getItemId(), 0);
                }
                settle();
                return;
            }
        }
        throw new IllegalStateException("No menu item " + title);
    }

    public void back() {
        // Calls onBackPressed directly instead of sending a key event, so a shown dialog does not
        // get the back press first, as it would on a device.
        top().onBackPressed();
        settle();
    }

    /** Runs one step of a user's script: tap:TEXT, tap:#id, type:TEXT, menu:TITLE, back, wait:SECONDS. */
    public void step(String step) {
        out.println("> " + step);
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        if (step.startsWith("tap:")) tap(arg);
        else if (step.startsWith("type:")) type(arg);
        else if (step.startsWith("menu:")) menu(arg);
        else if (step.equals("back")) back();
        else if (step.startsWith("wait:")) waitFor(Duration.ofSeconds(Long.parseLong(arg)));
        else throw new IllegalArgumentException("Unknown step " + step);
        print();
    }
}
