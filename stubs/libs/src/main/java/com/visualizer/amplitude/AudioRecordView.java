// Stand-in for the AudioRecordView library (an amplitude bar view; not served by any registry this
// project reaches): draws the amplitudes it is given as bars, the newest on the right.
package com.visualizer.amplitude;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class AudioRecordView extends View {
    /** The largest value MediaRecorder.getMaxAmplitude reports. */
    private static final float MAX_AMPLITUDE = 32767f;

    private final List<Integer> amplitudes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth;
    private final float barGap;

    /** When the last amplitude was shown, in epoch milliseconds; set by the caller. */
    public long lastUpdateTime;

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barWidth = 3 * density;
        barGap = 2 * density;
        paint.setColor(Color.parseColor("#098FDB"));
    }

    /** Adds one bar; bars that no longer fit the width drop off the left. */
    public void update(int amplitude) {
        amplitudes.add(amplitude);
        int fits = Math.max(1, (int) (getWidth() / (barWidth + barGap)));
        while (amplitudes.size() > fits) {
            amplitudes.remove(0);
        }
    }

    /** Clears every bar. */
    public void recreate() {
        amplitudes.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        float x = getWidth() - barWidth;
        for (int i = amplitudes.size() - 1; i >= 0 && x >= 0; i--) {
            float bar = Math.max(barWidth, Math.min(1f, amplitudes.get(i) / MAX_AMPLITUDE) * height);
            float top = (height - bar) / 2;
            canvas.drawRoundRect(x, top, x + barWidth, top + bar, barWidth, barWidth, paint);
            x -= barWidth + barGap;
        }
    }
}
