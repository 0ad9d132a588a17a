/*
 * Base activity that replaces the action bar's title with a custom layout filling the whole bar.
 * It exposes that layout to subclasses through mainTitleView and initActionBarMenu, and fades out
 * on finish.
 */
package tc.wo.mbseo.basicweightcalculator.bases;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import tc.wo.mbseo.basicweightcalculator.R;

public class BaseWCActionBarActivity extends ActionBarActivity {

    private TextView tvTitle;
    protected LinearLayout mainTitleView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initActionBar();
    }

    @Override
    public void finish() {
        super.finish();
        // The fade, applied after finish(), replaces the default exit transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Runs from onCreate after super.onCreate, so tvTitle is set before setMainTitle can be used.
     * The default title and background are turned off first.
     */
    protected void initActionBar() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setBackgroundDrawable(null);

        mainTitleView = (LinearLayout)getLayoutInflater().inflate(R.layout.actionbar_custom, null);
        tvTitle = (TextView) mainTitleView.findViewById(R.id.tvTitle);

        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        getSupportActionBar().setCustomView(mainTitleView, layout);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        initActionBarMenu(mainTitleView);
    }

    /**
     * Hook called once the custom bar is installed. It is empty by default.
     */
    protected void initActionBarMenu(LinearLayout mainTitleView) {

    }

    public void setMainTitle(String title) {
        tvTitle.setText(title);
    }
}
