/*
 * Contract for starting a delay and being called back when it ends.
 */
package tc.wo.mbseo.connie.bases;

public interface BaseIntro {
	public void startDelay(int delay);
    public void onFinishDelayTime();
}
