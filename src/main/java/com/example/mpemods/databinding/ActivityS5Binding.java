/*
 * Gives callers typed access to the widgets of the activity_s5 layout, with one final field per
 * required view. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up 23 ids under that root and stops at the first one it cannot find. It then either
 * constructs the holder or throws a NullPointerException carrying that id's resource name. Apart
 * from the button field name and the absence of ivImage, the fields and the steps match the
 * activity_s4 binding.
 */
package com.example.mpemods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.mpemods.R;

/**
 * The public fields mirror the views declared in activity_s5. They are assigned once and are never
 * null on instances created through bind.
 */
public final class ActivityS5Binding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ModsButtonMore;

  @NonNull
  public final CheckBox ModsCheckBox1;

  @NonNull
  public final CheckBox ModsCheckBox2;

  @NonNull
  public final CheckBox ModsCheckBox3;

  @NonNull
  public final CheckBox ModsCheckBox4;

  @NonNull
  public final CheckBox ModsCheckBox5;

  @NonNull
  public final ImageView ModsImageView1;

  @NonNull
  public final ImageView ModsImageView2;

  @NonNull
  public final ImageView ModsImageView3;

  @NonNull
  public final ImageView ModsImageView4;

  @NonNull
  public final ImageView ModsImageView5;

  @NonNull
  public final ImageView ModsImageView6;

  @NonNull
  public final TextView ModsTextView1;

  @NonNull
  public final TextView ModsTextView2;

  @NonNull
  public final TextView ModsTextView3;

  @NonNull
  public final TextView ModsTextView4;

  @NonNull
  public final TextView ModsTextView5;

  @NonNull
  public final ConstraintLayout ccAddBlack;

  @NonNull
  public final ConstraintLayout ccAll;

  @NonNull
  public final ConstraintLayout ccBottomNavigation;

  @NonNull
  public final LinearLayout ccTitle;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, which passes views it has already found non-null; no checks are
   * repeated here.
   */
  private ActivityS5Binding(@NonNull ConstraintLayout rootView, @NonNull Button ModsButtonMore,
      @NonNull CheckBox ModsCheckBox1, @NonNull CheckBox ModsCheckBox2,
      @NonNull CheckBox ModsCheckBox3, @NonNull CheckBox ModsCheckBox4,
      @NonNull CheckBox ModsCheckBox5, @NonNull ImageView ModsImageView1,
      @NonNull ImageView ModsImageView2, @NonNull ImageView ModsImageView3,
      @NonNull ImageView ModsImageView4, @NonNull ImageView ModsImageView5,
      @NonNull ImageView ModsImageView6, @NonNull TextView ModsTextView1,
      @NonNull TextView ModsTextView2, @NonNull TextView ModsTextView3,
      @NonNull TextView ModsTextView4, @NonNull TextView ModsTextView5,
      @NonNull ConstraintLayout ccAddBlack, @NonNull ConstraintLayout ccAll,
      @NonNull ConstraintLayout ccBottomNavigation, @NonNull LinearLayout ccTitle,
      @NonNull ImageView ivMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ModsButtonMore = ModsButtonMore;
    this.ModsCheckBox1 = ModsCheckBox1;
    this.ModsCheckBox2 = ModsCheckBox2;
    this.ModsCheckBox3 = ModsCheckBox3;
    this.ModsCheckBox4 = ModsCheckBox4;
    this.ModsCheckBox5 = ModsCheckBox5;
    this.ModsImageView1 = ModsImageView1;
    this.ModsImageView2 = ModsImageView2;
    this.ModsImageView3 = ModsImageView3;
    this.ModsImageView4 = ModsImageView4;
    this.ModsImageView5 = ModsImageView5;
    this.ModsImageView6 = ModsImageView6;
    this.ModsTextView1 = ModsTextView1;
    this.ModsTextView2 = ModsTextView2;
    this.ModsTextView3 = ModsTextView3;
    this.ModsTextView4 = ModsTextView4;
    this.ModsTextView5 = ModsTextView5;
    this.ccAddBlack = ccAddBlack;
    this.ccAll = ccAll;
    this.ccBottomNavigation = ccBottomNavigation;
    this.ccTitle = ccTitle;
    this.ivMore = ivMore;
    this.tvTitle = tvTitle;
  }

  /**
   * Hands back the stored root itself, not a fresh inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent, so the root is built without a
   * container and stays unattached.
   */
  @NonNull
  public static ActivityS5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityS5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to create suitable LayoutParams; it is told not to attach,
    // because attaching is done by the caller-controlled branch below.
    View root = inflater.inflate(R.layout.activity_s5, parent, false);
    // With attachToParent set, parent must not be null; otherwise the addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are checked after any attachment, so a failed bind leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityS5Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in field order, and the first miss ends the block, so later ids are never
    // searched and only that first missing id is named.
    missingId: {
      // Each lookup assigns to a typed local. If the layout uses this id for a different widget
      // class, a ClassCastException occurs here instead of the missing-view error.
      id = R.id.ModsButtonMore;
      Button ModsButtonMore = rootView.findViewById(id);
      if (ModsButtonMore == null) {
        break missingId;
      }

      id = R.id.ModsCheckBox1;
      CheckBox ModsCheckBox1 = rootView.findViewById(id);
      if (ModsCheckBox1 == null) {
        break missingId;
      }

      id = R.id.ModsCheckBox2;
      CheckBox ModsCheckBox2 = rootView.findViewById(id);
      if (ModsCheckBox2 == null) {
        break missingId;
      }

      id = R.id.ModsCheckBox3;
      CheckBox ModsCheckBox3 = rootView.findViewById(id);
      if (ModsCheckBox3 == null) {
        break missingId;
      }

      id = R.id.ModsCheckBox4;
      CheckBox ModsCheckBox4 = rootView.findViewById(id);
      if (ModsCheckBox4 == null) {
        break missingId;
      }

      id = R.id.ModsCheckBox5;
      CheckBox ModsCheckBox5 = rootView.findViewById(id);
      if (ModsCheckBox5 == null) {
        break missingId;
      }

      id = R.id.ModsImageView1;
      ImageView ModsImageView1 = rootView.findViewById(id);
      if (ModsImageView1 == null) {
        break missingId;
      }

      id = R.id.ModsImageView2;
      ImageView ModsImageView2 = rootView.findViewById(id);
      if (ModsImageView2 == null) {
        break missingId;
      }

      id = R.id.ModsImageView3;
      ImageView ModsImageView3 = rootView.findViewById(id);
      if (ModsImageView3 == null) {
        break missingId;
      }

      id = R.id.ModsImageView4;
      ImageView ModsImageView4 = rootView.findViewById(id);
      if (ModsImageView4 == null) {
        break missingId;
      }

      id = R.id.ModsImageView5;
      ImageView ModsImageView5 = rootView.findViewById(id);
      if (ModsImageView5 == null) {
        break missingId;
      }

      id = R.id.ModsImageView6;
      ImageView ModsImageView6 = rootView.findViewById(id);
      if (ModsImageView6 == null) {
        break missingId;
      }

      id = R.id.ModsTextView1;
      TextView ModsTextView1 = rootView.findViewById(id);
      if (ModsTextView1 == null) {
        break missingId;
      }

      id = R.id.ModsTextView2;
      TextView ModsTextView2 = rootView.findViewById(id);
      if (ModsTextView2 == null) {
        break missingId;
      }

      id = R.id.ModsTextView3;
      TextView ModsTextView3 = rootView.findViewById(id);
      if (ModsTextView3 == null) {
        break missingId;
      }

      id = R.id.ModsTextView4;
      TextView ModsTextView4 = rootView.findViewById(id);
      if (ModsTextView4 == null) {
        break missingId;
      }

      id = R.id.ModsTextView5;
      TextView ModsTextView5 = rootView.findViewById(id);
      if (ModsTextView5 == null) {
        break missingId;
      }

      id = R.id.ccAddBlack;
      ConstraintLayout ccAddBlack = rootView.findViewById(id);
      if (ccAddBlack == null) {
        break missingId;
      }

      id = R.id.ccAll;
      ConstraintLayout ccAll = rootView.findViewById(id);
      if (ccAll == null) {
        break missingId;
      }

      id = R.id.ccBottomNavigation;
      ConstraintLayout ccBottomNavigation = rootView.findViewById(id);
      if (ccBottomNavigation == null) {
        break missingId;
      }

      id = R.id.ccTitle;
      LinearLayout ccTitle = rootView.findViewById(id);
      if (ccTitle == null) {
        break missingId;
      }

      // ivMore and tvTitle are the last two lookups, so a layout missing both reports ivMore.
      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when every lookup returned non-null. The cast then throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityS5Binding((ConstraintLayout) rootView, ModsButtonMore, ModsCheckBox1,
          ModsCheckBox2, ModsCheckBox3, ModsCheckBox4, ModsCheckBox5, ModsImageView1, ModsImageView2,
          ModsImageView3, ModsImageView4, ModsImageView5, ModsImageView6, ModsTextView1, ModsTextView2,
          ModsTextView3, ModsTextView4, ModsTextView5, ccAddBlack, ccAll, ccBottomNavigation,
          ccTitle, ivMore, tvTitle);
    }
    // Converts the leftover int id into its full package:type/entry name, which is easier to trace
    // back to the layout than the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no partially filled binding ever reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
