/*
 * Submits the change-number form. It gathers the identity fields from the security-question
 * activity into a map keyed by field paths. It pairs that map with the new number in a
 * ChangeNumberRequest and passes it to the presenter's repository with a ChangeNumberCallback. The
 * returned subscription is added to the presenter's disposables, where its other subscriptions are
 * held.
 */
package app.changenumber;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltatix.app.R;
import com.teltatix.app.auth.changenumber.securityquestion.SecurityQuestionActivity;
import com.teltatix.app.network.model.request.ChangeNumberRequest;

import app.textwatch.EditTextExtKt;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;

public final class SubmitClickListener implements View.OnClickListener {

    public final SecurityQuestionActivity activity;

    public SubmitClickListener(SecurityQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SecurityQuestionActivity activity = this.activity;
        // Keys use dotted paths such as personalData.idNumber, while the old number sits at the
        // top level as phoneNumber.
        HashMap<String, String> map = new HashMap<>();
        AppCompatEditText idNumberEt = (AppCompatEditText)activity.findCachedViewById(R.id.idNumberEt);
        String id = EditTextExtKt.textOf(idNumberEt);
        map.put("personalData.idNumber", id);
        AppCompatEditText motherNameEt = (AppCompatEditText)activity.findCachedViewById(R.id.motherNameEt);
        String motherName = EditTextExtKt.textOf(motherNameEt);
        map.put("personalData.motherName", motherName);
        AppCompatEditText previousPhoneNumberEt = (AppCompatEditText)activity.findCachedViewById(R.id.previousPhoneNumberEt);
        String oldNumber = EditTextExtKt.textOf(previousPhoneNumberEt);
        map.put("phoneNumber", oldNumber);
        // dateOfBirth holds the yyyy-MM-dd date from BirthDateListener. If no date was picked,
        // String.valueOf yields "null".
        map.put("personalData.dateOfBirth", String.valueOf(activity.dateOfBirth));
        ChangeNumberPresenter presenter = activity.getPresenter();
        // Without a presenter nothing is sent, but the loading state below is still cleared.
        if (presenter != null) {
            AppCompatEditText inputNewNumber = (AppCompatEditText)activity.findCachedViewById(R.id.inputNewNumber);
            String newNumber = EditTextExtKt.textOf(inputNewNumber);
            presenter.getView().showLoading();
            ChangeNumberRequest request = new ChangeNumberRequest(newNumber, map);
            Disposable disposable = presenter.getRepository().changePhoneNumber(request, new ChangeNumberCallback(presenter, request));
            presenter.getDisposables().add(disposable);
        }

        // Runs on every click right after the request is handed off, whether or not a presenter
        // existed.
        activity.setLoading(false);
    }
}
