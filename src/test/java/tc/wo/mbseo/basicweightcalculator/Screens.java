/*
 * Helpers shared by the app tests. start launches the manifest's launcher activity on reset shared
 * user data, show and page reach a pager page, and type and text act on fields. waitFor runs the
 * main looper repeatedly for work that finishes later. reply starts a small loopback HTTP server
 * with a fixed answer, and screen prints what a page shows, one view per line.
 */
package tc.wo.mbseo.basicweightcalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import tc.wo.mbseo.basicweightcalculator.models.UserData;
import tc.wo.mbseo.basicweightcalculator.models.UserModel;

/** What the tests do as a person would: start the app, switch pages, type, wait, and read the screen. */
public final class Screens {

    /** Starts the manifest's launcher activity, as its host does, on fresh user data. */
    static Activity start() throws ClassNotFoundException {
        // UserModel's data is one static object, so without this reset, values typed in an earlier
        // test would show up in the next. Woman and centimetres are the starting state that
        // PagesTest's expected values assume.
        UserData data = UserModel.getInstance().getUserData();
        data.setAge("");
        data.setHeight("");
        data.setHeight_a("");
        data.setHeight_b("");
        data.setWeight("");
        data.setWaist("");
        data.setHip("");
        data.setSex(UserData.TYPE_SEX.WOMAN);
        data.setSize(UserData.TYPE_SIZE.CM);

        Context app = RuntimeEnvironment.getApplication();
        // Taking the class from the manifest's launch intent starts whatever activity the app
        // launches with, without naming it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // setup runs the lifecycle through resume. The idle then runs what it queued, such as the
        // pager's first layout, which adds the first page.
        idle();
        return activity;
    }

    static ViewPager pager(Activity activity) {
        return (ViewPager) activity.findViewById(R.id.pager);
    }

    /** Shows the page at position and returns its view. */
    static View show(Activity activity, int position) {
        // The page's onPageSelected work and any page creation are run by the idle before the view
        // is read.
        pager(activity).setCurrentItem(position);
        idle();
        return page(activity, position).getView();
    }

    static Fragment page(Activity activity, int position) {
        // This calls getItem, not instantiateItem: it returns the attached page only because
        // MainActivity's adapter hands back the instances it keeps.
        return ((FragmentPagerAdapter) pager(activity).getAdapter()).getItem(position);
    }

    static String title(Activity activity) {
        return text(activity.findViewById(R.id.tvTitle));
    }

    /**
     * setText fires the field's text watchers, as typing would.
     */
    static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String hint(View view) {
        return ((TextView) view).getHint().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, for 10 s at the most. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // The 20 ms sleep gives other threads time to finish. The last check is returned so the
        // caller can assert on a timeout.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    /** The port of the server that the app's setting points at. */
    static int serverPort() {
        // URI.getPort gives -1 when server_domain names no port.
        return URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_domain)).getPort();
    }

    /** A server on this machine (on port, or any free one for 0) that answers every request with body, and counts them. */
    public static HttpServer reply(int port, String body, AtomicInteger answered) throws IOException {
        // Bound to loopback only; a backlog of 0 lets the system choose its default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length sent is the byte count of the UTF-8 body, not its character count.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            // Counted only after the body is written and closed, so a waiter that sees the count
            // knows the reply went out.
            answered.incrementAndGet();
        });
        server.start();
        return server;
    }

    /** The title and the texts and hints of the views under root, a line each, as a person reads them. */
    static String screen(Activity activity, View root) {
        StringBuilder out = new StringBuilder("[" + title(activity) + "]\n");
        describe(root, out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        // Hidden views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // EditText and CheckBox are TextViews too, so they are told apart here. A field
            // holding 170 with the hint cm prints as "field 170 (cm)".
            String kind = view instanceof EditText ? "field"
                    : view instanceof CheckBox ? (((CheckBox) view).isChecked() ? "[x]" : "[ ]") : "text";
            if (text.length() > 0 || text.getHint() != null) {
                out.append(kind).append(' ').append(text.getText())
                        .append(text.getHint() == null ? "" : " (" + text.getHint() + ")").append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
