/*
 * Only the nested ResultBean holds state, and each of its three fields is read and written through
 * a plain getter and setter.
 */
package com.zenletro.ddf.hhsh.bean;

import android.graphics.Bitmap;

/** Client-side model of one poster: background picture, QR code and selection. */
public class ShareNewPosterBean {
    public static class ResultBean {
        private String pic;
        /**
         * Holds a Bitmap in memory, not a URL, so each instance keeps that bitmap reachable for as
         * long as the instance is kept.
         */
        private Bitmap codeBitmap;
        private boolean select;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public Bitmap getCodeBitmap() {
            return codeBitmap;
        }

        public void setCodeBitmap(Bitmap codeBitmap) {
            this.codeBitmap = codeBitmap;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
