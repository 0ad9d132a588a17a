/*
 * Runs a background thread that wakes about fps times a second. On each wake it passes the
 * listener the seconds elapsed since the previous wake. start() spawns a thread only when not
 * already running.
 */
package tc.wo.mbseo.connie.utils;

public class TimeTicker implements Runnable {
	private volatile Thread thread;
	private volatile boolean isRunning = false;
	private OnTickListener onTickListener = null;
	private long prevTime = -1;
	private int fps;

	public void setFPS(int fps) {
		this.fps = fps;
	}
	
	public TimeTicker(int fps) {
		this.fps = fps;
	}

	public void stop() {
		// The loop exits only after its current sleep ends, even when start() runs again before that.
		isRunning = false;
		thread = null;
	}

	public void start() {
		if (!isRunning) {
			prevTime = -1;
			isRunning = true;
			thread = new Thread(this);
			thread.start();
		}
	}

	@Override
	public void run() {
		// The identity check ends an old loop once stop() or a later start() replaces the thread
		// field.
		while (isRunning && thread == Thread.currentThread()) {
			long time = System.currentTimeMillis();
			// The first pass only records the time, so the first tick comes one sleep later.
			if (prevTime != -1) {
				long delta = time - prevTime;
				// Converts milliseconds to seconds, e.g. a 33 ms gap gives 0.033.
				tick(delta / 1000.0f);
			}
			prevTime = time;
			try {
				// Integer division: fps 30 sleeps 33 ms, and fps 0 throws ArithmeticException.
				Thread.sleep(1000 / fps);
			} catch (InterruptedException e) {

			}
		}
	}

	protected void tick(float deltaTime) {
		if (onTickListener != null) {
			onTickListener.tick(deltaTime);
		}
	}

	public void setOnTickListener(OnTickListener onTickListener) {
		this.onTickListener = onTickListener;
	}

	public interface OnTickListener {
		public void tick(float deltaTime);
	}
}
