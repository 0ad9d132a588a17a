/*
 * Turns accelerometer events into step ticks. Each event is low-pass filtered into per-axis
 * gravity values, and each axis is fed to its own GravityValue. When any axis reports a swing,
 * every history is reset to the current values and the registered listener's tick runs. start and
 * stop register and unregister with the sensor service, so events arrive only between those calls.
 */
package tc.wo.mbseo.basicweightcalculator.sensers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class Pedometer implements SensorEventListener {

    float[] m_gravity_data = new float[3];
    float[] m_accel_data = new float[3];

    private SensorManager sensorManager = null;
    private Sensor sensor = null;
    private Context context = null;
    private GravityValue[] gravityValues;

    /**
     * Number of axes, and so the size of gravityValues; onSensorChanged fills three components.
     */
    private int dire = 3;

	private OnPedometerListener onPedometerListener = null;
    
    public Pedometer(Context context)
    {
    	this.context  = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    	init();
    }
    private void init()
    {
		// One GravityValue per axis.
		gravityValues = new GravityValue[dire];
		for(int i = 0; i < dire; i++)
		{
			gravityValues[i] = new GravityValue();
		}
    }
    public void start()
    {
    	sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }
    public void stop()
    {
    	sensorManager.unregisterListener(this);
    }
    

    @Override
    public void onSensorChanged(SensorEvent event) {
        if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Low-pass filter keeps the gravity part; the remainder is linear acceleration.
            m_gravity_data[0] = (1 - 0.8f) * event.values[0] + (0.8f) * m_gravity_data[0];
            m_gravity_data[1] = (1 - 0.8f) * event.values[1] + (0.8f) * m_gravity_data[1];
            m_gravity_data[2] = (1 - 0.8f) * event.values[2] + (0.8f) * m_gravity_data[2];
            // With weight 0.8, a first reading of 10 on an axis starting at 0 gives gravity 2 and
            // linear acceleration 8.
            m_accel_data[0] = event.values[0] - m_gravity_data[0];
            m_accel_data[1] = event.values[1] - m_gravity_data[1];
            m_accel_data[2] = event.values[2] - m_gravity_data[2];
            // Detection is driven by the filtered gravity components, not by m_accel_data.
            if(checkValues(m_gravity_data))
            {
            	// Resetting every axis to its current value makes the next detection on all axes
            	// start from this moment.
            	valuesReset(m_gravity_data);
				tick();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
    private boolean checkValues(float[] m_gravity_data)
    {
    	boolean result = false;
    	int i;
    	for(i = 0; i < gravityValues.length; i++)
    	{
    		GravityValue gv = gravityValues[i];
    		gv.setValue(m_gravity_data[i]);
    	}
    	// Stops at the first axis that reports, so check is not called on the later axes for this
    	// event and their direction flags stay as they were.
    	for(i = 0; i < gravityValues.length; i++)
    	{
    		if(gravityValues[i].check())
    		{
    			result = true;
    			break;
    		}
    	}
    	return result;
    }
    private void valuesReset(float[] m_gravity_data)
    {
		for(int i = 0; i < gravityValues.length; i++)
		{
			gravityValues[i].historyReset(m_gravity_data[i]);
		}
    }
	public void tick() {
		if(onPedometerListener!=null) onPedometerListener.tick();
	}
	public void setOnPedometerListener(OnPedometerListener onPedometerListener)
	{
		this.onPedometerListener = onPedometerListener;
	}
	public interface OnPedometerListener
	{
		public void tick();
	}

}
