/*
 * Collects the views of the activity_recording screen into typed final fields. inflate creates the
 * tree unattached, optionally adds it to a parent, then calls bind. bind looks up 28 child ids one
 * after another and stops at the first that is absent. Twelve of those views are kept with the
 * root; the rest, such as the progress-indicator labels and the barrier, only have to exist. The
 * included layout_top_blue is also passed to MerchantProfileTopBlueBinding.bind in the middle of
 * that sequence, so its own checks run before the later lookups.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltatix.app.R;
import com.teltatix.app.stilib.custom.view.visualizer.MixedBarVisualizer;
import com.visualizer.amplitude.AudioRecordView;

/**
 * A view binding for activity_recording.xml.
 */
public final class ActivityRecordingBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type only after every lookup succeeds, so a root of
   * another type fails with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that is itself a View subclass. That is why the same id
   * lookup finds it, even though it groups referenced views rather than drawing content.
   */
  @NonNull
  public final Group audioActionGroup;

  /**
   * findChildViewById is generic, so the cast happens at the assignment. A view of a different
   * class under this id fails there with ClassCastException instead of returning null.
   */
  @NonNull
  public final AudioRecordView audioRecordView;

  @NonNull
  public final MixedBarVisualizer audioVisualizer;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final AppCompatTextView exampleIAmMrTextView;

  @NonNull
  public final AppCompatButton nextButton;

  /**
   * The play, record and stop check boxes are kept. Their playTextView and stopTextView labels are
   * required by bind but not stored.
   */
  @NonNull
  public final AppCompatCheckBox playCompatCheckBox;

  @NonNull
  public final AppCompatCheckBox recordCompatCheckBox;

  @NonNull
  public final AppCompatTextView recordingTimeTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatCheckBox stopCompatCheckBox;

  @NonNull
  public final AppCompatTextView yourNameMessageTextView;

  /**
   * Takes each kept view already resolved. Calling it directly skips bind's presence checks, so
   * every argument is assumed non-null as annotated.
   */
  public ActivityRecordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group audioActionGroup, @NonNull AudioRecordView audioRecordView,
      @NonNull MixedBarVisualizer audioVisualizer, @NonNull AppCompatButton backButton,
      @NonNull AppCompatTextView exampleIAmMrTextView, @NonNull AppCompatButton nextButton,
      @NonNull AppCompatCheckBox playCompatCheckBox, @NonNull AppCompatCheckBox recordCompatCheckBox,
      @NonNull AppCompatTextView recordingTimeTextView, @NonNull ScrollView scrollView,
      @NonNull AppCompatCheckBox stopCompatCheckBox,
      @NonNull AppCompatTextView yourNameMessageTextView) {
    this.rootView = rootView;
    this.audioActionGroup = audioActionGroup;
    this.audioRecordView = audioRecordView;
    this.audioVisualizer = audioVisualizer;
    this.backButton = backButton;
    this.exampleIAmMrTextView = exampleIAmMrTextView;
    this.nextButton = nextButton;
    this.playCompatCheckBox = playCompatCheckBox;
    this.recordCompatCheckBox = recordCompatCheckBox;
    this.recordingTimeTextView = recordingTimeTextView;
    this.scrollView = scrollView;
    this.stopCompatCheckBox = stopCompatCheckBox;
    this.yourNameMessageTextView = yourNameMessageTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent for layout params only; attachment happens just below. parent
    // must be non-null when attachToParent is true, since addView is called on it unchecked.
    View root = inflater.inflate(R.layout.activity_recording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordingBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the error path with id still holding the id just
    // searched. For example, if audioVisualizer is missing, audioActionGroup and audioRecordView
    // are found, id stays at R.id.audioVisualizer, and no later id is examined.
    missingId: {
      id = R.id.audioActionGroup;
      Group audioActionGroup = ViewBindings.findChildViewById(rootView, id);
      if (audioActionGroup == null) {
        break missingId;
      }

      id = R.id.audioRecordView;
      AudioRecordView audioRecordView = ViewBindings.findChildViewById(rootView, id);
      if (audioRecordView == null) {
        break missingId;
      }

      id = R.id.audioVisualizer;
      MixedBarVisualizer audioVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (audioVisualizer == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The background image, supplier text, progress-step container and constraintLayout5 are
      // checked only for presence. Their locals are never used after the null test.
      id = R.id.backgroundAudioImageView;
      AppCompatImageView backgroundAudioImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundAudioImageView == null) {
        break missingId;
      }

      id = R.id.chooseSupplierTextView;
      TextView chooseSupplierTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseSupplierTextView == null) {
        break missingId;
      }

      id = R.id.cl_progress_steps;
      LinearLayout clProgressSteps = ViewBindings.findChildViewById(rootView, id);
      if (clProgressSteps == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.exampleIAmMrTextView;
      AppCompatTextView exampleIAmMrTextView = ViewBindings.findChildViewById(rootView, id);
      if (exampleIAmMrTextView == null) {
        break missingId;
      }

      id = R.id.helloMessageTextView;
      AppCompatTextView helloMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (helloMessageTextView == null) {
        break missingId;
      }

      // layout_top_blue is fetched as a plain View because only its presence and its inner views
      // matter here, not its class.
      id = R.id.layout_top_blue;
      View layoutTopBlue = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBlue == null) {
        break missingId;
      }
      // Binds the included layout only to check its required views
      MerchantProfileTopBlueBinding.bind(layoutTopBlue);

      // An exception thrown by the included layout's bind just above is not caught here. In that
      // case the lookups from nextButton onward never run and this method's missing-id message is
      // not produced.
      id = R.id.nextButton;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.playCompatCheckBox;
      AppCompatCheckBox playCompatCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (playCompatCheckBox == null) {
        break missingId;
      }

      id = R.id.playTextView;
      AppCompatTextView playTextView = ViewBindings.findChildViewById(rootView, id);
      if (playTextView == null) {
        break missingId;
      }

      id = R.id.pleaseRecordTextView;
      AppCompatTextView pleaseRecordTextView = ViewBindings.findChildViewById(rootView, id);
      if (pleaseRecordTextView == null) {
        break missingId;
      }

      id = R.id.recordCompatCheckBox;
      AppCompatCheckBox recordCompatCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (recordCompatCheckBox == null) {
        break missingId;
      }

      id = R.id.recordingTimeTextView;
      AppCompatTextView recordingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (recordingTimeTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stopCompatCheckBox;
      AppCompatCheckBox stopCompatCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (stopCompatCheckBox == null) {
        break missingId;
      }

      id = R.id.stopTextView;
      AppCompatTextView stopTextView = ViewBindings.findChildViewById(rootView, id);
      if (stopTextView == null) {
        break missingId;
      }

      // The five progress-indicator labels are checked in alphabetical order of their ids: fifth,
      // first, four, second, then third after tv_select_sales_type. If several are missing, the
      // error names tv_fifth_progress_indicator first, not the first step numerically.
      id = R.id.tv_fifth_progress_indicator;
      AppCompatTextView tvFifthProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvFifthProgressIndicator == null) {
        break missingId;
      }

      id = R.id.tv_first_progress_indicator;
      AppCompatTextView tvFirstProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstProgressIndicator == null) {
        break missingId;
      }

      id = R.id.tv_four_progress_indicator;
      AppCompatTextView tvFourProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvFourProgressIndicator == null) {
        break missingId;
      }

      id = R.id.tv_second_progress_indicator;
      AppCompatTextView tvSecondProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondProgressIndicator == null) {
        break missingId;
      }

      id = R.id.tv_select_sales_type;
      TextView tvSelectSalesType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSalesType == null) {
        break missingId;
      }

      id = R.id.tv_third_progress_indicator;
      AppCompatTextView tvThirdProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdProgressIndicator == null) {
        break missingId;
      }

      // visualizerBarrier is another ConstraintLayout helper view. It is required but not stored.
      id = R.id.visualizerBarrier;
      Barrier visualizerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (visualizerBarrier == null) {
        break missingId;
      }

      id = R.id.yourNameMessageTextView;
      AppCompatTextView yourNameMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (yourNameMessageTextView == null) {
        break missingId;
      }

      // The cast comes after all 28 lookups. A root of the wrong type therefore fails here only
      // once every required child has been found.
      return new ActivityRecordingBinding((ConstraintLayout) rootView, audioActionGroup,
          audioRecordView, audioVisualizer, backButton, exampleIAmMrTextView, nextButton,
          playCompatCheckBox, recordCompatCheckBox, recordingTimeTextView, scrollView,
          stopCompatCheckBox, yourNameMessageTextView);
    }
    // The error path, reached only through a break. The message uses the resource name of
    // whichever id failed first in the sequence above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
