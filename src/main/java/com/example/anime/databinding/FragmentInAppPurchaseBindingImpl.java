/*
 * Concrete binding for fragment_in_app_purchase that colors three card views from the fragment's
 * selectionLiveData and wires four click listeners. Clicking viewMonthly, view6Monthly or
 * viewAnnually writes 0, 1 or 2 into selectionLiveData; the LiveData registration then marks the
 * binding dirty, and executeBindings paints the matching card colorSubSelected and the others
 * colorSubUnselected. The fourth listener, on mboundView7, dismisses the fragment. Bits in
 * mDirtyFlags coordinate this: 0x1 for a LiveData change, 0x2 for a new fragment, 0x4 for a full
 * rebind that also attaches the listeners.
 */
package com.example.anime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.animetv.sub.dub.R;
import com.example.anime.generated.callback.ClickCallback;
import com.example.anime.generated.callback.ClickListenerCallback;
import com.example.anime.ui.fragment.top.setting.SubsDialogFragment;

public final class FragmentInAppPurchaseBindingImpl extends FragmentInAppPurchaseBinding implements ClickCallback.Listener {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 7 are not listed, and those are
        // the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewTitle0, 8);
        sViewsWithIds.put(R.id.textViewPrice0, 9);
        sViewsWithIds.put(R.id.textViewFree0, 10);
        sViewsWithIds.put(R.id.textViewTitle1, 11);
        sViewsWithIds.put(R.id.textViewPrice1, 12);
        sViewsWithIds.put(R.id.textViewFree1, 13);
        sViewsWithIds.put(R.id.textViewTitle2, 14);
        sViewsWithIds.put(R.id.textViewPrice2, 15);
        sViewsWithIds.put(R.id.textViewFree2, 16);
        sViewsWithIds.put(R.id.viewUpgradeNow, 17);
        sViewsWithIds.put(R.id.viewPP, 18);
        sViewsWithIds.put(R.id.viewTOS, 19);
        sViewsWithIds.put(R.id.viewInProcessing, 20);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.cardview.widget.CardView mboundView2;
    private final androidx.cardview.widget.CardView mboundView4;
    private final androidx.cardview.widget.CardView mboundView6;
    private final android.widget.ImageView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public FragmentInAppPurchaseBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 21 is the length of the bindings array, slots 0 to 20, the highest being
        // viewInProcessing at 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentInAppPurchaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData registered at
        // index 0 in executeBindings. Slots are reordered to the superclass parameter order:
        // textViewFree0 comes from slot 10 and viewMonthly from slot 1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view in slots 0 to 7 has its tag reset to null once mapBindings has located it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.cardview.widget.CardView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.view6Monthly.setTag(null);
        this.viewAnnually.setTag(null);
        this.viewMonthly.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListenerCallback(this, 4);
        mCallback2 = new ClickListenerCallback(this, 2);
        mCallback3 = new ClickListenerCallback(this, 3);
        mCallback1 = new ClickListenerCallback(this, 1);
        // This sets the full-rebind bit, so the first executeBindings both colors the cards and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops other pending bits, but 0x4 alone still passes the 0x7
                // mask, so the colors are recomputed as well.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the fragment; any other id leaves the binding unchanged and returns
        // false.
        if (1 == variableId) {
            setFragment((SubsDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(final SubsDialogFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            // 0x2 lies inside the 0x7 mask, so the next pass re-reads selectionLiveData from the
            // new fragment.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property callbacks registered on this binding that variable id 1 changed.
        notifyPropertyChanged(1);
        // Without this the new fragment would not be applied until something else triggers a
        // rebind.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the selectionLiveData registered in executeBindings; no other id is
        // observed.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentSelectionLiveData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentSelectionLiveData(MutableLiveData fragmentSelectionLiveData, int fieldId) {
        // fieldId 0 signals a new value; setting 0x1 and returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so changes arriving during this pass set
        // fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubsDialogFragment fragment = mFragment;
        int monthlyCardColor = 0;
        int sixMonthlyCardColor = 0;
        int annuallyCardColor = 0;
        LiveData fragmentSelectionLiveData = null;
        int fragmentSelectionLiveDataUnboxed = 0;
        java.lang.Integer fragmentSelectionLiveDataGetValue = null;
        boolean fragmentSelectionInt0 = false;
        boolean fragmentSelectionInt1 = false;
        boolean fragmentSelectionInt2 = false;

        // 0x7 covers all three change reasons, so any of them recomputes the card colors.
        if ((dirtyFlags & 0x7L) != 0) {

                if (fragment != null) {
                    // read fragment.selectionLiveData
                    fragmentSelectionLiveData = fragment.selectionLiveData;
                }
                // Re-registering index 0 moves observation to the current fragment's LiveData, or
                // stops observing when fragment is null.
                updateLiveDataRegistration(0, fragmentSelectionLiveData);

                if (fragmentSelectionLiveData != null) {
                    // read fragment.selectionLiveData's current value
                    fragmentSelectionLiveDataGetValue = (java.lang.Integer) fragmentSelectionLiveData.getValue();
                }

                // safeUnbox turns null into 0, so with no fragment or an unset value the
                // mboundView2 card shows as selected.
                fragmentSelectionLiveDataUnboxed = ViewDataBinding.safeUnbox(fragmentSelectionLiveDataGetValue);
            // At most one flag is true; a value outside 0 to 2, say 5, leaves all three cards
            // unselected.
            fragmentSelectionInt1 = fragmentSelectionLiveDataUnboxed == 1;
            fragmentSelectionInt2 = fragmentSelectionLiveDataUnboxed == 2;
            fragmentSelectionInt0 = fragmentSelectionLiveDataUnboxed == 0;
            // These bits record which color branch applies: 0x100 or 0x80 for selection 1, 0x10 or
            // 0x8 for 2, 0x40 or 0x20 for 0.
            if((dirtyFlags & 0x7L) != 0) {
                if(fragmentSelectionInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(fragmentSelectionInt2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(fragmentSelectionInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read fragmentSelectionInt1 ? colorSubSelected : colorSubUnselected
                sixMonthlyCardColor = fragmentSelectionInt1 ? ViewDataBinding.getColorFromResource(mboundView4, R.color.colorSubSelected) : ViewDataBinding.getColorFromResource(mboundView4, R.color.colorSubUnselected);
                // read fragmentSelectionInt2 ? colorSubSelected : colorSubUnselected
                annuallyCardColor = fragmentSelectionInt2 ? ViewDataBinding.getColorFromResource(mboundView6, R.color.colorSubSelected) : ViewDataBinding.getColorFromResource(mboundView6, R.color.colorSubUnselected);
                // read fragmentSelectionInt0 ? colorSubSelected : colorSubUnselected
                monthlyCardColor = fragmentSelectionInt0 ? ViewDataBinding.getColorFromResource(mboundView2, R.color.colorSubSelected) : ViewDataBinding.getColorFromResource(mboundView2, R.color.colorSubUnselected);
        }
        // mboundView2, 4 and 6 follow selections 0, 1 and 2; selection 1 paints mboundView4
        // colorSubSelected and the other two colorSubUnselected.
        if ((dirtyFlags & 0x7L) != 0) {
                this.mboundView2.setCardBackgroundColor(monthlyCardColor);
                this.mboundView4.setCardBackgroundColor(sixMonthlyCardColor);
                this.mboundView6.setCardBackgroundColor(annuallyCardColor);
        }
        // Listeners go on only during a full rebind, since they never change after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView7.setOnClickListener(mCallback4);
            this.view6Monthly.setOnClickListener(mCallback2);
            this.viewAnnually.setOnClickListener(mCallback3);
            this.viewMonthly.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(final int sourceId , final View callbackArg) {
        // localize variables for thread safety
        SubsDialogFragment fragment = mFragment;

        // sourceId is set by the ClickListenerCallback built in the constructor; with no fragment
        // bound, every click does nothing.
        switch(sourceId) {
            case 1: {
                if (fragment != null) {
                    // setValue needs the main thread, which click callbacks run on; the observer
                    // then sets 0x1 and the cards are recolored.
                    fragment.selectionLiveData.setValue(0);
                }
                break;
            }
            case 2: {
                if (fragment != null) {
                    fragment.selectionLiveData.setValue(1);
                }
                break;
            }
            case 3: {
                if (fragment != null) {
                    fragment.selectionLiveData.setValue(2);
                }
                break;
            }
            case 4: {
                if (fragment != null) {
                    // The close image dismisses the purchase dialog.
                    fragment.dismiss();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
