/*
 * Holds one page of entries: paging counters plus list, where each ListBean carries userId,
 * content, createtime, id and count.
 */
package com.evlato.base.model;

import java.util.ArrayList;

public class PearsDetailModel extends BaseModel {


    public int totalCount;
    public int totalPage;
    public int currPage;
    public int pageSize;
    public ArrayList<ListBean> list;

    public class ListBean {
        public int userId;
        public String content;
        public String createtime;
        public int id;
        public int count;
    }
}
