/*
 * Runs the program page and the nested list against a local HTTP server. The tests start it on the
 * port named in server_domain, fed either from stubs/server/programs.tsv or with a fixed reply.
 * Rows are read by asking the list's adapter for each row view. Taps go through
 * ListView.performItemClick, so Robolectric records the activities they start instead of launching
 * them.
 */
package tc.wo.mbseo.basicweightcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tc.wo.mbseo.basicweightcalculator.Screens.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import programserver.ProgramServer;

/** The program page and list against the server's replacement, which each test starts. */
@RunWith(RobolectricTestRunner.class)
public class ProgramTest {
    /**
     * Set by each test and stopped after it, so the port is free for the next test even when an
     * assertion failed.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void startReplacement() throws Exception {
        server = ProgramServer.start(serverPort(), Paths.get("stubs/server/programs.tsv"));
    }

    /** The titles of the rows that the list shows, once the reply has come. */
    private static List<String> titles(ListView list) throws InterruptedException {
        // The reply comes later, so waitFor keeps running the main looper until the adapter has
        // rows, for up to 10 s.
        assertTrue("no rows arrived", waitFor(() -> list.getAdapter().getCount() > 0));
        ListAdapter rows = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            titles.add(text(rows.getView(i, null, list).findViewById(R.id.tvProgramTitle)));
        }
        return titles;
    }

    @Test
    public void pageListsTheTopLevelPrograms() throws Exception {
        startReplacement();
        ListView list = (ListView) show(start(), 3).findViewById(R.id.lvProgram);

        assertEquals(Arrays.asList("Warm-up", "Full-body workout", "Stretching"), titles(list));
    }

    /** Opens the program page against the replacement and taps the row at position once the rows are in. */
    private Activity tapRow(int position) throws Exception {
        startReplacement();
        Activity app = start();
        ListView list = (ListView) show(app, 3).findViewById(R.id.lvProgram);
        titles(list);
        // A null view, with the position also passed as the row id.
        list.performItemClick(null, position, position);
        return app;
    }

    @Test
    public void rowWithSubEntriesOpensTheListUnderIt() throws Exception {
        Activity app = tapRow(1);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ProgramListActivity.class.getName(), opened.getComponent().getClassName());
        // Tapping row 1 must pass idx 2 on. The nested activity, built from that same intent, must
        // list the three entries under it.
        assertEquals(2, opened.getIntExtra("idx", 0));
        Activity nested = Robolectric.buildActivity(ProgramListActivity.class, opened).setup().get();
        assertEquals(Arrays.asList("Legs", "Arms", "Core"), titles((ListView) nested.findViewById(R.id.lvProgram)));
    }

    @Test
    public void leafRowPlaysItsVideo() throws Exception {
        Activity app = tapRow(0);

        Intent played = shadowOf(app).getNextStartedActivity();
        // A leaf row starts the YouTube player instead of a list; the expected intent is built
        // through the same call for comparison.
        assertTrue(played.filterEquals(YouTubeStandalonePlayer.createVideoIntent(app, "YOUR_YOUTUBE_API_KEY", "warmup00001", 0, true, false)));
    }

    @Test
    public void replyWithoutDataOrRtnLeavesTheListEmpty() throws Exception {
        // Each reply is served on the app's port in turn, in place of the data-file server.
        for (String reply : new String[] {"{\"rtn\":1}", "{\"data\":[{\"idx\":1,\"title\":\"Warm-up\"}]}"}) {
            AtomicInteger answered = new AtomicInteger();
            server = reply(serverPort(), reply, answered);
            ListView list = (ListView) show(start(), 3).findViewById(R.id.lvProgram);
            // Seeing the answer alone isn't enough, since handling may follow it. The extra second
            // of looper runs gives the reply time to fill the list if it would.
            assertTrue(waitFor(() -> answered.get() == 1));
            long settled = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > settled);
            assertEquals(reply, 0, list.getAdapter().getCount());
            // Stopped inside the loop so the second reply can bind the same port.
            stopServer();
        }
    }
}
