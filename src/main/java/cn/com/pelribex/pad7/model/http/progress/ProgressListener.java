package cn.com.pelribex.pad7.model.http.progress;

/**
 * 用于传递进度信息，更新UI
 */

public interface ProgressListener {
    /**
     * @param contentLength 文件总大小
     * @param done 是否下载完成
     */
    void update(long currentLength, long contentLength, boolean done);
}
