/*
 * Drives the BMI, BMR and WHR pages through their fields and check boxes, and reads the results
 * back as strings. Each test starts on reset user data (woman, centimetres), so every expected
 * value follows from those defaults plus what the test types.
 */
package tc.wo.mbseo.basicweightcalculator;

import static org.junit.Assert.assertEquals;
import static tc.wo.mbseo.basicweightcalculator.Screens.*;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The BMI, BMR and WHR pages and their switches, typed into as a person would. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Test
    public void bmiOfAWomanWithItsBandAndStandardWeight() throws Exception {
        Activity app = start();
        View bmi = page(app, 0).getView();
        // 170 cm and 65 kg give 65 / 1.7² = 65 / 2.89 = 22.49, shown as 22.5. The standard weight
        // of 60.7 kg matches 2.89 × 21 = 60.69.
        type(bmi, R.id.etHeight_a, "170");
        type(bmi, R.id.etWeight, "65");

        assertEquals("22.5", text(bmi.findViewById(R.id.tvResult)));
        assertEquals(app.getString(R.string.result_message, app.getString(R.string.weight_result_message_1)),
                text(bmi.findViewById(R.id.tvResultMsg)));
        assertEquals(app.getString(R.string.standard_weight_message, "60.7 kg"), text(bmi.findViewById(R.id.tvStandardWeight)));
        assertEquals(View.VISIBLE, bmi.findViewById(R.id.llResult).getVisibility());

        // Emptying one field is enough to hide the result block and put the ok text back in the
        // result.
        type(bmi, R.id.etWeight, "");
        assertEquals(View.GONE, bmi.findViewById(R.id.llResult).getVisibility());
        assertEquals(app.getString(R.string.ok), text(bmi.findViewById(R.id.tvResult)));
    }

    @Test
    public void bmrOfAManWithFiveIntakeRanges() throws Exception {
        Activity app = start();
        View bmr = show(app, 1);
        // The app starts on woman, so one click makes this a man's BMR.
        bmr.findViewById(R.id.cbSex).performClick();
        type(bmr, R.id.etWeight, "70");
        type(bmr, R.id.etHeight_a, "175");
        type(bmr, R.id.etAge, "30");

        assertEquals("1696.0", text(bmr.findViewById(R.id.tvResult)));
        assertEquals(app.getString(R.string.result_bmr_message, 1696f), text(bmr.findViewById(R.id.tvResultMsg)));
        int[] rows = {R.id.tvBMR_message_0, R.id.tvBMR_message_1, R.id.tvBMR_message_2, R.id.tvBMR_message_3, R.id.tvBMR_message_4};
        // The first five numbers are the rows' lower factors and the last five their upper ones.
        // Row 0 expects 1696 × 1.7 = 2883.2 up to 1696 × 1.9 = 3222.4.
        float[] factors = {1.7f, 1.4f, 1.2f, 1.0f, 0.9f, 1.9f, 1.7f, 1.4f, 1.2f, 1.0f};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(app.getString(R.string.bmr_result_message, 1696f * factors[i], 1696f * factors[i + 5]),
                    text(bmr.findViewById(rows[i])));
        }

        // Without an age the result resets, and every range row falls back to " - ".
        type(bmr, R.id.etAge, "");
        assertEquals(app.getString(R.string.ok), text(bmr.findViewById(R.id.tvResult)));
        for (int row : rows) {
            assertEquals(" - ", text(bmr.findViewById(row)));
        }
    }

    @Test
    public void whrIsGradedBySex() throws Exception {
        Activity app = start();
        View whr = show(app, 2);
        type(whr, R.id.etWaist, "85");
        type(whr, R.id.etHip, "100");

        assertEquals("0.85", text(whr.findViewById(R.id.tvResult)));
        assertEquals(app.getString(R.string.result_message, app.getString(R.string.whr_result_message_2)),
                text(whr.findViewById(R.id.tvResultMsg)));
        assertEquals(app.getString(R.string.whr_result_2, 0.82f), text(whr.findViewById(R.id.tvWHR_message_2)));

        // Switching to man regrades the same 0.85 into band 0 without retyping, and the rows now
        // carry the man's 0.94 and 0.97 bounds.
        whr.findViewById(R.id.cbSex).performClick();
        assertEquals(app.getString(R.string.result_message, app.getString(R.string.whr_result_message_0)),
                text(whr.findViewById(R.id.tvResultMsg)));
        assertEquals(app.getString(R.string.whr_result_0, 0.94f), text(whr.findViewById(R.id.tvWHR_message_0)));
        assertEquals(app.getString(R.string.whr_result_1, 0.94f, 0.97f), text(whr.findViewById(R.id.tvWHR_message_1)));
    }

    @Test
    public void unitSwitchTakesFeetInchesAndPoundsAndKeepsTheCentimetres() throws Exception {
        Activity app = start();
        View bmi = page(app, 0).getView();
        type(bmi, R.id.etHeight_a, "170");
        bmi.findViewById(R.id.cbSize).performClick();

        assertEquals(app.getString(R.string.ft), hint(bmi.findViewById(R.id.etHeight_a)));
        assertEquals(app.getString(R.string.in), hint(bmi.findViewById(R.id.etHeight_b)));
        assertEquals(app.getString(R.string.lb), hint(bmi.findViewById(R.id.etWeight)));
        // 5 ft 10 in is 70 in = 177.8 cm, and 150 lb is 68.04 kg, so BMI = 68.04 / 3.161 = 21.5.
        // The standard weight is 3.161 × 21 = 66.39 kg = 146.4 lb.
        type(bmi, R.id.etHeight_a, "5");
        type(bmi, R.id.etHeight_b, "10");
        type(bmi, R.id.etWeight, "150");
        assertEquals("21.5", text(bmi.findViewById(R.id.tvResult)));
        assertEquals(app.getString(R.string.standard_weight_message, "146.4 lb"), text(bmi.findViewById(R.id.tvStandardWeight)));

        // Switching back restores the typed 170, not the 177.8 cm that the feet and inches would
        // give.
        bmi.findViewById(R.id.cbSize).performClick();
        assertEquals("170", text(bmi.findViewById(R.id.etHeight_a)));
        assertEquals(app.getString(R.string.cm), hint(bmi.findViewById(R.id.etHeight_a)));
    }
}
