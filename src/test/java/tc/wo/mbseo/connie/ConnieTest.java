/*
 * Exercises the connie helpers through their public calls: tweening a Particle, restarting a
 * TimeTicker, and the intro delay. It also covers the UI helpers' empty-text toasts, inflating and
 * dialog, the Facade's name registry, DateUtil formatting and parsing, and how HTTPServer.syncPost
 * treats replies with and without rtn. Time-based checks wait with Screens.waitFor, a latch or
 * plain sleeps.
 */
package tc.wo.mbseo.connie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import aurelienribon.tweenengine.Tween;
import tc.wo.mbseo.basicweightcalculator.R;
import tc.wo.mbseo.basicweightcalculator.Screens;
import tc.wo.mbseo.connie.bases.BaseIntro;
import tc.wo.mbseo.connie.bases.BaseIntroImpl;
import tc.wo.mbseo.connie.bases.BaseUIImpl;
import tc.wo.mbseo.connie.https.HTTPServer;
import tc.wo.mbseo.connie.patterns.facade.Facade;
import tc.wo.mbseo.connie.patterns.facade.IFacadeContent;
import tc.wo.mbseo.connie.tween.MTweenManager;
import tc.wo.mbseo.connie.tween.Particle;
import tc.wo.mbseo.connie.tween.ParticleAccessor;
import tc.wo.mbseo.connie.utils.DateUtil;
import tc.wo.mbseo.connie.utils.TimeTicker;

/** The connie library's jobs, through its public calls. */
@RunWith(RobolectricTestRunner.class)
public class ConnieTest {

    @Test
    public void tweenMovesAParticleAsTheTickerTicks() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The tween engine keeps its accessors in one global registry, so registering again in a
        // later test replaces the same entry.
        Tween.registerAccessor(Particle.class, new ParticleAccessor());
        Particle particle = new Particle();
        MTweenManager manager = new MTweenManager(activity);
        Tween.to(particle, ParticleAccessor.POSITION_XY, 0.2f).target(30f, 40f).start(manager);
        // Two tweens on the same particle over 0.2 s: one for x and y, one for width and height.
        Tween.to(particle, ParticleAccessor.POSITION_WH, 0.2f).target(10.7f, 20.9f).start(manager);
        manager.run();
        // run starts the manager's ticking. The wait ends once y sits on its target, or after 10
        // s.
        Screens.waitFor(() -> particle.getY() == 40f);
        manager.stop();

        assertEquals(30f, particle.getX(), 0f);
        assertEquals(40f, particle.getY(), 0f);
        // 10.7 and 20.9 end as 10 and 20 because Particle keeps whole-number sizes.
        assertEquals(10, particle.getWidth());
        assertEquals(20, particle.getHeight());
    }

    @Test
    public void tickerStoppedAndStartedAgainTicksOnOneThread() throws Exception {
        Set<Thread> threads = ConcurrentHashMap.newKeySet();
        TimeTicker ticker = new TimeTicker(20);
        ticker.setOnTickListener(delta -> threads.add(Thread.currentThread()));
        ticker.start();
        Screens.waitFor(() -> !threads.isEmpty());
        // Stopping and starting again at once must not leave the first thread ticking next to a
        // new one.
        ticker.stop();
        ticker.start();
        // The first 200 ms let any thread still running from before finish. Only threads seen in
        // the following 300 ms count, and there must be exactly one.
        Thread.sleep(200);
        threads.clear();
        Thread.sleep(300);
        ticker.stop();

        assertEquals(1, threads.size());
    }

    @Test
    public void introCallsBackAfterTheDelay() throws Exception {
        CountDownLatch finished = new CountDownLatch(1);
        new BaseIntroImpl(new BaseIntro() {
            @Override
            public void startDelay(int delay) {
            }

            // Only onFinishDelayTime matters here; the delay itself comes from BaseIntroImpl.
            @Override
            public void onFinishDelayTime() {
                finished.countDown();
            }
        }).startDelay(50);

        // The count is still 1 right after startDelay, because the callback comes later, not
        // during the call.
        assertEquals(1, finished.getCount());
        assertTrue(finished.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void uiChecksEmptyTextWithAToastInflatesAndMakesADialog() {
        Context context = RuntimeEnvironment.getApplication();
        BaseUIImpl ui = new BaseUIImpl(null);
        ui.applyContext(context);

        // null, the empty string and the text "null" all count as empty and show the given
        // message.
        for (String empty : new String[] {null, "", "null"}) {
            assertTrue(ui.checkNullandToast(empty, "empty " + empty));
            assertEquals("empty " + empty, ShadowToast.getTextOfLatestToast());
        }
        int shown = ShadowToast.shownToastCount();
        // Real text returns false and shows no toast, so the count stays the same.
        assertFalse(ui.checkNullandToast("65", "empty"));
        assertEquals(shown, ShadowToast.shownToastCount());
        assertTrue(ui.checkNullandToast("", R.string.ok));
        assertEquals(context.getString(R.string.ok), ShadowToast.getTextOfLatestToast());

        FrameLayout parent = new FrameLayout(context);
        // inflate attaches the row to the parent and returns that parent, not the row.
        assertSame(parent, ui.inflate(context, R.layout.item_program, parent));
        assertNotNull(parent.findViewById(R.id.tvProgramTitle));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNotNull(ui.createAlertDialog(activity));
    }

    @Test
    public void facadeRegistersReplacesAndRemovesByName() {
        IFacadeContent first = () -> "user";
        IFacadeContent second = () -> "user";
        Facade facade = Facade.getInstance();

        // Both contents report the name user, so the second register replaces the first and remove
        // leaves nothing under it. Facade is a singleton, so ending empty leaves other tests
        // unaffected.
        facade.register(first);
        assertSame(first, facade.retrieve("user"));
        facade.register(second);
        assertSame(second, facade.retrieve("user"));
        facade.remove("user");
        assertNull(facade.retrieve("user"));
    }

    @Test
    public void datesFormatAndParseBackAndBadTextGivesNull() {
        Calendar day = Calendar.getInstance();
        day.set(2024, Calendar.MARCH, 5, 14, 7, 9);
        String text = DateUtil.dateFormat(day, DateUtil.DB_DATE_FORMAT);

        // DB_DATE_FORMAT is year-month-day with a 24-hour time. Parsing that text and formatting
        // it again gives the same string.
        assertEquals("2024-03-05 14:07:09", text);
        assertEquals(text, DateUtil.dateFormat(DateUtil.parseDateFormat(text, DateUtil.DB_DATE_FORMAT).getTime(), DateUtil.DB_DATE_FORMAT));
        assertEquals("2024/03/05", DateUtil.dateFormat(day.getTime(), DateUtil.DEFAULT_DATE_FORMAT));
        // Text that doesn't match the pattern gives null rather than throwing.
        assertNull(DateUtil.parseDateFormat("5 March", DateUtil.DEFAULT_DATE_FORMAT));
        // Only the date and the following space are compared, so the time that getToday carries
        // doesn't matter.
        assertTrue(DateUtil.getToday().startsWith(DateUtil.dateFormat(new Date(), "yyyy-MM-dd ")));
    }

    @Test
    public void syncPostHandsOnOnlyRepliesThatCarryRtn() throws Exception {
        List<Integer> handled = new ArrayList<>();
        for (String reply : new String[] {"{\"rtn\":7}", "{\"data\":[]}"}) {
            // Port 0 takes any free port, which the domain then names.
            HttpServer server = Screens.reply(0, reply, new AtomicInteger());
            HTTPServer http = new HTTPServer();
            http.setDomain("http://localhost:" + server.getAddress().getPort());
            // syncPost returns after the reply is handled, so handled is already filled when the
            // server stops. The reply without rtn is dropped, and only 7 arrives.
            http.syncPost(RuntimeEnvironment.getApplication(), "/reply", null, (int rtn, JSONObject response) -> handled.add(rtn));
            server.stop(0);
        }

        assertEquals(List.of(7), handled);
    }
}
