/*
 * Hosts the five pages in one pager under the action bar title. The adapter hands out the
 * instances kept in one fixed array. A pager position is therefore an index into that array, and
 * the fragments the pager attaches are those same objects. The page-change listener and
 * onAttachFragment both rely on that to cast and compare. The shared HTTPServer gets its domain
 * from resources before the pager exists, so a page's request already goes to that server.
 */
package tc.wo.mbseo.basicweightcalculator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import tc.wo.mbseo.basicweightcalculator.bases.BaseWCActionBarActivity;
import tc.wo.mbseo.basicweightcalculator.bases.IFragment;
import tc.wo.mbseo.basicweightcalculator.fragments.BMIFragment;
import tc.wo.mbseo.basicweightcalculator.fragments.BMRFragment;
import tc.wo.mbseo.basicweightcalculator.fragments.PedometerFragment;
import tc.wo.mbseo.basicweightcalculator.fragments.ProgramFragment;
import tc.wo.mbseo.basicweightcalculator.fragments.WHRFragment;
import tc.wo.mbseo.connie.https.HTTPServer;

/**
 * Launcher: the custom action bar over a pager of the pages. Switching page shows that page's
 * title and refreshes it from the shared user data.
 */
public class MainActivity extends BaseWCActionBarActivity {

    /**
     * The order fixes the positions the tests use: 0 BMI, 1 BMR, 2 WHR, 3 programs, 4 pedometer.
     * Every element must implement IFragment, or the casts below throw ClassCastException.
     */
    private final Fragment[] pages = {new BMIFragment(), new BMRFragment(), new WHRFragment(), new ProgramFragment(), new PedometerFragment()};
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages are made anew on every start, so no saved page is restored beside them, and
        // the pager (saveEnabled false) starts on the first page.
        super.onCreate(null);
        setContentView(R.layout.activity_main);

        HTTPServer.getInstance().setDomain(getString(R.string.server_domain));

        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returning the kept instance, not a new one, is what lets onAttachFragment find
                // the current page with ==.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                IFragment page = (IFragment) pages[position];
                setMainTitle(page.getTitle());
                // update reloads the page from the shared user data, so values typed on one page
                // appear on the next one shown.
                page.update();
            }
        });
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // The pager adds its pages when it is first laid out, after onCreate, and a page can give
        // its title only once attached: the first page's title is shown from here.
        if(fragment == pages[pager.getCurrentItem()]) {
            setMainTitle(((IFragment) fragment).getTitle());
        }
    }
}
