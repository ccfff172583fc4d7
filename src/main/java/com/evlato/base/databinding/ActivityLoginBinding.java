/*
 * Binds the login layout: the two input boxes are found by id, while slots 1 to 3 come from
 * binding tags and all receive the shared click listener.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.evlato.base.R;

/**
 * Binding for activity_login: the listener goes to login_login, forget and sign (slots 1-3).
 */
public class ActivityLoginBinding extends SimpleBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.login_phonenum, 4, R.id.login_password, 5);
    public final EditText loginPhonenum;
    public final EditText loginPassword;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "activity_login", 6, sViewsWithIds);
        loginPhonenum = (EditText) bindings[4];
        loginPassword = (EditText) bindings[5];
        // Covers slots 1, 2 and 3 inclusive; each must hold a view, because every rebind calls
        // setOnClickListener on each of them.
        clickable(1, 3);
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
