/*
 * Holds one page of an article listing together with its classes, with the paging counters
 * totalCount, pageSize and currPage sitting beside the list.
 */
package com.evlato.base.model;

import java.util.ArrayList;

public class KnowledgeModel extends BaseModel {

    public int totalCount;
    public int pageSize;
    public int currPage;
    /**
     * The elements are HotModel.HotRecomBean, so createtime and islike are typed Object here, not
     * the String and int used in InformationVoInfosBean.
     */
    public ArrayList<HotModel.HotRecomBean> informationVoInfos;
    public ArrayList<ClassesBean> classes;

    public class InformationVoInfosBean {

        public int id;
        public String title;
        public String content;
        public String coverpic;
        public String author;
        public String createtime;
        public String pubtime;
        public int status;
        public int classifyId;
        public int readcount;
        public int likecount;
        public int islike;// 1 点赞过   0 未点赞
    }

    public class ClassesBean {

        public int id;
        public String name;
        public String createtime;
    }
}
