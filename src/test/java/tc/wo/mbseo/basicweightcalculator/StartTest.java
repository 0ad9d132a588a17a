/*
 * Checks that the app opens on the BMI page under its title and that values typed there carry over
 * to the BMR page. The screen dumps go to standard output.
 */
package tc.wo.mbseo.basicweightcalculator;

import static org.junit.Assert.assertEquals;
import static tc.wo.mbseo.basicweightcalculator.Screens.*;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the launcher activity opens on the BMI page under its title, and what is typed there
 * shows on the next page. Run alone (see README), it prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void opensOnTheFirstPageAndCarriesInputToTheNext() throws Exception {
        Activity app = start();
        View bmi = page(app, 0).getView();
        System.out.println(screen(app, bmi));
        assertEquals(app.getString(R.string.title_0), title(app));

        type(bmi, R.id.etAge, "30");
        type(bmi, R.id.etHeight_a, "170");
        type(bmi, R.id.etWeight, "65");
        // Selecting the BMR page calls its update from the shared user data, so its fields show
        // the same 30, 170 and 65.
        View bmr = show(app, 1);
        System.out.println(screen(app, bmr));

        assertEquals(app.getString(R.string.title_1), title(app));
        assertEquals("30", text(bmr.findViewById(R.id.etAge)));
        assertEquals("170", text(bmr.findViewById(R.id.etHeight_a)));
        assertEquals("65", text(bmr.findViewById(R.id.etWeight)));
    }
}
