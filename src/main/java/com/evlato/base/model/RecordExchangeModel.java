/*
 * Holds one page of records: paging counters plus list, where each entry gives productName,
 * createTime, convertscore and coverPic.
 */
package com.evlato.base.model;

import java.util.ArrayList;

public class RecordExchangeModel extends BaseModel {


    public int totalCount;
    public int totalPage;
    public int currPage;
    public int pageSize;
    public ArrayList<ListBean> list;

    public class ListBean {
        public String productName;
        public String createTime;
        public int convertscore;
        public String coverPic;
    }
}
