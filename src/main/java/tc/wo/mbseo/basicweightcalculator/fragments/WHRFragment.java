/*
 * Works out the waist-to-hip ratio from two text fields and shows a graded result. Each field's
 * watcher writes its raw text into the UserData held by the UserModel singleton, then calls
 * checkResult. checkResult reads the values back, refreshes the unit hints, and fills or hides the
 * result panel. The sex setting picks the pair of thresholds used both to grade the ratio and to
 * build the three band messages, so the grading methods and those format calls must change
 * together.
 */
package tc.wo.mbseo.basicweightcalculator.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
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
import tc.wo.mbseo.basicweightcalculator.models.UserModel;

public class WHRFragment extends BaseInputFragment {
    private EditText etWaist, etHip;
    private TextView tvResultMsg, tvWHR_message_0, tvWHR_message_1, tvWHR_message_2;
    private LinearLayout llResult;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.fragment_whr, container, false);

        etWaist = (EditText) viewGroup.findViewById(R.id.etWaist);
        etHip = (EditText) viewGroup.findViewById(R.id.etHip);
        // cbSex, cbSize and tvResult are not declared in this class; they are inherited from
        // BaseInputFragment and bound here along with the rest of this layout's views.
        cbSex = (CheckBox) viewGroup.findViewById(R.id.cbSex);
        cbSize = (CheckBox) viewGroup.findViewById(R.id.cbSize);
        tvResult = (TextView) viewGroup.findViewById(R.id.tvResult);
        tvResultMsg = (TextView) viewGroup.findViewById(R.id.tvResultMsg);
        tvWHR_message_0 = (TextView) viewGroup.findViewById(R.id.tvWHR_message_0);
        tvWHR_message_1 = (TextView) viewGroup.findViewById(R.id.tvWHR_message_1);
        tvWHR_message_2 = (TextView) viewGroup.findViewById(R.id.tvWHR_message_2);
        llResult = (LinearLayout) viewGroup.findViewById(R.id.llResult);

        return viewGroup;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The listeners are attached only if onCreateView found the field in the layout.
        if (etWaist != null) {
            etWaist.addTextChangedListener(new TextWatcherUpdate() {
                @Override
                public void afterTextChanged(Editable s) {
                    UserModel.getInstance().getUserData().setWaist(makeString(s));
                    checkResult();
                }
            });
        }

        if (etHip != null) {
            etHip.addTextChangedListener(new TextWatcherUpdate() {
                @Override
                public void afterTextChanged(Editable s) {
                    UserModel.getInstance().getUserData().setHip(makeString(s));
                    checkResult();
                }
            });
        }
    }

    /**
     * 남성 결과값 리턴
     */
    public int checkResultMEN(float whc) {
        int result = 0;

        // The bands are open at the low end: for a man a ratio of exactly 0.94 stays 0, 0.95 gives
        // 1, and 0.97 or more gives 2.
        if (0.94 < whc && whc < 0.97) {
            // 중도비만
            result = 1;
        } else if (0.97 <= whc) {
            // 고도비만
            result = 2;
        }

        return result;
    }

    /**
     * 여성 결과값 리턴
     */
    public int checkResultWOMAN(float whc) {
        int result = 0;
        // Same scheme with lower cut-offs: a waist of 80 over a hip of 100 gives 0.80, which is
        // above 0.79 and below 0.82, so the result is 1.
        if (0.79 < whc && whc < 0.82) {
            // 중도비만
            result = 1;
        } else if (0.82 <= whc) {
            // 고도비만
            result = 2;
        }
        return result;
    }

    @Override
    protected void checkResult() {
        try {
            int resId = 0, result = 0;
            UserData userData = getUserData();
            String resultMsg = " - ";
            String resultStr = "";
            String whcStr = getString(R.string.ok);
            int color = 0;

            // Only the hints follow the unit. The ratio needs no conversion because waist and hip
            // are read in the same unit, which cancels out in the division.
            switch (userData.getSize()) {
                case CM:
                    etWaist.setHint(getString(R.string.cm));
                    etHip.setHint(getString(R.string.cm));
                    break;
                case IN:
                    etWaist.setHint(getString(R.string.in));
                    etHip.setHint(getString(R.string.in));
                    break;
            }

            // The panel is hidden first and shown again only when both measures are present, so
            // clearing either field hides it.
            llResult.setVisibility(View.GONE);

            // getFloat turns empty or non-numeric text into 0, so this test also rules out
            // dividing by a zero hip.
            if (userData.getRealWaist() != 0 && userData.getRealHip() != 0) {
                llResult.setVisibility(View.VISIBLE);

                float whc = userData.getRealWaist() / userData.getRealHip();

                String whr_message_0 = "", whr_message_1 = "", whr_message_2 = "";
                switch (userData.getSex()) {
                    case MEN:
                        result = checkResultMEN(whc);

                        whr_message_0 = String.format(getString(R.string.whr_result_0), 0.94f);
                        whr_message_1 = String.format(getString(R.string.whr_result_1), 0.94f, 0.97f);
                        whr_message_2 = String.format(getString(R.string.whr_result_2), 0.97f);
                        break;
                    case WOMAN:
                        result = checkResultWOMAN(whc);

                        whr_message_0 = String.format(getString(R.string.whr_result_0), 0.79f);
                        whr_message_1 = String.format(getString(R.string.whr_result_1), 0.79f, 0.82f);
                        whr_message_2 = String.format(getString(R.string.whr_result_2), 0.82f);
                        break;
                }

                tvWHR_message_0.setText(whr_message_0);
                tvWHR_message_1.setText(whr_message_1);
                tvWHR_message_2.setText(whr_message_2);

                // The grade picks the circle drawable behind the ratio, the message colour and the
                // wording; the grading methods only ever return 0, 1 or 2.
                switch (result) {
                    case 0:
                        resId = R.drawable.oval_back_n;
                        color = getResources().getColor(R.color.main_color);
                        resultStr = getString(R.string.whr_result_message_0);
                        break;
                    case 1:
                        resId = R.drawable.oval_back_e;
                        color = getResources().getColor(R.color.error);
                        resultStr = getString(R.string.whr_result_message_1);
                        break;
                    case 2:
                        resId = R.drawable.oval_back_d;
                        color = getResources().getColor(R.color.danger);
                        resultStr = getString(R.string.whr_result_message_2);
                        break;
                }

                // The ratio is rounded to two places for display, so 0.8 shows as 0.80.
                whcStr = String.format("%.2f", whc);
                resultMsg = String.format(getString(R.string.result_message), resultStr);

                tvResult.setBackgroundResource(resId);
                tvResultMsg.setTextColor(color);
            }

            // Without both measures these keep their defaults, the ok string and " - ". Any
            // exception thrown along the way ends the update without touching the remaining views.
            tvResult.setText(whcStr);
            tvResultMsg.setText(resultMsg);
        } catch (Exception e) {
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_2);
    }
}
