/*
 * Serializable record that pairs a long id, a string no and a long userId with a nested
 * group-class object. ManagerQrCodeDialog reads it in two ways: the group class's managerQrCode
 * string is the image source it loads, and on "go to class" it passes the group class's int id
 * together with this record's long id. Because the dialog calls getGroupClass() without a check, a
 * record handed to it must have groupClass set.
 */
package cn.com.wellevia.module.learnspace.bean;

import java.io.Serializable;

public class ManagerQrCodeBean implements Serializable {

    private GroupClassBean groupClass;
    private long id;
    private String no;
    private long userId;

    public GroupClassBean getGroupClass() {
        return groupClass;
    }

    public void setGroupClass(GroupClassBean groupClass) {
        this.groupClass = groupClass;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Nested serializable group-class record with an int id, the QR image address read by the
     * dialog, a name and a canCompanionEvaluate flag, each exposed through a plain accessor.
     */
    public static class GroupClassBean implements Serializable{

        private int id;
        private String managerQrCode;
        private String name;
        private boolean canCompanionEvaluate;

        public boolean isCanCompanionEvaluate() {
            return canCompanionEvaluate;
        }

        public void setCanCompanionEvaluate(boolean canCompanionEvaluate) {
            this.canCompanionEvaluate = canCompanionEvaluate;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getManagerQrCode() {
            return managerQrCode;
        }

        public void setManagerQrCode(String managerQrCode) {
            this.managerQrCode = managerQrCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
