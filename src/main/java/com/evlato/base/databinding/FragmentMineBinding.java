/*
 * Binds the profile screen: a member model fills the avatar, nickname, state and pearl count, and
 * the shared click listener goes to the views in slots 1 to 9. Setting either variable marks the
 * binding dirty and requests a rebind, and executeBindings writes the listener first and then the
 * member.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlato.base.BR;
import com.evlato.base.R;
import com.evlato.base.model.MemberModel;
import com.evlato.base.util.ProbjectUtil;

/**
 * Binding for fragment_mine: the header shows the member (avatar, nickname, body state, pearls);
 * the listener goes to the nine entries (slots 1-9).
 */
public class FragmentMineBinding extends SimpleBinding {
    /**
     * Only tv_oval is found by id, in slot 14; slots 1 to 13 are read from binding tags, and slot
     * 0 is the swipe layout root.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.tv_oval, 14);
    public final SwipeRefreshLayout idSwipeLy;
    public final View tvOval;
    public final TextView tvState;
    private final ImageView mHeadimg;
    private final TextView mNickname;
    private final TextView mPearls;
    private MemberModel mMember;

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "fragment_mine", 15, sViewsWithIds);
        idSwipeLy = (SwipeRefreshLayout) bindings[0];
        mHeadimg = (ImageView) bindings[10];
        mNickname = (TextView) bindings[11];
        tvState = (TextView) bindings[12];
        mPearls = (TextView) bindings[13];
        tvOval = (View) bindings[14];
        clickable(1, 9);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.member) {
            // Other ids fall to SimpleBinding, which takes only onClickListener and returns false
            // for anything else.
            return super.setVariable(variableId, variable);
        }
        setMember((MemberModel) variable);
        return true;
    }

    public void setMember(MemberModel member) {
        mMember = member;
        changed(BR.member);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        MemberModel member = mMember;
        // A null member returns early and leaves the header as it was last bound.
        if (member == null) {
            return;
        }
        ProbjectUtil.loadImage(mHeadimg, member.headpic);
        mNickname.setText(member.getMemberNick());
        tvState.setText(member.BobyState());
        // A null pearl count shows "0"; otherwise the string is shown as it is, so "12" stays
        // "12".
        mPearls.setText(member.presentpearl == null ? "0" : member.presentpearl);
    }

    public static FragmentMineBinding bind(View view, DataBindingComponent bindingComponent) {
        return new FragmentMineBinding(bindingComponent, view);
    }
}
