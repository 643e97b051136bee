/*
 * Reply carrying a list of content strings. Only ResultBean is Serializable, so that part alone
 * can travel in a Bundle.
 */
package com.zenletro.ddf.hhsh.bean;

import java.io.Serializable;
import java.util.List;

public class GoodDesInfo {
    private ResultBean result;

    public static class ResultBean implements Serializable {
        private List<String> content;

        public List<String> getContent() {
            return content;
        }
    }
}
