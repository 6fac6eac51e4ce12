/*
 * Wraps one inflated layout in an object that holds typed, non-null references to its views, so
 * callers read fields instead of repeating lookups. Control enters through either inflate method,
 * which builds the view tree and hands it to bind, or directly through bind when a tree already
 * exists. bind looks up every required view by id in a fixed order and calls the private
 * constructor only when all are found. If any view is missing it throws, so a returned binding
 * never has a null field.
 */
package com.ss.clean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ss.clean.R;

/**
 * Instances are immutable after construction: every field is final and is assigned once. Each
 * reference points into the view tree under getRoot, so it stays usable only as long as that tree
 * is kept.
 */
public final class LayoutTabJxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is filled by bind from the matching id lookup, and bind rejects a null
   * result, which is why the NonNull annotation holds for every field.
   */
  @NonNull
  public final ImageView ivBottomCsw;

  @NonNull
  public final ImageView ivBottomJcSes;

  @NonNull
  public final ImageView ivBottomJsYq;

  @NonNull
  public final ImageView ivBottomScYj;

  @NonNull
  public final ImageView ivCsw;

  @NonNull
  public final ImageView ivFsw;

  @NonNull
  public final ImageView ivJcSes;

  @NonNull
  public final ImageView ivJrTs;

  @NonNull
  public final ImageView ivJsYq;

  @NonNull
  public final ImageView ivXsJy;

  @NonNull
  public final LinearLayout llCsw;

  @NonNull
  public final LinearLayout llEsbXx;

  @NonNull
  public final LinearLayout llFsw;

  @NonNull
  public final LinearLayout llJcSes;

  @NonNull
  public final LinearLayout llJrTs;

  @NonNull
  public final LinearLayout llJsYq;

  @NonNull
  public final LinearLayout llPzBj;

  @NonNull
  public final LinearLayout llXsJy;

  @NonNull
  public final LinearLayout llXsw;

  /**
   * The only list view in the binding; adapters and layout managers must be set by the caller,
   * because bind only finds the view.
   */
  @NonNull
  public final RecyclerView rcScYj;

  @NonNull
  public final TextView tvCsw;

  @NonNull
  public final TextView tvCswText;

  @NonNull
  public final TextView tvEsbXx;

  @NonNull
  public final TextView tvEsbXxText;

  @NonNull
  public final TextView tvFsw;

  @NonNull
  public final TextView tvFswText;

  @NonNull
  public final TextView tvJcSes;

  @NonNull
  public final TextView tvJcSesText;

  @NonNull
  public final TextView tvJrTs;

  @NonNull
  public final TextView tvJrTsTextOne;

  @NonNull
  public final TextView tvJsYq;

  @NonNull
  public final TextView tvJsYqTextOne;

  @NonNull
  public final TextView tvLookAll;

  @NonNull
  public final TextView tvPzBj;

  @NonNull
  public final TextView tvPzBjText;

  @NonNull
  public final TextView tvScYj;

  @NonNull
  public final TextView tvXsJy;

  @NonNull
  public final TextView tvXsJyTextOne;

  @NonNull
  public final TextView tvXsw;

  @NonNull
  public final TextView tvXswText;

  /**
   * Private, so bind is the only way to build an instance; this keeps the rule that every argument
   * was checked for null before it reaches a field.
   */
  private LayoutTabJxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBottomCsw,
      @NonNull ImageView ivBottomJcSes, @NonNull ImageView ivBottomJsYq,
      @NonNull ImageView ivBottomScYj, @NonNull ImageView ivCsw, @NonNull ImageView ivFsw,
      @NonNull ImageView ivJcSes, @NonNull ImageView ivJrTs, @NonNull ImageView ivJsYq,
      @NonNull ImageView ivXsJy, @NonNull LinearLayout llCsw, @NonNull LinearLayout llEsbXx,
      @NonNull LinearLayout llFsw, @NonNull LinearLayout llJcSes, @NonNull LinearLayout llJrTs,
      @NonNull LinearLayout llJsYq, @NonNull LinearLayout llPzBj, @NonNull LinearLayout llXsJy,
      @NonNull LinearLayout llXsw, @NonNull RecyclerView rcScYj, @NonNull TextView tvCsw,
      @NonNull TextView tvCswText, @NonNull TextView tvEsbXx, @NonNull TextView tvEsbXxText,
      @NonNull TextView tvFsw, @NonNull TextView tvFswText, @NonNull TextView tvJcSes,
      @NonNull TextView tvJcSesText, @NonNull TextView tvJrTs, @NonNull TextView tvJrTsTextOne,
      @NonNull TextView tvJsYq, @NonNull TextView tvJsYqTextOne, @NonNull TextView tvLookAll,
      @NonNull TextView tvPzBj, @NonNull TextView tvPzBjText, @NonNull TextView tvScYj,
      @NonNull TextView tvXsJy, @NonNull TextView tvXsJyTextOne, @NonNull TextView tvXsw,
      @NonNull TextView tvXswText) {
    // Plain assignments with no copying or checks, because bind has already checked every argument
    // for null.
    this.rootView = rootView;
    this.ivBottomCsw = ivBottomCsw;
    this.ivBottomJcSes = ivBottomJcSes;
    this.ivBottomJsYq = ivBottomJsYq;
    this.ivBottomScYj = ivBottomScYj;
    this.ivCsw = ivCsw;
    this.ivFsw = ivFsw;
    this.ivJcSes = ivJcSes;
    this.ivJrTs = ivJrTs;
    this.ivJsYq = ivJsYq;
    this.ivXsJy = ivXsJy;
    this.llCsw = llCsw;
    this.llEsbXx = llEsbXx;
    this.llFsw = llFsw;
    this.llJcSes = llJcSes;
    this.llJrTs = llJrTs;
    this.llJsYq = llJsYq;
    this.llPzBj = llPzBj;
    this.llXsJy = llXsJy;
    this.llXsw = llXsw;
    this.rcScYj = rcScYj;
    this.tvCsw = tvCsw;
    this.tvCswText = tvCswText;
    this.tvEsbXx = tvEsbXx;
    this.tvEsbXxText = tvEsbXxText;
    this.tvFsw = tvFsw;
    this.tvFswText = tvFswText;
    this.tvJcSes = tvJcSes;
    this.tvJcSesText = tvJcSesText;
    this.tvJrTs = tvJrTs;
    this.tvJrTsTextOne = tvJrTsTextOne;
    this.tvJsYq = tvJsYq;
    this.tvJsYqTextOne = tvJsYqTextOne;
    this.tvLookAll = tvLookAll;
    this.tvPzBj = tvPzBj;
    this.tvPzBjText = tvPzBjText;
    this.tvScYj = tvScYj;
    this.tvXsJy = tvXsJy;
    this.tvXsJyTextOne = tvXsJyTextOne;
    this.tvXsw = tvXsw;
    this.tvXswText = tvXswText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, which is the layout's top view after
    // inflate.
    return rootView;
  }

  @NonNull
  public static LayoutTabJxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabJxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching. With true, LayoutInflater would return the parent instead
    // of the inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_tab_jx, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path, so a layout missing a required id fails here the same
    // way as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static LayoutTabJxBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any break jumps past the return at the end of this block straight to the error code below
    // it. The only way out without an exception is the constructor call.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if iv_bottom_csw is
      // found but iv_bottom_jc_ses is not, id is left at R.id.iv_bottom_jc_ses and the exception
      // names that view.
      id = R.id.iv_bottom_csw;
      // findViewById searches rootView itself and all of its descendants, so required views may be
      // nested at any depth under the root.
      ImageView ivBottomCsw = rootView.findViewById(id);
      if (ivBottomCsw == null) {
        break missingId;
      }

      id = R.id.iv_bottom_jc_ses;
      ImageView ivBottomJcSes = rootView.findViewById(id);
      if (ivBottomJcSes == null) {
        break missingId;
      }

      id = R.id.iv_bottom_js_yq;
      ImageView ivBottomJsYq = rootView.findViewById(id);
      if (ivBottomJsYq == null) {
        break missingId;
      }

      id = R.id.iv_bottom_sc_yj;
      ImageView ivBottomScYj = rootView.findViewById(id);
      if (ivBottomScYj == null) {
        break missingId;
      }

      id = R.id.iv_csw;
      ImageView ivCsw = rootView.findViewById(id);
      if (ivCsw == null) {
        break missingId;
      }

      id = R.id.iv_fsw;
      ImageView ivFsw = rootView.findViewById(id);
      if (ivFsw == null) {
        break missingId;
      }

      id = R.id.iv_jc_ses;
      ImageView ivJcSes = rootView.findViewById(id);
      if (ivJcSes == null) {
        break missingId;
      }

      id = R.id.iv_jr_ts;
      ImageView ivJrTs = rootView.findViewById(id);
      if (ivJrTs == null) {
        break missingId;
      }

      id = R.id.iv_js_yq;
      ImageView ivJsYq = rootView.findViewById(id);
      if (ivJsYq == null) {
        break missingId;
      }

      id = R.id.iv_xs_jy;
      ImageView ivXsJy = rootView.findViewById(id);
      if (ivXsJy == null) {
        break missingId;
      }

      id = R.id.ll_csw;
      LinearLayout llCsw = rootView.findViewById(id);
      if (llCsw == null) {
        break missingId;
      }

      id = R.id.ll_esb_xx;
      LinearLayout llEsbXx = rootView.findViewById(id);
      if (llEsbXx == null) {
        break missingId;
      }

      id = R.id.ll_fsw;
      LinearLayout llFsw = rootView.findViewById(id);
      if (llFsw == null) {
        break missingId;
      }

      id = R.id.ll_jc_ses;
      LinearLayout llJcSes = rootView.findViewById(id);
      if (llJcSes == null) {
        break missingId;
      }

      id = R.id.ll_jr_ts;
      LinearLayout llJrTs = rootView.findViewById(id);
      if (llJrTs == null) {
        break missingId;
      }

      id = R.id.ll_js_yq;
      LinearLayout llJsYq = rootView.findViewById(id);
      if (llJsYq == null) {
        break missingId;
      }

      id = R.id.ll_pz_bj;
      LinearLayout llPzBj = rootView.findViewById(id);
      if (llPzBj == null) {
        break missingId;
      }

      id = R.id.ll_xs_jy;
      LinearLayout llXsJy = rootView.findViewById(id);
      if (llXsJy == null) {
        break missingId;
      }

      id = R.id.ll_xsw;
      LinearLayout llXsw = rootView.findViewById(id);
      if (llXsw == null) {
        break missingId;
      }

      // This id is read from com.mnwx.carefree.sweep.R instead of com.ss.clean.R, as are several
      // later ones. The lookup succeeds only if that integer equals the id the inflated layout
      // gave the view.
      id = com.mnwx.carefree.sweep.R.id.rc_sc_yj;
      RecyclerView rcScYj = rootView.findViewById(id);
      if (rcScYj == null) {
        break missingId;
      }

      id = R.id.tv_csw;
      TextView tvCsw = rootView.findViewById(id);
      if (tvCsw == null) {
        break missingId;
      }

      id = com.mnwx.carefree.sweep.R.id.tv_csw_text;
      TextView tvCswText = rootView.findViewById(id);
      if (tvCswText == null) {
        break missingId;
      }

      id = R.id.tv_esb_xx;
      TextView tvEsbXx = rootView.findViewById(id);
      if (tvEsbXx == null) {
        break missingId;
      }

      id = com.mnwx.carefree.sweep.R.id.tv_esb_xx_text;
      TextView tvEsbXxText = rootView.findViewById(id);
      if (tvEsbXxText == null) {
        break missingId;
      }

      id = R.id.tv_fsw;
      TextView tvFsw = rootView.findViewById(id);
      if (tvFsw == null) {
        break missingId;
      }

      id = com.mnwx.carefree.sweep.R.id.tv_fsw_text;
      TextView tvFswText = rootView.findViewById(id);
      if (tvFswText == null) {
        break missingId;
      }

      id = R.id.tv_jc_ses;
      TextView tvJcSes = rootView.findViewById(id);
      if (tvJcSes == null) {
        break missingId;
      }

      id = com.mnwx.carefree.sweep.R.id.tv_jc_ses_text;
      TextView tvJcSesText = rootView.findViewById(id);
      if (tvJcSesText == null) {
        break missingId;
      }

      id = R.id.tv_jr_ts;
      TextView tvJrTs = rootView.findViewById(id);
      if (tvJrTs == null) {
        break missingId;
      }

      id = com.mnwx.carefree.sweep.R.id.tv_jr_ts_text_one;
      TextView tvJrTsTextOne = rootView.findViewById(id);
      if (tvJrTsTextOne == null) {
        break missingId;
      }

      id = R.id.tv_js_yq;
      TextView tvJsYq = rootView.findViewById(id);
      if (tvJsYq == null) {
        break missingId;
      }

      id = com.mnwx.carefree.sweep.R.id.tv_js_yq_text_one;
      TextView tvJsYqTextOne = rootView.findViewById(id);
      if (tvJsYqTextOne == null) {
        break missingId;
      }

      // Like the other lookups, a missing view here aborts the whole bind. Earlier successful
      // lookups are dropped, and no partial binding is returned.
      id = com.mnwx.carefree.sweep.R.id.tv_look_all;
      TextView tvLookAll = rootView.findViewById(id);
      if (tvLookAll == null) {
        break missingId;
      }

      id = R.id.tv_pz_bj;
      TextView tvPzBj = rootView.findViewById(id);
      if (tvPzBj == null) {
        break missingId;
      }

      id = R.id.tv_pz_bj_text;
      TextView tvPzBjText = rootView.findViewById(id);
      if (tvPzBjText == null) {
        break missingId;
      }

      id = R.id.tv_sc_yj;
      TextView tvScYj = rootView.findViewById(id);
      if (tvScYj == null) {
        break missingId;
      }

      id = R.id.tv_xs_jy;
      TextView tvXsJy = rootView.findViewById(id);
      if (tvXsJy == null) {
        break missingId;
      }

      id = com.mnwx.carefree.sweep.R.id.tv_xs_jy_text_one;
      TextView tvXsJyTextOne = rootView.findViewById(id);
      if (tvXsJyTextOne == null) {
        break missingId;
      }

      id = R.id.tv_xsw;
      TextView tvXsw = rootView.findViewById(id);
      if (tvXsw == null) {
        break missingId;
      }

      id = com.mnwx.carefree.sweep.R.id.tv_xsw_text;
      TextView tvXswText = rootView.findViewById(id);
      if (tvXswText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even after every child lookup has succeeded.
      return new LayoutTabJxBinding((ConstraintLayout) rootView, ivBottomCsw, ivBottomJcSes,
          ivBottomJsYq, ivBottomScYj, ivCsw, ivFsw, ivJcSes, ivJrTs, ivJsYq, ivXsJy, llCsw,
          llEsbXx, llFsw, llJcSes, llJrTs, llJsYq, llPzBj, llXsJy, llXsw, rcScYj, tvCsw, tvCswText,
          tvEsbXx, tvEsbXxText, tvFsw, tvFswText, tvJcSes, tvJcSesText, tvJrTs, tvJrTsTextOne,
          tvJsYq, tvJsYqTextOne, tvLookAll, tvPzBj, tvPzBjText, tvScYj, tvXsJy, tvXsJyTextOne,
          tvXsw, tvXswText);
    }
    // Converts the integer id into its full resource name, in package:type/entry form, so the
    // message is readable. If the id cannot be resolved, getResourceName throws
    // Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing required view as a NullPointerException carrying the resource name, so
    // callers see one exception type for every missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
