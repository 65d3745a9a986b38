/*
 * Binds the roj fragment layout: a RelativeLayout root holding an inner LinearLayout, a button and
 * twelve text views, each exposed as a final field. The inflate overloads build the tree and hand
 * it to bind, which looks up all fourteen children in a fixed sequence. A binding is returned only
 * when every child is found. The first absent id ends the search and becomes the exception
 * message, so a layout missing several views reports only one per attempt.
 */
package velnorio.mzory.daminbangaduhok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velnorio.mzory.daminbangaduhok.R;

public final class RojFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout Linearspeda;

  @NonNull
  public final Button RojButton;

  @NonNull
  public final TextView asha;

  @NonNull
  public final TextView evar;

  @NonNull
  public final TextView maxrab;

  @NonNull
  public final TextView nivro;

  @NonNull
  public final TextView rojhalat;

  @NonNull
  public final TextView speda;

  @NonNull
  public final TextView tasha;

  @NonNull
  public final TextView tevar;

  @NonNull
  public final TextView tmaxrab;

  @NonNull
  public final TextView tnivro;

  @NonNull
  public final TextView trojhalat;

  @NonNull
  public final TextView tspeda;

  private RojFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout Linearspeda, @NonNull Button RojButton, @NonNull TextView asha,
      @NonNull TextView evar, @NonNull TextView maxrab, @NonNull TextView nivro,
      @NonNull TextView rojhalat, @NonNull TextView speda, @NonNull TextView tasha,
      @NonNull TextView tevar, @NonNull TextView tmaxrab, @NonNull TextView tnivro,
      @NonNull TextView trojhalat, @NonNull TextView tspeda) {
    this.rootView = rootView;
    this.Linearspeda = Linearspeda;
    this.RojButton = RojButton;
    this.asha = asha;
    this.evar = evar;
    this.maxrab = maxrab;
    this.nivro = nivro;
    this.rojhalat = rojhalat;
    this.speda = speda;
    this.tasha = tasha;
    this.tevar = tevar;
    this.tmaxrab = tmaxrab;
    this.tnivro = tnivro;
    this.trojhalat = trojhalat;
    this.tspeda = tspeda;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RojFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RojFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the RelativeLayout root, not parent, so bind receives the view it
    // casts.
    View root = inflater.inflate(R.layout.roj_fragment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RojFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups start with Linearspeda and end with tspeda; a missing RojButton stops here, and
      // none of the twelve text views are searched.
      id = R.id.Linearspeda;
      // findChildViewById is generic, so a view under this id that is not a LinearLayout throws
      // ClassCastException on assignment instead of returning null.
      LinearLayout Linearspeda = ViewBindings.findChildViewById(rootView, id);
      if (Linearspeda == null) {
        break missingId;
      }

      id = R.id.RojButton;
      Button RojButton = ViewBindings.findChildViewById(rootView, id);
      if (RojButton == null) {
        break missingId;
      }

      id = R.id.asha;
      TextView asha = ViewBindings.findChildViewById(rootView, id);
      if (asha == null) {
        break missingId;
      }

      id = R.id.evar;
      TextView evar = ViewBindings.findChildViewById(rootView, id);
      if (evar == null) {
        break missingId;
      }

      id = R.id.maxrab;
      TextView maxrab = ViewBindings.findChildViewById(rootView, id);
      if (maxrab == null) {
        break missingId;
      }

      id = R.id.nivro;
      TextView nivro = ViewBindings.findChildViewById(rootView, id);
      if (nivro == null) {
        break missingId;
      }

      id = R.id.rojhalat;
      TextView rojhalat = ViewBindings.findChildViewById(rootView, id);
      if (rojhalat == null) {
        break missingId;
      }

      id = R.id.speda;
      TextView speda = ViewBindings.findChildViewById(rootView, id);
      if (speda == null) {
        break missingId;
      }

      id = R.id.tasha;
      TextView tasha = ViewBindings.findChildViewById(rootView, id);
      if (tasha == null) {
        break missingId;
      }

      id = R.id.tevar;
      TextView tevar = ViewBindings.findChildViewById(rootView, id);
      if (tevar == null) {
        break missingId;
      }

      id = R.id.tmaxrab;
      TextView tmaxrab = ViewBindings.findChildViewById(rootView, id);
      if (tmaxrab == null) {
        break missingId;
      }

      id = R.id.tnivro;
      TextView tnivro = ViewBindings.findChildViewById(rootView, id);
      if (tnivro == null) {
        break missingId;
      }

      id = R.id.trojhalat;
      TextView trojhalat = ViewBindings.findChildViewById(rootView, id);
      if (trojhalat == null) {
        break missingId;
      }

      id = R.id.tspeda;
      TextView tspeda = ViewBindings.findChildViewById(rootView, id);
      if (tspeda == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; rootView must be a RelativeLayout for
      // this cast.
      return new RojFragmentBinding((RelativeLayout) rootView, Linearspeda, RojButton, asha, evar,
          maxrab, nivro, rojhalat, speda, tasha, tevar, tmaxrab, tnivro, trojhalat, tspeda);
    }
    // id is the lookup that failed, so if both asha and tspeda were missing, only asha appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
