package app.ui.listeners2;

import android.view.View;

public final class ClickDelegate implements View.OnClickListener {
    public final AppUpdateHelper owner;

    public ClickDelegate(AppUpdateHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        AppUpdateHelper helper = this.owner;
        // Every click restarts the app to install the downloaded update. Repeated taps are not filtered here.
        helper.getUpdateManager().completeUpdate();
    }
}
