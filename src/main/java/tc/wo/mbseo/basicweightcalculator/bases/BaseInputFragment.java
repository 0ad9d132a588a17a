/*
 * Shared input handling for the calculator pages. Subclasses assign the age, height, weight, sex
 * and unit widgets in onCreateView, and onActivityCreated wires each non-null one to
 * UserModel.getInstance().getUserData(). Each text edit writes its cleaned text into that model
 * and calls checkResult(), which subclasses override to redraw their result. The two checkboxes
 * flip an enum in the model and call update(), which copies the whole model back into the widgets
 * and ends with checkResult().
 */
package tc.wo.mbseo.basicweightcalculator.bases;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import tc.wo.mbseo.basicweightcalculator.R;
import tc.wo.mbseo.basicweightcalculator.models.UserData;
import tc.wo.mbseo.basicweightcalculator.models.UserModel;
import tc.wo.mbseo.connie.tween.MTweenManager;

public abstract class BaseInputFragment extends Fragment implements IFragment {

    protected MTweenManager tweenManager;
    protected TextView tvResult;

    /**
     * These stay null unless a subclass assigns them before onActivityCreated, and a listener is
     * attached only to a widget that is non-null.
     */
    protected EditText etAge = null;
    protected EditText etHeight_a = null;
    protected EditText etHeight_b = null;
    protected EditText etWeight = null;
    protected CheckBox cbSex = null;
    protected CheckBox cbSize = null;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A new tween manager is created for the host activity and run on every onActivityCreated.
        tweenManager = new MTweenManager(getActivity());
        tweenManager.run();

        if(etAge != null) {
            etAge.addTextChangedListener(new TextWatcherUpdate() {
                @Override
                public void afterTextChanged(Editable s) {
                    // makeString turns a lone "." into an empty string before it is stored.
                    getUserData().setAge(makeString(s));
                    checkResult();
                }
            });
        }

        if(tvResult != null) {
            tvResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startAnimation();
                }
            });
        }

        if(etHeight_a != null) {
            etHeight_a.addTextChangedListener(new TextWatcherUpdate() {
                @Override
                public void afterTextChanged(Editable s) {
                    // The model field that the first height box feeds depends on the unit. In CM
                    // it is the whole height. In IN it is the first part and etHeight_b holds the
                    // second, matching the ft and in hints set in update().
                    UserData userData = getUserData();
                    switch (userData.getSize()) {
                        case CM:
                            userData.setHeight(makeString(s));
                            break;
                        case IN:
                            userData.setHeight_a(makeString(s));
                            break;
                    }

                    checkResult();
                }
            });
        }

        if(etHeight_b != null) {
            etHeight_b.addTextChangedListener(new TextWatcherUpdate() {
                @Override
                public void afterTextChanged(Editable s) {
                    getUserData().setHeight_b(makeString(s));

                    checkResult();
                }
            });
        }

        if(etWeight != null) {
            etWeight.addTextChangedListener(new TextWatcherUpdate() {
                @Override
                public void afterTextChanged(Editable s) {
                    UserModel.getInstance().getUserData().setWeight(makeString(s));
                    checkResult();
                }
            });
        }

        if(cbSex != null) {
            cbSex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox state is not read. Each click flips the enum in the model, and
                    // update() then sets the check state from it, with WOMAN shown as checked.
                    switch (UserModel.getInstance().getUserData().getSex()) {
                        case MEN:
                            UserModel.getInstance().getUserData().setSex(UserData.TYPE_SEX.WOMAN);
                            break;
                        case WOMAN:
                            UserModel.getInstance().getUserData().setSex(UserData.TYPE_SEX.MEN);
                            break;
                    }

                    update();
                }
            });
        }

        if(cbSize != null) {
            cbSize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click switches the model between CM and IN, and update() then swaps the
                    // height boxes and hints to match.
                    switch (UserModel.getInstance().getUserData().getSize()) {
                        case CM:
                            UserModel.getInstance().getUserData().setSize(UserData.TYPE_SIZE.IN);
                            break;
                        case IN:
                            UserModel.getInstance().getUserData().setSize(UserData.TYPE_SIZE.CM);
                            break;
                    }

                    update();
                }
            });
        }

        // This runs after every listener is attached, so the setText calls inside update() also
        // fire the watchers above. They write the same values back into the model and call
        // checkResult().
        update();
    }

    /**
     * Called when tvResult is clicked. It is empty here so that subclasses can override it.
     */
    protected void startAnimation() {

    }

    /**
     * Only a text that is exactly "." is blanked. For example, "." gives "", while "1.5" and ""
     * are returned as typed.
     */
    protected String makeString(Editable s) {
        String data = "";
        if(".".equals(s.toString()) == false) {
            data = s.toString();
        }

        return data;
    }

    /**
     * Leaves only afterTextChanged abstract, so the watchers above implement just that callback.
     */
    public abstract class TextWatcherUpdate implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
    }

    public UserData getUserData() {
        return UserModel.getInstance().getUserData();
    }

    @Override
    public void update() {
        final UserData userData = getUserData();

        if(cbSex != null) {
            switch (userData.getSex()) {
                case MEN:
                    cbSex.setChecked(false);
                    break;
                case WOMAN:
                    cbSex.setChecked(true);
                    break;
            }
        }

        // The height layout is reworked only when the unit checkbox and both height boxes exist.
        // CM hides the second box and shows the single height with cm and kg hints. IN shows both
        // boxes with ft and in hints, and lb for weight.
        if(cbSize != null && etHeight_a != null && etHeight_b != null) {
            switch (userData.getSize()) {
                case CM:
                    cbSize.setChecked(false);
                    etHeight_b.setVisibility(View.GONE);
                    etHeight_a.setText(userData.getHeight());
                    etHeight_a.setHint(getString(R.string.cm));
                    etWeight.setHint(getString(R.string.kg));
                    break;
                case IN:
                    cbSize.setChecked(true);
                    etHeight_b.setVisibility(View.VISIBLE);
                    etHeight_a.setText(userData.getHeight_a());
                    etHeight_b.setText(userData.getHeight_b());
                    etHeight_a.setHint(getString(R.string.ft));
                    etHeight_b.setHint(getString(R.string.in));
                    etWeight.setHint(getString(R.string.lb));
                    break;
            }
        }

        if(etAge != null) {
            etAge.setText(userData.getAge());
        }

        if(etWeight != null) {
            etWeight.setText(userData.getWeight());
        }

        // Runs last so the result reflects the model even when no setText changed anything.
        checkResult();
    }

    /**
     * Hook for subclasses to recompute and show their result from getUserData(). It is empty here.
     */
    protected void checkResult() {

    }
}
