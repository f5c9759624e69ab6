/*
 * Static lookup from the fragment_in_app_purchase root tag string to its layout resource id, read
 * by getLayoutId.
 */
package com.example.anime;

import com.animetv.sub.dub.R;

import java.util.HashMap;

public final class LayoutIdRegistry {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(1);

    static {
        layoutIds.put("layout/fragment_in_app_purchase_0", R.layout.fragment_in_app_purchase);
    }

    private LayoutIdRegistry() {
    }
}
