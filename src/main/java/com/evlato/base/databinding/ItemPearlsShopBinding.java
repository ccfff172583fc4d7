/*
 * Binds one shop row from a product model: the cover image goes to the project's image loader, and
 * the name and a price line are set as text. The exchange and view buttons are public fields found
 * by id, and this binding gives them no listener.
 */
package com.evlato.base.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlato.base.BR;
import com.evlato.base.R;
import com.evlato.base.model.PearlsShopModel;
import com.evlato.base.util.ProbjectUtil;

/**
 * Binding for item_pearls_shop: cover, name and price of a product, as in the record row; the
 * fragment wires the exchange and view buttons.
 */
public class ItemPearlsShopBinding extends SimpleBinding {
    /**
     * Ids put tv_exchange in slot 4 and tv_shopping in slot 5; the image, name and score views in
     * slots 1 to 3 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.tv_exchange, 4, R.id.tv_shopping, 5);
    public final TextView tvExchange;
    public final TextView tvShopping;
    private final ImageView mImage;
    private final TextView mProductName;
    private final TextView mScore;
    private PearlsShopModel.ShopModel mModel;

    public ItemPearlsShopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "item_pearls_shop", 6, sViewsWithIds);
        mImage = (ImageView) bindings[1];
        mProductName = (TextView) bindings[2];
        mScore = (TextView) bindings[3];
        tvExchange = (TextView) bindings[4];
        tvShopping = (TextView) bindings[5];
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.model) {
            return super.setVariable(variableId, variable);
        }
        setModel((PearlsShopModel.ShopModel) variable);
        return true;
    }

    public void setModel(PearlsShopModel.ShopModel model) {
        mModel = model;
        changed(BR.model);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        PearlsShopModel.ShopModel model = mModel;
        if (model == null) {
            // A null model returns early and leaves the row as it was last bound.
            return;
        }
        ProbjectUtil.loadImage(mImage, model.coverpic);
        mProductName.setText(model.productname);
        // The price line joins the plus string resource, the convert score and a fixed suffix, so
        // a score of 100 gives the resource text, then "100", then the suffix.
        mScore.setText(mScore.getResources().getString(R.string.plus) + model.convertscore + "珍珠");
    }

    public static ItemPearlsShopBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ItemPearlsShopBinding(bindingComponent, view);
    }
}
