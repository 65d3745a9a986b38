/*
 * Binds the setting message layout, a LinearLayout with two buttons and a sound spinner, into
 * typed fields. inflate builds the tree and calls bind, which finds setting_gohrin, setting_helan
 * and setting_sound_spinner in that order. It throws naming the first of these that is missing.
 */
package velnorio.mzory.daminbangaduhok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velnorio.mzory.daminbangaduhok.R;

public final class SettingMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button settingGohrin;

  @NonNull
  public final Button settingHelan;

  @NonNull
  public final Spinner settingSoundSpinner;

  private SettingMessageBinding(@NonNull LinearLayout rootView, @NonNull Button settingGohrin,
      @NonNull Button settingHelan, @NonNull Spinner settingSoundSpinner) {
    this.rootView = rootView;
    this.settingGohrin = settingGohrin;
    this.settingHelan = settingHelan;
    this.settingSoundSpinner = settingSoundSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the LinearLayout root that bind casts; parent only provides
    // its layout params.
    View root = inflater.inflate(R.layout.setting_message, parent, false);
    // A true attachToParent requires parent to be non-null, as the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.setting_gohrin;
      Button settingGohrin = ViewBindings.findChildViewById(rootView, id);
      if (settingGohrin == null) {
        break missingId;
      }

      id = R.id.setting_helan;
      Button settingHelan = ViewBindings.findChildViewById(rootView, id);
      if (settingHelan == null) {
        break missingId;
      }

      id = R.id.setting_sound_spinner;
      // The lookup is typed as Spinner, so a view with this id of another type throws
      // ClassCastException on assignment rather than breaking out.
      Spinner settingSoundSpinner = ViewBindings.findChildViewById(rootView, id);
      if (settingSoundSpinner == null) {
        break missingId;
      }

      // The cast needs the bound view to be the layout's LinearLayout root; other types throw
      // ClassCastException.
      return new SettingMessageBinding((LinearLayout) rootView, settingGohrin, settingHelan,
          settingSoundSpinner);
    }
    // Only reached by a break, so id is the first null lookup; a missing setting_helan is named
    // even if the spinner is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
