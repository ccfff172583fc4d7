/*
 * Binds the account-info screen. It holds the views of that layout and pushes a member model and
 * one click listener into them. Setters store a variable, set its dirty bit under the object lock
 * and request a rebind; executeBindings later takes and clears the bits and updates only the views
 * those bits cover. Bit 0x1 is the member, 0x2 the listener and 0x4 a full refresh from
 * invalidateAll. Instances come from the static inflate and bind methods, each of which ends in
 * the constructor.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlato.base.BR;
import com.evlato.base.R;
import com.evlato.base.model.MemberModel;

/**
 * Seven clickable views share a single listener, so a handler must compare the clicked view to
 * tell the rows and the photo apart.
 */
public class ActivityAccountInfoBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that have no binding expression; these take slots
     * 12 to 14, after the tagged views in slots 0 to 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.radio, 12);
        sViewsWithIds.put(R.id.tv_birth, 13);
        sViewsWithIds.put(R.id.switchs, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout linearBirth;
    @NonNull
    public final android.widget.LinearLayout linearName;
    @NonNull
    public final android.widget.LinearLayout linearNotice;
    @NonNull
    public final android.widget.LinearLayout linearPhoto;
    @NonNull
    public final android.widget.LinearLayout linearSex;
    @NonNull
    public final android.widget.LinearLayout linearState;
    @NonNull
    public final android.widget.RadioGroup radio;
    @NonNull
    public final android.widget.RadioButton radiobutton1;
    @NonNull
    public final android.widget.RadioButton radiobutton2;
    @NonNull
    public final foundation.widget.imageview.RoundCornerImageView roundImageview;
    @NonNull
    public final android.widget.Switch switchs;
    @NonNull
    public final android.widget.TextView tvBirth;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvState;
    // variables
    @Nullable
    private MemberModel mMember;
    @Nullable
    private android.view.View.OnClickListener mOnClickListener;

    public ActivityAccountInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 15-slot array from the view tree; each cast below must match the view type at
        // that slot, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.linearBirth = (android.widget.LinearLayout) bindings[8];
        this.linearBirth.setTag(null);
        this.linearName = (android.widget.LinearLayout) bindings[3];
        this.linearName.setTag(null);
        this.linearNotice = (android.widget.LinearLayout) bindings[11];
        this.linearNotice.setTag(null);
        this.linearPhoto = (android.widget.LinearLayout) bindings[1];
        this.linearPhoto.setTag(null);
        this.linearSex = (android.widget.LinearLayout) bindings[5];
        this.linearSex.setTag(null);
        this.linearState = (android.widget.LinearLayout) bindings[9];
        this.linearState.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // radio, switchs and tvBirth come from the id table, so unlike the tagged views their tags
        // are left as they are.
        this.radio = (android.widget.RadioGroup) bindings[12];
        this.radiobutton1 = (android.widget.RadioButton) bindings[6];
        this.radiobutton1.setTag(null);
        this.radiobutton2 = (android.widget.RadioButton) bindings[7];
        this.radiobutton2.setTag(null);
        this.roundImageview = (foundation.widget.imageview.RoundCornerImageView) bindings[2];
        this.roundImageview.setTag(null);
        this.switchs = (android.widget.Switch) bindings[14];
        this.tvBirth = (android.widget.TextView) bindings[13];
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvName.setTag(null);
        this.tvState = (android.widget.TextView) bindings[10];
        this.tvState.setTag(null);
        // The root tag links the root view back to this binding; invalidateAll then queues the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x4, which passes both the 0x5 and 0x6 masks, so the next
     * pass rewrites every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, from a setter or invalidateAll until executeBindings
     * zeroes the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter and returns false for an id this layout does not declare;
     * a value of the wrong type throws ClassCastException on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.member == variableId) {
            setMember((MemberModel) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; the next pass then treats sex as 0, checking radiobutton2, and passes null
     * to both text views.
     */
    public void setMember(@Nullable MemberModel Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field and bit are set before the rebind request so the pass that follows reads the
        // new member.
        notifyPropertyChanged(BR.member);
        super.requestRebind();
    }
    @Nullable
    public MemberModel getMember() {
        return mMember;
    }
    /**
     * One listener goes to all seven clickable views; null removes it from them on the next pass.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * No observable fields are tracked (the super call passes 0), so a change inside MemberModel
     * is not seen until setMember or invalidateAll runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs one update pass, reading each variable once into locals so every view in the pass sees
     * the same member and listener.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a setter that runs during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int memberSex = 0;
        boolean memberSexInt0BooleanTrueBooleanFalse = false;
        java.lang.String memberNickname = null;
        boolean memberSexInt1BooleanTrueBooleanFalse = false;
        com.evlato.base.model.MemberModel member = mMember;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String memberBobyState = null;

        // Mask 0x5 means member changed or full refresh; only then are the member's sex, nickname
        // and BobyState read.
        if ((dirtyFlags & 0x5L) != 0) {


                if (member != null) {
                    // read member.sex
                    memberSex = member.sex;
                    // read member.nickname
                    memberNickname = member.nickname;
                    // read member.BobyState
                    memberBobyState = member.BobyState();
                }


                // read member.sex == 0
                memberSexInt0BooleanTrueBooleanFalse = (memberSex) == (0);
                // read member.sex == 1
                memberSexInt1BooleanTrueBooleanFalse = (memberSex) == (1);
            // Bits 0x8 to 0x40 record which way the sex tests went; they are set on the local copy
            // only and no later mask in this method reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(memberSexInt0BooleanTrueBooleanFalse) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(memberSexInt1BooleanTrueBooleanFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read member.sex == 0 ? true : false
                memberSexInt0BooleanTrueBooleanFalse = (memberSexInt0BooleanTrueBooleanFalse) ? (true) : (false);
                // read member.sex == 1 ? true : false
                memberSexInt1BooleanTrueBooleanFalse = (memberSexInt1BooleanTrueBooleanFalse) ? (true) : (false);
        }
        // Mask 0x6 means listener changed or full refresh; a member change alone leaves the
        // listeners untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.linearBirth.setOnClickListener(onClickListener);
            this.linearName.setOnClickListener(onClickListener);
            this.linearNotice.setOnClickListener(onClickListener);
            this.linearPhoto.setOnClickListener(onClickListener);
            this.linearSex.setOnClickListener(onClickListener);
            this.linearState.setOnClickListener(onClickListener);
            this.roundImageview.setOnClickListener(onClickListener);
        }
        // Example: sex 1 checks radiobutton1 and unchecks radiobutton2, sex 0 does the reverse,
        // and any other value such as 2 leaves both unchecked.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radiobutton1, memberSexInt1BooleanTrueBooleanFalse);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radiobutton2, memberSexInt0BooleanTrueBooleanFalse);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, memberNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, memberBobyState);
        }
    }

    /**
     * Inflates through DataBindingUtil with the default component, which creates the binding for
     * this layout and may attach the result to root.
     */
    @NonNull
    public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAccountInfoBinding>inflate(inflater, R.layout.activity_account_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then passes the root view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_account_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAccountInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; a view from another layout, or one
        // with no tag, throws RuntimeException.
        if (!"layout/activity_account_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
