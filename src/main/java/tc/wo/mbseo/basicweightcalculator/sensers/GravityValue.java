/*
 * Tracks one float signal with a five-slot history, newest first, and detects swings. setValue
 * records a sample, and check compares that sample with the history and flips a rising/falling
 * flag, reporting only rising swings.
 */
package tc.wo.mbseo.basicweightcalculator.sensers;

import java.util.Arrays;

public class GravityValue {
	private float value = 0f;
	private int history_count = 5;
	private float[] history = null;
	private float delta = 5.0f;
	private boolean dire = true;
	
	public void setValue(float value)
	{
		this.value = value;
		
		addHistory(value);
	}
	// Reports true once per swing: when the value leaves the history by more than delta while rising.
	public boolean check()
	{
		boolean result = false;
		// Example with delta 5: after setValue(6) the history is [6,0,0,0,0]. Slot 4 differs from
		// the value by 6, and the average 1.2 is below 6. Since dire is true, the result is true
		// and dire turns false.
		for(int i = history.length ; --i > -1 ;)
		{
			if(Math.abs(Math.abs(history[i]) - Math.abs(value)) > delta)
			{
				float ave = getAve();
				if((dire && ave < value) || (!dire && ave > value))
				{
					if(dire)
					{
						result = true;
					}
					dire = !dire;
				}
				historyReset(value);
				break;
			}
		}
		return result;
	}
	public float getAve()
	{
		float result = 0;
		int i = history.length;
		float sum = 0f;
		while(--i>-1)
		{
			sum += history[i];
		}
		if(sum!=0f)
		{
			result = sum / history.length;
		}
		return result;
	}
	public void historyReset(float value) {
		history = new float[history_count];
		Arrays.fill(history, value);
	}

	private void addHistory(float value) {
		if(history==null)
		{
			historyReset(value);
		}
		// Copies each slot one place down, starting from the second-to-last, which drops the
		// oldest sample before index 0 takes the new value.
		for(int i= history.length-1; --i>-1;)
		{
			history[i+1] = history[i];
		}
		history[0] = value;
	}
}
