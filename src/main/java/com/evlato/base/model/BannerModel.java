/*
 * Holds one page of a banner list: the paging counters together with the BannerListModel entries
 * on that page.
 */
package com.evlato.base.model;

import java.util.ArrayList;

public class BannerModel extends BaseModel {

    public int currPage;
    public int pageSize;
    public int totalCount;
    public int totalPage;

    public ArrayList<BannerListModel>list;

   public class BannerListModel
   {
       public String addtime;
       public String createtime;
       public int id;
       public String pic;
       public String relevanceview;
       public String title;
       public int type;
   }
}
