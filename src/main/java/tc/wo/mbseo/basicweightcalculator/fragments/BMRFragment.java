/*
 * BMR page that reuses the base class's input wiring. On each change it computes a basal metabolic
 * rate from the model's weight, height, age and sex. It shows that rate, plus five ranges obtained
 * by multiplying it by fixed factor pairs. Without a usable size and a nonzero age, the texts show
 * dashes and the result panel is hidden.
 */
package tc.wo.mbseo.basicweightcalculator.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tc.wo.mbseo.basicweightcalculator.R;
import tc.wo.mbseo.basicweightcalculator.bases.BaseInputFragment;
import tc.wo.mbseo.basicweightcalculator.models.UserData;

public class BMRFragment extends BaseInputFragment {

    private TextView tvResultMsg;
    private LinearLayout llResult;

    private TextView tvBMR_message_0;
    private TextView tvBMR_message_1;
    private TextView tvBMR_message_2;
    private TextView tvBMR_message_3;
    private TextView tvBMR_message_4;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.fragment_bmr, container, false);

        etAge = (EditText)rootView.findViewById(R.id.etAge);
        etHeight_a = (EditText)rootView.findViewById(R.id.etHeight_a);
        etHeight_b = (EditText)rootView.findViewById(R.id.etHeight_b);
        etWeight = (EditText)rootView.findViewById(R.id.etWeight);
        cbSex = (CheckBox)rootView.findViewById(R.id.cbSex);
        cbSize = (CheckBox)rootView.findViewById(R.id.cbSize);
        tvResult = (TextView)rootView.findViewById(R.id.tvResult);
        tvResultMsg = (TextView)rootView.findViewById(R.id.tvResultMsg);
        llResult = (LinearLayout)rootView.findViewById(R.id.llResult);
        tvBMR_message_0 = (TextView)rootView.findViewById(R.id.tvBMR_message_0);
        tvBMR_message_1 = (TextView)rootView.findViewById(R.id.tvBMR_message_1);
        tvBMR_message_2 = (TextView)rootView.findViewById(R.id.tvBMR_message_2);
        tvBMR_message_3 = (TextView)rootView.findViewById(R.id.tvBMR_message_3);
        tvBMR_message_4 = (TextView)rootView.findViewById(R.id.tvBMR_message_4);
        return rootView;
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_1);
    }

    @Override
    protected void checkResult() {
        // Any exception inside is caught and dropped. Views already updated keep their new values,
        // and the rest keep their old ones.
        try{
            UserData userData = getUserData();
            String result = getString(R.string.ok);
            String resultMsg = " - ";
            String bmr_msg_0 = " - ";
            String bmr_msg_1 = " - ";
            String bmr_msg_2 = " - ";
            String bmr_msg_3 = " - ";
            String bmr_msg_4 = " - ";
            llResult.setVisibility(View.GONE);

            // Needs isSize() to be true and getRealAge() to be nonzero. Otherwise every message
            // stays " - ", the result shows R.string.ok, and llResult stays hidden.
            if(userData.isSize() && userData.getRealAge() != 0) {
                llResult.setVisibility(View.VISIBLE);
                float bmrValue = 0f;
                //성별 구분!
                if(userData.getSex() == UserData.TYPE_SEX.MEN) {
                    // Example for MEN at 70 weight, 175 height and age 30: 66 + 959 + 875 − 204 =
                    // 1696.0.
                    bmrValue = 66f + (13.7f * userData.getRealWeight()) + (5 * userData.getRealHeight()) - (6.8f * userData.getRealAge());
                } else {
                    // Example at 60 weight, 160 height and age 30: 655 + 576 + 288 − 141 = 1378.0.
                    bmrValue = 655f + (9.6f * userData.getRealWeight()) + (1.8f * userData.getRealHeight()) - (4.7f * userData.getRealAge());
                }

                result = String.format("%.1f", bmrValue);
                // The raw float is passed in, so the result_bmr_message template decides how the
                // number is printed.
                resultMsg = String.format(getString(R.string.result_bmr_message), bmrValue);
                // Each getString call fills the template with a low and a high multiple of
                // bmrValue. The bands step down through 1.7–1.9, 1.4–1.7, 1.2–1.4, 1.0–1.2 and
                // 0.9–1.0, and neighbouring bands share their edges. For 1696, the first band's
                // products are 2883.2 and 3222.4.
                bmr_msg_0 = String.format(getString(R.string.bmr_result_message, bmrValue * 1.7f, bmrValue * 1.9f));
                bmr_msg_1 = String.format(getString(R.string.bmr_result_message, bmrValue * 1.4f, bmrValue * 1.7f));
                bmr_msg_2 = String.format(getString(R.string.bmr_result_message, bmrValue * 1.2f, bmrValue * 1.4f));
                bmr_msg_3 = String.format(getString(R.string.bmr_result_message, bmrValue * 1.0f, bmrValue * 1.2f));
                bmr_msg_4 = String.format(getString(R.string.bmr_result_message, bmrValue * 0.9f, bmrValue * 1.0f));
            }
            // Written on every run that reaches here, so dashes replace old numbers when the input
            // becomes incomplete.
            tvResult.setText(result);

            tvResultMsg.setText(resultMsg);
            tvBMR_message_0.setText(bmr_msg_0);
            tvBMR_message_1.setText(bmr_msg_1);
            tvBMR_message_2.setText(bmr_msg_2);
            tvBMR_message_3.setText(bmr_msg_3);
            tvBMR_message_4.setText(bmr_msg_4);
        } catch(Exception e) {
        }
    }
}
