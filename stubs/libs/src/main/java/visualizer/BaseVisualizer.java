// Stand-in for the audio visualizer library's base view (not served by any registry this project
// reaches): captures the waveform of an audio session with android.media.audiofx.Visualizer and
// hands each capture to drawBars.
package visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseVisualizer extends View {
    private Visualizer visualizer;
    private byte[] bytes;

    public BaseVisualizer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The capture of the session last set, or null; the caller releases it. */
    public Visualizer getVisualizer() {
        return visualizer;
    }

    public void setAudioSessionId(int audioSessionId) {
        if (visualizer != null) {
            visualizer.release();
        }
        bytes = null;
        visualizer = new Visualizer(audioSessionId);
        visualizer.setEnabled(false);
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
                bytes = waveform;
                postInvalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    /** Draws one waveform capture (unsigned 8-bit samples). */
    protected abstract void drawBars(byte[] data, Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bytes != null) {
            drawBars(bytes, canvas);
        }
    }
}
