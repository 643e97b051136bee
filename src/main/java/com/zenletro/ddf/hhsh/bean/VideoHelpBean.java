/*
 * Holds an int code and a list of help entries, each with a picture URL, title, describe text,
 * video_url and link, all strings.
 */
package com.zenletro.ddf.hhsh.bean;

import java.util.List;

public class VideoHelpBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Every field is a String with no setter, so an entry that was never filled returns null from
     * each getter.
     */
    public static class ResultBean {
        private String pict_url;
        private String title;
        private String describe;
        private String video_url;
        private String link;

        public String getPict_url() {
            return pict_url;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }

        public String getVideo_url() {
            return video_url;
        }

        public String getLink() {
            return link;
        }
    }
}
