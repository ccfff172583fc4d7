/*
 * Holds one article's detail payload: the article itself, its author, and a string field named H5.
 * Both nested beans are non-static inner classes, so each instance is tied to an enclosing
 * KnowledgeDetailModel.
 */
package com.evlato.base.model;

public class KnowledgeDetailModel extends BaseModel {


    public InformationVoInfoBean informationVoInfo;
    public AuthorBean author;
    public String H5;
    public class InformationVoInfoBean {
        public String author;
        public String createtime;
        public String pubtime;
        public String title;
        public String content;
        public String coverpic;
        public int status;
        public int likecount;
        public int id;
        public int readcount;
        public int islike;// 1 已点赞  0 未点赞
        public int userId;
        public int informationId;
        public int classifyId;
    }
    public class AuthorBean {
        public int id;
        public String headpic;
        public String createtime;
        public String name;
    }

}
