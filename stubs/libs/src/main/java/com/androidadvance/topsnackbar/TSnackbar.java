// Stand-in for TopSnackbar (not served by any registry this project reaches): the same calls,
// handed on to Material's Snackbar.
package com.androidadvance.topsnackbar;

import android.view.View;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public final class TSnackbar {
    public static final int LENGTH_INDEFINITE = Snackbar.LENGTH_INDEFINITE;
    public static final int LENGTH_SHORT = Snackbar.LENGTH_SHORT;
    public static final int LENGTH_LONG = Snackbar.LENGTH_LONG;

    private final Snackbar snackbar;

    private TSnackbar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        return new TSnackbar(Snackbar.make(view, text, duration));
    }

    public TSnackbar setAction(CharSequence text, View.OnClickListener listener) {
        snackbar.setAction(text, listener);
        return this;
    }

    public TSnackbar setCallback(final Callback callback) {
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onShown(Snackbar shown) {
                callback.onShown(TSnackbar.this);
            }

            @Override
            public void onDismissed(Snackbar dismissed, int event) {
                callback.onDismissed(TSnackbar.this, event);
            }
        });
        return this;
    }

    public View getView() {
        return snackbar.getView();
    }

    public void show() {
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }

    public abstract static class Callback {
        public void onShown(TSnackbar snackbar) {
        }

        public void onDismissed(TSnackbar snackbar, int event) {
        }
    }
}
