/*
 * The contract every page fragment implements: a title, plus an update() refresh.
 */
package tc.wo.mbseo.basicweightcalculator.bases;

public interface IFragment {
    String getTitle();

    void update();
}
