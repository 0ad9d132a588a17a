/*
 * BMI page. It binds the shared input widgets and its own result views from fragment_main. On
 * every input change, checkResult() recomputes the BMI, a standard weight and a lower beauty
 * weight from the model's height and weight. resultType() maps the BMI to one of four bands, and
 * checkResult() uses that band to pick the result circle's drawable and the message's colour and
 * text. Numbers appear only when userData.isSize() is true; otherwise the R.string.ok text and
 * dashes are shown.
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

import java.util.Locale;

import tc.wo.mbseo.basicweightcalculator.R;
import tc.wo.mbseo.basicweightcalculator.bases.BaseInputFragment;
import tc.wo.mbseo.basicweightcalculator.models.UserData;

public class BMIFragment extends BaseInputFragment {

    private TextView tvStandardWeight;
    private TextView tvResultMsg;
    private LinearLayout llResult;
    private TextView tvBeautyWeight;
    private TextView tvWeightResult_0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.fragment_main, container, false);

        etAge = (EditText)rootView.findViewById(R.id.etAge);
        etHeight_a = (EditText)rootView.findViewById(R.id.etHeight_a);
        etHeight_b = (EditText)rootView.findViewById(R.id.etHeight_b);
        etWeight = (EditText)rootView.findViewById(R.id.etWeight);
        cbSex = (CheckBox)rootView.findViewById(R.id.cbSex);
        cbSize = (CheckBox)rootView.findViewById(R.id.cbSize);
        tvResult = (TextView)rootView.findViewById(R.id.tvResult);
        tvStandardWeight = (TextView)rootView.findViewById(R.id.tvStandardWeight);
        tvResultMsg = (TextView)rootView.findViewById(R.id.tvResultMsg);
        llResult = (LinearLayout)rootView.findViewById(R.id.llResult);
        tvBeautyWeight = (TextView)rootView.findViewById(R.id.tvBeautyWeight);
        tvWeightResult_0 = (TextView)rootView.findViewById(R.id.tvWeightResult_0);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public String getTitle() {
        return getString(R.string.title_0);
    }

    /**
     * Bands are: below 18.5 gives 0, 18.5 up to 23 gives 1, 23 up to 25 gives 2, and 25 and above
     * gives 3. For example, 22.5 gives 1. A NaN value fails every test and returns -1. No case in
     * checkResult matches -1, so bg_res and color stay 0.
     */
    protected int resultType(float bmiValue) {
        int type = -1;

        if(bmiValue < 18.5) {
            type = 0;
        } else if(18.5 <= bmiValue && bmiValue < 23.0f) {
            type = 1;
        } else if(23.0f <= bmiValue && bmiValue < 25.0f) {
            type = 2;
        } else if(25.0f <= bmiValue) {
            type = 3;
        }
        return type;
    }

    @Override
    protected void checkResult() {
        // Any exception inside is caught and dropped. Views already updated keep their new values,
        // and the rest keep their old ones.
        try {
            final UserData userData = getUserData();

            String result = getString(R.string.ok);
            String resultMsg = " - ";

            String standardWeight = " - ";
            String msg = " - ";
            // Both are hidden at the start of each run, so they show only when this pass makes
            // them visible.
            llResult.setVisibility(View.GONE);
            tvBeautyWeight.setVisibility(View.GONE);
            if(userData.isSize()) {
                int bg_res = 0;
                int color = 0;
                llResult.setVisibility(View.VISIBLE);
                // getRealHeight() is divided by 100, so it is taken as centimetres and height
                // becomes metres.
                float height = userData.getRealHeight() / 100f;

                // Example with a height of 170: height² is 2.89. The standard weight is 2.89 × 22
                // = 63.58 for MEN, or 2.89 × 21 = 60.69 otherwise. The beauty weight is 2.89 × 19
                // = 54.91.
                float standard_weight = height * height * (userData.getSex()== UserData.TYPE_SEX.MEN ? 22 : 21);
                float beauty_weight = height * height * 19f;

                // Example: a weight of 65 over 2.89 gives 22.49, shown as "22.5". The %.1f format
                // uses the default locale, so the decimal mark follows it.
                float bmi = userData.getRealWeight() / (height * height);
                result = String.format("%.1f", bmi);

                String standard_weight_text = null;
                String beauty_weight_text = null;
                if(userData.getSize() == UserData.TYPE_SIZE.CM) {
                    standard_weight_text = String.format("%.1f %s", standard_weight, getString(R.string.kg));
                    beauty_weight_text = String.format("%.1f %s", beauty_weight, getString(R.string.kg));
                } else {
                    // The IN branch multiplies by 2.204623 and labels the result with the lb
                    // string. For example, 63.58 is shown as 140.2.
                    standard_weight_text = String.format("%.1f %s", standard_weight * 2.204623, getString(R.string.lb));
                    beauty_weight_text = String.format("%.1f %s", beauty_weight * 2.204623, getString(R.string.lb));
                }
                // The converted beauty text is wrapped in the beauty_weight_message template. It
                // is displayed only in band 0, for the ko/ja WOMAN case.
                beauty_weight_text = String.format(getString(R.string.beauty_weight_message), beauty_weight_text);

                standardWeight = String.format(getString(R.string.standard_weight_message), standard_weight_text);
                switch (resultType(bmi)) {
                    case 0:
                        // Band 0 has two looks. For WOMAN with device language ko or ja, it uses
                        // the error colour and the beauty texts, and shows tvBeautyWeight.
                        // Otherwise it uses the danger colour and the band-0 texts.
                        Locale locale = getResources().getConfiguration().locale;
                        String languageCode = locale.getLanguage();
                        if(userData.getSex() == UserData.TYPE_SEX.WOMAN && ("ko".equals(languageCode)  || "ja".equals(languageCode))) {
                            bg_res = R.drawable.oval_back_e;
                            color = getResources().getColor(R.color.error);
                            resultMsg = getString(R.string.weight_result_message_beauty);
                            tvWeightResult_0.setText(getString(R.string.weight_result_beauty));
                            tvBeautyWeight.setVisibility(View.VISIBLE);
                            tvBeautyWeight.setText(beauty_weight_text);
                        } else {
                            bg_res = R.drawable.oval_back_d;
                            color = getResources().getColor(R.color.danger);
                            resultMsg = getString(R.string.weight_result_message_0);
                            tvWeightResult_0.setText(getString(R.string.weight_result_0));
                        }

                        tvWeightResult_0.setBackgroundColor(color);
                        break;
                    case 1:
                        color = getResources().getColor(R.color.main_color);
                        bg_res = R.drawable.oval_back_n;
                        resultMsg = getString(R.string.weight_result_message_1);
                        break;
                    case 2:
                        color = getResources().getColor(R.color.warning);
                        bg_res = R.drawable.oval_back_w;
                        resultMsg = getString(R.string.weight_result_message_2);
                        break;
                    case 3:
                        bg_res = R.drawable.oval_back_d;
                        color = getResources().getColor(R.color.danger);
                        resultMsg = getString(R.string.weight_result_message_3);
                        break;
                }

                // The chosen message is wrapped in the result_message template. The drawable and
                // colour are applied only inside this branch, so when it is skipped the previous
                // ones remain.
                msg = String.format(getString(R.string.result_message), resultMsg);

                tvResult.setBackgroundResource(bg_res);
                tvResultMsg.setTextColor(color);
            }

            // These three are written on every run that reaches here, dashes included, so stale
            // numbers are replaced when the input becomes incomplete.
            tvResult.setText(result);
            tvResultMsg.setText(msg);
            tvStandardWeight.setText(standardWeight);

        } catch(Exception e) {
        }
    }
}
