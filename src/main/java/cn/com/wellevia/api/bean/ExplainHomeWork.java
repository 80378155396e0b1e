/*
 * Serializable link between a point in a video and one homework item, holding both an id and a
 * QuestionBean for the question and for the solution. The ids and the nested beans are separate
 * fields, so nothing here keeps questionId consistent with question, or forces either side to be
 * null. QuestionBean in turn pairs a userId with the full AccountVo user.
 */
package cn.com.wellevia.api.bean;

import cn.com.wellevia.bean.AccountVo;
import java.io.Serializable;

/**
 * 讲解视频里讲到的作业: the question (or, for 答疑, the solution) and its offset in the video.
 */
public class ExplainHomeWork implements Serializable {
    private long questionId;
    private QuestionBean question;
    private long solutionId;
    private QuestionBean solution;
    /**
     * An int that is not checked against the video's length here.
     */
    private int offset;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
    }

    public long getSolutionId() {
        return solutionId;
    }

    public void setSolutionId(long solutionId) {
        this.solutionId = solutionId;
    }

    public QuestionBean getSolution() {
        return solution;
    }

    public void setSolution(QuestionBean solution) {
        this.solution = solution;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public static class QuestionBean implements Serializable {
        private String title;
        /**
         * Only the subject's long id is stored, not the subject itself.
         */
        private long subjectId;
        /**
         * userId and user are set separately, so they can disagree, or either can be left unset.
         */
        private long userId;
        private AccountVo user;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(long subjectId) {
            this.subjectId = subjectId;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public AccountVo getUser() {
            return user;
        }

        public void setUser(AccountVo user) {
            this.user = user;
        }
    }
}
