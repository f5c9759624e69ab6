/*
 * Data binding mapper that maps layout resource ids to small internal indices, builds a
 * FragmentInAppPurchaseBindingImpl for its one known layout after checking the root view's tag,
 * and resolves tag strings to layout ids through LayoutIdRegistry. collectDependencies adds the
 * library's base adapters mapper.
 */
package com.example.anime;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.animetv.sub.dub.R;
import com.example.anime.databinding.FragmentInAppPurchaseBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.fragment_in_app_purchase, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id, so every layout other than
    // fragment_in_app_purchase falls through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // A view with the wrong tag throws IllegalArgumentException instead of yielding null, so
          // a mismatch fails loudly.
          if ("layout/fragment_in_app_purchase_0".equals(tag)) {
            return new FragmentInAppPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_app_purchase is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root variant checks only the first view's tag and returns null in every case, an
    // empty array included.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    Integer tmpVal;
    if (tag == null) {
      return 0;
    }
    // Unknown and null tags both resolve to 0.
    tmpVal = LayoutIdRegistry.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
