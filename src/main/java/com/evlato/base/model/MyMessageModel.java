/*
 * Holds one page of notice records, with total count, total pages, current page and page size,
 * plus the list of ListBean entries, and makes no requests.
 */
package com.evlato.base.model;

import java.util.ArrayList;

public class MyMessageModel extends BaseModel {




    public int totalCount;
    public int totalPage;
    public int currPage;
    public int pageSize;
    public ArrayList<ListBean> list;

    /**
     * ListBean is a non-static inner class, so each instance is tied to an enclosing
     * MyMessageModel.
     */
    public class ListBean{
        public int id;
        public int userId;
        public String partnerPhone;
        public String userPhone;
        public int beginage;
        public int endage;
        public String createtime;
        public String pushtime;
        public int type;
        public int clas;
        public String content;
        public String pubtime;
        public String status;
    }

}
