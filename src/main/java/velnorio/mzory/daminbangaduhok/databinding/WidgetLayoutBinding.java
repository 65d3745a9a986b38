/*
 * Holds typed references to the views of the widget_layout resource: a RelativeLayout root, one
 * LinearLayout and twelve TextViews. Both inflate overloads end in bind. bind looks up each
 * required id under the root in a fixed order, then either builds the holder or throws, naming the
 * first id it could not find. The references are final and set only in the private constructor, so
 * a holder is only obtained through inflate or bind.
 */
package velnorio.mzory.daminbangaduhok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velnorio.mzory.daminbangaduhok.R;

public final class WidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout Linearspeda;

  @NonNull
  public final TextView washa;

  @NonNull
  public final TextView wevar;

  /**
   * Refers to the same object as rootView. bind fills it by casting the root itself, with no id
   * lookup.
   */
  @NonNull
  public final RelativeLayout widget;

  @NonNull
  public final TextView widgetAsha;

  @NonNull
  public final TextView widgetEvar;

  @NonNull
  public final TextView widgetMaxrab;

  @NonNull
  public final TextView widgetNivro;

  @NonNull
  public final TextView widgetRojhalat;

  @NonNull
  public final TextView widgetSpeda;

  @NonNull
  public final TextView wmaxrab;

  @NonNull
  public final TextView wnivro;

  @NonNull
  public final TextView wrojhalat;

  @NonNull
  public final TextView wspeda;

  /**
   * Only stores the references. By the time this runs, bind has already checked that every lookup
   * found a view.
   */
  private WidgetLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout Linearspeda,
      @NonNull TextView washa, @NonNull TextView wevar, @NonNull RelativeLayout widget,
      @NonNull TextView widgetAsha, @NonNull TextView widgetEvar, @NonNull TextView widgetMaxrab,
      @NonNull TextView widgetNivro, @NonNull TextView widgetRojhalat,
      @NonNull TextView widgetSpeda, @NonNull TextView wmaxrab, @NonNull TextView wnivro,
      @NonNull TextView wrojhalat, @NonNull TextView wspeda) {
    this.rootView = rootView;
    this.Linearspeda = Linearspeda;
    this.washa = washa;
    this.wevar = wevar;
    this.widget = widget;
    this.widgetAsha = widgetAsha;
    this.widgetEvar = widgetEvar;
    this.widgetMaxrab = widgetMaxrab;
    this.widgetNivro = widgetNivro;
    this.widgetRojhalat = widgetRojhalat;
    this.widgetSpeda = widgetSpeda;
    this.wmaxrab = wmaxrab;
    this.wnivro = wnivro;
    this.wrojhalat = wrojhalat;
    this.wspeda = wspeda;
  }

  /**
   * Returns the layout's RelativeLayout root, which is also exposed as widget.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind gets the view it expects. The parent is still passed so the inflater can
    // build LayoutParams that suit it; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first required id not found ends all further lookups. Each found view is
   * assigned to a typed local, so a view of another class under a matching id raises
   * ClassCastException instead of returning null.
   */
  @NonNull
  public static WidgetLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds the missing one.
    int id;
    // Each lookup sets id before searching, so at any break id holds exactly the id that failed.
    // For example, if Linearspeda and washa are found but wevar is not, id is R.id.wevar when
    // control leaves the block.
    missingId: {
      id = R.id.Linearspeda;
      LinearLayout Linearspeda = ViewBindings.findChildViewById(rootView, id);
      if (Linearspeda == null) {
        break missingId;
      }

      id = R.id.washa;
      TextView washa = ViewBindings.findChildViewById(rootView, id);
      if (washa == null) {
        break missingId;
      }

      id = R.id.wevar;
      TextView wevar = ViewBindings.findChildViewById(rootView, id);
      if (wevar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the first three
      // lookups have already passed.
      RelativeLayout widget = (RelativeLayout) rootView;

      id = R.id.widget_asha;
      TextView widgetAsha = ViewBindings.findChildViewById(rootView, id);
      if (widgetAsha == null) {
        break missingId;
      }

      id = R.id.widget_evar;
      TextView widgetEvar = ViewBindings.findChildViewById(rootView, id);
      if (widgetEvar == null) {
        break missingId;
      }

      id = R.id.widget_maxrab;
      TextView widgetMaxrab = ViewBindings.findChildViewById(rootView, id);
      if (widgetMaxrab == null) {
        break missingId;
      }

      id = R.id.widget_nivro;
      TextView widgetNivro = ViewBindings.findChildViewById(rootView, id);
      if (widgetNivro == null) {
        break missingId;
      }

      id = R.id.widget_rojhalat;
      TextView widgetRojhalat = ViewBindings.findChildViewById(rootView, id);
      if (widgetRojhalat == null) {
        break missingId;
      }

      id = R.id.widget_speda;
      TextView widgetSpeda = ViewBindings.findChildViewById(rootView, id);
      if (widgetSpeda == null) {
        break missingId;
      }

      id = R.id.wmaxrab;
      TextView wmaxrab = ViewBindings.findChildViewById(rootView, id);
      if (wmaxrab == null) {
        break missingId;
      }

      id = R.id.wnivro;
      TextView wnivro = ViewBindings.findChildViewById(rootView, id);
      if (wnivro == null) {
        break missingId;
      }

      id = R.id.wrojhalat;
      TextView wrojhalat = ViewBindings.findChildViewById(rootView, id);
      if (wrojhalat == null) {
        break missingId;
      }

      id = R.id.wspeda;
      TextView wspeda = ViewBindings.findChildViewById(rootView, id);
      if (wspeda == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups found a view. rootView is cast again for the root
      // field, so widget and rootView end up holding the same object.
      return new WidgetLayoutBinding((RelativeLayout) rootView, Linearspeda, washa, wevar, widget,
          widgetAsha, widgetEvar, widgetMaxrab, widgetNivro, widgetRojhalat, widgetSpeda, wmaxrab,
          wnivro, wrojhalat, wspeda);
    }
    // getResourceName returns the full package:type/entry name of the failing id, so the message
    // ends with, for example, id/wevar.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled holder can escape: either every field is set or this exception is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
