/*
 * Shows a step count as the centre text of a pie chart. onCreateView finds the chart.
 * onActivityCreated fills it with six equal placeholder slices, creates a Pedometer for the
 * activity, and makes each tick add one and redraw. onResume starts the Pedometer and onPause
 * stops it.
 */
package tc.wo.mbseo.basicweightcalculator.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

import tc.wo.mbseo.basicweightcalculator.R;
import tc.wo.mbseo.basicweightcalculator.bases.IFragment;
import tc.wo.mbseo.basicweightcalculator.sensers.Pedometer;

/**
 * Page showing a fixed pie chart with the steps counted while the page is shown in its centre.
 * update() does nothing and the title is empty.
 */
public class PedometerFragment extends Fragment implements IFragment {

    private PieChart pieChart = null;
    private Pedometer pedometer = null;
    /**
     * Kept for the life of this fragment instance and not saved in the Bundle. It carries over
     * pause and resume, but a recreated fragment starts again at 0.
     */
    private int steps = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.fragment_pedometer, container, false);


        pieChart = (PieChart)rootView.findViewById(R.id.chart);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The centre text shows the current count before any tick arrives.
        setData(5, 5);

        pieChart.setCenterText(String.valueOf(steps));
        pedometer = new Pedometer(getActivity());
        pedometer.setOnPedometerListener(new Pedometer.OnPedometerListener() {
            @Override
            public void tick() {
                steps++;
                pieChart.setCenterText(String.valueOf(steps));
                // invalidate() makes the chart redraw with the new centre text.
                pieChart.invalidate();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pedometer exists here because onActivityCreated runs before onResume.
        pedometer.start();
    }

    @Override
    public void onPause() {
        // Stopped before super.onPause so no tick is handled while the page is paused.
        pedometer.stop();
        super.onPause();
    }

    /**
     * Builds count + 1 entries, each with value 10 and xIndex i. With setData(5, 5) this gives six
     * equal slices, all labelled "aa".
     */
    private void setData(int count, float range) {

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        // IMPORTANT: In a PieChart, no values (Entry) should have the same
        // xIndex (even if from different DataSets), since no values can be
        // drawn above each other.
        for (int i = 0; i < count + 1; i++) {
            yVals1.add(new Entry(10f, i));
        }

        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i < count + 1; i++)
            xVals.add("aa");

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // The slices take the colours of the pastel template in order.
        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        dataSet.setColors(colors);

        PieData data = new PieData(xVals, dataSet);

        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(15f);
        data.setValueTextColor(Color.WHITE);

        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        pieChart.invalidate();



    }

    @Override
    public void update() {

    }

    @Override
    public String getTitle() {
        return "";
    }
}
