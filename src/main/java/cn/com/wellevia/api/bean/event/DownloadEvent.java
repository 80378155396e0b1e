/*
 * Event carrying one string period id, given at construction and replaceable through its setter.
 */
package cn.com.wellevia.api.bean.event;

/**
 * 下载事件
 */
public class DownloadEvent {

    private String periodId;

    public DownloadEvent(String periodId) {
        this.periodId = periodId;
    }

    public String getPeriodId() {
        return periodId;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }
}
