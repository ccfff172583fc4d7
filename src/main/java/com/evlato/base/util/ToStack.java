/*
 * Builds an Intent for opening another Activity through a fluent chain. from(context) creates a
 * ParamBuilder, and each add method stores its value either in a Bundle or directly in the
 * Intent's extras, depending on the current mode. to or toResult then merges the Bundle into the
 * Intent and launches the target class. Only to() sets the TO_PAGE marker extra to true, so the
 * marker is present only on pages opened that way.
 */
package com.evlato.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * 跨页面预存储参数
 */
public class ToStack {

    public static final String TO_PAGE = "=*====page====*=";

    public static ParamBuilder from(Context context) {
        return new ParamBuilder(context);
    }

    public static class ParamBuilder {
        Intent intent;
        Context context;
        Bundle bundle;
        /**
         * Selects where later add calls write. Switching mode affects only values added after the
         * switch, and new builders start in Bundle mode.
         */
        boolean inBundle = true;

        public ParamBuilder(Context context) {
            this.context = context;
            intent = new Intent();
            bundle = new Bundle();
        }

        public ParamBuilder inIntent() {
            inBundle = false;
            return this;
        }

        public ParamBuilder inBundle() {
            inBundle = true;
            return this;
        }

        public ParamBuilder addString(String k, String v) {
            if (inBundle) {
                bundle.putString(k, v);
            } else {
                intent.putExtra(k, v);
            }
            return this;
        }

        /**
         * Only the constant's name is stored, as a String, so the receiver must rebuild it with
         * Enum.valueOf. A null value fails on v.name().
         */
        public ParamBuilder addEnum(String k, @NonNull Enum v) {
            if (inBundle) {
                bundle.putString(k, v.name());
            } else {
                intent.putExtra(k, v.name());
            }
            return this;
        }

        public ParamBuilder addInt(String k, int v) {
            if (inBundle) {
                bundle.putInt(k, v);
            } else {
                intent.putExtra(k, v);
            }
            return this;
        }

        public ParamBuilder addSerializable(String k, Serializable v) {
            if (inBundle) {
                bundle.putSerializable(k, v);
            } else {
                intent.putExtra(k, v);
            }
            return this;
        }

        public ParamBuilder addBool(String k, boolean v) {
            if (inBundle) {
                bundle.putBoolean(k, v);
            } else {
                intent.putExtra(k, v);
            }
            return this;
        }

        public ParamBuilder addFloat(String k, float v) {
            if (inBundle) {
                bundle.putFloat(k, v);
            } else {
                intent.putExtra(k, v);
            }
            return this;
        }

        public ParamBuilder addLong(String k, long v) {
            if (inBundle) {
                bundle.putLong(k, v);
            } else {
                intent.putExtra(k, v);
            }
            return this;
        }

        public void to(Class<?> clss) {
            // The Bundle is merged after the marker and after any Intent-mode extras, so a Bundle
            // entry under TO_PAGE, or under any key also added in Intent mode, replaces the
            // earlier value.
            intent.putExtra(TO_PAGE, true);
            // Bundle values are merged into the Intent whichever mode the builder ends in.
            intent.putExtras(bundle);
            // With a null context nothing is launched and the built Intent is dropped.
            if (context != null) {
                intent.setClass(context, clss);
                context.startActivity(intent);
            }
        }

        public void toResult(Class<?> clss, int requestCode) {
            // This is the same merge as in to(), but without the TO_PAGE marker.
            intent.putExtras(bundle);
            if (context != null) {
                intent.setClass(context, clss);
                // A result can only be requested from an Activity. Any other Context, such as an
                // application context, makes the call do nothing.
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                }
            }
        }
    }
}
