/*
 * Serializable holder of string values keyed by page, plus two nested serializable groups: ActBean
 * with one invite code and SchoolBean with a set of school-area values. Every instance field is a
 * plain field with a getter and setter that store and return the value unchanged. Nothing
 * validates, defaults or derives anything, so each field is null until its setter is called. The
 * outer object holds its ActBean and SchoolBean by reference through the act and school fields,
 * and calls can come in any order.
 */
package com.norrivio.baselib.bean;

import java.io.Serializable;

/**
 * No field is transient, so serializing a PageUrls writes every value, including the nested act
 * and school objects. Both nested types implement Serializable, so they do not stop serialization.
 */
public class PageUrls implements Serializable
{
    /**
     * Fixes the serialized form's version. If this number changes, PageUrls instances serialized
     * earlier fail to deserialize with InvalidClassException. Adding or removing fields while
     * keeping it leaves old data readable, with missing string fields read as null.
     */
    private static final long serialVersionUID = 14724218234234L;

    /**
     * Like every String field here, this is stored and returned as given, with no format or null
     * check.
     */
    private String accountManager;

    /**
     * 用户在线考试列表
     */
    private String devilClasses;

    /**
     * Returns the field declared just below it. Java resolves fields across the whole class body,
     * so declaring a field after its accessors is legal and changes no behavior. The same pattern
     * recurs throughout this class and SchoolBean.
     */
    public String getCourseHomeWorkUrl()
    {
        return courseHomeWorkUrl;
    }

    public void setCourseHomeWorkUrl(String courseHomeWorkUrl)
    {
        this.courseHomeWorkUrl = courseHomeWorkUrl;
    }

    private String courseHomeWorkUrl;

    /**
     * 学习中心-我的关注-老师详情-课程详情
     * */
    private String specialCourseDetail;

    public String getUserSpecial()
    {
        return userSpecial;
    }

    public void setUserSpecial(String userSpecial)
    {
        this.userSpecial = userSpecial;
    }

    /**
     * 学习中心-用户关注(老师列表)
     */
    private String userSpecial;

    public String getTeacherEvaluation()
    {
        return teacherEvaluation;
    }

    public void setTeacherEvaluation(String teacherEvaluation)
    {
        this.teacherEvaluation = teacherEvaluation;
    }

    /**
     * 教师评价
     */
    private String teacherEvaluation;

    public String getUserWorkEdit()
    {
        return userWorkEdit;
    }

    public void setUserWorkEdit(String userWorkEdit)
    {
        this.userWorkEdit = userWorkEdit;
    }

    /**
     * 用户作品编辑
     */
    private String userWorkEdit;

    public String getSpecialCourseDetail()
    {
        return specialCourseDetail;
    }

    public void setSpecialCourseDetail(String specialCourseDetail)
    {
        this.specialCourseDetail = specialCourseDetail;
    }

    /**
     * 题目汇总页
     */
    private String solution;

    /**
     * Sets nothing, so every reference field starts null. Java deserialization of this class does
     * not run it, because only the no-argument constructor of the first non-serializable
     * superclass is called. Tools that create beans by reflection do need a public no-argument
     * constructor.
     */
    public PageUrls()
    {
    }

    /**
     * The four newUser accessors read and write fields declared after them. Those fields carry no
     * initial values, so each getter returns null until the matching setter has run.
     */
    public String getNewUserIndex()
    {
        return newUserIndex;
    }

    public void setNewUserIndex(String newUserIndex)
    {
        this.newUserIndex = newUserIndex;
    }

    public String getNewUserQuestion()
    {
        return newUserQuestion;
    }

    public void setNewUserQuestion(String newUserQuestion)
    {
        this.newUserQuestion = newUserQuestion;
    }

    public String getNewUserAct()
    {
        return newUserAct;
    }

    public void setNewUserAct(String newUserAct)
    {
        this.newUserAct = newUserAct;
    }

    public String getNewUserCoach()
    {
        return newUserCoach;
    }

    public void setNewUserCoach(String newUserCoach)
    {
        this.newUserCoach = newUserCoach;
    }

    /**
     * 新手引导-首页
     */
    private String newUserIndex;


    /**
     * 新手引导-学习流程
     */
    private String newUserQuestion;

    /**
     * 新手引导-了解活动
     */
    private String newUserAct;

    /**
     * 新手引导-关注老师
     */
    private String newUserCoach;

    /**
     * 干货详情页
     */
    private String ganHuoArticleDetail;

    /**
     * 应用内老师详情的h5
     */
    private String appCoach;

    private String userMail;

    private String vip;

    /**
     * Unlike most fields, this holds an object rather than a string. Its contents are reached
     * through getAct().getInviteCode(), and that chain throws NullPointerException when act was
     * never set.
     */
    private ActBean act;
    private String agreementPlatform;
    private String agreementPrivacy;
    private String articleDetail;
    private String classDetail;
    private String classmates;
    private String coach;
    private String coachSubjectDetail;
    private String commitWork;
    private String confirmOrder;
    private String course;
    private String courseDetail;
    /**
     * Holds a SchoolBean, not a string, even though it is declared among the string fields. It
     * stays null unless setSchool was called, so callers chaining into it must check for null
     * first.
     */
    private SchoolBean school;
    private String courseInfo;
    private String courseIntroduce;
    /**
     * 自主班选课
     */
    private String courseSelf;
    private String courseSubject;
    /**
     * 老师课程列表
     */
    private String course_list;
    private String editHomeWork;
    /**
     * 老师评价学生
     */
    private String evaluate;
    /**
     * 优课详情（伪直播）
     */
    private String excellent;
    private String explain;
    /**
     * 班级解析页
     */
    private String explainEvaluate;
    private String feedback;
    /**
     * 自主班课
     */
    private String groupExplain;
    private String groupInfo;
    private String help;
    private String homework;
    private String note;
    private String orderDetail;
    /**
     * 站内笔记
     */
    private String periodsNote;
    private String questionDetail;
    private String questionSubmit;
    private String rank;
    private String ratting;
    private String schedule;
    private String signature;
    /**
     * Separate from specialCourseDetail, which has its own accessor pair. Setting one never
     * changes the other.
     */
    private String specialCourse;
    /**
     * 站内消息详情
     */
    private String userMessage;
    private String userOrder;
    private String userWorkDetail;


    public String getDevilClasses()
    {
        return devilClasses;
    }

    public void setDevilClasses(String devilClasses)
    {
        this.devilClasses = devilClasses;
    }


    /**
     * Returns the held reference, not a copy. Changes made through the returned ActBean are part
     * of this PageUrls and are written when it is serialized.
     */
    public ActBean getAct()
    {
        return act;
    }

    /**
     * Stores the given ActBean by reference and replaces any earlier one. Passing null clears it,
     * and later getAct calls then return null.
     */
    public void setAct(ActBean act)
    {
        this.act = act;
    }

    public String getAgreementPlatform()
    {
        return agreementPlatform;
    }

    public void setAgreementPlatform(String agreementPlatform)
    {
        this.agreementPlatform = agreementPlatform;
    }

    public String getAgreementPrivacy()
    {
        return agreementPrivacy;
    }

    public void setAgreementPrivacy(String agreementPrivacy)
    {
        this.agreementPrivacy = agreementPrivacy;
    }


    public String getArticleDetail()
    {
        return articleDetail;
    }

    public void setArticleDetail(String articleDetail)
    {
        this.articleDetail = articleDetail;
    }

    public String getClassDetail()
    {
        return classDetail;
    }

    public void setClassDetail(String classDetail)
    {
        this.classDetail = classDetail;
    }

    public String getClassmates()
    {
        return classmates;
    }

    public void setClassmates(String classmates)
    {
        this.classmates = classmates;
    }

    public String getCoach()
    {
        return coach;
    }

    public void setCoach(String coach)
    {
        this.coach = coach;
    }

    public String getCoachSubjectDetail()
    {
        return coachSubjectDetail;
    }

    public void setCoachSubjectDetail(String coachSubjectDetail)
    {
        this.coachSubjectDetail = coachSubjectDetail;
    }

    public String getCommitWork()
    {
        return commitWork;
    }

    public void setCommitWork(String commitWork)
    {
        this.commitWork = commitWork;
    }

    public String getConfirmOrder()
    {
        return confirmOrder;
    }

    public void setConfirmOrder(String confirmOrder)
    {
        this.confirmOrder = confirmOrder;
    }

    public String getCourse()
    {
        return course;
    }

    public void setCourse(String course)
    {
        this.course = course;
    }

    public String getCourseDetail()
    {
        return courseDetail;
    }

    public void setCourseDetail(String courseDetail)
    {
        this.courseDetail = courseDetail;
    }


    public String getCourseInfo()
    {
        return courseInfo;
    }

    public void setCourseInfo(String courseInfo)
    {
        this.courseInfo = courseInfo;
    }

    public String getCourseIntroduce()
    {
        return courseIntroduce;
    }

    public void setCourseIntroduce(String courseIntroduce)
    {
        this.courseIntroduce = courseIntroduce;
    }

    public String getCourseSelf()
    {
        return courseSelf;
    }

    public void setCourseSelf(String courseSelf)
    {
        this.courseSelf = courseSelf;
    }

    public String getCourseSubject()
    {
        return courseSubject;
    }

    public void setCourseSubject(String courseSubject)
    {
        this.courseSubject = courseSubject;
    }

    public String getCourse_list()
    {
        return course_list;
    }

    public void setCourse_list(String course_list)
    {
        this.course_list = course_list;
    }

    public String getEditHomeWork()
    {
        return editHomeWork;
    }

    public void setEditHomeWork(String editHomeWork)
    {
        this.editHomeWork = editHomeWork;
    }

    public String getEvaluate()
    {
        return evaluate;
    }

    public void setEvaluate(String evaluate)
    {
        this.evaluate = evaluate;
    }

    public String getExcellent()
    {
        return excellent;
    }

    public void setExcellent(String excellent)
    {
        this.excellent = excellent;
    }

    public String getExplain()
    {
        return explain;
    }

    public void setExplain(String explain)
    {
        this.explain = explain;
    }

    public String getExplainEvaluate()
    {
        return explainEvaluate;
    }

    public void setExplainEvaluate(String explainEvaluate)
    {
        this.explainEvaluate = explainEvaluate;
    }

    public String getFeedback()
    {
        return feedback;
    }

    public void setFeedback(String feedback)
    {
        this.feedback = feedback;
    }

    public String getGroupExplain()
    {
        return groupExplain;
    }

    public void setGroupExplain(String groupExplain)
    {
        this.groupExplain = groupExplain;
    }

    public String getGroupInfo()
    {
        return groupInfo;
    }

    public void setGroupInfo(String groupInfo)
    {
        this.groupInfo = groupInfo;
    }

    public String getHelp()
    {
        return help;
    }

    public void setHelp(String help)
    {
        this.help = help;
    }

    public String getHomework()
    {
        return homework;
    }

    public void setHomework(String homework)
    {
        this.homework = homework;
    }


    public String getNote()
    {
        return note;
    }

    public void setNote(String note)
    {
        this.note = note;
    }

    public String getOrderDetail()
    {
        return orderDetail;
    }

    public void setOrderDetail(String orderDetail)
    {
        this.orderDetail = orderDetail;
    }

    public String getPeriodsNote()
    {
        return periodsNote;
    }

    public void setPeriodsNote(String periodsNote)
    {
        this.periodsNote = periodsNote;
    }

    public String getQuestionDetail()
    {
        return questionDetail;
    }

    public void setQuestionDetail(String questionDetail)
    {
        this.questionDetail = questionDetail;
    }

    public String getQuestionSubmit()
    {
        return questionSubmit;
    }

    public void setQuestionSubmit(String questionSubmit)
    {
        this.questionSubmit = questionSubmit;
    }

    public String getRank()
    {
        return rank;
    }

    public void setRank(String rank)
    {
        this.rank = rank;
    }

    public String getRatting()
    {
        return ratting;
    }

    public void setRatting(String ratting)
    {
        this.ratting = ratting;
    }

    public String getSchedule()
    {
        return schedule;
    }

    public void setSchedule(String schedule)
    {
        this.schedule = schedule;
    }

    /**
     * Returns the live SchoolBean, so setters called on the result change this object's state.
     * Returns null when no school was set.
     */
    public SchoolBean getSchool()
    {
        return school;
    }

    /**
     * Replaces the whole nested group at once. Fields of a previously held SchoolBean are not
     * merged into the new one.
     */
    public void setSchool(SchoolBean school)
    {
        this.school = school;
    }


    public String getSignature()
    {
        return signature;
    }

    public void setSignature(String signature)
    {
        this.signature = signature;
    }


    public String getSpecialCourse()
    {
        return specialCourse;
    }

    public void setSpecialCourse(String specialCourse)
    {
        this.specialCourse = specialCourse;
    }

    public String getUserMessage()
    {
        return userMessage;
    }

    public void setUserMessage(String userMessage)
    {
        this.userMessage = userMessage;
    }

    public String getUserOrder()
    {
        return userOrder;
    }

    public void setUserOrder(String userOrder)
    {
        this.userOrder = userOrder;
    }


    public String getUserWorkDetail()
    {
        return userWorkDetail;
    }

    public void setUserWorkDetail(String userWorkDetail)
    {
        this.userWorkDetail = userWorkDetail;
    }

    /**
     * Reads the outer solution value. SchoolBean has its own solution field with the same accessor
     * names, and the two are independent, so setting one leaves the other unchanged.
     */
    public String getSolution()
    {
        return solution;
    }

    public void setSolution(String solution)
    {
        this.solution = solution;
    }

    public String getVip()
    {
        return vip;
    }

    public void setVip(String vip)
    {
        this.vip = vip;
    }

    public String getUserMail()
    {
        return userMail;
    }

    public void setUserMail(String userMail)
    {
        this.userMail = userMail;
    }

    public String getAccountManager()
    {
        return accountManager;
    }

    public void setAccountManager(String accountManager)
    {
        this.accountManager = accountManager;
    }

    public String getAppCoach()
    {
        return appCoach;
    }

    public void setAppCoach(String appCoach)
    {
        this.appCoach = appCoach;
    }

    public String getGanHuoArticleDetail()
    {
        return ganHuoArticleDetail;
    }

    public void setGanHuoArticleDetail(String ganHuoArticleDetail)
    {
        this.ganHuoArticleDetail = ganHuoArticleDetail;
    }

    /**
     * Static nested, so it holds no reference to a PageUrls and can be created and serialized on
     * its own. It declares no serialVersionUID, so Java computes one from the class structure, and
     * any structural change alters that number for data already written.
     */
    public static class ActBean implements Serializable
    {
        private String inviteCode;

        public String getInviteCode()
        {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode)
        {
            this.inviteCode = inviteCode;
        }

    }

    /**
     * Static nested like ActBean, so it can exist without a PageUrls, which reaches it only
     * through the school field. Its serial version is also computed from its structure because
     * none is declared. All its fields are strings and follow the same pass-through accessor
     * pattern.
     */
    public static class SchoolBean implements Serializable
    {
        private String buyRebuild;
        /**
         * Independent of editCourseSolution, declared further down. Each has its own accessor
         * pair, and setting one leaves the other as it was.
         */
        private String editSolution;
        /**
         * Distinct from PageUrls.solution even though the accessor names match. Which value a
         * caller gets depends on whether it calls getSolution on the outer object or on its
         * school.
         */
        private String solution;
        private String homeworkQuery;
        private String goldExchange;
        private String learnZoneIntroduction;

        /**
         * 积分规则
         */
        private String goldRule;

        private String homeWorkList;
        /**
         * 课程签到、签退
         */
        private String checkInSetting;

        public String getHomeworkQuery()
        {
            return homeworkQuery;
        }

        public void setHomeworkQuery(String homeworkQuery)
        {
            this.homeworkQuery = homeworkQuery;
        }

        public String getGoldExchange()
        {
            return goldExchange;
        }

        public void setGoldExchange(String goldExchange)
        {
            this.goldExchange = goldExchange;
        }

        public String getEditCourseSolution()
        {
            return editCourseSolution;
        }

        public void setEditCourseSolution(String editCourseSolution)
        {
            this.editCourseSolution = editCourseSolution;
        }

        /**
         * Declared after its accessors, which is legal in Java because field order in the class
         * body does not affect access.
         */
        private String editCourseSolution;

        public String getCheckInSetting()
        {
            return checkInSetting;
        }

        public void setCheckInSetting(String checkInSetting)
        {
            this.checkInSetting = checkInSetting;
        }

        public String getGoldRule()
        {
            return goldRule;
        }

        public void setGoldRule(String goldRule)
        {
            this.goldRule = goldRule;
        }


        public String getLearnZoneIntroduction()
        {
            return learnZoneIntroduction;
        }

        public void setLearnZoneIntroduction(String learnZoneIntroduction)
        {
            this.learnZoneIntroduction = learnZoneIntroduction;
        }

        public String getEditSolution()
        {
            return editSolution;
        }

        public void setEditSolution(String editSolution)
        {
            this.editSolution = editSolution;
        }

        public String getBuyRebuild()
        {
            return buyRebuild;
        }

        public void setBuyRebuild(String buyRebuild)
        {
            this.buyRebuild = buyRebuild;
        }

        public String getSolution()
        {
            return solution;
        }

        public void setSolution(String solution)
        {
            this.solution = solution;
        }

        public String getHomeWorkList()
        {
            return homeWorkList;
        }

        public void setHomeWorkList(String homeWorkList)
        {
            this.homeWorkList = homeWorkList;
        }

        /**
         * SchoolBean's own signature, kept apart from PageUrls.signature. The two can hold
         * different values at the same time.
         */
        private String signature;

        public String getSignature()
        {
            return signature;
        }

        public void setSignature(String signature)
        {
            this.signature = signature;
        }
    }
}
