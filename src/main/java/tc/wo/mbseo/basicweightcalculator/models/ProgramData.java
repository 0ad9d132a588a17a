/*
 * One list row as decoded from the server reply; a child value above zero marks a row that has
 * sub-rows.
 */
package tc.wo.mbseo.basicweightcalculator.models;

public class ProgramData {
    public int idx;
    public int child;
    public int parent;
    public String title;
    public String expl;
    public String video_id;
    public String img;
    public String language;
}
