/*
 * Parsed form of the common server reply, read through getters only. The nested ResultBean gathers
 * fields that different calls return, so any of them may be null when a reply lacks that key.
 */
package com.zenletro.ddf.hhsh.bean;

/** Common reply {code, msg, content, result}; code2/msg2 read the same code and msg keys. */
public class BaseBean {
    private int code;
    private String msg;
    private String content;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getContent() {
        return content;
    }

    public ResultBean getResult() {
        return result;
    }

    public int getCode2() {
        return code;
    }

    public String getMsg2() {
        return msg;
    }

    public static class ResultBean {
        private String token;
        private String level;
        private String nickname;
        /**
         * nickname and nick_name map two separate keys and are read independently of each other.
         */
        private String nick_name;
        private String avatar;
        private String phone;
        private String url;
        private String red_money_pic;

        public String getToken() {
            return token;
        }

        public String getLevel() {
            return level;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public String getUrl() {
            return url;
        }

        public String getRed_money_pic() {
            return red_money_pic;
        }
    }
}
