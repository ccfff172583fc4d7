/*
 * Holds two lists of articles, a hot list and a general list, and both share the HotRecomBean
 * element type.
 */
package com.evlato.base.model;

import java.util.ArrayList;

public class HotModel extends BaseModel {

    public ArrayList<HotRecomBean> hotRecom;
    public ArrayList<HotRecomBean> generalRecom;


    public class HotRecomBean{

        public int id;
        public String title;
        public String content;
        public String coverpic;
        public String author;
        /**
         * Object takes whatever JSON shape arrives, which with Gson is a String, Double, list or
         * map.
         */
        public Object createtime;
        public String pubtime;
        public int status;
        public int classifyId;
        public int readcount;
        public int likecount;
        public Object islike;

    }

}
