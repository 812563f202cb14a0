/*
 * Gives callers typed access to the widgets of the activity_s4 layout, so each one is reached
 * through a final field instead of a lookup by id. Both inflate overloads end in bind. bind finds
 * each required view under the root and then either builds the holder or throws with the name of
 * the first id it could not find. Once built, the holder's fields do not change, and getRoot hands
 * back the root ConstraintLayout for the caller to display.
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
 * Each public field holds the widget with the same-named id in activity_s4. All are set once in
 * the constructor and are non-null whenever the instance comes from bind.
 */
public final class ActivityS4Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet the ViewBinding contract; bind casts the root
   * view into this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button ModsButtonRat;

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
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come from bind, which has already null-checked every argument; the
   * constructor itself stores the values without checking.
   */
  private ActivityS4Binding(@NonNull ConstraintLayout rootView, @NonNull Button ModsButtonRat,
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
      @NonNull ImageView ivImage, @NonNull ImageView ivMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ModsButtonRat = ModsButtonRat;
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
    this.ivImage = ivImage;
    this.ivMore = ivMore;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityS4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityS4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater build the root's
    // LayoutParams from the parent's type without adding it to the parent; attaching, if wanted,
    // happens below.
    View root = inflater.inflate(R.layout.activity_s4, parent, false);
    // A null parent is acceptable only when attachToParent is false; with true, the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityS4Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in field order, and the first null stops the search, so only one missing id is
    // reported even if several are absent.
    missingId: {
      // findViewById searches rootView and its descendants. A view of the wrong class under this
      // id fails the assignment with a ClassCastException instead of reaching the null check.
      id = R.id.ModsButtonRat;
      Button ModsButtonRat = rootView.findViewById(id);
      if (ModsButtonRat == null) {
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

      // ivImage and ModsButtonRat exist in this binding but not in the activity_s5 one, so code
      // shared between the two screens cannot rely on them.
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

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

      // Reached only after all 24 lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityS4Binding((ConstraintLayout) rootView, ModsButtonRat, ModsCheckBox1,
          ModsCheckBox2, ModsCheckBox3, ModsCheckBox4, ModsCheckBox5, ModsImageView1, ModsImageView2,
          ModsImageView3, ModsImageView4, ModsImageView5, ModsImageView6, ModsTextView1, ModsTextView2,
          ModsTextView3, ModsTextView4, ModsTextView5, ccAddBlack, ccAll, ccBottomNavigation,
          ccTitle, ivImage, ivMore, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing tvTitle is
    // reported as its id/tvTitle entry rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No holder is created on this path, so callers get either a fully populated binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
