/*
 * One result with a name and a pic string sits next to an int code, and no setters exist, so only
 * reflection fills them.
 */
package com.zenletro.ddf.hhsh.bean;

public class HelpTGBean {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String pic;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
