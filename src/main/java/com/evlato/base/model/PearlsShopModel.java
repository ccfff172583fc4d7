/*
 * Holds one page of a product listing: totalCount, totalPage, currPage and pageSize describe the
 * paging. list holds ShopModel entries with name, link, cover picture, score, stock text and
 * status.
 */
package com.evlato.base.model;

import java.util.ArrayList;

public class PearlsShopModel extends BaseModel {

    public int totalCount;
    public int totalPage;
    public int currPage;
    public int pageSize;
    public ArrayList<ShopModel> list;

    public class ShopModel
    {
        public String convertcount;
        public String addtime;
        public int status;
        public String coverpic;
        public String repertory;
        public int id;
        public int convertscore;
        public String productlink;
        public String createtime;
        public String productname;
    }
}
