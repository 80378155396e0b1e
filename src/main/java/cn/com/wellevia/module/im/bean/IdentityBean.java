/*
 * Carries the identity used when starting a customer-service chat: a client id, the user's account
 * and an optional class membership, each with plain accessors and no checks.
 */
package cn.com.wellevia.module.im.bean;

import cn.com.wellevia.bean.AccountVo;
import java.io.Serializable;

/**
 * 客服身份信息: the IM client id, the user and the class they are in (null when in none).
 */
public class IdentityBean implements Serializable {
    /**
     * clientId is a primitive long, so a missing value reads 0 rather than null.
     */
    private long clientId;
    private AccountVo user;
    private UserGroupClass userGroupClass;

    public long getClientId() {
        return clientId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public AccountVo getUser() {
        return user;
    }

    public void setUser(AccountVo user) {
        this.user = user;
    }

    public UserGroupClass getUserGroupClass() {
        return userGroupClass;
    }

    public void setUserGroupClass(UserGroupClass userGroupClass) {
        this.userGroupClass = userGroupClass;
    }

    /**
     * ImLoginListener copies groupClassName and no into its conversation bean and joins
     * learnClassName after the user's name, as name-learnClassName.
     */
    public static class UserGroupClass implements Serializable {
        private String groupClassName;
        private String learnClassName;
        private String no;

        public String getGroupClassName() {
            return groupClassName;
        }

        public void setGroupClassName(String groupClassName) {
            this.groupClassName = groupClassName;
        }

        public String getLearnClassName() {
            return learnClassName;
        }

        public void setLearnClassName(String learnClassName) {
            this.learnClassName = learnClassName;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }
    }
}
