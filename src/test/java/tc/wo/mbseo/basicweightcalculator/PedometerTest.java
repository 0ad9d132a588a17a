/*
 * Checks step counting at two levels: the pedometer page fed fake accelerometer readings through
 * Robolectric's sensor manager, and GravityValue's swing rule on its own.
 */
package tc.wo.mbseo.basicweightcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tc.wo.mbseo.basicweightcalculator.Screens.*;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import tc.wo.mbseo.basicweightcalculator.sensers.GravityValue;

/** The pedometer page's step count, and the swing rule that it counts by. */
@RunWith(RobolectricTestRunner.class)
public class PedometerTest {

    /**
     * Each reading goes to every registered listener. Idling the main looper afterwards runs any
     * work they queued there before the test reads the chart.
     */
    private static void send(SensorManager sensors, int times, float x, float y, float z) {
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        for (int i = 0; i < times; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, z}).build());
        }
        idle();
    }

    @Test
    public void pageCountsSwingsAndNotSteadyReadings() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Robolectric's SensorManager has no sensors until one is added. It is added before start
        // so the page can find the accelerometer when it registers.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        PieChart chart = (PieChart) show(start(), 4).findViewById(R.id.chart);

        // A steady 9.8 on z, like a device at rest, must count nothing however often it comes.
        send(sensors, 30, 0f, 0f, 9.8f);
        assertEquals("0", chart.getCenterText().toString());

        for (int swing = 0; swing < 3; swing++) {
            // Five readings with x at 20 followed by five back at rest make one swing. Three
            // swings must give exactly 3, not one count per reading.
            send(sensors, 5, 20f, 0f, 9.8f);
            send(sensors, 5, 0f, 0f, 9.8f);
        }
        assertEquals("3", chart.getCenterText().toString());
    }

    @Test
    public void gravityValueCountsEachRisingSwingOnce() {
        GravityValue value = new GravityValue();
        value.setValue(0f);
        assertFalse("no swing yet", value.check());
        // A rise of 10 from 0 is enough to count.
        value.setValue(10f);
        assertTrue("rising past delta", value.check());
        assertEquals("the history restarts at the new value", 10f, value.getAve(), 0f);
        value.setValue(20f);
        assertFalse("still rising: the same swing", value.check());
        value.setValue(10f);
        assertFalse("falling counts nothing", value.check());
        value.setValue(20f);
        assertTrue("the next rise counts", value.check());
    }
}
