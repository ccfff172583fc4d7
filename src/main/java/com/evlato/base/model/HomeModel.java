/*
 * Holds the three lists a home payload carries: adverts, goods classes and goods.
 */
package com.evlato.base.model;

import java.util.ArrayList;

public class HomeModel extends BaseModel {
    public ArrayList<AdvModel> adv;
    public ArrayList<GoodsClassModel> goods_class;
    public ArrayList<GoodsModel> goods_list;
}
