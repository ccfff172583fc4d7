package com.evlato.base.ui.knowledge;

import android.content.Context;

/**
 * Held by KnowledgeFragment but never shown: the banner itself is a ConvenientBanner.
 */
public class BannerAdapter {

    /**
     * Nothing is kept; the context is not stored.
     */
    public BannerAdapter(Context context) {
    }
}
