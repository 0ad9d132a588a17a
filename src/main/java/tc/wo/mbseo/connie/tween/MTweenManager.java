/*
 * Drives tween updates from a TimeTicker at 60 ticks per second between run and stop. Each tick's
 * delta is passed to update on the activity's UI thread, so tweens change views only on that
 * thread.
 */
package tc.wo.mbseo.connie.tween;

import android.app.Activity;

import aurelienribon.tweenengine.TweenManager;

import tc.wo.mbseo.connie.utils.TimeTicker;

public class MTweenManager extends TweenManager implements TimeTicker.OnTickListener {
    private Activity activity = null;
    private int DEFAULT_FPS = 60;
    private TimeTicker ticker;



    public MTweenManager(Activity activity) {
        this.activity = activity;

        ticker = new TimeTicker(DEFAULT_FPS);
        ticker.setOnTickListener(this);
    }
    public void run()
    {
        ticker.start();
    }
    public void stop()
    {
        ticker.stop();
    }

    @Override
    public void tick(final float delta) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                update(delta);
            }
        });
    }
}
