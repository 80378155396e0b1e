package cn.com.wellevia.api.bean;

import java.io.Serializable;

/**
 * 学霸排行榜 of the class detail; no member of it is read.
 */
public class StudyBestRank implements Serializable {

}
