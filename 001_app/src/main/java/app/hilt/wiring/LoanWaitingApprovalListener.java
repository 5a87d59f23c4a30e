package app.hilt.wiring;

import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teltatix.app.stilib.ui.activity.transaction.approval.LoanWaitingApprovalActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.abt.AbtException;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;

import routing.AppRouteHelper;

/**
 * One instance serves several callback interfaces. Each method casts target to its own type, so
 * target must match the callback it is registered for.
 */
public final class LoanWaitingApprovalListener implements BottomNavigationView.b_2, SwipeRefreshLayout.f_2, yp.c_2 {
    public final Object target;

    public LoanWaitingApprovalListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void a() {
        // Throws ClassCastException unless target is a LoanWaitingApprovalActivity.
        LoanWaitingApprovalActivity this$0 = (LoanWaitingApprovalActivity) this.target;
        int i = LoanWaitingApprovalActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppRouteHelper helper = this$0.helper;
        if (helper != null) {
            Intent homeIntent = helper.createHomeIntent(this$0);
            this$0.startActivity(homeIntent);
            return;
        }
        // Reached when the lateinit helper was never set: this throws instead of navigating home.
        Intrinsics.throwUninitializedPropertyAccessException("appRoute");
        throw null;
    }

    // On success, clears the cached value and its file, then passes the new entries on.
    @Override
    public final Object then(yp.j_2 _it) {
        boolean z;
        lu.f_2 config = (lu.f_2) this.target;
        config.getClass();
        // A failed task returns false and leaves the cache and the file untouched.
        if (_it.n()) {
            mu.d_2 cache = config.d;
            synchronized (cache) {
                cache.c = yp.m_2.e(null);
            }
            mu.l_2 fileStore = cache.b;
            synchronized (fileStore) {
                fileStore.a.deleteFile(fileStore.b);
            }
            if (_it.j() != null) {
                JSONArray jSONArray = ((mu.e_2) _it.j()).d;
                // When config.b is null the new entries are not passed on, though the cache and
                // file stay cleared.
                if (config.b != null) {
                    try {
                        ArrayList list = lu.f_2.g(jSONArray);
                        // A parse or ABT error skips this hand-off, but the method still returns
                        // true.
                        config.b.b(list);
                    } catch (JSONException | AbtException unused) {
                    }
                }
            }
            z = true;
            return Boolean.valueOf(z);
        }
        z = false;
        return Boolean.valueOf(z);
    }
}
