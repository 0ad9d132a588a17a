/*
 * Implements the delay with a one-shot Timer and forwards the end-of-delay callback to the wrapped
 * BaseIntro, if there is one.
 */
package tc.wo.mbseo.connie.bases;

import java.util.Timer;
import java.util.TimerTask;

public class BaseIntroImpl implements BaseIntro {
	
	protected BaseIntro intro = null;
	
	public BaseIntroImpl(BaseIntro intro)
	{
		this.intro = intro;
	}
	
	public void startDelay(int delay)
	{
		final Timer timer = new Timer();
        timer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                // Cancelling ends the timer's background thread; the callback below then runs on
                // that thread, not on the UI thread.
                timer.cancel();
                onFinishDelayTime();
            }
        }, delay);
	}
	
	@Override
	public void onFinishDelayTime() {
		if(intro!=null) intro.onFinishDelayTime();
	}

}
