/*
 * Describes one download job: a type, a URL, a target path, an outcome flag, and an optional
 * observer with an extra payload to notify afterwards. Equality, ordering and hashing all rest on
 * getKey. Two items with the same type and URL therefore count as equal whatever their path,
 * payload or outcome.
 */
package cn.com.pelribex.pad7.model.http.download;

import io.reactivex.Observer;

public class DownloadItem<T> implements Comparable {
    private int type;
    private String url;
    private String targetPath;
    private boolean success;
    private Observer<UpdateData<T>> observer;
    private UpdateData<T> extra;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The key joins type and URL; for example, type 2 and url "a.png" give "2_a.png", and a null
     * URL yields just "2".
     */
    public String getKey() {
        return url != null ? (type + "_" + url) : String.valueOf(type);
    }

    @Override
    public int compareTo(Object o) {
        // Orders items by key string, and this item sorts after any object that is not a
        // DownloadItem.
        return (o instanceof DownloadItem) ? getKey().compareTo(((DownloadItem) o).getKey()) : 1;
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof DownloadItem) {
            DownloadItem item = (DownloadItem)o;
            return getKey().equals(item.getKey());
        }
        // For a non-DownloadItem argument the identity check of Object applies, which gives false
        // here.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    public Observer<UpdateData<T>> getObserver() {
        return observer;
    }

    public void setObserver(Observer<UpdateData<T>> observer) {
        this.observer = observer;
    }

    public UpdateData<T> getExtra() {
        return extra;
    }

    public void setExtra(UpdateData<T> extra) {
        this.extra = extra;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
