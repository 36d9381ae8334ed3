/*
 * Drives the CURP check as a loop of three fragments hosted by this activity. It starts by
 * validating with no CURP given. A valid result is published at once, while a rejected one opens
 * the data form, whose input goes to generation, and a generated CURP is then validated again. The
 * flow ends when a CURP validates or generation fails. Either way, the result goes out on the
 * SDK's CURP validation bus and the activity finishes.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.ui.BaseFragment;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.CurpValidationResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.BaseFragmentActivity;

import java.util.Map;

/**
 * The CURP validation: validates the CURP the server read from the ID; when it is rejected, the user
 * enters their data, a CURP is generated from it and validated in turn.
 */
public class CurpValidationActivity extends BaseFragmentActivity implements
        ValidatingCurpFragment.ValidatingCurpFragmentInterface,
        GenerateCurpFragment.GenerateCurpFragmentInterface,
        GeneratingCurpFragment.GeneratingCurpFragmentInterface {

    @Override
    public BaseFragment<?> getFirstFragment() {
        return ValidatingCurpFragment.newInstance(null, true);
    }

    @Override
    public ScreenName getScreenName() {
        return ScreenName.CURP_VALIDATION_PROGRESS;
    }

    @Override
    public Modules getModule() {
        return Modules.CURP_VALIDATION;
    }

    @Override
    public void validatingCurp_onComplete(String curp, boolean valid, Map<String, Object> locations) {
        if (valid) {
            publish(curp, true, locations);
        } else {
            // A generated CURP that is rejected also lands here, so the user can correct the data
            // and try again.
            switchToFragment(GenerateCurpFragment.newInstance());
        }
    }

    @Override
    public void generateCurp_onContinue(String name, String paternalSurname, String maternalSurname, int gender,
                                        String birthDate, int stateOfBirth) {
        switchToFragment(GeneratingCurpFragment.newInstance(name, paternalSurname, maternalSurname, gender, birthDate,
                stateOfBirth, true));
    }

    @Override
    public void generatingCurp_onComplete(String curp, boolean successful, Map<String, Object> data) {
        if (successful) {
            switchToFragment(ValidatingCurpFragment.newInstance(curp, true));
        } else {
            // Generation failed, so the result is published with valid set to false and the
            // generation's data in place of locations.
            publish(curp, false, data);
        }
    }

    @Override
    public void publishUserCancelled() {
        IncodeWelcome.getInstance().getCurpValidationBus().onNext(new CurpValidationResult(ResultCode.USER_CANCELLED));
    }

    private void publish(String curp, boolean valid, Map<String, Object> data) {
        // The code is SUCCESS even when valid is false, because it marks that the flow completed.
        // A caller must read valid to learn the CURP's status.
        IncodeWelcome.getInstance().getCurpValidationBus()
                .onNext(new CurpValidationResult(ResultCode.SUCCESS, null, curp, valid, data));
        finish();
    }
}
