/*
 * Nests three levels deep: the outer result holds a ResultBeanX, whose own result holds the
 * ResultBean carrying a picture URL, a title and fanli_money, all kept as strings.
 */
package com.zenletro.ddf.hhsh.bean;

public class TokenBean {
    private ResultBeanX result;

    public static class ResultBeanX {
        private ResultBean result;

        public static class ResultBean {
            private String pict_url;
            private String title;
            private String fanli_money;

            public String getPict_url() {
                return pict_url;
            }

            public String getTitle() {
                return title;
            }

            public String getFanli_money() {
                return fanli_money;
            }
        }
    }
}
