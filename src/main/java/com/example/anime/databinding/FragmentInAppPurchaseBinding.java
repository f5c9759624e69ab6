/*
 * Abstract data binding for fragment_in_app_purchase holding sixteen view references and the bound
 * SubsDialogFragment. The views are nine TextViews named Title, Price and Free for indices 0 to 2,
 * three ConstraintLayouts, a RelativeLayout, the viewPP and viewTOS TextViews and an ImageView.
 * Instances come from ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the mapper in
 * DataBinderMapperImpl builds FragmentInAppPurchaseBindingImpl for this layout, which implements
 * setFragment. The non-deprecated factories read DataBindingUtil.sMapper first, then delegate with
 * a null component.
 */
package com.example.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.animetv.sub.dub.R;
import com.example.anime.ui.fragment.top.setting.SubsDialogFragment;

public abstract class FragmentInAppPurchaseBinding extends ViewDataBinding {
  public final TextView textViewFree0;

  public final TextView textViewFree1;

  public final TextView textViewFree2;

  public final TextView textViewPrice0;

  public final TextView textViewPrice1;

  public final TextView textViewPrice2;

  public final TextView textViewTitle0;

  public final TextView textViewTitle1;

  public final TextView textViewTitle2;

  public final ConstraintLayout view6Monthly;

  public final ConstraintLayout viewAnnually;

  public final RelativeLayout viewInProcessing;

  public final ConstraintLayout viewMonthly;

  public final TextView viewPP;

  public final TextView viewTOS;

  public final ImageView viewUpgradeNow;

  /**
   * Assigned by the subclass's setFragment and returned by getFragment; it is null until
   * setFragment runs.
   */
  protected SubsDialogFragment mFragment;

  /**
   * _localFieldCount sets how many observable fields the base class tracks; the subclass passes 1,
   * for the fragment's selection LiveData.
   */
  public FragmentInAppPurchaseBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView textViewFree0, final TextView textViewFree1,
      final TextView textViewFree2, final TextView textViewPrice0, final TextView textViewPrice1,
      final TextView textViewPrice2, final TextView textViewTitle0, final TextView textViewTitle1,
      final TextView textViewTitle2, final ConstraintLayout view6Monthly,
      final ConstraintLayout viewAnnually, final RelativeLayout viewInProcessing,
      final ConstraintLayout viewMonthly, final TextView viewPP, final TextView viewTOS,
      final ImageView viewUpgradeNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewFree0 = textViewFree0;
    this.textViewFree1 = textViewFree1;
    this.textViewFree2 = textViewFree2;
    this.textViewPrice0 = textViewPrice0;
    this.textViewPrice1 = textViewPrice1;
    this.textViewPrice2 = textViewPrice2;
    this.textViewTitle0 = textViewTitle0;
    this.textViewTitle1 = textViewTitle1;
    this.textViewTitle2 = textViewTitle2;
    this.view6Monthly = view6Monthly;
    this.viewAnnually = viewAnnually;
    this.viewInProcessing = viewInProcessing;
    this.viewMonthly = viewMonthly;
    this.viewPP = viewPP;
    this.viewTOS = viewTOS;
    this.viewUpgradeNow = viewUpgradeNow;
  }

  /**
   * FragmentInAppPurchaseBindingImpl implements this, also marking bindings dirty and requesting a
   * rebind.
   */
  public abstract void setFragment(SubsDialogFragment fragment);

  public SubsDialogFragment getFragment() {
    return mFragment;
  }

  public static FragmentInAppPurchaseBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot) {
    // Reading the mapper makes sure DataBindingUtil is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Hands off to the deprecated overload with no component, the path every factory here ends in.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentInAppPurchaseBinding inflate(final LayoutInflater inflater,
      final ViewGroup root, final boolean attachToRoot,
      final Object component) {
    // The cast holds because the mapper builds FragmentInAppPurchaseBindingImpl for this layout
    // id.
    return (FragmentInAppPurchaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_in_app_purchase, root, attachToRoot, component);
  }

  public static FragmentInAppPurchaseBinding inflate(final LayoutInflater inflater) {
    // Reading the mapper makes sure DataBindingUtil is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Same as the three-argument inflate but with no parent, so the root is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentInAppPurchaseBinding inflate(final LayoutInflater inflater,
      final Object component) {
    return (FragmentInAppPurchaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_in_app_purchase, null, false, component);
  }

  public static FragmentInAppPurchaseBinding bind(final View view) {
    // Reading the mapper makes sure DataBindingUtil is initialized
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentInAppPurchaseBinding bind(final View view,
      final Object component) {
    // DataBinderMapperImpl accepts this layout only when the view's tag is
    // layout/fragment_in_app_purchase_0; any other tag throws IllegalArgumentException and a null
    // tag throws RuntimeException.
    return (FragmentInAppPurchaseBinding)ViewDataBinding.bind(component, view, R.layout.fragment_in_app_purchase);
  }
}
