/*
 * Turns the business data form into a JSON request and submits it through the fragment's view
 * model. Fields are walked in order. Each non-header field with a name and a selected value is
 * written into the current module object, converted by its data type. Each header with a module
 * name starts a new module object. The body is sent as application/json together with the
 * reference id and the form type "businessData".
 */
package business;

import android.view.View;

import app.format.CurrencyFormatter;

import com.teltatix.app.stilib.data.model.response.KycFormResult;
import com.teltatix.app.stilib.data.model.response.Properties;
import com.teltatix.app.stilib.ui.fragment.kyc.tier.business.KycTierBusinessDataFragment;
import com.google.gson.JsonObject;

import app.ui.util2.IndonesianDates;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the business data form as JSON grouped by header module and submits it.
 */
public final class SubmitLoanClickListener implements View.OnClickListener {
    public final KycTierBusinessDataFragment fragment;
    public final String loanApplicationId;
    public final String referenceId;

    public SubmitLoanClickListener(KycTierBusinessDataFragment fragment, String loanApplicationId, String referenceId) {
        this.fragment = fragment;
        this.loanApplicationId = loanApplicationId;
        this.referenceId = referenceId;
    }

    @Override
    public void onClick(View view) {
        KycTierBusinessDataFragment fragment = this.fragment;
        String loanApplicationId = this.loanApplicationId;
        String referenceId = this.referenceId;

        // The click is tracked before the request is built.
        fragment.getEventTracker().trackAction("click_submit_loan_application", "pembiayaan_screen_step_two");
        JsonObject request = new JsonObject();
        request.addProperty("loanApplicationId", loanApplicationId);
        // Fields go into the object of the most recent header; that object is
        // attached to the request unless the header is the business documents module.
        JsonObject module = new JsonObject();

        for (KycFormResult field : fragment.formResults) {
            Properties properties = field.getProperties();
            // Headers, unnamed fields and fields without a selected value are skipped. A repeated
            // name within one module overwrites the earlier value.
            if (!Intrinsics.areEqual(properties != null ? properties.getDataType() : null, "HEADER")
                    && field.getName() != null && field.getSelectedValue() != null) {
                Properties fieldProperties = field.getProperties();
                String dataType = fieldProperties != null ? fieldProperties.getDataType() : null;
                if (dataType != null) {
                    switch (dataType) {
                        case "LAT_LONG":
                            // Latitude, longitude and the selected value are joined with
                            // semicolons. For example, -6.2, 106.8 and "X" give "-6.2;106.8;X".
                            module.addProperty(String.valueOf(field.getName()),
                                    field.getLat() + ";" + field.getLong() + ";" + field.getSelectedValue());
                            break;
                        case "NUMERIC_CURRENCY": {
                            String key = String.valueOf(field.getName());
                            String amount = CurrencyFormatter.INSTANCE.sanitize(field.getSelectedValue());
                            // An amount that sanitizes to empty text is sent as "0" rather than as
                            // an empty string.
                            if (Intrinsics.areEqual(amount, "")) {
                                amount = "0";
                            }

                            module.addProperty(key, amount);
                            break;
                        }
                        case "DATE": {
                            String key = String.valueOf(field.getName());
                            String selectedValue = field.getSelectedValue();
                            if (selectedValue == null) {
                                selectedValue = "";
                            }

                            module.addProperty(key, IndonesianDates.DateFormatter.INSTANCE.toIsoDate(selectedValue));
                            break;
                        }
                        default:
                            module.addProperty(String.valueOf(field.getName()), field.getSelectedValue());
                            break;
                    }
                } else {
                    module.addProperty(String.valueOf(field.getName()), field.getSelectedValue());
                }
            }

            Properties headerProperties = field.getProperties();
            String type = headerProperties != null ? headerProperties.getDataType() : null;
            // A header without a module name does not start a new object, so the fields after it
            // keep going into the previous module.
            if (Intrinsics.areEqual(type, "HEADER") && field.getModuleName() != null) {
                module = new JsonObject();
                if (!Intrinsics.areEqual(field.getModuleName(), "dokumenUsaha")) {
                    // The object is attached while still empty. Gson holds it by reference, so
                    // fields added later still appear in the request. A second header with the
                    // same module name replaces the earlier object.
                    request.add(String.valueOf(field.getModuleName()), module);
                }
            }
        }

        RequestBody body = RequestBody.Companion.create(request.toString(), MediaType.Companion.parse("application/json"));
        // A null referenceId becomes the text "null" through String.valueOf.
        fragment.getViewModel().submitForm(body, String.valueOf(referenceId), "businessData");
    }
}
