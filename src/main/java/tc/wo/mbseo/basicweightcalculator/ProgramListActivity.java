/*
 * Shows a nested program list. The intent's extras, among them idx, become the arguments of a new
 * ProgramFragment, which is placed in the content area under the title_3 title.
 */
package tc.wo.mbseo.basicweightcalculator;

import android.os.Bundle;

import tc.wo.mbseo.basicweightcalculator.bases.BaseWCActionBarActivity;
import tc.wo.mbseo.basicweightcalculator.fragments.ProgramFragment;

/**
 * Lists the programs under the "idx" extra, through the program page with the same tap behaviour.
 */
public class ProgramListActivity extends BaseWCActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMainTitle(getString(R.string.title_3));

        // After a restore, the fragment manager brings the page back itself; adding it again would
        // stack a second list.
        if(savedInstanceState == null) {
            ProgramFragment page = new ProgramFragment();
            // The page sends the idx it is handed as its request's parameter.
            page.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        }
    }
}
